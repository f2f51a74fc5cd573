/*
 * Models a search result as plain data: a status code and info text wrap one SearchAllData, which
 * groups matches into separate lists of article, video and hotel items. Every field is a nullable
 * var with a default, so each class can be built with no arguments and filled in afterwards.
 */
package com.fenrebex.citysharehouse.bean

/**
 * The code defaults to the string "0", so any check on it compares text, not numbers.
 */
data class SearchAllTopBean(
        var code: String? = "0",
        var info: String? = "",
        var data: SearchAllData? = SearchAllData())
{
    /**
     * Each list starts empty, but the nullable type still allows null.
     */
    data class SearchAllData(
            var Article: ArrayList<SearchAllArticleItem>? = ArrayList(),
            var Video: ArrayList<SearchAllVideoItem>? = ArrayList(),
            var Hotel: ArrayList<SearchAllHotelItem>? = ArrayList())

    /**
     * The lat and lng coordinates are strings and need parsing before use.
     */
    data class SearchAllArticleItem(
            var article: String? = "",
            var article_brief: String? = "",
            var lat: String? = "",
            var lng: String? = "",
            var web_view: String? = "",
            var publisher: String? = "",
            var creat_time: String? = "",
            var article_img: String? = "",
            var article_type: String? ="",
            var article_sort: String? ="",
            var text_type: String? ="",
            var text_src: String? = "",
            var video_src: String? = "")
    data class SearchAllVideoItem(
            var v_id: String? = "",
            var v_cover: String? = "",
            var v_src: String? = "",
            var v_name: String? = "",
            var v_top: String? = "",
            var v_content: String? = "",
            var v_publisher: String? = "",
            var v_type: String? ="")
    /**
     * The price, score and distance values are strings and need parsing before arithmetic.
     */
    data class SearchAllHotelItem(
            var id: String? = "",
            var deta_address: String? = "",
            var hotel_home_id: String? = "",
            var house_type: String? = "",
            var single: String? = "",
            var type: String? = "",
            var distance: String? = "",
            var area_url: String? = "",
            var price: String? = "",
            var hotel_home_name: String? = "",
            var score: String? = "")
}
