/*
 * Lists past order details in the today-detail row layout, showing the house type, the order time
 * after 下单时间： and the total followed by 元.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.HistoryBean;

import java.util.List;

/**
 * 历史明细：与今日明细同样的行，没有入住/离店时间
 */
public class HistoryAdapter extends MBaseAdapter<HistoryBean> {
    public HistoryAdapter(List<HistoryBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.todaymingxi, null);
            // Hidden only at inflation; every row this adapter creates has this view hidden, so
            // recycled rows need no second call. E.g. total 256 shows as 256元.
            convertView.findViewById(R.id.to_xtsj).setVisibility(View.GONE);
        }
        ((TextView) convertView.findViewById(R.id.todaymingxi_name)).setText(list.get(position).getHouse_type());
        ((TextView) convertView.findViewById(R.id.todaymingxi_time)).setText("下单时间：" + list.get(position).getPayment_time());
        ((TextView) convertView.findViewById(R.id.todaymingxi_price)).setText(list.get(position).getTotal() + "元");
        return convertView;
    }
}
