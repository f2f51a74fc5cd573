/*
 * Shows one row per DataBean in a RecyclerView. Each row holds a two-column grid of that bean's
 * broadcast list, a type name in texFn, and texGd, which opens ZhiBoActivity for that type. The
 * constructor's context is used both to inflate rows and to start the activity. The list is kept
 * by reference, so changes to it appear only after the adapter is notified.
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
import com.fenrebex.citysharehouse.bean.LiveListBean;
import com.fenrebex.citysharehouse.module.zhibo.ZhiBoActivity;

import java.util.ArrayList;

public class LiveListAdapter extends RecyclerView.Adapter<LiveListAdapter.ViewHolder> {
    Context context;
    ArrayList<LiveListBean.DataBean> dataBeen;
    public LiveListAdapter(Context con, ArrayList<LiveListBean.DataBean> data){
        this.context=con;
        this.dataBeen=data;
    }
    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    @Override
    public LiveListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.zb_item,parent,false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(LiveListAdapter.ViewHolder holder, final int position) {
        // A new LiveItemAdapter and GridLayoutManager are made on every bind, so a recycled row
        // has its nested grid rebuilt for the new position. The cast needs getBroadcast_list to
        // return an ArrayList at runtime, or it throws ClassCastException.
        LiveItemAdapter liveItemAdapter=new LiveItemAdapter((ArrayList<LiveListBean.DataBean.BroadcastListBean>) dataBeen.get(position).getBroadcast_list(),context);
        holder.recyclerView.setLayoutManager(new GridLayoutManager(context,2));
        holder.recyclerView.setAdapter(liveItemAdapter);
        holder.texFn.setText(dataBeen.get(position).getBroadcast_type_name());
        // getMore must parse as a decimal integer, or Integer.valueOf throws. For example, "5"
        // shows texGd, while "4" or "0" sets it GONE so it takes no space.
        if(Integer.valueOf(dataBeen.get(position).getMore())>4){
            holder.texGd.setVisibility(View.VISIBLE);
        }else{
            holder.texGd.setVisibility(View.GONE);
        }
        // The listener reads dataBeen at the position captured when this row was bound. It passes
        // that bean's getBroadcast_type as the "broadcast_type" extra.
        holder.texGd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, ZhiBoActivity.class).putExtra("broadcast_type",dataBeen.get(position).getBroadcast_type()));
            }
        });
    }


    /**
     * ButterKnife.bind fills these fields from the item view, so they must not be private.
     */
    class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.zb_fn)
        TextView texFn;
        @BindView(R.id.zb_gd)
        TextView texGd;
        @BindView(R.id.zb_list)
        RecyclerView recyclerView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
