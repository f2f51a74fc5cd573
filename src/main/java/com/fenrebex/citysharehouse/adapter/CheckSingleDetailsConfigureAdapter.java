/*
 * Fills a grid of house facilities, each cell showing an icon that Glide loads from the item's
 * image URL, with the facility name below it.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.CloseHouseBean;

import java.util.List;

/**
 * 房屋配置格子：图标和名称
 */
public class CheckSingleDetailsConfigureAdapter extends MBaseAdapter<CloseHouseBean.FaciBean> {
    public CheckSingleDetailsConfigureAdapter(List<CloseHouseBean.FaciBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled cell skips inflation and is only rebound below.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_configure, null);
        }
        // Glide.with(activity) ties the load to the activity's lifecycle, and loading into a
        // recycled ImageView replaces that view's earlier request.
        Glide.with(mActivity).load(list.get(position).getImg()).into((ImageView) convertView.findViewById(R.id.conf_img));
        ((TextView) convertView.findViewById(R.id.conf_name)).setText(list.get(position).getFaci());
        return convertView;
    }
}
