/*
 * Shows a store's goods list, with each row giving an image, name, address and price plus two
 * badges. onBindViewHolder fills the row from dataBeen and sets a click listener. That listener
 * opens one of two screens depending on the item's is_self value. Images load asynchronously
 * through Glide into the row's image view.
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
import com.fenrebex.citysharehouse.bean.StoreList;
import com.fenrebex.citysharehouse.module.my.activity.SpecialtyActivity;
import com.fenrebex.citysharehouse.module.store.activity.DetailsActivity;

import java.util.ArrayList;

public class StoreListAdapter extends RecyclerView.Adapter<StoreListAdapter.ViewHolder> {
    ArrayList<StoreList.DataBean> dataBeen;
    Context context;

    public StoreListAdapter(Context context, ArrayList<StoreList.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.store_recyc_item,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Glide.with(context)
                .load(dataBeen.get(position).getGoods_img())
                .into(holder.imageView);
        holder.texMz.setText(dataBeen.get(position).getGoods_name());
        holder.texDz.setText(dataBeen.get(position).getAddress());
        holder.texJg.setText("￥"+dataBeen.get(position).getGoods_price());
        // Each badge is shown only when its flag is the string "1". It is set explicitly in both
        // branches so a recycled row does not keep the previous item's visibility.
        if (dataBeen.get(position).getIs_self().equals("1")){
            holder.imgZiy.setVisibility(View.VISIBLE);
        } else {
            holder.imgZiy.setVisibility(View.GONE);
        }
        if (dataBeen.get(position).getIs_free_mail().equals("1")){
            holder.imgBy.setVisibility(View.VISIBLE);
        } else {
            holder.imgBy.setVisibility(View.GONE);
        }
        // Each bind replaces the row's listener with a new one that holds the position passed to
        // this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An is_self value of "2" opens SpecialtyActivity with the goods URL under the
                // extra "url". Any other value, including the "1" shown as a badge above, opens
                // DetailsActivity with the item's id under "id".
                if (dataBeen.get(position).getIs_self().equals("2")){
                    context.startActivity(new Intent(context, SpecialtyActivity.class).putExtra("url",dataBeen.get(position).getGoods_url()));
                }else{
                    context.startActivity(new Intent(context, DetailsActivity.class).putExtra("id",dataBeen.get(position).getId()));
                }
            }
        });
    }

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
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
