/*
 * Makes the status bar transparent and lays content out beneath it, on API 21 and up. The two
 * variants call setTranslucent first, then add dark icons, or a black scrim plus top padding for
 * the bar.
 */
package com.fenrebex.citysharehouse.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/**
 * 沉浸式状态栏：内容画到状态栏下面，页面自己用 getStatusBarHeight 留出顶部空间
 */
object StatusBarUtil {

    /**
     * 透明状态栏
     */
    fun setTranslucent(activity: Activity) {
        if (Build.VERSION.SDK_INT >= 21) {
            val window = activity.window
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Assigning replaces any earlier system UI flags, which is why the light-icon flag is
            // ORed in afterwards.
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    /**
     * 透明状态栏，深色图标（浅色顶栏的页面）
     */
    fun setTranslucentDiff(activity: Activity) {
        setTranslucent(activity)
        if (Build.VERSION.SDK_INT >= 23) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * 图片顶到状态栏下；alpha 为状态栏遮罩的不透明度（0 即全透明）
     */
    fun setTranslucentForImageView(activity: Activity, alpha: Int, needOffsetView: View?) {
        setTranslucent(activity)
        if (Build.VERSION.SDK_INT >= 21) {
            // Alpha runs from 0 to 255; for example, 128 gives a roughly half-opaque black bar.
            activity.window.statusBarColor = Color.argb(alpha, 0, 0, 0)
        }
        // This replaces all four paddings of the view, not just the top.
        needOffsetView?.setPadding(0, getStatusBarHeight(activity), 0, 0)
    }

    fun getStatusBarHeight(context: Context?): Int {
        val resources = context?.resources ?: return 0
        // A null context or a missing dimension resource gives 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }
}
