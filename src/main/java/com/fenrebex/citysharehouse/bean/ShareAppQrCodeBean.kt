/*
 * Holds a server reply whose optional data carries a QR code string and a URL.
 */
package com.fenrebex.citysharehouse.bean

data class ShareAppQrCodeBean(var code: String? = "0",
                              var info: String? = "获取数据出现异常",
                              var data: ShareAppQrCodeData? = null) {

    data class ShareAppQrCodeData(var qr_code: String? = "",
                                  var url: String? = "")

}
