/*
 * Pager adapter over a fixed list of prebuilt views. Each page's view is added to the pager when
 * it is instantiated and removed when it is destroyed, and the same view object serves as the page
 * key.
 */
package com.fenrebex.citysharehouse.view.adapter

import android.content.Context
import android.support.v4.view.PagerAdapter
import android.view.View
import android.view.ViewGroup

/**
 * 引导页：每页一个已经填充好的 View
 */
class FirstWelcomeAdapter(private val context: Context, private val pages: ArrayList<View>) : PagerAdapter() {

    override fun getCount(): Int = pages.size

    /**
     * Identity match works because instantiateItem returns the view itself.
     */
    override fun isViewFromObject(view: View, any: Any): Boolean = view === any

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        container.addView(pages[position])
        return pages[position]
    }

    override fun destroyItem(container: ViewGroup, position: Int, any: Any) {
        container.removeView(any as View)
    }
}
