/*
 * Search screen contract in which hot keywords come back as SearchHotKeyBean. The hotel, article
 * and video searches all reply as SearchAllTopBean, the type of AppService.searchAll, rather than
 * the SearchResult beans of the per-kind search calls.
 */
package com.fenrebex.citysharehouse.mvp.contract

import com.fenrebex.citysharehouse.bean.SearchAllTopBean
import com.fenrebex.citysharehouse.bean.SearchHotKeyBean
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.base.BaseView

import java.util.HashMap

interface SearchResultContract {
    interface IPresenter : BasePresenter {
        fun requestHotKey(hashMap: HashMap<String, String>)
        fun requestSearchHotel(httpParams: HashMap<String, String>)
        fun requestSearchArticle(httpParams: HashMap<String, String>)
        fun requestSearchVedio(httpParams: HashMap<String, String>)
    }

    interface IView : BaseView<BasePresenter> {
        fun onHotKeyBack(item: SearchHotKeyBean)
        fun onHotelBack(item: SearchAllTopBean)
        fun onArticleBack(item: SearchAllTopBean)
        fun onVedioBack(item: SearchAllTopBean)
    }
}
