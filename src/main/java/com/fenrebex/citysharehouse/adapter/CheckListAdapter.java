/*
 * Lists the hotels of one map cluster by handing each row to XiaoquListAdapter.hotel, so the rows
 * look the same as that adapter's hotel rows.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MapBean;

import java.util.List;

/**
 * 地图上一个聚合点里的酒店，行与 XiaoquListAdapter 的酒店行相同
 */
public class CheckListAdapter extends MBaseAdapter<MapBean.HotelBean> {
    /**
     * Built with a null list; this class calls only its hotel method.
     */
    private final XiaoquListAdapter rows;

    public CheckListAdapter(List<MapBean.HotelBean> list, Activity activity) {
        super(list, activity);
        rows = new XiaoquListAdapter(null, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        return rows.hotel(convertView, list.get(position), position);
    }
}
