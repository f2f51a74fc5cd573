/*
 * Lists repair records as text rows: community and address as the title, house type and area in
 * square metres as the description, and repair time as the value.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.GuaranteeListBean;

import java.util.List;

/**
 * 保修明细：房屋、房型面积和报修时间
 */
public class GuaranteeDetailedAdapter extends MBaseAdapter<GuaranteeListBean.DetailsBean> {
    public GuaranteeDetailedAdapter(List<GuaranteeListBean.DetailsBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        GuaranteeListBean.DetailsBean bean = list.get(position);
        // No separator between community and address; e.g. community Park and address 3-201 show
        // "Park3-201", and type 2R with measure 60 shows "2R 60㎡".
        return TextRow.bind(mActivity, convertView, bean.getCommunity() + bean.getCell_address(),
                bean.getHouse_type() + " " + bean.getMeasure() + "㎡", bean.getPlace_time());
    }
}
