/*
 * TextView that draws a rounded stroke border around itself after the normal text drawing;
 * setMColor keeps the border colour and the text colour the same.
 */
package com.fenrebex.citysharehouse.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.TextView
import com.fenrebex.citysharehouse.extension.dp2px

class LabelTextView : TextView {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * Built on the first draw from the measured size and then reused, so later size changes keep
     * the old border unless this is set back to null.
     */
    var rectF: RectF? = null
    private val mPaint = Paint().apply { style = Paint.Style.STROKE }
    /**
     * mPaint is not given this starting colour, so the border uses Paint's default colour until
     * setMColor runs.
     */
    private var mColor = Color.parseColor("#123465")

    fun setMColor(value: Int) {
        this.mColor = value
        mPaint.color = value
        mPaint.style = Paint.Style.STROKE
        setTextColor(value)
    }

    fun getMColor(): Int {
        return mColor
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (rectF == null)
            // Inset by 3px on each side of the measured bounds.
            rectF = RectF(3f, 3f, (measuredWidth - 3).toFloat(), (measuredHeight - 3).toFloat())
        // Both corner radii are 2dp converted to pixels.
        canvas?.drawRoundRect(rectF, dp2px(context, 2), dp2px(context, 2), mPaint)
    }
}
