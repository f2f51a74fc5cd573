/*
 * Holds a status wrapper (code, info, pages) around one nullable order record whose fields are all
 * nullable Strings defaulting to empty. The record implements MultiItemEntity, so a multi-type
 * list adapter takes its view type from the state field.
 */
package com.fenrebex.citysharehouse.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * data defaults to null, so callers must null-check it before reading any order field.
 */
data class OrderDetailTopBean(
    var code: String? = "",
    var info: String? = "",
    var pages: String? = "",
    var data: OrderDetailItem? = null
) {
    /**
     * Numeric-looking fields such as total, lat, lng and the times stay Strings, so any parsing
     * happens in the code that reads them.
     */
    data class OrderDetailItem(
        var id: String? = "",
        var total_x: String? = "",
        var co_resident: String? = "",
        var co_idcard: String? = "",
        var notmi: String? = "",
        var resident: String? = "",
        var phone: String? = "",
        var total: String? = "",
        var order_number: String? = "",
        var invoice: String? = "",
        var del_time: String? = "",
        var housing_id: String? = "",
        var order_time: String? = "",
        var payment_time: String? = "",
        var check_time: String? = "",
        var end_time: String? = "",
        var state: String? = "",
        var housing_type: String? = "",
        var end_time_housing: String? = "",
        var diffdate: String? = "",
        var lat: String? = "",
        var lng: String? = "",
        var community: String? = "",
        var cell_address: String? = "",
        var hotel_home_name: String? = "",
        var floor: String? = "",
        var house_num: String? = "",
        var house_type: String? = "",
        var deta_address: String? = "",
        var single: String? = "",
        var invoice_type: String? = "",
        var equip: String? = "",
        var type: String? = ""
    ) : MultiItemEntity {
        /**
         * Example: state "2" gives type 2, and "-1" gives -1 because toIntOrNull accepts a sign.
         */
        override fun getItemType(): Int {
            // A null, empty or non-numeric state gives type 0.
            return state?.toIntOrNull() ?: 0
        }
    }
}
