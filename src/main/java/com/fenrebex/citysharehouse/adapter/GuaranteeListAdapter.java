/*
 * Lists houses that can be repaired; each row shows the address, type and area, with a picture
 * loaded by Glide. When an order's repair flag is "0", the row shows a next button. That button
 * opens GuaranteeActivity for a result with request code 101, passing the order id and the house's
 * community, address and type.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.GuaranteeListBean;
import com.fenrebex.citysharehouse.module.guarantee.GuaranteeActivity;

import java.util.List;

/**
 * 可报修的房屋（行同保洁列表）：repair 为 "0" 时显示按钮，打开报修页（请求码 101）
 */
public class GuaranteeListAdapter extends MBaseAdapter<GuaranteeListBean> {
    public GuaranteeListAdapter(List<GuaranteeListBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Reuses the cleaning list row layout; a recycled row is fully rebound below.
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_cleaning_list, null);
        }
        final GuaranteeListBean bean = list.get(position);
        // getDetails must not be null, because every field below reads from it.
        final GuaranteeListBean.DetailsBean details = bean.getDetails();
        ((TextView) convertView.findViewById(R.id.address)).setText(details.getCell_address());
        ((TextView) convertView.findViewById(R.id.type)).setText(details.getHouse_type() + " " + details.getMeasure() + mActivity.getString(R.string.m2));
        Glide.with(mActivity).load(details.getArea_url()).placeholder(R.mipmap.banner_default)
                .into((ImageView) convertView.findViewById(R.id.iv_icon));
        View tvNext = convertView.findViewById(R.id.tv_next);
        // Any other value, null included, hides the button; calling "0".equals avoids a null
        // check.
        tvNext.setVisibility("0".equals(bean.getRepair()) ? View.VISIBLE : View.GONE);
        // Set even while the button is hidden, and replaced on each bind, so a recycled row opens
        // its current bean.
        tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The activity's onActivityResult receives request code 101 when GuaranteeActivity
                // finishes.
                mActivity.startActivityForResult(new Intent(mActivity, GuaranteeActivity.class)
                        .putExtra("id", bean.getId())
                        .putExtra("community", details.getCommunity())
                        .putExtra("cell_address", details.getCell_address())
                        .putExtra("type", details.getHouse_type()), 101);
            }
        });
        return convertView;
    }
}
