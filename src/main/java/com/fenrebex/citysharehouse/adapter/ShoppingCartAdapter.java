/*
 * Renders shopping-cart entries as RecyclerView rows where the user can toggle selection and
 * change the quantity. onBindViewHolder fills each row and attaches three click handlers. Each
 * handler passes the clicked view and the bound position to the single listener set through
 * setOnItemClickListener. The plus and minus handlers change only the quantity text, not the list
 * entry.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.ShoppingCartBean;

import java.util.ArrayList;

public class ShoppingCartAdapter extends RecyclerView.Adapter<ShoppingCartAdapter.ViewHolder> {

    Context context;
    ArrayList<ShoppingCartBean.DataBean> dataBeen;
    private OnItemClickListener mListener;

    /**
     * One callback receives every row interaction; the receiver tells them apart by the view
     * passed in: the selection image, the plus layout or the minus layout.
     */
    public interface OnItemClickListener{
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        this.mListener = listener;
    }
    public ShoppingCartAdapter(Context context, ArrayList<ShoppingCartBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;

    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shoppingcart_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        Glide.with(context).load(dataBeen.get(position).getGoods_img()).into(holder.imgTu);
        holder.texMz.setText(dataBeen.get(position).getGoods_name());
        // The collection count is shown with a fixed text suffix appended.
        holder.texSc.setText(dataBeen.get(position).getCollection_num()+"收藏");
        holder.texZj.setText(dataBeen.get(position).getGoods_price());
        holder.texSl.setText(dataBeen.get(position).getNum());
        // Only the exact string "1" marks the row as selected. Both branches are needed because a
        // recycled holder otherwise keeps the previous row's selected state.
        if (dataBeen.get(position).getIs_check().equals("1")){
            holder.imgXz.setSelected(true);
        }else {
            holder.imgXz.setSelected(false);
        }
        holder.imgXz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // position is captured when the row is bound, and that index is what the listener
            // receives.
            mListener.onItemClick(v,position);
            }
        });
        holder.layjia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is parsed from the quantity text and raised by one, e.g. "2" becomes
                // "3". The new value is shown before the listener is told.
                int i = Integer.valueOf(holder.texSl.getText().toString());
                i+=1;
                holder.texSl.setText(i+"");
                mListener.onItemClick(v,position);
            }
        });
        holder.layJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = Integer.valueOf(holder.texSl.getText().toString());
                // 1 is the floor: at that count the click is ignored and the listener is not
                // called.
                if (i == 1){
                    return;
                }
                i-=1;
                holder.texSl.setText(i+"");
                mListener.onItemClick(v,position);
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spc_xz)
        ImageView imgXz;//选择
        @BindView(R.id.spc_img)
        ImageView imgTu;
        @BindView(R.id.spc_name)
        TextView texMz;
        @BindView(R.id.spc_sc)
        TextView texSc;//收藏
        @BindView(R.id.spc_zj)
        TextView texZj;
        @BindView(R.id.soa_jian)
        RelativeLayout layJian;
        @BindView(R.id.soa_jia)
        RelativeLayout layjia;
        @BindView(R.id.soa_sl)
        TextView texSl;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
