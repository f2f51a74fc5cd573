/*
 * Holds a response code, info text and an untyped data payload.
 */
package com.fenrebex.citysharehouse.bean

data class OrderOperateTopBean(
    var code: String? = "",
    var info: String? = "",
    var data: Any? = "",
)
