/*
 * Paged list contract in which load-more and refresh each take a form-field map and reply to the
 * view as HomeRecommendTopBean, the bean AppService.getRecommend returns.
 */
package com.fenrebex.citysharehouse.mvp.contract

import com.fenrebex.citysharehouse.bean.HomeRecommendTopBean
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.base.BaseView

import java.util.HashMap

interface ArticleMoreContract {
    interface IPresenter : BasePresenter {
        fun requestMore(httpParams: HashMap<String, String>)
        fun requestRefresh(httpParams: HashMap<String, String>)
    }

    interface IView : BaseView<BasePresenter> {
        fun onMoreBack(response: HomeRecommendTopBean)
        fun onRefreshBack(response: HomeRecommendTopBean)
    }
}
