/*
 * Holds a hotel search response: a status code, info text, a page count kept as a string, and a
 * nullable list of result entries, with every field nullable and defaulting to an empty string or
 * null.
 */
package com.fenrebex.citysharehouse.bean

data class SearchResultHotelBean(
        var code: String? = "",
        var info: String? = "",
        var pages: String? = "",
        var data: List<SearchResultItemInfo>? = null
) {
    /**
     * One result entry; distance and price are strings here, so any numeric use needs parsing
     * first.
     */
    data class SearchResultItemInfo(
            var id: String? = "",
            var deta_address: String? = "",//地址
            var hotel_home_id: String? = "",
            var house_type: String? = "",
            var single: String? = "",
            var type: String? = "",
            var distance: String? = "",
            var img: String? = "",
            var price: String? = "",
            var hotel_home_name: String? = ""
    )
}
