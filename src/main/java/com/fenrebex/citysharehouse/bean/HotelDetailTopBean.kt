/*
 * Plain data holders for a nested response: the outer class carries a status code, a message and
 * one detail record, which holds string fields, two Double coordinates, a member record and three
 * lists of small item classes.
 */
package com.fenrebex.citysharehouse.bean

/**
 * The defaults are code "0", a fixed fallback message and null data, so an instance built with no
 * arguments already carries that fallback and has no detail record.
 */
data class HotelDetailTopBean(
     var code:String? = "0",
     var info: String? = "获取数据出现异常",
     var data: HotelDetailData? = null
)
{

    /**
     * Every field is nullable but has a non-null default (an empty string, 0.0, an empty list or a
     * new member), so a no-argument instance holds no nulls; a later assignment can still set one.
     */
    data class HotelDetailData(
        var housing_conf: String? ="",
        var housing_faci:  String? ="",
        var single:  String? ="",
        var week_price: String? ="",
        var housing_phone:  String? ="",
        var mon_price: String? ="",
        var qua_price: String? ="",
        var video:  String? ="",
        var floor:  String? ="",
        var house_num: String? ="",
        var score: String? ="",
        var type: String? ="",
        var num: String? ="",
        var id: String? ="",
        var cell_address: String? ="",
        var measure: String? ="",
        var house_type: String? ="",
        var apply_time: String? ="",
        var price: String? ="",
        var lat: Double? = 0.0,
        var lng: Double? = 0.0,
        var number: String? ="",
        var deta_address: String? ="",
        var hotel_home_id: String? ="",
        var single_type: String? ="",
        var state: String? ="",
        var is_free: String? ="",
        var community: String? ="",
        var hotel_home_name: String? ="",
        var open: String? ="",
        var fast: String? ="",
        var flicker:String? ="",
        var hotel_phone:  String? ="",
        var collection:  String? ="",
        var member: HotelDetailMember? = HotelDetailMember(),
        var img : ArrayList<HotelDetailImgItem>? = ArrayList(),
        var faci: ArrayList<HotelDetailFaciItem>? = ArrayList(),
        var conf: ArrayList<HotelDetailConfItem>? = ArrayList()
    )

    data class HotelDetailMember(
        var auth:  String? ="",
        var deposits:  String? ="",
        var is_admittance:  String? ="",
    )

    /**
     * Each element of the img list wraps one string, which defaults to empty rather than null.
     */
    data class HotelDetailImgItem(
        var img : String?=""
    )

    data class HotelDetailFaciItem(
        var faci : String? ="",
        var img : String? =""
    )

    data class HotelDetailConfItem(
        var conf : String? =""
    )

}
