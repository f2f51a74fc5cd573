/*
 * Base for list adapters. It answers the row count, item and id from one shared list, and forwards
 * each getView call unchanged to the subclass's getXView.
 */
package com.fenrebex.citysharehouse.base;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * 列表适配器基类：子类只写 getXView
 */
public abstract class MBaseAdapter<T> extends BaseAdapter {
    protected List<T> list;
    protected Activity mActivity;

    public MBaseAdapter(List<T> list, Activity activity) {
        this.list = list;
        this.mActivity = activity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so no position is valid.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        // Expects a position from 0 to size minus one and has no null or range guard.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when rows are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getXView(position, convertView, parent);
    }

    public abstract View getXView(int position, View convertView, ViewGroup parent);
}
