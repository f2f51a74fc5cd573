package com.fenrebex.citysharehouse.bean

/**
 * 请求结果
 */
class SearchResultMainBean(
        var resultType: Int? = 0,
        var resultBelongType: Int? = 0,
        var resultLabel: String? = "",

        var mHotelItem: SearchAllTopBean.SearchAllHotelItem? = null,
        var mArticleItem: SearchAllTopBean.SearchAllArticleItem? = null,
        var mVedioItem: SearchAllTopBean.SearchAllVideoItem? = null
)
