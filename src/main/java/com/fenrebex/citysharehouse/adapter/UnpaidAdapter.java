/*
 * Shows MyOrderBean orders in an MBaseAdapter-based list, one item_unpaid row each, and reports
 * taps on three controls per row to one CallBack. getXView reuses or inflates a row, loads the
 * area image, fills name, type and total, and sets two visibility flags. It then attaches
 * listeners to texQx, llPay and bargain. A caller registers the receiver with clickBtn, and the
 * receiver tells the controls apart by the View passed to send.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MyOrderBean;

import java.util.List;

public class UnpaidAdapter extends MBaseAdapter<MyOrderBean> {
    /**
     * This stays null until clickBtn is called, and while it is null the row listeners do nothing.
     */
    private CallBack callBack;

    public UnpaidAdapter(List<MyOrderBean> list, Activity mActivity) {
        super(list, mActivity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_unpaid, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        MyOrderBean orderBean = list.get(position);
        // DiskCacheStrategy.ALL keeps Glide's cached copies on disk. The placeholder shows until
        // the area image has loaded.
        Glide.with(mActivity).load(orderBean.getArea_url())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.mipmap.banner_default)
                .into(viewHolder.image);
        // The cell address and house type are joined by a hyphen, e.g. X and Y give X-Y.
        viewHolder.mName.setText(orderBean.getCell_address()+"-"+orderBean.getHouse_type());
        // No separator is added here, so house type A and measure 45 give A45m².
        viewHolder.mType.setText(orderBean.getHouse_type()+orderBean.getMeasure()+"m²");
        // A notmi value of "1" makes otherOrder INVISIBLE, which keeps its space in the row, while
        // breakfast below uses GONE. getNotmi() and getFast() must be non-null because equals is
        // called on them.
        viewHolder.otherOrder.setVisibility(orderBean.getNotmi().equals("1") ? View.INVISIBLE : View.VISIBLE);
        viewHolder.totalMoney.setText("￥"+orderBean.getTotal());
        viewHolder.breakfast.setVisibility(orderBean.getFast().equals("1") ? View.VISIBLE : View.GONE);
        // Listeners are replaced on every bind and capture position. A recycled row therefore
        // reports the position it was last bound to.
        viewHolder.texQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.send(v, position);
                }
            }
        });
        // All three listeners have the same body. send receives the tapped view (texQx, llPay or
        // bargain), so the receiver must compare it with those views or their ids.
        viewHolder.llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.send(v, position);
                }
            }
        });
        viewHolder.bargain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callBack != null) {
                    callBack.send(v, position);
                }
            }
        });
        return convertView;
    }

    /**
     * Stores a single receiver, and a later call replaces it; passing null turns the listeners
     * off. Rows already bound read the field at click time, so the change affects them too.
     */
    public void clickBtn(CallBack callBack) {
        this.callBack = callBack;
    }

    class ViewHolder {
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.m_name)
        TextView mName;
        @BindView(R.id.m_status)
        TextView mStatus;
        @BindView(R.id.m_type)
        TextView mType;
        @BindView(R.id.breakfast)
        TextView breakfast;
        @BindView(R.id.other_order)
        TextView otherOrder;
        @BindView(R.id.total_money)
        TextView totalMoney;
        @BindView(R.id.m_pay)
        TextView mPay;
        @BindView(R.id.ll_pay)
        LinearLayout llPay;
        @BindView(R.id.quxai)
        TextView texQx;
        @BindView(R.id.ll_bargain)
        LinearLayout bargain;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
