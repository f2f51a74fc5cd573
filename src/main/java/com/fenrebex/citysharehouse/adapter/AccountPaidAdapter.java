/*
 * Shows a list of paid orders, one row per DataBean, and each row holds its own nested
 * RecyclerView of the order's goods. The caller passes in the list and the context, then registers
 * one listener with setOnItemClickListener. Both row buttons report to that single listener with
 * the row position, so the listener must tell them apart by the clicked view. The list is held,
 * not copied, so the caller's changes show once it notifies the adapter.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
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

public class AccountPaidAdapter extends RecyclerView.Adapter<AccountPaidAdapter.ViewHolder> {
    Context context;
    /**
     * Backing list for the rows. getItemCount reads its size, so it must not be null.
     */
    ArrayList<AccountPaidBean.DataBean> dataBeen;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
    public AccountPaidAdapter(Context context, ArrayList<AccountPaidBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen=dataBeen;
    }
    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    @Override
    public AccountPaidAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.accountpaid_item, parent, false);
        return new AccountPaidAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AccountPaidAdapter.ViewHolder holder, final int position) {
        // Each bind sets a fresh layout manager and a fresh AccountPaidItemAdapter. This way a
        // recycled row never keeps the goods of the order it showed before.
        holder.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The goods list is cast to ArrayList, so getGoods_info must return an ArrayList instance
        // or this line throws ClassCastException.
        AccountPaidItemAdapter shoppingCar_itemAdapter = new AccountPaidItemAdapter((ArrayList<AccountPaidBean.DataBean.GoodsInfoBean>) dataBeen.get(position).getGoods_info(),context);
        holder.recyclerView.setAdapter(shoppingCar_itemAdapter);
        holder.texDDh.setText("订单号："+dataBeen.get(position).getOrder_number());
        holder.btnQx.setText("联系客服");
        holder.btnWl.setText("提醒发货");
        // Both buttons pass along the position captured at bind time. mListener must be set before
        // the first click reaches either button.
        holder.btnQx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        view) {
                mListener.onItemClick(view, position);
            }
        });
        holder.btnWl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View
                                        view) {
                mListener.onItemClick(view, position);
            }
        });
    }

    /**
     * ButterKnife.bind fills the five annotated fields from the row view, using the matching
     * binding class.
     */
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
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    /**
     * 声明接口
     */
    public interface OnItemClickListener {
        /**
         * Gets the clicked button and the row index. Both buttons of a row call this same method.
         */
        void onItemClick(View view, int position);

    }
}
