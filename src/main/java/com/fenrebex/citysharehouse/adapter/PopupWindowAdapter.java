/*
 * Lists the options of the area popup as single text rows, each titled with the AreaBean's
 * getTitie value.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.AreaBean;

import java.util.List;

/**
 * 区域弹窗的列表：每行一个区域名或距离
 */
public class PopupWindowAdapter extends MBaseAdapter<AreaBean> {
    public PopupWindowAdapter(List<AreaBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        // Null content and value hide the description and clear the right-hand text in recycled
        // rows.
        return TextRow.bind(mActivity, convertView, list.get(position).getTitie(), null, null);
    }
}
