/*
 * Video list contract with a first load and a load-more, each taking a form-field map. Both are
 * answered with SearchResultVedioBean through separate callbacks, so the view knows which request
 * a reply answers.
 */
package com.fenrebex.citysharehouse.mvp.contract

import com.fenrebex.citysharehouse.bean.SearchResultVedioBean
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.base.BaseView

import java.util.HashMap

interface PlayBuyContract {
    interface IPresenter : BasePresenter {
        fun requestVedio(httpParams: HashMap<String, String>)
        fun requestMore(httpParams: HashMap<String, String>)
    }

    interface IView : BaseView<BasePresenter> {
        fun onVedioBack(item: SearchResultVedioBean)
        fun onVideoMore(item: SearchResultVedioBean)
    }
}
