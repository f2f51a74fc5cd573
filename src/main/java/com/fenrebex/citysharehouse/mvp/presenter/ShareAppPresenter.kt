/*
 * Requests the app-sharing QR code through AllModel.getQrCode and hands the ShareAppQrCodeBean to
 * the view. The subscription is tracked so that onDestory can cancel it.
 */
package com.fenrebex.citysharehouse.mvp.presenter

import com.fenrebex.citysharehouse.bean.ShareAppQrCodeBean
import com.fenrebex.citysharehouse.mvp.contract.ShareAppContract
import com.fenrebex.citysharehouse.mvp.model.AllModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

class ShareAppPresenter(var iView: ShareAppContract.IView?):ShareAppContract.IPresenter {
    private val mModel=AllModel()
    private val mCompositeDisposable=CompositeDisposable()
    /**
     * On failure the stack trace prints first, and then the view still gets onQrCodeBack, with a
     * ShareAppQrCodeBean from the no-argument constructor.
     */
    override fun getQrCode(httpParams: HashMap<String, String>) {
        val disposable:Disposable=
            mModel.getQrCode(httpParams).subscribe({
                iView?.onQrCodeBack(it)
            },{
                it.printStackTrace()
                iView?.onQrCodeBack(ShareAppQrCodeBean())
            })
        mCompositeDisposable.add(disposable)
    }

    override fun onDestory() {
        iView=null
        if(!mCompositeDisposable.isDisposed)
            mCompositeDisposable.dispose()
    }
}
