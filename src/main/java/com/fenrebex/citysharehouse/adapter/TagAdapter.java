/*
 * Supplies text tags to a flow layout. onlyAddAll replaces the tags and refreshes the view.
 * getView inflates a new item_tag TextView for each position, showing String.valueOf of the item.
 * isSelectedPosition reports false for every position, so no tag starts selected.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.view.OnInitSelectedPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * FlowTagLayout 的标签：每项一个文字标签，开始时都不选中
 */
public class TagAdapter<T> extends BaseAdapter implements OnInitSelectedPosition {
    private final Context context;
    /**
     * The adapter keeps its own list; onlyAddAll copies elements in, so later changes to the
     * caller's list don't show until that list is passed in again.
     */
    private final List<T> list = new ArrayList<>();

    public TagAdapter(Context context) {
        this.context = context;
    }

    /**
     * 换成这些标签
     */
    public void onlyAddAll(List<T> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not reused; each call inflates a new view.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_tag, parent, false);
        // String.valueOf writes a null item as the text "null" and otherwise calls toString.
        tv.setText(String.valueOf(list.get(position)));
        return tv;
    }

    @Override
    public boolean isSelectedPosition(int position) {
        return false;
    }
}
