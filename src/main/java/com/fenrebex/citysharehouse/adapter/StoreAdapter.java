/*
 * Lists store catalog sections. Each row shows the section name above a three-column grid of that
 * section's goods, and a tap on the row's click area opens StoreListActivity. Every bind builds a
 * fresh goods list and attaches a new StoreRecreAdapter to the row's inner RecyclerView.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.StoreA;
import com.fenrebex.citysharehouse.module.my.activity.StoreListActivity;

import java.util.ArrayList;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.ViewHolder> {

    ArrayList<StoreA.DataBean> dataBeen;
    Context context;
    /**
     * Reassigned with a new list on every onBindViewHolder call, so it holds the goods of the most
     * recently bound row only.
     */
    ArrayList<StoreA.DataBean.GoodsInfoBean> goodsInfoBeen;

    public StoreAdapter(ArrayList<StoreA.DataBean> dataBeen, Context context) {
        this.dataBeen = dataBeen;
        this.context = context;
    }

    @Override
    public int getItemCount() {

        return dataBeen.size();
    }

    @Override
    public StoreAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.store_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final StoreAdapter.ViewHolder holder, final int position) {
        goodsInfoBeen = new ArrayList<>();
        // A new GridLayoutManager with span count 3 is set on each bind, e.g. a section with 7
        // goods lays out as rows of 3, 3 and 1.
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
        // Copying into a new ArrayList gives the inner adapter its own list object instead of the
        // section's.
        goodsInfoBeen.addAll(dataBeen.get(position).getGoods_info());
        holder.recyclerView.setAdapter(new StoreRecreAdapter(goodsInfoBeen, context));
        holder.texMz.setText(dataBeen.get(position).getCatalog_name().toString());
        holder.view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The section id and catalog name are passed as the "id" and "name" extras.
                context.startActivity(new Intent(context, StoreListActivity.class)
                        .putExtra("id",dataBeen.get(position).getId())
                        .putExtra("name",dataBeen.get(position).getCatalog_name()));
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_recyc)
        RecyclerView recyclerView;
        @BindView(R.id.so_mz)
        TextView texMz;
        @BindView(R.id.click)
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
