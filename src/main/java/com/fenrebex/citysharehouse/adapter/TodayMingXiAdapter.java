/*
 * Renders TodayMingXiBean.OrderBean entries in an MBaseAdapter-based list, one todaymingxi row
 * each. getXView reuses or inflates a row. It then fills the four text views from the entry at
 * position: house type, payment time, total, and the check and end times.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.TodayMingXiBean;

import java.util.List;

public class TodayMingXiAdapter extends MBaseAdapter<TodayMingXiBean.OrderBean> {

    public TodayMingXiAdapter(List<TodayMingXiBean.OrderBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // With a null parent, the root's XML layout parameters are not applied, so the list
            // gives the row its own parameters.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.todaymingxi, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        viewHolder.todaymingxiName.setText(list.get(position).getHouse_type());
        viewHolder.todaymingxiTime.setText("下单时间："+list.get(position).getPayment_time());
        // The total is shown as given, followed by a fixed unit suffix and not rounded, e.g. a
        // total of 120 shows as 120 then the suffix.
        viewHolder.todaymingxiPrice.setText(list.get(position).getTotal()+"元");
        // One view holds both times, each after its own label, with two spaces between them.
        // Because string concatenation is used, a null time prints as null.
        viewHolder.texXtsj.setText("入住时间："+list.get(position).getCheck_time()+"  离店时间："+list.get(position).getEnd_time());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.todaymingxi_name)
        TextView todaymingxiName;
        @BindView(R.id.todaymingxi_time)
        TextView todaymingxiTime;
        @BindView(R.id.todaymingxi_price)
        TextView todaymingxiPrice;
        @BindView(R.id.to_xtsj)
        TextView texXtsj;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
