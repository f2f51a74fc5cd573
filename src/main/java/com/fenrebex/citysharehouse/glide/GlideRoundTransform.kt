package com.fenrebex.citysharehouse.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.Log

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation

class GlideRoundTransform(var context: Context, var dp: Int = 5) : BitmapTransformation(context) {

    /**
     * Corner radius in pixels: at density 3.0 the default 5 dp gives 15 px.
     */
    private val radius: Float = context.resources.displayMetrics.density * dp

    /**
     * Glide uses this as the cache key for the transformed bitmap.
     */
    override fun getId(): String {
        return this.javaClass.name
    }

    /**
     * A null source or pool yields null. The result keeps the source's size, and outWidth and
     * outHeight are not used.
     */
    private fun roundCrop(pool: BitmapPool?, source: Bitmap?): Bitmap? {
        if (source == null || pool == null) return null
        // Reuses a pooled bitmap when one is available. ARGB_8888 keeps the cut corners
        // transparent.
        var result = pool.get(source.width, source.height, Bitmap.Config.ARGB_8888)
        if (result == null) {
            result = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        }
        val canvas = Canvas(result)
        val paint = Paint()
        // The CLAMP shader spans the whole source, so the shapes drawn below repaint source pixels
        // rather than a solid color.
        paint.shader = BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        paint.isAntiAlias = true
        val rectF = RectF(0f, 0f, source.width.toFloat(), source.height.toFloat())
        canvas.drawRoundRect(rectF, radius, radius, paint)

        // Paint a square-edged strip over two of the rounded corners
        if (!leftBottom&&!leftTop) {
            Log.e("test","isLeft")
            // Band of width radius down the left edge, squaring both left corners.
            canvas.drawRect(0f,0f, radius, source.height.toFloat(), paint)
        }else if (!leftTop&&!rightTop) {
            Log.e("test","isTop")
            // Band of height radius across the top, squaring both top corners. Any other
            // flag combination leaves all four corners rounded.
            canvas.drawRect(0f,0f, source.width.toFloat(), radius, paint)
        }
        return result
    }

    var leftTop = true
    var rightTop = true
    var leftBottom = true
    var rightBottom = true
    override fun transform(pool: BitmapPool?, toTransform: Bitmap?, outWidth: Int, outHeight: Int): Bitmap?
            = roundCrop(pool, toTransform)
}
