/*
 * Shows settlement records of GLCW.DataBean.ListBean in a RecyclerView, reusing the layout_gldd
 * row. Each row gives resident, days consumed, income, a fixed state caption, the time span and a
 * coloured settlement label. onCreateViewHolder inflates a row and has ButterKnife bind its
 * holder. onBindViewHolder fills every field from the bean at the position.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.GLCW;

import java.util.ArrayList;

public class GlcwAdapter extends RecyclerView.Adapter<GlcwAdapter.ViewHolder> {
    Context context;
    ArrayList<GLCW.DataBean.ListBean> dataBeen;

    public GlcwAdapter(Context context, ArrayList<GLCW.DataBean.ListBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView, which attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_gldd, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.texRez.setText("入住人：" + dataBeen.get(position).getResident());
        holder.texRylx.setText("消费天数：" + dataBeen.get(position).getRu_day());
        holder.texJg.setText("￥：" + dataBeen.get(position).getIncome_money());
        // texA gets a fixed caption that sits before the texZt label.
        holder.texA.setText("状态：");
        // The span joins check time and end time with a hyphen, so A and B give "A-B".
        holder.texTime.setText(dataBeen.get(position).getCheck_time() + "-" + dataBeen.get(position).getEnd_time());
        // put_state 1 shows red and 2 shows green. For any other value no case matches, and texZt
        // keeps its current text and colour.
        switch (dataBeen.get(position).getPut_state()) {
            case 1:
                holder.texZt.setText("未结算");
                holder.texZt.setTextColor(Color.parseColor("#ff0000"));
                break;
            case 2:
                holder.texZt.setText("结算");
                holder.texZt.setTextColor(Color.parseColor("#33bd85"));
                break;
        }

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gl_rzr)
        TextView texRez;
        @BindView(R.id.gl_rylx)
        TextView texRylx;
        @BindView(R.id.gl_zt)
        TextView texZt;
        @BindView(R.id.gl_jg)
        TextView texJg;
        @BindView(R.id.a)
        TextView texA;
        @BindView(R.id.time)
        TextView texTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
