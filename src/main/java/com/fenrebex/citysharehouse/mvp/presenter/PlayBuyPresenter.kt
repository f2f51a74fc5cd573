/*
 * Loads video search results through AllModel.searchVedio, the first page via requestVedio and
 * further pages via requestMore, each delivered to its own view callback. Both subscriptions
 * collect in one CompositeDisposable, which onDestory clears along with the view reference.
 */
package com.fenrebex.citysharehouse.mvp.presenter

import com.fenrebex.citysharehouse.bean.SearchResultVedioBean
import com.fenrebex.citysharehouse.mvp.contract.PlayBuyContract
import com.fenrebex.citysharehouse.mvp.model.AllModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class PlayBuyPresenter(var iView: PlayBuyContract.IView?):PlayBuyContract.IPresenter {
    private val mModel:AllModel=AllModel()
    private val mDisposable=CompositeDisposable()
    /**
     * A failed request is still reported to onVedioBack, as a SearchResultVedioBean carrying "0"
     * and an error message.
     */
    override fun requestVedio(httpParams: HashMap<String, String>) {
        val disposable:Disposable=mModel.searchVedio(httpParams).subscribe({
            iView?.onVedioBack(it)
        },{
            iView?.onVedioBack(SearchResultVedioBean("0","获取数据出现异常"))
            it.printStackTrace()
        })
        mDisposable.add(disposable)
    }

    override fun requestMore(httpParams: HashMap<String, String>) {
        val disposable:Disposable=mModel.searchVedio(httpParams).subscribe({
            iView?.onVideoMore(it)
        },{
            iView?.onVideoMore(SearchResultVedioBean("0","获取数据出现异常"))
            it.printStackTrace()
        })
        mDisposable.add(disposable)
    }

    /**
     * After this, a request added to the disposed composite is disposed at once and never reaches
     * the view.
     */
    override fun onDestory() {
        iView=null
        if(!mDisposable.isDisposed)
            mDisposable.dispose()
    }
}
