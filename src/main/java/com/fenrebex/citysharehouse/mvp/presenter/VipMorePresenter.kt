/*
 * Loads VIP listings through AllModel.getVip for refresh and load-more, routing results to
 * onRefreshBack or onMoreBack. Both requests share mDisposable, which onDestory disposes after
 * clearing the view.
 */
package com.fenrebex.citysharehouse.mvp.presenter

import com.fenrebex.citysharehouse.bean.VipMoreTopBean
import com.fenrebex.citysharehouse.mvp.contract.VipMoreContract
import com.fenrebex.citysharehouse.mvp.model.AllModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class VipMorePresenter(var iView: VipMoreContract.IView?):VipMoreContract.IPresenter {
    private val mModel=AllModel()
    private val mDisposable=CompositeDisposable()

    /**
     * Errors still reach onRefreshBack, as a VipMoreTopBean carrying "0" and an error message, so
     * the view handles success and failure in one place.
     */
    override fun requestRefresh(httpParams: HashMap<String, String>) {
        val disposable:Disposable=
            mModel.getVip(httpParams).subscribe({
                iView?.onRefreshBack(it)
            },{
                iView?.onRefreshBack(VipMoreTopBean("0","获取数据出现异常"))
                it.printStackTrace()
            })
        mDisposable.add(disposable)
    }

    /**
     * Identical to requestRefresh except for the callback, and paging is left to the caller's
     * params.
     */
    override fun requestMore(httpParams: HashMap<String, String>) {
        val disposable:Disposable=
            mModel.getVip(httpParams).subscribe({
                iView?.onMoreBack(it)
            },{
                iView?.onMoreBack(VipMoreTopBean("0","获取数据出现异常"))
                it.printStackTrace()
            })
        mDisposable.add(disposable)
    }

    /**
     * Once disposed, the composite disposes any later subscription on add, so calls made after
     * this never reach a view.
     */
    override fun onDestory() {
        iView=null
        if(!mDisposable.isDisposed)
            mDisposable.dispose()
    }
}
