/*
 * Shows order records of GLDD.DataBean.ListBean in a RecyclerView using the layout_gldd row:
 * resident, house type, total and a coloured state label. onCreateViewHolder inflates a row and
 * lets ButterKnife bind its holder. onBindViewHolder then fills it from the bean at the position,
 * and it can run many times on one holder as rows scroll. It reads the same bean type and state
 * codes as GLListAdapter.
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
import com.fenrebex.citysharehouse.bean.GLDD;

import java.util.ArrayList;

public class GlddAdapter extends RecyclerView.Adapter<GlddAdapter.ViewHolder> {
    Context context;
    ArrayList<GLDD.DataBean.ListBean> dataBeen;

    public GlddAdapter(Context context, ArrayList<GLDD.DataBean.ListBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
    }

    @Override
    public int getItemCount() {
        // The count is read from the caller's list each time, so changes to that list show once
        // the adapter is notified.
        return dataBeen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself. parent only
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_gldd, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.texRez.setText("入住人：" + dataBeen.get(position).getResident());
        // Each bean must have non-null housing info, because its house type is read directly.
        holder.texRylx.setText("房源类型：" + dataBeen.get(position).getHousing_info().getHouse_type());
        // The total follows the prefix unformatted, so a total of 120 shows as the prefix followed
        // by 120.
        holder.texJg.setText("￥：" + dataBeen.get(position).getTotal());
        // State 1 is red. 2, 3, 4 and 8 are green. 6 and 7 are orange. Any code outside these,
        // such as 5, clears texZt.
        switch (dataBeen.get(position).getState()) {
            case 1:
                holder.texZt.setText("未付款");
                holder.texZt.setTextColor(Color.parseColor("#ff0000"));
                break;
            case 2:
                holder.texZt.setText("已付款");
                holder.texZt.setTextColor(Color.parseColor("#33bd85"));
                break;
            case 3:
                holder.texZt.setText("已完成");
                holder.texZt.setTextColor(Color.parseColor("#33bd85"));
                break;
            case 4:
                holder.texZt.setText("已评论");
                holder.texZt.setTextColor(Color.parseColor("#33bd85"));
                break;
            case 6:
                holder.texZt.setText("待退房");
                holder.texZt.setTextColor(Color.parseColor("#ff933f"));
                break;
            case 7:
                holder.texZt.setText("待退订");
                holder.texZt.setTextColor(Color.parseColor("#ff933f"));
                break;
            case 8:
                holder.texZt.setText("已退订");
                holder.texZt.setTextColor(Color.parseColor("#33bd85"));
                break;
            default:
                // Only the text is reset. The colour from an earlier binding stays, but it shows
                // nothing while the text is empty.
                holder.texZt.setText("");
                break;
        }

    }

    /**
     * ButterKnife.bind in the constructor sets the holder fields, so they are ready by the first
     * onBindViewHolder.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.gl_rzr)
        TextView texRez;
        @BindView(R.id.gl_rylx)
        TextView texRylx;
        @BindView(R.id.gl_zt)
        TextView texZt;
        @BindView(R.id.gl_jg)
        TextView texJg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
