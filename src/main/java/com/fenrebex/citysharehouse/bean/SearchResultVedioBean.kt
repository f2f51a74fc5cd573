/*
 * Holds a search result as nested mutable data classes: top-level status strings plus a list of
 * video entries and a list of type entries.
 */
package com.fenrebex.citysharehouse.bean

import java.util.ArrayList

/**
 * Every property has a default, so a no-argument instance can be built, and data stays null until
 * it is set.
 */
data class SearchResultVedioBean(
    var code: String? = "",
    var info: String? = "",
    var pages: String? = "",
    var data: DataList? = null,
) {


    data class DataList(
        var video: ArrayList<VedioItem>? = null,
        var type: ArrayList<VedioType>? = null,
    )


    /**
     * All fields, counts included, are nullable strings that default to empty.
     */
    data class VedioItem(
        var v_id: String? = "",
        var v_cover: String? = "",
        var v_src: String? = "",
        var v_name: String? = "",
        var v_top: String? = "",
        var v_content: String? = "",
        var v_publisher: String? = "",
        var v_type: String? = "",
        var is_top: String? = "",
        var praise: String? = "",
        var collect_num: String? = ""
    )


    data class VedioType(
        var t_id: String? = "",
        var t_name: String? = "",
    )

}
