/*
 * Runs four searches through SearchResultModel: hotels, articles, videos and hot keywords. Each
 * call passes through io2main before subscribing, then forwards the bean to the matching view
 * callback, and a failure is replaced by a bean whose first argument is "0". All four
 * subscriptions share mCompositeDisposable, so the requests can run side by side and onDestory
 * stops them together.
 */
package com.fenrebex.citysharehouse.mvp.presenter

import com.fenrebex.citysharehouse.bean.SearchAllTopBean
import com.fenrebex.citysharehouse.bean.SearchHotKeyBean
import com.fenrebex.citysharehouse.extension.io2main
import com.fenrebex.citysharehouse.mvp.contract.SearchResultContract
import com.fenrebex.citysharehouse.mvp.model.SearchResultModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class SearchResultPresenter(var iView: SearchResultContract.IView?) : SearchResultContract.IPresenter {
    private val mModel = SearchResultModel()
    private val mCompositeDisposable = CompositeDisposable()
    /**
     * On error the fallback here is SearchAllTopBean("0") with no message, unlike the article and
     * video requests, which also pass an error text.
     */
    override fun requestSearchHotel(httpParams: HashMap<String, String>) {
        val disposable: Disposable =
            mModel.searchHotel(httpParams).io2main().subscribe(
                {
                    iView?.onHotelBack(it)
                },
                {
                    iView?.onHotelBack(SearchAllTopBean("0"))
                    it.printStackTrace()
                }
            )
        mCompositeDisposable.add(disposable)
    }

    /**
     * Article results share the SearchAllTopBean type with the hotel and video searches, and only
     * the callback tells them apart.
     */
    override fun requestSearchArticle(httpParams: HashMap<String, String>) {
        val disposable: Disposable =
            mModel.searchArticle(httpParams).io2main().subscribe(
                {
                    iView?.onArticleBack(it)
                },
                {
                    iView?.onArticleBack(SearchAllTopBean("0", "获取数据出现异常"))
                    it.printStackTrace()
                }
            )
        mCompositeDisposable.add(disposable)
    }

    override fun requestSearchVedio(httpParams: HashMap<String, String>) {
        val disposable: Disposable =
            mModel.searchVedio(httpParams).io2main().subscribe(
                {
                    iView?.onVedioBack(it)
                },
                {
                    iView?.onVedioBack(SearchAllTopBean("0", "获取数据出现异常"))
                    it.printStackTrace()
                }
            )
        mCompositeDisposable.add(disposable)
    }

    /**
     * Hot keywords use their own bean type, SearchHotKeyBean, with the same "0" plus error-text
     * fallback.
     */
    override fun requestHotKey(hashMap: HashMap<String, String>) {
        val disposable: Disposable =
            mModel.getHotKey(hashMap).io2main().subscribe(
                {
                    iView?.onHotKeyBack(it)
                },
                {
                    iView?.onHotKeyBack(SearchHotKeyBean("0", "获取数据出现异常"))
                    it.printStackTrace()
                }
            )
        mCompositeDisposable.add(disposable)
    }

    /**
     * Disposing before dropping the view cancels pending requests first. A request added
     * afterwards is disposed immediately by the composite, and any callback that still runs finds
     * iView null.
     */
    override fun onDestory() {
        if (!mCompositeDisposable.isDisposed)
            mCompositeDisposable.dispose()
        //释放视图引用
        iView = null
    }
}
