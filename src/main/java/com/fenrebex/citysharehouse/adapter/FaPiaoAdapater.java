/*
 * Lists FaPiaoBean.DataBean entries as rows that show title, phone, address and a type label.
 * getXView inflates a fresh fapiao row on every call and looks up its four TextViews into a
 * ViewHolder. It stores the holder as the row's tag, then fills the views from the bean at that
 * position.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.FaPiaoBean;

import java.util.List;

public class FaPiaoAdapater extends MBaseAdapter<FaPiaoBean.DataBean> {

    public FaPiaoAdapater(List<FaPiaoBean.DataBean> list, Activity activity) {
        super(list, activity);
    }

    @Override
    public View getXView(int position, View convertView, ViewGroup parent) {
        // Logs the list size and this position's title at verbose level. Like the lines below, it
        // reads list.get(position), so position must lie within the list.
        Log.v("this", "gexview" + list.size() + list.get(position).getTitle());
        ViewHolder viewHolder = new ViewHolder();
        convertView = LayoutInflater.from(mActivity).inflate(R.layout.fapiao, null);
        viewHolder.fapiaoBiaoti = (TextView) convertView.findViewById(R.id.fapiao_biaoti);
        viewHolder.fapiaoDianhua = (TextView) convertView.findViewById(R.id.fapiao_dianhua);
        viewHolder.fapiaoDizhi = (TextView) convertView.findViewById(R.id.fapiao_dizhi);
        viewHolder.fapiaoLeixing = (TextView) convertView.findViewById(R.id.fapiao_leixing);
        convertView.setTag(viewHolder);
        // A type of exactly "1" gives the label 单位. Every other type value gives 个人.
        if(list.get(position).getType().equals("1")){
            viewHolder.fapiaoLeixing.setText("单位");
        }else {
            viewHolder.fapiaoLeixing.setText("个人");
        }
        // Title, phone and address are shown as returned, with no label prefix, unlike the type
        // line.
        viewHolder.fapiaoBiaoti.setText(list.get(position).getTitle());
        viewHolder.fapiaoDianhua.setText(list.get(position).getPhone());
        viewHolder.fapiaoDizhi.setText(list.get(position).getAddress());
        return convertView;
    }

    class ViewHolder {
        TextView fapiaoBiaoti,fapiaoDianhua,fapiaoDizhi,fapiaoLeixing;

        ImageView fapiaoGouxuan;
    }
}
