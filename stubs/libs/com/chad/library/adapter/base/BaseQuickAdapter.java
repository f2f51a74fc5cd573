/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.9 (com.chad.library), which no registry serves: a
 * RecyclerView adapter that binds each row through convert(), reports item and child clicks, shows
 * an empty layout while the data is empty, and asks for more data when its load-more footer (the
 * last row) is bound.
 */
package com.chad.library.adapter.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    private static final int EMPTY_VIEW = 0x10000555, FOOTER_VIEW = 0x10000333;
    private static final int IDLE = 0, LOADING = 1, END = 2, FAIL = 3;

    protected Context mContext;
    protected List<T> mData;
    final Handler mHandler = new Handler(Looper.getMainLooper());
    private final int mLayoutResId;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemChildClickListener mOnItemChildClickListener;
    private RequestLoadMoreListener mLoadMoreListener;
    /**
     * The end-click switch starts true here, so a tap on the "no more data" footer asks for more
     * by default. In the library, enableLoadMoreEndClick starts off, and such a tap does nothing
     * until it is turned on.
     */
    private boolean mLoadMoreEnable, mEndClick = true;
    private int mLoadStatus = IDLE;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemChildClickListener {
        void onItemChildClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    public BaseQuickAdapter(int layoutResId, List<T> data) {
        mLayoutResId = layoutResId;
        mData = data == null ? new ArrayList<T>() : data;
    }

    protected abstract void convert(K helper, T item);

    int itemType(int position) {
        return 0;
    }

    int layoutFor(int viewType) {
        return mLayoutResId;
    }

    private boolean footerShown() {
        return mLoadMoreEnable && mLoadMoreListener != null && !mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (mData.isEmpty()) return mEmptyView != null ? 1 : 0;
        return mData.size() + (footerShown() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (mData.isEmpty()) return EMPTY_VIEW;
        return position < mData.size() ? itemType(position) : FOOTER_VIEW;
    }

    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        final BaseViewHolder holder;
        if (viewType == EMPTY_VIEW) {
            FrameLayout box = new FrameLayout(mContext);
            box.setLayoutParams(new RecyclerView.LayoutParams(-1, -1));
            if (mEmptyView.getParent() != null) ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            box.addView(mEmptyView);
            holder = new BaseViewHolder(box);
        } else if (viewType == FOOTER_VIEW) {
            TextView footer = new TextView(mContext);
            int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
            footer.setPadding(0, pad, 0, pad);
            footer.setGravity(Gravity.CENTER);
            footer.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            footer.setOnClickListener(v -> {
                if (mLoadStatus == FAIL || mLoadStatus == END && mEndClick) {
                    requestLoadMore();
                    notifyItemChanged(mData.size());
                }
            });
            holder = new BaseViewHolder(footer);
        } else {
            holder = new BaseViewHolder(LayoutInflater.from(mContext).inflate(layoutFor(viewType), parent, false));
            holder.itemView.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (mOnItemClickListener != null && position != RecyclerView.NO_POSITION)
                    mOnItemClickListener.onItemClick(this, v, position);
            });
        }
        holder.adapter = this;
        return (K) holder;
    }

    @Override
    public void onBindViewHolder(K holder, int position) {
        int type = holder.getItemViewType();
        if (type == EMPTY_VIEW) return;
        if (type == FOOTER_VIEW) {
            ((TextView) holder.itemView).setText(mLoadStatus == END ? "没有更多数据" : mLoadStatus == FAIL ? "加载失败，点击重试" : "正在加载...");
            if (mLoadStatus == IDLE) requestLoadMore();
            return;
        }
        convert(holder, mData.get(position));
    }

    private void requestLoadMore() {
        mLoadStatus = LOADING;
        // posted: the listener may change the data, which must not happen while rows are bound
        mHandler.post(() -> {
            if (mLoadMoreListener != null) mLoadMoreListener.onLoadMoreRequested();
        });
    }

    public T getItem(int position) {
        return position >= 0 && position < mData.size() ? mData.get(position) : null;
    }

    public void replaceData(Collection<? extends T> data) {
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        // Resetting the load status goes beyond the library's replaceData, which leaves the
        // load-more state as it was; only its setNewData resets it. Here, a footer left at END or
        // FAIL goes back to IDLE and asks for more as soon as it is bound again.
        mLoadStatus = IDLE;
        notifyDataSetChanged();
    }

    public void addData(Collection<? extends T> newData) {
        mData.addAll(newData);
        // The library notifies only the inserted range here, while this stub redraws every row,
        // including the footer. While a load is running the status stays LOADING, so the rebound
        // footer asks for nothing until loadMoreComplete.
        notifyDataSetChanged();
    }

    public void bindToRecyclerView(RecyclerView recyclerView) {
        mRecyclerView = recyclerView;
        if (recyclerView.getAdapter() != this) recyclerView.setAdapter(this);
    }

    /** Shown as the only row while the data is empty; needs bindToRecyclerView first. */
    public void setEmptyView(int layoutResId) {
        mEmptyView = LayoutInflater.from(mRecyclerView.getContext()).inflate(layoutResId, mRecyclerView, false);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemChildClickListener(OnItemChildClickListener listener) {
        mOnItemChildClickListener = listener;
    }

    public OnItemChildClickListener getOnItemChildClickListener() {
        return mOnItemChildClickListener;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mLoadMoreEnable = true;
    }

    private void setLoadMoreEnable(boolean enable) {
        boolean before = footerShown();
        mLoadMoreEnable = enable;
        if (before && !footerShown()) notifyItemRemoved(mData.size());
        else if (!before && footerShown()) notifyItemInserted(mData.size());
    }

    /** The request in progress is done: the footer may ask again. */
    public void loadMoreComplete() {
        mLoadStatus = IDLE;
        if (footerShown()) notifyItemChanged(mData.size());
    }

    /** No more data: the footer says so and asks no more (unless clicked, see enableLoadMoreEndClick). */
    public void loadMoreEnd() {
        mLoadStatus = END;
        if (footerShown()) notifyItemChanged(mData.size());
    }

    /** The request failed: the footer says so and asks again when clicked. */
    public void loadMoreFail() {
        mLoadStatus = FAIL;
        if (footerShown()) notifyItemChanged(mData.size());
    }

    public void enableLoadMoreEndClick(boolean enable) {
        mEndClick = enable;
    }

    /** Turns load-more off; on the next layout turns it back on if the rows overflow the list. */
    public void disableLoadMoreIfNotFullPage(final RecyclerView recyclerView) {
        setLoadMoreEnable(false);
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                if (recyclerView.canScrollVertically(1) || recyclerView.canScrollVertically(-1)) setLoadMoreEnable(true);
            }
        });
    }
}
