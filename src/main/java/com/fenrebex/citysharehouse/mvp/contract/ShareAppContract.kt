/*
 * Share screen contract with one form-field request for a QR code, answered with
 * ShareAppQrCodeBean, as AppService.getQrCode returns.
 */
package com.fenrebex.citysharehouse.mvp.contract

import com.fenrebex.citysharehouse.bean.ShareAppQrCodeBean
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.base.BaseView

import java.util.HashMap

interface ShareAppContract {
    interface IPresenter : BasePresenter {
        fun getQrCode(httpParams: HashMap<String, String>)
    }

    interface IView : BaseView<BasePresenter> {
        fun onQrCodeBack(response: ShareAppQrCodeBean)
    }
}
