/*
 * Paged nearby list contract in which load-more and refresh each take a form-field map and answer
 * with HomeNearbyTopBean, the same bean the home page's nearby callback receives.
 */
package com.fenrebex.citysharehouse.mvp.contract

import com.fenrebex.citysharehouse.bean.HomeNearbyTopBean
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.base.BaseView

import java.util.HashMap

interface NearbyMoreContract {
    interface IPresenter : BasePresenter {
        fun requestMore(httpParams: HashMap<String, String>)
        fun requestRefresh(httpParams: HashMap<String, String>)
    }

    interface IView : BaseView<BasePresenter> {
        fun onMoreBack(response: HomeNearbyTopBean)
        fun onRefreshBack(response: HomeNearbyTopBean)
    }
}
