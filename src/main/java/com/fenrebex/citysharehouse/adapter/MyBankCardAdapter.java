/*
 * Fills list rows from MyBankCard entries. The bank name, type and card number go into text views,
 * and the bank logo is loaded into the head image with Glide. Rows come from item_mybankcard and
 * are recycled through the view tag. The rows use list and mActivity from MBaseAdapter.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MyBankCard;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.List;

public class MyBankCardAdapter extends MBaseAdapter<MyBankCard> {

    public MyBankCardAdapter(List<MyBankCard> list, Activity activity) {super(list, activity);}

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {

        MyBankCardAdapter.ViewHolder holder;
        // A new row is inflated only when convertView is null. Its holder is kept in the tag, so
        // every later reuse of that view gets its bound fields back without new lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_mybankcard, null);
            holder = new MyBankCardAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (MyBankCardAdapter.ViewHolder) convertView.getTag();
        }
        // The same position indexes list; a position outside it makes get throw.
        MyBankCard bean = list.get(position);
        holder.bankName.setText(bean.getBank_name());
        holder.cardType.setText(bean.getType());
        holder.cardNum.setText(bean.getBank_card());
        // The URL is Constantssss.image followed by getLogo(). Glide shows the touxiang mipmap
        // until the image arrives. DiskCacheStrategy.ALL caches both the source and the resized
        // image on disk. into(holder.head) replaces any earlier request on a recycled row's image
        // view, so an older logo cannot land on the new row.
        Glide.with(mActivity)
                .load(Constantssss.image + bean.getLogo())
                .placeholder(R.mipmap.touxiang)//占位符
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.head);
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
