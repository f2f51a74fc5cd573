/*
 * Hotel detail contract with one form-field request, whose reply reaches the view as
 * HotelDetailTopBean, the type AppService.getHotelDetail returns.
 */
package com.fenrebex.citysharehouse.mvp.contract

import com.fenrebex.citysharehouse.bean.HotelDetailTopBean
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.base.BaseView

import java.util.HashMap

interface HotelDetailContract {
    interface IPresenter : BasePresenter {
        fun requestHotelDetail(httpParams: HashMap<String, String>)
    }

    interface IView : BaseView<BasePresenter> {
        fun onHotelDetailBack(response: HotelDetailTopBean)
    }
}
