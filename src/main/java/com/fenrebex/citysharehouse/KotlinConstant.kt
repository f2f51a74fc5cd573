/*
 * Shared constants for the web service host, response flags, the network error text, order-tab
 * indices and a content key.
 */
package com.fenrebex.citysharehouse

object KotlinConstant {
    const val HTTP_SERVICE_HOST = "http://203.0.113.10/gxf"
    const val WEB_FLAG_OK = "1"
    const val WEB_FLAG_ERROR = "0"
    const val NET_ERROR = "获取数据出现异常"
    const val FRAGMENT_ORDER_ALL_INDEX = 1
    const val FRAGMENT_ORDER_PAID_INDEX = 2
    const val FRAGMENT_ORDER_PAING_INDEX = 3
    const val FRAGMENT_ORDER_EVALATED_INDEX = 4
    const val FRAGMENT_ORDER_SETTLEMENT_INDEX = 5
    const val CONTENT_CID_KEY = "cid"
}
