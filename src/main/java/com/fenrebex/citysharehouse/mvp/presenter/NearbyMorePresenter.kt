/*
 * Fetches nearby listings through AllModel.getNearby, once for pull-to-refresh and once for
 * load-more, and hands each result to the view. Both requests add their subscriptions to one
 * CompositeDisposable, so onDestory cancels every pending call at once.
 */
package com.fenrebex.citysharehouse.mvp.presenter

import com.fenrebex.citysharehouse.bean.HomeNearbyTopBean
import com.fenrebex.citysharehouse.mvp.contract.NearbyMoreContract
import com.fenrebex.citysharehouse.mvp.model.AllModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class NearbyMorePresenter(var iView: NearbyMoreContract.IView?) : NearbyMoreContract.IPresenter {
    private val mModel = AllModel()
    private val mDisposable = CompositeDisposable()
    /**
     * On failure the view still gets onRefreshBack, with a HomeNearbyTopBean built from "0" and an
     * error message, so success and failure arrive through the same callback.
     */
    override fun requestRefresh(httpParams: HashMap<String, String>) {
        val disposable: Disposable =
            mModel.getNearby(httpParams).subscribe(
                {
                    iView?.onRefreshBack(it)
                },
                {
                    iView?.onRefreshBack(HomeNearbyTopBean("0", "获取数据出现异常"))
                    it.printStackTrace()
                }
            )
        mDisposable.add(disposable)
    }

    /**
     * Sends the same request as requestRefresh and reports to onMoreBack instead, so the caller's
     * params decide which page loads.
     */
    override fun requestMore(httpParams: HashMap<String, String>) {
        val disposable: Disposable =
            mModel.getNearby(httpParams).subscribe(
                {
                    iView?.onMoreBack(it)
                },
                {
                    iView?.onMoreBack(HomeNearbyTopBean("0", "获取数据出现异常"))
                    it.printStackTrace()
                }
            )
        mDisposable.add(disposable)
    }

    /**
     * Nulling iView first turns any late callback's safe call into a no-op, and once disposed, the
     * composite disposes anything added later right away.
     */
    override fun onDestory() {
        iView = null
        if (!mDisposable.isDisposed)
            mDisposable.dispose()
    }
}
