/*
 * Binds a list of PageItem entries to AutoFlowTextView tags, each showing the item's name and
 * reporting clicks to an optional listener.
 */
package com.fenrebex.citysharehouse.autoflow

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fenrebex.citysharehouse.R

class AutoFlowAdapterImp(var context: Context, var list: ArrayList<PageItem>) : AutoFlowAdapter() {

    override fun getView(position: Int, parent: ViewGroup): Any {
        val textView = LayoutInflater.from(context).inflate(R.layout.item_search_main_hot, parent, false) as AutoFlowTextView
        textView.setInfo(AutoFlowViewInfo(position))
        textView.text = list[position].name
        // The listener is looked up at click time, so it can be set after the views are built.
        textView.setOnClickListener {
            listener?.onClick(list[position])
        }
        return textView
    }

    var listener: AutoFlowAdapter.OnItemClick<PageItem>? = null

    override fun getChildCount(): Int {
        return list.size
    }


    /**
     * Neither adding nor removing calls notifyDataSetChange, so the caller has to do that to
     * refresh views.
     */
    fun addItem(position: PageItem?) {
        if (position == null) {
            return
        }
        list.add(position)
    }

    fun remove(position: PageItem?) {
        list.remove(position)
    }

    fun hashItem(position: PageItem) {

    }
}
