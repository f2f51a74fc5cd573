/*
 * Fills list rows from MyAliPayAcount entries using the item_mybankcard layout. The name, phone
 * and al_info values go into the three text views. It uses list and mActivity from MBaseAdapter. A
 * recycled row is reused by reading its holder back from the view tag.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MyAliPayAcount;

import java.util.List;

public class MyAliPayAdapter extends MBaseAdapter<MyAliPayAcount> {

    public MyAliPayAdapter(List<MyAliPayAcount> list, Activity activity) {super(list, activity);}

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {

        MyAliPayAdapter.ViewHolder holder;
        // A row is inflated and bound only when no view is offered for reuse. Its holder is stored
        // as the tag, so later calls with this convertView skip the view lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_mybankcard, null);
            holder = new MyAliPayAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyAliPayAdapter.ViewHolder) convertView.getTag();
        }
        // position must lie within list, or List.get throws IndexOutOfBoundsException.
        MyAliPayAcount bean = list.get(position);
        holder.bankName.setText(bean.getName());
        // Text goes by the layout IDs, not the data: cardType shows the phone and cardNum shows
        // al_info. Nothing is written to head or layoutBg, so a recycled row keeps whatever they
        // showed before.
        holder.cardType.setText(bean.getPhone());
        holder.cardNum.setText(bean.getAl_info());
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.bank_name)
        TextView bankName;
        @BindView(R.id.card_type)
        TextView cardType;
        @BindView(R.id.card_num)
        TextView cardNum;
        @BindView(R.id.layout_bg)
        RelativeLayout layoutBg;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
