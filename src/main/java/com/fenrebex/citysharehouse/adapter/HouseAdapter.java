/*
 * Lists a community's houses by turning each PinzhixiaoquBean into an AvailabilityBean and handing
 * it to XiaoquListAdapter.house for the row.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.bean.PinzhixiaoquBean;

import java.util.List;

/**
 * 小区房源列表，行与 XiaoquListAdapter 的房源行相同（两种 bean 字段一致）
 */
public class HouseAdapter extends MBaseAdapter<PinzhixiaoquBean> {
    private final XiaoquListAdapter rows;

    public HouseAdapter(List<PinzhixiaoquBean> list, Activity activity) {
        super(list, activity);
        rows = new XiaoquListAdapter(null, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        // The conversion goes through fastjson, written to JSON and parsed back as
        // AvailabilityBean; fields are matched by JSON name, and names that AvailabilityBean lacks
        // are dropped.
        return rows.house(convertView, JSON.parseObject(JSON.toJSONString(list.get(position)), AvailabilityBean.class));
    }
}
