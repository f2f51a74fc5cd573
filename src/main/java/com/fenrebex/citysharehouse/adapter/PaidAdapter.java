/*
 * Lists paid orders, each row showing a picture, address and type, stay times and total. Its three
 * buttons (continue stay, refund and bargain) share one listener. That listener hands the tapped
 * view and row index to the CallBack set by clickBtn, so the receiver tells them apart by view id.
 * Until clickBtn has been called, taps do nothing.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MyOrderBean;

import java.util.List;

/**
 * 已支付的订单：续住、退房/退订和砍价三个按钮都交给 CallBack，按点到的 view 区分
 */
public class PaidAdapter extends MBaseAdapter<MyOrderBean> {
    private CallBack callBack;

    public PaidAdapter(List<MyOrderBean> list, Activity activity) {
        super(list, activity);
    }

    public void clickBtn(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_paid, null);
        }
        MyOrderBean bean = list.get(position);
        Glide.with(mActivity).load(bean.getArea_url()).placeholder(R.mipmap.banner_default)
                .into((ImageView) convertView.findViewById(R.id.image));
        ((TextView) convertView.findViewById(R.id.m_name)).setText(bean.getCell_address() + "-" + bean.getHouse_type());
        ((TextView) convertView.findViewById(R.id.m_type)).setText(bean.getCheck_time() + "-" + bean.getEnd_time());
        ((TextView) convertView.findViewById(R.id.total_money)).setText("￥" + bean.getTotal());
        // Binds the same listener to each of the three ids; each bind replaces a recycled row's
        // listeners with ones for the current position.
        for (int id : new int[]{R.id.continue_setting, R.id.return_money, R.id.m_bargain}) {
            convertView.findViewById(id).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (callBack != null) {
                        // E.g. tapping refund on the third row sends the return_money view and
                        // position 2.
                        callBack.send(v, position);
                    }
                }
            });
        }
        return convertView;
    }
}
