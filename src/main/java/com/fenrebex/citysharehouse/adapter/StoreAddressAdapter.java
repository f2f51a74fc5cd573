/*
 * Shows saved delivery addresses as RecyclerView rows, with a default marker and an edit link on
 * each row. A tap on the whole row is sent, with its bound position, to the listener registered
 * through setOnItemClickListener. A tap on texBj starts StoteAddressRedact with the row's fields
 * as extras. The address list is held by reference and read on every bind.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.AddressXz;
import com.fenrebex.citysharehouse.module.store.activity.StoteAddressRedact;

import java.util.ArrayList;

public class StoreAddressAdapter extends RecyclerView.Adapter<StoreAddressAdapter.ViewHolder> {

    Context context;
    ArrayList<AddressXz.DataBean> arrayList;
    private OnItemClickListener mListener;

    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }
    public StoreAddressAdapter(Context context, ArrayList<AddressXz.DataBean> arrayList) {
        this.context = context;
        this.arrayList = arrayList;

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.address_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Both lines start with fixed labels. The name line joins consignee and phone with two
        // spaces, e.g. consignee A and phone 123 give the label followed by "A  123".
        holder.texDz.setText("收货地址："+arrayList.get(position).getAddress_details());
        holder.texMz.setText("收货人："+arrayList.get(position).getConsignee()+"  "+arrayList.get(position).getTel_phone());
        // The button shows only when is_default is exactly "1". Setting GONE in the other branch
        // keeps a recycled holder from showing the previous row's button.
        if (arrayList.get(position).getIs_default().equals("1")){
            holder.btnMr.setVisibility(View.VISIBLE);
        }else {
            holder.btnMr.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is fixed at bind time, and the listener must already be set when the
                // row is tapped.
                mListener.onItemClick(v,position);
            }
        });
        holder.texBj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "bord" extra carries a fixed label string. The row's id and five address
                // fields follow under keys that match the bean's getter names.
                context.startActivity(new Intent(context, StoteAddressRedact.class)
                        .putExtra("bord","编辑")
                        .putExtra("id",arrayList.get(position).getId())
                        .putExtra("consignee",arrayList.get(position).getConsignee())
                        .putExtra("is_default",arrayList.get(position).getIs_default())
                        .putExtra("tel_phone",arrayList.get(position).getTel_phone())
                        .putExtra("address_details",arrayList.get(position).getAddress_details())
                        .putExtra("city",arrayList.get(position).getCity()));
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ai_mz)
        TextView texMz;//名字
        @BindView(R.id.ai_dz)
        TextView texDz;//地址
        @BindView(R.id.ai_mr)
        Button btnMr;//默认

        @BindView(R.id.asa_bj)
        TextView texBj;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
