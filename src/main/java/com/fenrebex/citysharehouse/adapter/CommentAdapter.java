/*
 * Shows the images of a comment in a RecyclerView, one cell per ImgBean in the list given to the
 * constructor. Cells are inflated from comm_item, and each bind hands the bean's image URL to
 * Glide.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.Comment;

import java.util.ArrayList;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    Context context;
    /**
     * Held by reference and not copied; the item count and binding read it directly, so the
     * RecyclerView only sees changes after a notify call.
     */
    ArrayList<Comment.DataBean.CommentBean.ImgBean> imgBeans;

    public CommentAdapter(Context context, ArrayList<Comment.DataBean.CommentBean.ImgBean> imgBeans) {
        this.context = context;
        this.imgBeans = imgBeans;
    }

    @Override
    public int getItemCount() {
        return imgBeans.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attach set to false, so the cell gets the parent's
        // layout params while RecyclerView adds it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.comm_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Glide.with(context).load(imgBeans.get(position).getImg()).into(holder.imageView);
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.comm_img)
        ImageView imageView;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
