/*
 * Lists the per-day prices of a hotel detail in a RecyclerView, one hotel_detail_item cell per
 * DayMoneyBean. onCreateViewHolder looks up the date and price text views once per cell, and
 * onBindViewHolder writes the bean's date and day money into them.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.HotelDetail;

import java.util.ArrayList;

public class DetailAdapter extends RecyclerView.Adapter<DetailAdapter.MyHolder>{

    Context context;
    ArrayList<HotelDetail.DataBean.DayMoneyBean> dayMoneyBeen;

    public DetailAdapter(ArrayList<HotelDetail.DataBean.DayMoneyBean> dayMoneyBeen, Context context) {
        this.dayMoneyBeen = dayMoneyBeen;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dayMoneyBeen.size();
    }

    /**
     * Delegates to the default, which returns RecyclerView.NO_ID, so items carry no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hotel_detail_item, parent, false);
        MyHolder holder = new MyHolder(view);

        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, int position) {
        // Reads the list at bind time, so the values shown follow the list as it stands when the
        // cell is bound.
        holder.texPrice.setText(dayMoneyBeen.get(position).getDay_money());
        holder.texDate.setText(dayMoneyBeen.get(position).getDay_date());
    }

    class MyHolder extends RecyclerView.ViewHolder{
        /**
         * Found with plain findViewById in the constructor; unlike the ButterKnife holders, a
         * missing id leaves the field null, and the failure only appears in onBindViewHolder.
         */
        TextView texDate,texPrice;
        public MyHolder(View itemView) {
            super(itemView);
            texDate = (TextView) itemView.findViewById(R.id.date);
            texPrice = (TextView) itemView.findViewById(R.id.price);
        }
    }
}
