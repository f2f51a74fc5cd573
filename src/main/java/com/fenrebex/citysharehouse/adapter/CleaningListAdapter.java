/*
 * Fills the rows of a cleaning-order list from GetLeanListBean items, using the inherited list and
 * mActivity. getXView inflates a row once, hangs a ViewHolder on it as its tag, and reuses both
 * when the list hands back a recycled view. Each row shows the address, the type with its area,
 * and a picture loaded through Glide. It also offers a button that opens CleaningActivity for that
 * order.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.GetLeanListBean;
import com.fenrebex.citysharehouse.module.cleaning.CleaningActivity;

import java.util.List;

public class CleaningListAdapter extends MBaseAdapter<GetLeanListBean> {

    public CleaningListAdapter(List<GetLeanListBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder cleaningViewHolder;
        // A fresh row is bound once by the holder's constructor; recycled rows take the holder
        // back from the tag, so views are not looked up again.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity)
                    .inflate(R.layout.item_cleaning_list, null);
            cleaningViewHolder = new ViewHolder(convertView);
            convertView.setTag(cleaningViewHolder);
        } else {
            cleaningViewHolder = (ViewHolder) convertView.getTag();
        }
        GetLeanListBean.DetailsBean cleanItemBean=list.get(position).getDetails();
        // A new listener is set on every bind, so a recycled row opens the order now at this
        // position, not the one it showed before.
        cleaningViewHolder.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Started for a result with request code 101 and the order id as the "orderId"
                // extra, so the hosting activity's onActivityResult receives the outcome.
                mActivity.startActivityForResult(new Intent(mActivity, CleaningActivity.class)
                        .putExtra("orderId",list.get(position).getId())
                        ,101);
            }
        });
        cleaningViewHolder.address.setText(cleanItemBean.getCell_address());
        // For example, type "A" with measure "30" gives "A 30" followed by the R.string.m2 text.
        cleaningViewHolder.type.setText(cleanItemBean.getType() + " " +  cleanItemBean.getMeasure() +mActivity.getString(R.string.m2));
        // The button shows only when getCleaning() is exactly "0" and is hidden for any other
        // value. It is set on every bind so recycled rows don't keep an old visibility.
        cleaningViewHolder.tvNext.setVisibility(list.get(position).getCleaning().equals("0")?View.VISIBLE:View.GONE);
        Glide.with(mActivity).load(cleanItemBean.getArea_url()).placeholder(R.mipmap.banner_default)
                .into(cleaningViewHolder.ivIcon);
        return convertView;
    }

    class ViewHolder{
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.total_money)
        TextView totalMoney;
        @BindView(R.id.tv_next)
        TextView tvNext;
        @BindView(R.id.layout_content)
        LinearLayout layoutContent;
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
