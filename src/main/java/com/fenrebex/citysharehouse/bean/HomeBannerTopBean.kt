/*
 * Models a nested response: code and info strings around a data object holding a banner item list
 * and three strings.
 */
package com.fenrebex.citysharehouse.bean

/**
 * All parameters have defaults, so a no-argument constructor also exists.
 */
data class HomeBannerTopBean(var code:String?="",
                             var info:String?="",
                             var data:HomeBannerDataBean?=null)
{
    /**
     * banner defaults to null, not an empty list.
     */
    data class HomeBannerDataBean(var banner:List<HomeBannerItemInfo>?=null,
                                  var system:String?="",
                                  var shop_link:String?="",
                                  var is_redbag:String?=""
                                  )
    data class HomeBannerItemInfo(var id:String?="",
                                  var img:String?="",
                                  var content:String?="",
                                  var hotel:String?="",
                                  var web_view:String?="")
}
