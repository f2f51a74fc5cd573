/*
 * Shows collected goods as rows that slide sideways to reveal a delete button. The adapter tracks
 * at most one open row in mMenu. Each row's SlidingButtonView reports that it opened through
 * onMenuIsOpen and reports touches through onDownOrMove. The open row is closed when another row
 * is touched, or when content is tapped while a row is open. Item taps and delete taps go, with
 * the row's current layout position, to the hosting Activity.
 */
package com.fenrebex.citysharehouse.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.StoreCollectBean;
import com.fenrebex.citysharehouse.utils.SizeUtils;
import com.fenrebex.citysharehouse.view.SlidingButtonView;

import java.util.ArrayList;

public class StoreCollectAdapter extends RecyclerView.Adapter<StoreCollectAdapter.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {
    Activity context;
    ArrayList<StoreCollectBean.DataBean> dataBeen;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;
    /**
     * The row whose sliding menu is open, or null when none is; menuIsOpen checks only this field.
     */
    private SlidingButtonView mMenu = null;
    private SizeUtils sizeUtils;

    public StoreCollectAdapter(Activity context, ArrayList<StoreCollectBean.DataBean> dataBeen) {
        this.context = context;
        this.dataBeen = dataBeen;
        sizeUtils = new SizeUtils(context);
        // This cast throws ClassCastException during construction if the Activity does not
        // implement IonSlidingViewClickListener.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }

    @Override
    public int getItemCount() {
        return dataBeen.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Sizes are reapplied on every bind because holders are reused, and the content area is
        // given the full screen width.
        holder.layoutContent.getLayoutParams().width = sizeUtils.screenWidth();
        sizeUtils.setLayoutSizeHeight(holder.layoutBg, 180);
        sizeUtils.setLayoutSize(holder.ivIcon, 170, 160);
        holder.foodsTime.setVisibility(View.GONE);
        holder.cellName.setText(dataBeen.get(position).getGoods_name());
        // For example, a collection count of 12 shows as "12收藏".
        holder.type.setText(dataBeen.get(position).getCollection_num() + "收藏");
        holder.totalMoney.setText("￥" + dataBeen.get(position).getGoods_price());
        Glide.with(context)
                .load(dataBeen.get(position).getGoods_img())
                .into(holder.ivIcon);
        sizeUtils.setLayoutSizeWidht(holder.tvDelete, 180);
        holder.layoutContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //如果有菜单开启，关闭菜单的同时，屏蔽其他组件点击事件
                if (menuIsOpen()) {
                    // A tap that only closes an open menu is not passed on as an item click.
                    closeMenu();
                } else {
                    // The position is read at click time rather than captured at bind time, so it
                    // reflects the row's place after inserts or removals.
                    int n = holder.getLayoutPosition();
                    mIDeleteBtnClickListener.onItemClick(v,n);
                }
            }
        });
        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int n = holder.getLayoutPosition();
                mIDeleteBtnClickListener.onDeleteBtnCilck(v, n);
            }
        });
    }

    /**
     * This method only notifies the RecyclerView of a removal at index i; it does not modify
     * dataBeen.
     */
    public void removeData(int i){
        notifyItemRemoved(i);
    }

    @Override
    public void onMenuIsOpen(View view) {
        // A row's SlidingButtonView calls this when its menu opens, and the view is remembered so
        // it can be closed later.
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        // Touching a different row while one is open closes the open one; touching the open row
        // itself leaves it open.
        if (menuIsOpen()) {
            if (mMenu != slidingButtonView) {
                closeMenu();
            }

        }
    }

    /*
    关闭菜单
     */
    public void closeMenu() {
        mMenu.closeMenu();
        mMenu = null;
    }

    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        Log.i("asd", "mMenu为null");
        return false;
    }
    public interface IonSlidingViewClickListener {

        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.cell_name)
        TextView cellName;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.foods_time)
        TextView foodsTime;
        @BindView(R.id.total_money)
        TextView totalMoney;
        @BindView(R.id.tv_delete)
        TextView tvDelete;
        @BindView(R.id.layout_content)
        RelativeLayout layoutContent;
        @BindView(R.id.layout_bg)
        SlidingButtonView layoutBg;

        public ViewHolder(View view) {
            super(view);
            // After binding, the item's root view is cast to SlidingButtonView, so the row
            // layout's root must be that type. The adapter is registered as its listener once per
            // holder.
            ButterKnife.bind(this, view);
            ((SlidingButtonView) view).setSlidingButtonListener(StoreCollectAdapter.this);
        }
    }
}
