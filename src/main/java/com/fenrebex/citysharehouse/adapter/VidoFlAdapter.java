/*
 * RecyclerView adapter that shows one row per TypeBean in the list passed in, with each row
 * showing that entry's t_name. Rows are inflated from vido_fl_item, and each holder binds its name
 * TextView through ButterKnife when it is built.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.VideoBeans;

import java.util.ArrayList;

public class VidoFlAdapter extends RecyclerView.Adapter<VidoFlAdapter.ViewHolder>{

    Context context;
    /**
     * This is the caller's list held by reference, so its size() sets the row count and later
     * changes show after the adapter is notified.
     */
    ArrayList<VideoBeans.DataBean.TypeBean> typeBean;

    public VidoFlAdapter(Context context, ArrayList<VideoBeans.DataBean.TypeBean> typeBean) {
        this.context = context;
        this.typeBean = typeBean;
    }

    @Override
    public int getItemCount() {
        return typeBean.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params and
        // leaves attaching it to RecyclerView.
        View view = LayoutInflater.from(context).inflate(R.layout.vido_fl_item, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Log.v("this","onBindViewHolder");
        // The position indexes typeBean directly, so it must lie below getItemCount.
        holder.texName.setText(typeBean.get(position).getT_name());
    }

    class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.name)
        TextView texName;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
