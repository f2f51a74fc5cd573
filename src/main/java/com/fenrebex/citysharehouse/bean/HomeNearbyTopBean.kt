/*
 * Holds a paged response with a code, info text and a list of nearby entries; every field has a
 * default, so both classes can be built with no arguments.
 */
package com.fenrebex.citysharehouse.bean

/**
 * data starts as null rather than empty, so callers must check it before iterating.
 */
data class HomeNearbyTopBean(
    var code:String? = "",
    var info:String? = "",
    var pages:String? = "",
    var data:List<HomeNearbyItemInfo>? = null
) {
    /**
     * Unlike the other fields here, key_words cannot be null and starts as an empty list.
     */
    data class HomeNearbyItemInfo(
        var id:String? = "",

        var deta_address:String? = "",
        var hotel_home_id:String? = "",
        var house_type:String? = "",
        var single:String? = "",
        var type:String? = "",
        var distance:String? = "",
        var img:String? = "",
        var price:String? = "",
        var hotel_home_name:String? = "",
        var score:String? = "",
        var key_words:ArrayList<String> = arrayListOf()
    )
}
