/*
 * Lists coupons from CouponBean items in rows inflated from item_coupon. getXView inflates a row
 * only when no recycled view is given and keeps the ViewHolder as the view's tag. It copies the
 * describe, title, money and day strings straight into the four text views.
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
import com.fenrebex.citysharehouse.bean.CouponBean;

import java.util.List;

public class CouponAdapter extends MBaseAdapter<CouponBean> {
    public CouponAdapter(List<CouponBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int i, View convertView, ViewGroup parent) {
        ViewHolder couponHolder;
        if (convertView == null) {
            // Inflated with a null parent, so the root layout params from the row's XML are
            // dropped and the list falls back to default params.
            convertView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.item_coupon, null);
            couponHolder = new ViewHolder(convertView);
            convertView.setTag(couponHolder);
        } else {
            couponHolder = (ViewHolder) convertView.getTag();
        }
        CouponBean list1 = list.get(i);
        couponHolder.couponDescribe.setText(list1.getDescribe());
        couponHolder.couponTitle.setText(list1.getTitle());
        // Money and day are shown as returned, with nothing appended; CouponChoseAdapter, by
        // contrast, adds a suffix to its date.
        couponHolder.tvMoney.setText(list1.getMoney());
        couponHolder.deadTime.setText(list1.getDay());
        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.dead_time)
        TextView deadTime;
        @BindView(R.id.coupon_title)
        TextView couponTitle;
        @BindView(R.id.coupon_describe)
        TextView couponDescribe;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
