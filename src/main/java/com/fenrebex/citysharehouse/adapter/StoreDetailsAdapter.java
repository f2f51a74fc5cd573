/*
 * Lists a product's specifications, one text row for each entry of specBeen. Each row is inflated
 * from a single text layout, bound through ButterKnife, then filled with the entry's name and
 * content.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.StoreDetails;

import java.util.ArrayList;

public class StoreDetailsAdapter extends RecyclerView.Adapter<StoreDetailsAdapter.ViewHolder> {
    Context context;
    ArrayList<StoreDetails.DataBean.SpecBean> specBeen;

    public StoreDetailsAdapter(Context context, ArrayList<StoreDetails.DataBean.SpecBean> specBeen) {
        this.context = context;
        this.specBeen = specBeen;
    }

    @Override
    public int getItemCount() {
        // The list is read live, so changes to specBeen appear only after the caller notifies the
        // adapter.
        return specBeen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.textview, parent, false);
        ViewHolder viewHolder = new ViewHolder(inflate);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Name and content are joined by a colon: name "Color" and content "Red" give "Color:Red".
        holder.textView.setText(specBeen.get(position).getSpec_name()+":"+specBeen.get(position).getSpec_content());

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.text)
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
