/*
 * Holds one page of order records from a response carrying a code, info text and page count, with
 * the records themselves in data. Each record keeps every field as a nullable string that defaults
 * to empty. Each record also implements MultiItemEntity, so a multi-type list adapter can take the
 * row type from the record itself, and the order's state picks that type.
 */
package com.fenrebex.citysharehouse.bean

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.fenrebex.citysharehouse.fragment.adapter.HomeOrderAllAdapter

/**
 * Every field has a default, so an instance can be built with no arguments, but data can still be
 * set to null.
 */
data class HomeOrderTopBean(
        var code: String? = "",
        var info: String? = "",
        var pages: String? = "",
        var data: ArrayList<HomeOrderItem>? = arrayListOf()
) {
    /**
     * Numeric-looking fields such as total and state stay strings, so any parsing has to happen
     * where they are used.
     */
    data class HomeOrderItem(
            var member_id: String? = "",
            var not_member_id: String? = "",
            var pay_type: String? = "",
            var total_x: String? = "",
            var id: String? = "",
            var total: String? = "",
            var state: String? = "",
            var notmi: String? = "",
            var order_number: String? = "",
            var del_time: String? = "",
            var housing_id: String? = "",
            var notmi_info: String? = "",
            var house_key_id: String? = "",
            var check_time: String? = "",
            var end_time: String? = "",
            var type: String? = "",
            var fast: String? = "",
            var cell_address: String? = "",
            var measure: String? = "",
            var house_type: String? = "",
            var community: String? = "",
            var hotel_home_name: String? = "",
            var area_url: String? = "",
            var floor: String? = "",
            var house_num: String? = "",
            var cut_parameter: String? = "",
            var out_state: String? = "",
            var out_state_info_type: String? = "",
            var out_state_info: String? = ""
    ) : MultiItemEntity {
        override fun getItemType(): Int {
            // The item type is the order's state parsed as a whole number. A null state, the
            // default empty string or any other non-numeric text maps to the list's type for
            // other states.
            return (state?.toIntOrNull() ?: HomeOrderAllAdapter.ORDER_OTHER)
        }
    }
}
