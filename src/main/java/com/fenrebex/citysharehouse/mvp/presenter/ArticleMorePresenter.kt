/*
 * Loads recommendations through AllModel.getRecommend for refresh and load-more alike, passing
 * results to onRefreshBack or onMoreBack. Errors become a HomeRecommendTopBean so a failure still
 * reaches the view; all subscriptions share one CompositeDisposable that onDestory clears along
 * with the view.
 */
package com.fenrebex.citysharehouse.mvp.presenter

import com.fenrebex.citysharehouse.bean.HomeRecommendTopBean
import com.fenrebex.citysharehouse.mvp.contract.ArticleMoreContract
import com.fenrebex.citysharehouse.mvp.model.AllModel

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer

import java.util.HashMap

class ArticleMorePresenter(var iView: ArticleMoreContract.IView?) : ArticleMoreContract.IPresenter {

    private val mModel = AllModel()

    private val mDisposable = CompositeDisposable()

    /***
     * <code>requestRefresh</code>接口请求更新
     */
    override fun requestRefresh(httpParams: HashMap<String, String>) {
        val disposable =
            mModel.getRecommend(httpParams).subscribe(Consumer {
                iView?.onRefreshBack(it)
            }, Consumer {
                // Failure uses the same callback as success, with a bean built from "0" and a
                // message, so the view tells them apart by content.
                iView?.onRefreshBack(HomeRecommendTopBean("0", "获取数据出现异常"))
                it.printStackTrace()
            })
        mDisposable.add(disposable)
    }

    /***
     * <code>requestMore</code>接口请求更多
     */
    override fun requestMore(httpParams: HashMap<String, String>) {
        val disposable =
            mModel.getRecommend(httpParams).subscribe(Consumer {
                iView?.onMoreBack(it)
            }, Consumer {
                iView?.onMoreBack(HomeRecommendTopBean("0", "获取数据出现异常"))
                it.printStackTrace()
            })
        mDisposable.add(disposable)
    }

    override fun onDestory() {
        // Late callbacks become no-ops via iView?.; after disposal the composite immediately
        // disposes any request added later.
        iView = null
        if (!mDisposable.isDisposed)
            mDisposable.dispose()
    }
}
