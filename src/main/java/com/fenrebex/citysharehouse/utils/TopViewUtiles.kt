/*
 * Makes room for the status bar on a top bar view: top padding pushes content below it, and the
 * height becomes status bar height plus 40dp.
 */
package com.fenrebex.citysharehouse.utils

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fenrebex.citysharehouse.extension.dp2px

class TopViewUtiles {
    companion object {
        fun initStatusHeight(context: Context,view: View) {
            //手动设置状态栏高度
            val params: ViewGroup.LayoutParams = view.layoutParams
            view.setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0)
            // The params object is changed in place and is not set on the view again.
            params.height = StatusBarUtil.getStatusBarHeight(context) + dp2px(
                context,
                40
            ).toInt()
        }
    }
}
