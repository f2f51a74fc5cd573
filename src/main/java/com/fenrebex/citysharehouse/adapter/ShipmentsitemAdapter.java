/*
 * Shows the goods lines of a paid order as RecyclerView rows, each with an image, name, quantity
 * and price. The list given to the constructor is held by reference, so getItemCount and
 * onBindViewHolder read whatever it holds at call time. Each ViewHolder binds its views through
 * ButterKnife when the row is created.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.AccountPaidBean;

import java.util.ArrayList;

public class ShipmentsitemAdapter extends RecyclerView.Adapter<ShipmentsitemAdapter.ViewHolder> {

    ArrayList<AccountPaidBean.DataBean.GoodsInfoBean> goodsInfoBeen;
    Context context;

    public ShipmentsitemAdapter(ArrayList<AccountPaidBean.DataBean.GoodsInfoBean> goodsInfoBeen, Context context) {
        this.goodsInfoBeen = goodsInfoBeen;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The row count is the list size, so a null list passed to the constructor throws here on
        // the first layout.
        return goodsInfoBeen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.accountpaid_item_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.texMz.setText(goodsInfoBeen.get(position).getGoods_name());
        // Quantity gets an "x" prefix and price a "￥" prefix, e.g. num 3 and price 12.50 show as
        // "x3" and "￥12.50".
        holder.texSl.setText("x" + goodsInfoBeen.get(position).getNum());
        holder.texJg.setText("￥" + goodsInfoBeen.get(position).getGoods_price());
        // Glide loads getGoods_img() into the recycled ImageView; starting a new load on the same
        // view on rebind supersedes the earlier one.
        Glide.with(context).load(goodsInfoBeen.get(position).getGoods_img()).into(holder.imageView);

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.apa_img)
        ImageView imageView;
        @BindView(R.id.apa_mz)
        TextView texMz;
        @BindView(R.id.apa_sl)
        TextView texSl;
        @BindView(R.id.apa_jg)
        TextView texJg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
