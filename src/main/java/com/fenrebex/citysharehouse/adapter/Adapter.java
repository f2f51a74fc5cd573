/*
 * Shows saved collection items in rows that slide sideways to reveal a delete button. Each row's
 * SlidingButtonView reports back to this adapter. onMenuIsOpen records the open row in mMenu, and
 * onDownOrMove closes that row when a different row is touched. A tap on a row while a menu is
 * open only closes the menu. The hosting Activity must implement IonSlidingViewClickListener and
 * receives both item and delete clicks. removeData keeps the list and the view in step after a
 * delete.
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
import com.fenrebex.citysharehouse.bean.MyCollectionBean;
import com.fenrebex.citysharehouse.utils.SizeUtils;
import com.fenrebex.citysharehouse.view.SlidingButtonView;

import java.util.List;

public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> implements SlidingButtonView.IonSlidingButtonListener {

    /**
     * The row whose menu is open, or null when none is. onMenuIsOpen sets it and closeMenu clears
     * it.
     */
    private SlidingButtonView mMenu = null;

    private List<MyCollectionBean> mDatas;
    private Activity mContext;
    private SizeUtils sizeUtils;
    private IonSlidingViewClickListener mIDeleteBtnClickListener;

    public interface IonSlidingViewClickListener {
        void onItemClick(View view, int position);

        void onDeleteBtnCilck(View view, int position);
    }

    public Adapter(Activity context, List<MyCollectionBean> datas) {
        this.mContext = context;
        this.mDatas = datas;
        sizeUtils = new SizeUtils(mContext);
        // The Activity passed in must implement IonSlidingViewClickListener, or this cast throws
        // ClassCastException.
        mIDeleteBtnClickListener = (IonSlidingViewClickListener) context;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }


    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Sizes are applied again on every bind through SizeUtils. The content area takes the full
        // screen width.
        holder.layoutContent.getLayoutParams().width = sizeUtils.screenWidth();
        sizeUtils.setLayoutSizeHeight(holder.layoutBg, 180);
        sizeUtils.setLayoutSize(holder.ivIcon, 170, 160);
        try {
            MyCollectionBean bean = mDatas.get(position);
            Glide.with(mContext).load(bean.getArea_url()).into(holder.ivIcon);
            holder.cellName.setText(bean.getHotel_home_name() + "-" + bean.getHouse_type());
            holder.type.setText(bean.getHouse_type() + " " + bean.getMeasure() + "m²");
            // The fast marker shows only when getFast equals the string "1". Null or any other
            // value hides it, and calling equals on the literal means a null value causes no
            // dereference.
            holder.foodsTime.setVisibility("1".equals(bean.getFast()) ? View.VISIBLE : View.GONE);
            holder.totalMoney.setText("￥" + bean.getPrice());

            sizeUtils.setLayoutSizeWidht(holder.tvDelete, 180);
            holder.layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While any row's menu is open, a tap only closes that menu and does not
                    // report an item click.
                    if (menuIsOpen()) {
                        closeMenu();//关闭菜单
                    } else {
                        // getLayoutPosition is read at click time, so the index takes into account
                        // removals made after this row was bound.
                        int n = holder.getLayoutPosition();
                        mIDeleteBtnClickListener.onItemClick(v, n);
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
        } catch (Exception e) {
            Log.e("Adapter", "bind failed at " + position, e);
        }
    }


    @Override
    public Adapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_item, parent, false);
        return new ViewHolder(view);
    }

    /*
    * 删除数据
    * @param position
   */
    public void removeData(int position) {
        // Removes the item from the shared list and notifies only that slot, so later positions
        // shift down by one. For example, removing 2 of 5 items moves the old 3 and 4 to 2 and 3.
        mDatas.remove(position);
        notifyItemRemoved(position);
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

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The root of the row layout must be a SlidingButtonView, because it is cast here to
            // register this adapter as its listener.
            SlidingButtonView itemView = (SlidingButtonView) view;
            itemView.setSlidingButtonListener(Adapter.this);
        }
    }

    @Override
    public void onMenuIsOpen(View view) {
        mMenu = (SlidingButtonView) view;
    }

    @Override
    public void onDownOrMove(SlidingButtonView slidingButtonView) {
        if (menuIsOpen()) {
            // Touching the row that is already open leaves it open. Touching any other row closes
            // the open one.
            if (mMenu != slidingButtonView) {
                closeMenu();
            }
        }
    }

    /**
     * 关闭菜单
     */
    public void closeMenu() {
        // mMenu is dereferenced without a check, so call this only when menuIsOpen returns true.
        mMenu.closeMenu();
        mMenu = null;
    }

    /**
     * Returns whether mMenu holds an open row. It logs only the null case.
     */
    public Boolean menuIsOpen() {
        if (mMenu != null) {
            return true;
        }
        Log.i("asd", "mMenu为null");
        return false;
    }

}
