/*
 * Shows the coupons of a CloseHouseBean for choosing, one item_coupon row per CouponBean. Rows are
 * reused through the ViewHolder kept as the view's tag. Each bind writes the description, title
 * and money as given, and the end time followed by a fixed suffix.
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
import com.fenrebex.citysharehouse.bean.CloseHouseBean;

import java.util.List;

public class CouponChoseAdapter extends MBaseAdapter<CloseHouseBean.CouponBean> {
    public CouponChoseAdapter(List<CloseHouseBean.CouponBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int i, View convertView, ViewGroup parent) {
        // Same reuse pattern as CouponAdapter: inflate and bind once, then read the holder back
        // from the tag on recycled rows.
        ViewHolder couponHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.item_coupon, null);
            couponHolder = new ViewHolder(convertView);
            convertView.setTag(couponHolder);
        } else {
            couponHolder = (ViewHolder) convertView.getTag();
        }
        CloseHouseBean.CouponBean list1 = list.get(i);
        couponHolder.couponDescribe.setText(list1.getDescribe());
        couponHolder.couponTitle.setText(list1.getTitle());
        couponHolder.tvMoney.setText(list1.getMoney());
        // The fixed suffix "过期" is appended directly, so an end time "X" displays as "X过期".
        couponHolder.deadTime.setText(list1.getEnd_time()+"过期");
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
