/*
 * Lays out children in rows from left to right, wrapping to a new row when the next child, with
 * its margins, doesn't fit the width inside the padding. Children come from an AutoFlowAdapter:
 * setAdapter registers this view as the adapter's observer, and onChange drops all children and
 * adds one view per adapter position. onMeasure and onLayout apply the same wrapping rule, so the
 * measured height fits the rows as placed. Children need MarginLayoutParams, which the generate
 * overrides supply.
 */
package com.fenrebex.citysharehouse.autoflow

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

/**
 * 流式布局：子 view 从左到右排，一行放不下就换行；内容来自 AutoFlowAdapter，数据变化时重建
 */
class AutoFlowLayout(context: Context, attrs: AttributeSet? = null) : ViewGroup(context, attrs), DataChangeObserver {
    private var adapter: AutoFlowAdapter? = null

    fun setAdapter(adapter: AutoFlowAdapter) {
        this.adapter = adapter
        adapter.observer = this
        onChange()
    }

    override fun onChange() {
        removeAllViews()
        // With no adapter set, onChange leaves the layout empty.
        val adapter = adapter ?: return
        for (i in 0 until adapter.getChildCount()) {
            // addView gives each child MarginLayoutParams through the generate overrides, so the
            // casts in measure and layout hold.
            addView(adapter.getView(i, this) as View)
        }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams = MarginLayoutParams(context, attrs)

    override fun generateDefaultLayoutParams(): LayoutParams = MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)

    override fun checkLayoutParams(p: LayoutParams?): Boolean = p is MarginLayoutParams

    override fun generateLayoutParams(p: LayoutParams?): LayoutParams = MarginLayoutParams(p)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val maxWidth = MeasureSpec.getSize(widthMeasureSpec) - paddingLeft - paddingRight
        var lineWidth = 0
        var lineHeight = 0
        var height = 0
        var width = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Children are measured against the full spec with no width used, so each may be as
            // wide as this layout.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            val h = child.measuredHeight + lp.topMargin + lp.bottomMargin
            // The lineWidth > 0 check keeps a child wider than the row on a row of its own, with
            // no empty row before it; e.g. maxWidth 300 and widths 120, 120, 100: the third makes
            // 340 > 300, so it starts row two.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                height += lineHeight
                lineWidth = 0
                lineHeight = 0
            }
            lineWidth += w
            lineHeight = Math.max(lineHeight, h)
            // Width is that of the widest row, 240 in that example, so a wrap_content layout
            // shrinks to its content.
            width = Math.max(width, lineWidth)
        }
        height += lineHeight
        // resolveSize honours the parent's spec: under AT_MOST it takes the smaller of content and
        // limit, and under EXACTLY it takes the spec size.
        setMeasuredDimension(resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
                resolveSize(height + paddingTop + paddingBottom, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // Right limit in this view's own coordinates: the width minus the right padding.
        val maxRight = r - l - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val lp = child.layoutParams as MarginLayoutParams
            val w = child.measuredWidth + lp.leftMargin + lp.rightMargin
            // Same wrap test as onMeasure, with x > paddingLeft playing the part of lineWidth > 0,
            // so rows break at the same children.
            if (x > paddingLeft && x + w > maxRight) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            // The child sits inside its margins, while x moves past the whole margin box.
            child.layout(x + lp.leftMargin, y + lp.topMargin, x + lp.leftMargin + child.measuredWidth, y + lp.topMargin + child.measuredHeight)
            x += w
            // Row height is the tallest child's margin box, so the next row starts below it.
            lineHeight = Math.max(lineHeight, child.measuredHeight + lp.topMargin + lp.bottomMargin)
        }
    }
}
