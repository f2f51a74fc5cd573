/*
 * Lists cleaning records as text rows: address and house type as the title, check-in to end time
 * as the description, and the total with a yuan sign as the value.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MyOrderBean;

import java.util.List;

/**
 * 保洁明细：房屋、入住时间和金额
 */
public class CleaningDetailedAdapter extends MBaseAdapter<MyOrderBean> {
    public CleaningDetailedAdapter(List<MyOrderBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        MyOrderBean bean = list.get(position);
        // E.g. address A1, type 2R, times 10:00 and 12:00 and total 88 give "A1-2R", "10:00-12:00"
        // and "￥88".
        return TextRow.bind(mActivity, convertView, bean.getCell_address() + "-" + bean.getHouse_type(),
                bean.getCheck_time() + "-" + bean.getEnd_time(), "￥" + bean.getTotal());
    }
}
