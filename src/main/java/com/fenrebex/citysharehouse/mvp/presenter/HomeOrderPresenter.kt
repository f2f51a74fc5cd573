/*
 * Drives the order screens: each method subscribes to one AllModel request built from the caller's
 * HashMap of parameters and hands the result to the matching HomeOrderContract.IView callback. On
 * error it prints the stack trace and sends a default-constructed bean, so the view is called back
 * on failure as well as on success. Every subscription goes into one CompositeDisposable, and
 * onDestory drops the view and then disposes that composite, after which no result reaches a view.
 */
package com.fenrebex.citysharehouse.mvp.presenter

import com.fenrebex.citysharehouse.bean.HomeOrderTopBean
import com.fenrebex.citysharehouse.bean.OrderDetailTopBean
import com.fenrebex.citysharehouse.bean.OrderOperateTopBean
import com.fenrebex.citysharehouse.mvp.contract.HomeOrderContract
import com.fenrebex.citysharehouse.mvp.model.AllModel

import io.reactivex.disposables.CompositeDisposable

import java.util.HashMap

/**
 * function：订单列表P层实现
 **/
class HomeOrderPresenter(var iView: HomeOrderContract.IView?) : HomeOrderContract.IPresenter {

    private val mModel = AllModel()

    /**
     * Collects every subscription made here so onDestory can cancel them all at once; once
     * disposed, RxJava disposes anything added later right away.
     */
    private val mCompositeDisposable = CompositeDisposable()

    override fun getOrderList(hashMap: HashMap<String, String>) {
        // Same getOrder request as getMoreOrderList; only the view callback differs, which lets
        // the view treat a first load and a further page apart.
        val disposabale = mModel.getOrder(hashMap).subscribe({
            iView?.onOrderListBack(it)
        }, {
            it.printStackTrace()
            // On error the view still receives a callback, carrying a default HomeOrderTopBean in
            // place of server data.
            iView?.onOrderListBack(HomeOrderTopBean())
        })

        mCompositeDisposable.add(disposabale)
    }

    override fun getMoreOrderList(hashMap: HashMap<String, String>) {
        val disposabale = mModel.getOrder(hashMap).subscribe({
            iView?.onMoreOrderListBack(it)
        }, {
            it.printStackTrace()
            iView?.onMoreOrderListBack(HomeOrderTopBean())
        })

        mCompositeDisposable.add(disposabale)
    }

    override fun getOrderDetail(position: Int, hashMap: HashMap<String, String>) {
        // position is never sent with the request; it is only handed back with the result so the
        // view can match the reply to the item that asked for it.
        val disposabale = mModel.getOrderDetail(hashMap).subscribe({
            iView?.onOrderDetailBack(position, it)
        }, {
            it.printStackTrace()
            iView?.onOrderDetailBack(position, OrderDetailTopBean())
        })

        mCompositeDisposable.add(disposabale)
    }

    override fun operateOrder(type: Int, position: Int, hashMap: HashMap<String, String>) {
        // type picks the model call: 2 deleteOrder, 3 cutPrice, 4 continueStay, 5 selfSubscribe, 6
        // othersSubscribe, 7 cancelOrder. Any other value starts no request and triggers no
        // callback. type and position are passed back unchanged in onOrderOperateBack.
        when (type) {
            2 -> {
                val disposabale = mModel.deleteOrder(hashMap).subscribe({
                    iView?.onOrderOperateBack(type, position, it)
                }, {
                    it.printStackTrace()
                    iView?.onOrderOperateBack(type, position, OrderOperateTopBean())
                })
                mCompositeDisposable.add(disposabale)
            }
            3 -> {
                val disposabale = mModel.cutPrice(hashMap).subscribe({
                    iView?.onOrderOperateBack(type, position, it)
                }, {
                    it.printStackTrace()
                    iView?.onOrderOperateBack(type, position, OrderOperateTopBean())
                })
                mCompositeDisposable.add(disposabale)
            }
            4 -> {
                val disposabale = mModel.continueStay(hashMap).subscribe({
                    // This branch alone builds a new OrderOperateTopBean from the result's code,
                    // info and data instead of passing the result through as-is.
                    iView?.onOrderOperateBack(type, position, OrderOperateTopBean(it.code, it.info, it.data))
                }, {
                    it.printStackTrace()
                    iView?.onOrderOperateBack(type, position, OrderOperateTopBean())
                })
                mCompositeDisposable.add(disposabale)
            }
            5 -> {
                val disposabale = mModel.selfSubscribe(hashMap).subscribe({
                    iView?.onOrderOperateBack(type, position, it)
                }, {
                    it.printStackTrace()
                    iView?.onOrderOperateBack(type, position, OrderOperateTopBean())
                })
                mCompositeDisposable.add(disposabale)
            }
            6 -> {
                val disposabale = mModel.othersSubscribe(hashMap).subscribe({
                    iView?.onOrderOperateBack(type, position, it)
                }, {
                    it.printStackTrace()
                    iView?.onOrderOperateBack(type, position, OrderOperateTopBean())
                })
                mCompositeDisposable.add(disposabale)
            }
            7 -> {
                val disposabale = mModel.cancelOrder(hashMap).subscribe({
                    iView?.onOrderOperateBack(type, position, it)
                }, {
                    it.printStackTrace()
                    iView?.onOrderOperateBack(type, position, OrderOperateTopBean())
                })
                mCompositeDisposable.add(disposabale)
            }
        }
    }

    override fun onDestory() {
        // Nulling the view first turns every later success or error callback into a no-op through
        // the ?. calls.
        iView = null

        // Skips the dispose when it has already happened; disposing cancels any request still in
        // flight.
        if (!mCompositeDisposable.isDisposed) {
            mCompositeDisposable.dispose()
        }
    }
}
