/*
 * Loads one hotel's detail through AllModel.getHotelDetail and passes the HotelDetailTopBean, or a
 * default one after a printed error, to the view's onHotelDetailBack.
 */
package com.fenrebex.citysharehouse.mvp.presenter

import com.fenrebex.citysharehouse.bean.HotelDetailTopBean
import com.fenrebex.citysharehouse.mvp.contract.HotelDetailContract
import com.fenrebex.citysharehouse.mvp.model.AllModel

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

/**
 * function：酒店详情P实现
 **/
class HotelDetailPresenter(var iView: HotelDetailContract.IView?) : HotelDetailContract.IPresenter {

    private val mModel = AllModel()

    private val mCompositeDisposable = CompositeDisposable()

    override fun requestHotelDetail(httpParams: HashMap<String, String>) {
        // The subscription goes straight into the composite; no other reference to it is kept.
        mCompositeDisposable.add(
                mModel.getHotelDetail(httpParams).subscribe({
                    iView?.onHotelDetailBack(it)
                }, {
                    it.printStackTrace()
                    iView?.onHotelDetailBack(HotelDetailTopBean())
                })
        )
    }

    override fun onDestory() {
        // Clearing the view reference means any reply that arrives later finds iView null and is
        // dropped.
        iView = null
    }
}
