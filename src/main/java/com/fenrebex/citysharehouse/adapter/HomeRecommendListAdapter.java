/*
 * Turns a list of recommended-house beans into list rows. Each getXView call reuses or inflates a
 * row, then writes one bean's image, name, address with distance, price and category badge into
 * it. The row's ViewHolder is built and bound once per inflated view and kept in the view's tag,
 * so a recycled view skips the id lookups. list and mActivity come from MBaseAdapter.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MainRemoendHouseBean;

import java.util.List;

public class HomeRecommendListAdapter extends MBaseAdapter<MainRemoendHouseBean> {

    public HomeRecommendListAdapter(List<MainRemoendHouseBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // A null view means there is nothing to recycle, so the row is inflated, bound and tagged.
        // Otherwise the tag holds the holder made when this view was first inflated.
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_recommend_list, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // DiskCacheStrategy.ALL keeps both the fetched source and the resized image on disk, so a
        // row shown again loads its picture from cache.
        Glide.with(mActivity).load(list.get(i).getImg()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.ivAppliancesIcon);

        // Joins the name and house type with a dash, so name "A" and type "B" give "A-B".
        holder.name.setText(list.get(i).getHotel_home_name() + "-" + list.get(i).getHouse_type());
        holder.address.setText(list.get(i).getDeta_address() + "(距离当前位置" + list.get(i).getDistance() + "km)");
        holder.texPrice.setText("￥" + list.get(i).getPrice());
        // Type "1" picks the first badge label and any other value picks the second. A null type
        // throws NullPointerException from equals.
        holder.btnZt.setText(list.get(i).getType().equals("1") ? "精品酒店" : "品质小区");
        return view;
    }

    class ViewHolder {
        @BindView(R.id.iv_appliances_icon)
        ImageView ivAppliancesIcon;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.address)
        TextView address;
        @BindView(R.id.price)
        TextView texPrice;
        @BindView(R.id.distance)
        TextView texDis;
        @BindView(R.id.rec_zt)
        Button btnZt;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
