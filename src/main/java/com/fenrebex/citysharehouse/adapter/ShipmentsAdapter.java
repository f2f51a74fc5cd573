/*
 * Lists orders in a RecyclerView. Each row shows its order number, a nested list of the order's
 * goods, a status label and two action buttons whose labels depend on the status string "1", "3"
 * or "4". Both buttons send clicks to a single OnItemClickListener with the row position, so the
 * caller tells them apart by the clicked view. The holder saves the first button's original text
 * colours and background so that every bind can restore them before status 3 restyles it.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.AccountPaidBean;

import java.util.ArrayList;

public class ShipmentsAdapter extends RecyclerView.Adapter<ShipmentsAdapter.ViewHolder> {

    Context context;
    ArrayList<AccountPaidBean.DataBean> dataBeen;

    public ShipmentsAdapter(Context context,ArrayList<AccountPaidBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }
    private ShipmentsAdapter.OnItemClickListener mListener;

    public interface OnItemClickListener{

        public void onItemClick(View view , int position);
    }

    /**
     * Must be called before either button is clicked, because the click handlers call the listener
     * without a null check.
     */
    public void setOnItemClickListener(ShipmentsAdapter.OnItemClickListener listener ) {
        this.mListener = listener ;
    }


    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.accountpaid_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A fresh layout manager and goods adapter are set on every bind, so a recycled row never
        // shows another order's goods.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        holder.recyclerView.setAdapter(new ShipmentsitemAdapter((ArrayList) dataBeen.get(position).getGoods_info(),context));
        holder.texDDh.setText("订单号："+dataBeen.get(position).getOrder_number());
        // Restoring the saved defaults first undoes the green text and wuliu background that a
        // recycled status-3 row left behind.
        holder.btnQx.setTextColor(holder.qxTextColors);
        holder.btnQx.setBackgroundDrawable(holder.qxBackground);
        // Status is compared as a string and must not be null. Any value other than "1", "3" or
        // "4" leaves the status text and button labels as the recycled holder last had them.
        if(dataBeen.get(position).getStatus().equals("1")){
            holder.texZt.setText("等待付款");
            holder.btnQx.setText("取消订单");
            holder.btnWl.setText("付款");
        }
        if(dataBeen.get(position).getStatus().equals("3")){
            holder.texZt.setText("已发货");
            holder.btnQx.setText("查看物流");
            holder.btnQx.setTextColor(Color.parseColor("#33bd85"));
            holder.btnWl.setText("确认收货");
            holder.btnQx.setBackgroundResource(R.mipmap.wuliu);
        }
        if(dataBeen.get(position).getStatus().equals("4")){
            holder.texZt.setText("已完成");
            holder.btnQx.setText("删除订单");
            holder.btnWl.setText("申请售后");
        }

        // position is captured at bind time, so it can be out of date if items move without a
        // rebind.
        holder.btnQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v,position);
            }
        });
        holder.btnWl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(v,position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.recyc)
        RecyclerView recyclerView;
        @BindView(R.id.apa_ddh)
        TextView texDDh;
        @BindView(R.id.apa_sl)
        TextView texSl;
        @BindView(R.id.apa_qx)
        Button btnQx;
        @BindView(R.id.apa_ckwl)
        Button btnWl;
        @BindView(R.id.apa_zt)
        TextView texZt;
        ColorStateList qxTextColors;
        Drawable qxBackground;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Read right after ButterKnife.bind, which is what makes btnQx non-null here.
            qxTextColors = btnQx.getTextColors();
            qxBackground = btnQx.getBackground();
        }
    }

}
