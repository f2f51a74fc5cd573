/*
 * Lays out adapter views left to right and wraps to a new row when the next one would not fit,
 * with 20 pixels between tags and between rows. An observer on the adapter rebuilds every tag on
 * each data change and resets selection. A click toggles selection according to the mode, updates
 * each tag's selected state and reports the selected positions to the listener.
 */
package com.fenrebex.citysharehouse.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式标签：按行排开适配器给出的标签，放不下就换行；
 * 选择模式 0 不可选，1 单选，2 多选，选中的标签 setSelected(true)
 */
public class FlowTagLayout extends ViewGroup {
    private static final int SPACING = 20;
    private int checkedMode;
    private ListAdapter adapter;
    private OnTagSelectListener onTagSelectListener;
    /**
     * Selection per position, reset by reload and changed only by onTagClick.
     */
    private final SparseBooleanArray checked = new SparseBooleanArray();
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }
    };

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagCheckedMode(int checkedMode) {
        this.checkedMode = checkedMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered so its changes stop rebuilding this layout; the new
        // adapter must not be null.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        adapter.registerDataSetObserver(observer);
        reload();
    }

    private void reload() {
        removeAllViews();
        checked.clear();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            // Passing a null convertView means every tag view is created anew on each reload.
            View tag = adapter.getView(i, null, this);
            // Initial selection comes from the adapter only when it implements
            // OnInitSelectedPosition; otherwise every tag starts unselected.
            boolean selected = adapter instanceof OnInitSelectedPosition && ((OnInitSelectedPosition) adapter).isSelectedPosition(i);
            checked.put(i, selected);
            tag.setSelected(selected);
            tag.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            addView(tag);
        }
    }

    private void onTagClick(int position) {
        if (checkedMode == 0) {
            return;
        }
        // The new state is read before single mode clears everything, so tapping the selected tag
        // in single mode leaves none selected.
        boolean now = !checked.get(position);
        // Any mode other than 0 and 1 acts as multi-select and toggles just the tapped tag.
        if (checkedMode == 1) {
            for (int i = 0; i < getChildCount(); i++) {
                checked.put(i, false);
                getChildAt(i).setSelected(false);
            }
        }
        checked.put(position, now);
        getChildAt(position).setSelected(now);
        if (onTagSelectListener != null) {
            // Positions are collected in ascending order.
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                if (checked.get(i)) {
                    selectedList.add(i);
                }
            }
            onTagSelectListener.onItemSelect(this, selectedList);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A tag never wraps when it starts a row, so a tag wider than the space still gets a
            // row of its own. Example: with width 300 and tags 120 wide, the first moves x to 140.
            // The second fits (260 ≤ 300) and moves x to 280, and the third overflows to a new
            // row.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + SPACING;
                lineHeight = 0;
            }
            x += child.getMeasuredWidth() + SPACING;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
        // Width is always the parent's size. Height is the rows plus padding, or just the padding
        // for an empty adapter.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                resolveSize(y + lineHeight + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Uses the same wrapping rule as onMeasure, so tags land where their heights were
            // counted.
            if (x > 0 && x + child.getMeasuredWidth() > width) {
                x = 0;
                y += lineHeight + SPACING;
                lineHeight = 0;
            }
            child.layout(getPaddingLeft() + x, getPaddingTop() + y,
                    getPaddingLeft() + x + child.getMeasuredWidth(), getPaddingTop() + y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + SPACING;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }
}
