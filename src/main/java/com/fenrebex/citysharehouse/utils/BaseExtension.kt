/*
 * Null-tolerant View extensions that set visibility; calling them on a null view does nothing.
 */
package com.fenrebex.citysharehouse.utils

import android.view.View

fun View?.turnInvisible() {
    this?.visibility=View.INVISIBLE
}
fun View?.turnVisible() {
    this?.visibility=View.VISIBLE
}
//扩展函数
fun View?.turnGone() {
    this?.visibility=View.GONE
}
