/*
 * Lists evaluated orders as text rows in the same format as cleaning records: address and type,
 * check-in to end time, and the total with a yuan sign.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.OrderBeans;

import java.util.List;

/**
 * 已评价的订单：房屋、入住时间和金额
 */
public class EvaluatedAdapter extends MBaseAdapter<OrderBeans.DataBean> {
    public EvaluatedAdapter(List<OrderBeans.DataBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        OrderBeans.DataBean bean = list.get(position);
        // E.g. address B2, type 1R, times 9:00 and 18:00 and total 120 show "B2-1R", "9:00-18:00"
        // and "￥120".
        return TextRow.bind(mActivity, convertView, bean.getCell_address() + "-" + bean.getHouse_type(),
                bean.getCheck_time() + "-" + bean.getEnd_time(), "￥" + bean.getTotal());
    }
}
