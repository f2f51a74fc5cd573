/*
 * Lists the goods inside one paid order, and each row shows the name, quantity, price and picture.
 * AccountPaidAdapter creates a new instance on every bind of its row and passes in that order's
 * goods list, which this class holds without copying. The constructor takes the list first and the
 * context second.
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

public class AccountPaidItemAdapter extends RecyclerView.Adapter<AccountPaidItemAdapter.ViewHolder> {
    Context context;
    ArrayList<AccountPaidBean.DataBean.GoodsInfoBean> goodsInfoBeen;

    public AccountPaidItemAdapter(ArrayList<AccountPaidBean.DataBean.GoodsInfoBean> goodsInfoBeen, Context context) {
        this.goodsInfoBeen=goodsInfoBeen;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // The list must not be null. An order with no goods gives zero rows.
        return goodsInfoBeen.size();
    }

    @Override
    public AccountPaidItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.accountpaid_item_view, parent, false);
        return new AccountPaidItemAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountPaidItemAdapter.ViewHolder holder, final int position) {
        holder.texMz.setText(goodsInfoBeen.get(position).getGoods_name());
        // Quantity gets an x prefix, so a num of 3 shows as x3. The price gets a ￥ prefix.
        holder.texSl.setText("x"+goodsInfoBeen.get(position).getNum());
        holder.texJg.setText("￥"+goodsInfoBeen.get(position).getGoods_price());
        // Glide loads the image asynchronously into the ImageView, tying the request to the
        // lifecycle of this context.
        Glide.with(context)
                .load(goodsInfoBeen.get(position).getGoods_img())
                .into(holder.imageView);
    }

    /**
     * ButterKnife.bind fills the fields from the inflated accountpaid_item_view.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.apa_mz)
        TextView texMz;
        @BindView(R.id.apa_sl)
        TextView texSl;
        @BindView(R.id.apa_jg)
        TextView texJg;
        @BindView(R.id.apa_img)
        ImageView imageView;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
