/*
 * Base adapter for a flow layout: subclasses supply views and a count, and notifyDataSetChange
 * forwards to the registered observer.
 */
package com.fenrebex.citysharehouse.autoflow

import android.view.ViewGroup

abstract class AutoFlowAdapter {
    var observer: DataChangeObserver? = null

    abstract fun getView(position: Int, parent: ViewGroup): Any

    abstract fun getChildCount(): Int

    fun notifyDataSetChange() {
        observer?.onChange()
    }

    interface OnItemClick<T> {
        fun onClick(t: T)
    }
}
