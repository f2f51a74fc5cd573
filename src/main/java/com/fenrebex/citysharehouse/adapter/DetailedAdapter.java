/*
 * Lists account entries as text rows of title, time and signed amount; the sign depends on the tab
 * type passed to the constructor.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.SelfDetailBean;

import java.util.List;

/**
 * 账户明细：type "0" 消费（支出），"1" 收入，"2" 押金
 */
public class DetailedAdapter extends MBaseAdapter<SelfDetailBean> {
    private final String type;

    public DetailedAdapter(List<SelfDetailBean> list, Activity activity, String type) {
        super(list, activity);
        this.type = type;
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        SelfDetailBean bean = list.get(position);
        // Only type "0" gets a minus sign, and every other value gets a plus; e.g. money 20 shows
        // -20 under "0" and +20 under "2". The type must be non-null.
        return TextRow.bind(mActivity, convertView, bean.getTitle(), bean.getTime(), (type.equals("0") ? "-" : "+") + bean.getMoney());
    }
}
