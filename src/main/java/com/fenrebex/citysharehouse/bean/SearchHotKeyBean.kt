/*
 * Holds a response with code, info and a list of items, each carrying id, name and count strings.
 */
package com.fenrebex.citysharehouse.bean

import java.util.ArrayList

data class SearchHotKeyBean(
    var code: String? = "",
    var info: String? = "",
    var data: ArrayList<SearchHotKeyBeanItem>? = ArrayList()
) {
    data class SearchHotKeyBeanItem(
        var id: String? = "",
        var name: String? = "",
        var count: String? = "",
    )
}
