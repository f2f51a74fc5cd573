/*
 * Lists MyHouseBean entries, each as a title and a gouxuan image whose selected state mirrors
 * isSelcter. The title format depends on the bean's type. Rows come from myhouseitem and are
 * recycled through the view tag, with list and mActivity supplied by MBaseAdapter.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.MyHouseBean;

import java.util.List;

public class MyHouseAdapter extends MBaseAdapter<MyHouseBean> {

    public MyHouseAdapter(List<MyHouseBean> list, Activity activity) {super(list, activity);}

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // Inflates and binds a row only when none is offered for reuse, storing the holder as the
        // tag for later calls.
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.myhouseitem, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Type "1" shows the name with the community in brackets: name A and community B give
        // "A(B)". Any other type gives community-name-floor, for example "B-A-3". A null getType
        // throws NullPointerException here.
        if(list.get(position).getType().equals("1")){
            holder.title.setText(list.get(position).getHotel_home_name()+"("+list.get(position).getCommunity()+")");
        }else{
            holder.title.setText(list.get(position).getCommunity()+"-"+list.get(position).getHotel_home_name()+"-"+list.get(position).getFloor());
        }
        // Both branches set the selected state, so a recycled row never keeps the previous item's
        // check mark.
        if(list.get(position).isSelcter()){
            holder.gouxuan.setSelected(true);
        }else{
            holder.gouxuan.setSelected(false);
        }
        return convertView;
    }

    class ViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.gouxuan)
        ImageView gouxuan;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
