/*
 * A TextView that also keeps one AutoFlowViewInfo, supplied through setInfo; it adds no drawing or
 * layout behavior of its own.
 */
package com.fenrebex.citysharehouse.autoflow

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

/**
 * 流式布局里的一个词，记着自己的位置
 */
class AutoFlowTextView(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {
    private var info: AutoFlowViewInfo? = null

    fun setInfo(info: AutoFlowViewInfo) {
        this.info = info
    }
}
