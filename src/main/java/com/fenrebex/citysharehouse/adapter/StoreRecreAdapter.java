/*
 * Shows a list of goods in a RecyclerView, one store_recyc_item row per entry in the given list.
 * onCreateViewHolder inflates a row, and ButterKnife fills that row's ViewHolder fields.
 * onBindViewHolder then copies the image, name, address, price and two badges from the entry at
 * that position. It also sets a click handler that opens one of two screens, depending on the
 * entry.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.StoreA;
import com.fenrebex.citysharehouse.module.my.activity.SpecialtyActivity;
import com.fenrebex.citysharehouse.module.store.activity.DetailsActivity;

import java.util.ArrayList;

public class StoreRecreAdapter  extends RecyclerView.Adapter<StoreRecreAdapter.ViewHolder>{
    /**
     * This field holds the caller's list by reference. getItemCount reads its current size, so
     * changes the caller makes show up only after the adapter is notified.
     */
    ArrayList<StoreA.DataBean.GoodsInfoBean>  goodsInfoBeen;
    Context context;

    @Override
    public int getItemCount() {
        // A null list makes this throw, so the constructor must receive a non-null list.
        return goodsInfoBeen.size();
    }

    public StoreRecreAdapter(ArrayList<StoreA.DataBean.GoodsInfoBean> goodsInfoBeen, Context context) {
        this.goodsInfoBeen = goodsInfoBeen;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false applies the row's XML layout parameters but
        // leaves attaching the row to the RecyclerView.
        View mHolder= LayoutInflater.from(context).inflate(R.layout.store_recyc_item,
                parent,false);
        return new ViewHolder(mHolder);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Glide loads the image URL asynchronously into the ImageView. A later load into the same
        // recycled view replaces the earlier request.
        Glide.with(context).load(goodsInfoBeen.get(position).getGoods_img()).into(holder.imageView);
        holder.texMz.setText(goodsInfoBeen.get(position).getGoods_name());
        holder.texDz.setText(goodsInfoBeen.get(position).getAddress());
        // The currency sign is put in front of the raw price value with no formatting or rounding,
        // e.g. a price of 99 shows as ￥99.
        holder.texJg.setText("￥"+goodsInfoBeen.get(position).getGoods_price());
        // getIs_self() and getIs_free_mail() must not be null, since equals is called on them. A
        // value other than "1" hides the badge.
        if (goodsInfoBeen.get(position).getIs_self().equals("1")){
            holder.imgZiy.setVisibility(View.VISIBLE);
        }else {
            holder.imgZiy.setVisibility(View.GONE);
        }
        // Each branch sets visibility explicitly because a recycled holder keeps the badge state
        // of the row it last showed.
        if (goodsInfoBeen.get(position).getIs_free_mail().equals("1")){
            holder.imgBy.setVisibility(View.VISIBLE);
        }else {
            holder.imgBy.setVisibility(View.GONE);
        }

        // The handler captures position at bind time, so a tap reads whatever entry sits at that
        // index when it happens. Each bind replaces the previous handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An entry with is_self "2" opens SpecialtyActivity and passes the goods URL under
                // "url". Every other value, including "1", opens DetailsActivity and passes the
                // entry's id under "id".
                if (goodsInfoBeen.get(position).getIs_self().equals("2")){
                    context.startActivity(new Intent(context, SpecialtyActivity.class)
                            .putExtra("url",goodsInfoBeen.get(position).getGoods_url()));
                }else {
                    context.startActivity(new Intent(context, DetailsActivity.class)
                            .putExtra("id",goodsInfoBeen.get(position).getId()));
                }

            }
        });
    }

    /**
     * Holder for one row. Its annotated fields are set during ButterKnife.bind in the constructor,
     * so they stay null until the constructor has run.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.imgage)
        ImageView imageView;
        @BindView(R.id.so_mz_a)
        TextView texMz;
        @BindView(R.id.so_dz)
        TextView texDz;
        @BindView(R.id.so_jg)
        TextView texJg;
        @BindView(R.id.ziy)
        Button imgZiy;
        @BindView(R.id.baoy)
        ImageView imgBy;
        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}
