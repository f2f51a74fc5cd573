/*
 * Feeds the home screen: each request method subscribes to one HomePageModel call with the
 * caller's parameters and forwards the result to its HomePageContract.IView callback. On error it
 * prints the stack trace and sends a fallback bean, several of them carrying code "0" and a
 * message, so the view is called back either way. Subscriptions collect in one
 * CompositeDisposable, which onDestory disposes after dropping the view.
 */
package com.fenrebex.citysharehouse.mvp.presenter

import com.fenrebex.citysharehouse.bean.HomeAppUpdateTopBean
import com.fenrebex.citysharehouse.bean.HomeBannerTopBean
import com.fenrebex.citysharehouse.bean.HomeNearbyTopBean
import com.fenrebex.citysharehouse.bean.HomeRecommendTopBean
import com.fenrebex.citysharehouse.bean.HomeVipTopBean
import com.fenrebex.citysharehouse.bean.SetHotelBean
import com.fenrebex.citysharehouse.mvp.contract.HomePageContract
import com.fenrebex.citysharehouse.mvp.model.HomePageModel
import com.fenrebex.citysharehouse.utils.WirteFilesUtils

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

/**
 * function：首页逻辑层
 **/
class HomePagePresenter(var iView: HomePageContract.IView?) : HomePageContract.IPresenter {


    private val mModel = HomePageModel()

    private val mCompositeDisposable = CompositeDisposable()

    override fun requestBannnerIndex() {
        val disposabale = mModel.getBannerIndex().subscribe({
            iView?.onBannerDataBack(it)
        }, {
            // Error fallback: code "0" with a readable message, built through the two-argument
            // constructor.
            iView?.onBannerDataBack(HomeBannerTopBean("0", "获取数据出现异常"))
            it.printStackTrace()
        })

        mCompositeDisposable.add(disposabale)
    }

    override fun requestNearby(httpParams: HashMap<String, String>) {
        val disposabale = mModel.getNearby(httpParams).subscribe({
            iView?.onNearbyBack(it)
        }, {
            // Only the nearby request also writes its error message to a file through
            // WirteFilesUtils, tagged "error" and "get_nearby_error", before the view is notified.
            WirteFilesUtils.writeServerData("error","get_nearby_error",it.message)
            iView?.onNearbyBack(HomeNearbyTopBean("0", "获取数据出现异常"))
            it.printStackTrace()
        })

        mCompositeDisposable.add(disposabale)
    }

    override fun requstAppCanUpdate(httpParams: HashMap<String, String>) {
        val disposabale = mModel.getAppUpdate(httpParams).subscribe({
            iView?.onAppCanUpdaeBack(it)
        }, {
            it.printStackTrace()
            val bean = HomeAppUpdateTopBean()
            // Unlike the banner, nearby, recommend and VIP fallbacks, this one sets code "4", so
            // the view sees that value whenever the update check fails.
            bean.code = "4"
            bean.info = "获取数据出现异常"
            iView?.onAppCanUpdaeBack(bean)

        })

        mCompositeDisposable.add(disposabale)
    }

    override fun requestRecommend(httpParams: HashMap<String, String>) {
        val disposabale = mModel.getRecommend(httpParams).subscribe({
            iView?.onRecommendBack(it)
        }, {
            it.printStackTrace()
            val bean = HomeRecommendTopBean()
            bean.code = "0"
            bean.info = "获取数据出现异常"
            iView?.onRecommendBack(bean)

        })

        mCompositeDisposable.add(disposabale)
    }

    override fun getSetHotel(httpParams: HashMap<String, String>) {
        // getSetHotel and requestGuideInfo both call mModel.getLock and differ only in which view
        // callback receives the SetHotelBean.
        val disposabale = mModel.getLock(httpParams).subscribe({
            iView?.onSetHotelBack(it)
        }, {
            it.printStackTrace()
            // Failure sends a default SetHotelBean with no fields set by this presenter.
            iView?.onSetHotelBack(SetHotelBean())
        })

        mCompositeDisposable.add(disposabale)
    }

    override fun requestGuideInfo(httpParams: HashMap<String, String>) {
        val disposabale = mModel.getLock(httpParams).subscribe({
            iView?.onGuideInfoBack(it)
        }, {
            it.printStackTrace()
            iView?.onGuideInfoBack(SetHotelBean())
        })

        mCompositeDisposable.add(disposabale)
    }

    override fun requestHomeVip(httpParams: HashMap<String, String>) {

        val disposabale = mModel.getHomeVip(httpParams).subscribe({
            iView?.onHomeVipBack(it)
        }, {
            it.printStackTrace()
            // The VIP fallback carries its own message, different from the generic one used by the
            // other requests.
            iView?.onHomeVipBack(HomeVipTopBean("0", "无法获取到活动数据"))
        })

        mCompositeDisposable.add(disposabale)
    }

    override fun onDestory() {
        iView = null

        // Skips the dispose when it has already happened; a request method called after that adds
        // a subscription that RxJava disposes at once.
        if (mCompositeDisposable.isDisposed.not()) {
            mCompositeDisposable.dispose()
        }
    }
}
