/*
 * Shows VideoBeans.DataBean.VideoBean entries in a RecyclerView, one void_item row each, and opens
 * PlayActivity when an entry is tapped. onBindViewHolder writes the name, a labelled v_top value
 * and the publisher, and loads the cover with Glide. It also sets a click handler that passes the
 * entry's source, name, cover, top flag, content and id as Intent extras.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.VideoBeans;
import com.fenrebex.citysharehouse.module.my.activity.PlayActivity;

import java.util.ArrayList;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.ViewHolder>{

    /**
     * The caller's list is kept by reference. getItemCount reads its size, so the list must be
     * non-null.
     */
    ArrayList<VideoBeans.DataBean.VideoBean>dataBeen;
    Context context;

    public VideoAdapter(ArrayList<VideoBeans.DataBean.VideoBean> dataBeen, Context context) {
        this.dataBeen = dataBeen;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, parent supplies the layout parameters while the RecyclerView
        // adds the row itself.
        View mHolder= LayoutInflater.from(context).inflate(R.layout.void_item,
                parent,false);
        return new ViewHolder(mHolder);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.texMz.setText(dataBeen.get(position).getV_name());
        // The v_top value follows a fixed label, e.g. 12 shows as the label then 12.
        holder.texDz.setText( "点赞："+ dataBeen.get(position).getV_top());
        holder.texFbz.setText(dataBeen.get(position).getV_publisher());
        Glide.with(context).load(dataBeen.get(position).getV_cover()).into(holder.imgYl);
        // position is captured at bind time, so a tap reads the entry at that index when it
        // happens. Each bind replaces the previous handler.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PlayActivity.class)
                .putExtra("videoUrl",dataBeen.get(position).getV_src())
                        .putExtra("v_name",dataBeen.get(position).getV_name())
                        .putExtra("imgUrl",dataBeen.get(position).getV_cover())
                        .putExtra("is_top",dataBeen.get(position).getIs_top()+"")
                        .putExtra("v_content",dataBeen.get(position).getV_content())
                        .putExtra("v_id",dataBeen.get(position).getV_id())
                );
            }
        });
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.vo_mz)
        TextView texMz;
        @BindView(R.id.vo_dz)
        TextView texDz;
        @BindView(R.id.vo_yl)
        ImageView imgYl;
        @BindView(R.id.vo_fbz)
        TextView texFbz;
        public ViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this,view);
        }

    }
}
