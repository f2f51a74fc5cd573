/*
 * Shows order records from an ArrayList of GLDD.DataBean.ListBean through a BaseAdapter. Each row
 * gives resident, house type, total price, a time span and a coloured state label. getView
 * inflates layout_gldd once per row and keeps a ButterKnife-bound ViewHolder in the row's tag. It
 * then refills all five TextViews from the bean at the position on every call. The count follows
 * the list's current size, since the list is held by reference.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.GLDD;

import java.util.ArrayList;

public class GLListAdapter extends BaseAdapter {
    Context context;
    ArrayList<GLDD.DataBean.ListBean> dataBeen;


    public GLListAdapter(Context context, ArrayList<GLDD.DataBean.ListBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;

    }


    @Override
    public int getCount() {
        return dataBeen.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        // Recycled rows reuse the tagged holder, which is why every field, texZt included, is set
        // again on each pass.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_gldd, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }


        viewHolder.texRez.setText("入住人：" + dataBeen.get(position).getResident());
        // getHousing_info() is dereferenced directly, so each bean needs its housing info present.
        viewHolder.texRylx.setText("房源类型：" + dataBeen.get(position).getHousing_info().getHouse_type());
        viewHolder.texJg.setText("￥：" + dataBeen.get(position).getTotal());
        // The time line joins the two times with a hyphen, so check time A and end time B give
        // "A-B".
        viewHolder.texTime.setText(dataBeen.get(position).getCheck_time() + "-" + dataBeen.get(position).getEnd_time());
        // State codes map to a label and colour. 1 is red. 2, 3, 4 and 8 are green. 6 and 7 are
        // orange. Any other code, such as 5, clears the label so a recycled row shows no stale state.
        switch (dataBeen.get(position).getState()) {
            case 1:
                viewHolder.texZt.setText("未付款");
                viewHolder.texZt.setTextColor(Color.parseColor("#ff0000"));
                break;
            case 2:
                viewHolder.texZt.setText("已付款");
                viewHolder.texZt.setTextColor(Color.parseColor("#33bd85"));
                break;
            case 3:
                viewHolder.texZt.setText("已完成");
                viewHolder.texZt.setTextColor(Color.parseColor("#33bd85"));
                break;
            case 4:
                viewHolder.texZt.setText("已评论");
                viewHolder.texZt.setTextColor(Color.parseColor("#33bd85"));
                break;
            case 6:
                viewHolder.texZt.setText("待退房");
                viewHolder.texZt.setTextColor(Color.parseColor("#ff933f"));
                break;
            case 7:
                viewHolder.texZt.setText("待退订");
                viewHolder.texZt.setTextColor(Color.parseColor("#ff933f"));
                break;
            case 8:
                viewHolder.texZt.setText("已退订");
                viewHolder.texZt.setTextColor(Color.parseColor("#33bd85"));
                break;
            default:
                // Only the text is reset here. The colour stays whatever the row last had, but it
                // shows nothing while the text is empty.
                viewHolder.texZt.setText("");
                break;
        }

        return convertView;
    }


    /**
     * ButterKnife.bind in the constructor fills these fields through the matching ViewBinding
     * class, so they are set before getView reads them.
     */
    class ViewHolder {
        @BindView(R.id.gl_rzr)
        TextView texRez;
        @BindView(R.id.gl_rylx)
        TextView texRylx;
        @BindView(R.id.gl_zt)
        TextView texZt;
        @BindView(R.id.gl_jg)
        TextView texJg;
        @BindView(R.id.time)
        TextView texTime;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

}
