package com.fenrebex.citysharehouse.bean

import java.io.Serializable

/**
 * 会员福利（联盟商家）列表
 */
data class VipMoreTopBean(
    var code: String? = "",
    var info: String? = "",
    var pages: String? = "",
    var data: List<VipMoreItemInfo>? = null
) {
    /**
     * union_landmark is "lng,lat"; lat and lng are filled from it when navigating.
     */
    data class VipMoreItemInfo(
        var union_id: String? = "",
        var union_name: String? = "",
        var union_addres: String? = "",
        var union_agio: String? = "",
        var union_print: String? = "",
        var union_phone: String? = "",
        var union_business: String? = "",
        var union_landmark: String? = "",
        var lat: String? = "",
        var lng: String? = ""
    ) : Serializable
}
