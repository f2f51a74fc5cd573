/*
 * Shows each string as a single text row; null description and value hide the description and
 * clear the right-hand text.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrebex.citysharehouse.base.MBaseAdapter;

import java.util.List;

/**
 * 房源列表，每行一段文字
 */
public class HouseListAdapter extends MBaseAdapter<String> {
    public HouseListAdapter(List<String> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        return TextRow.bind(mActivity, convertView, list.get(position), null, null);
    }
}
