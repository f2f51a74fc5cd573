/*
 * Shows the member's orders requested with state "2" in a paged, pull-to-refresh list, and starts
 * every per-order action from it. Requests go through HomeOrderPresenter, and results come back
 * through the HomeOrderContract.IView callbacks. List pages arrive in onOrderListBack or
 * onMoreOrderListBack, detail lookups in onOrderDetailBack, and order operations in
 * onOrderOperateBack, which tells them apart by the integer type code that was sent. Each request
 * carries App.UID as member_id and names its row by adapter position, which is handed back
 * unchanged. A Handler can also redraw the whole list once per second until the fragment is
 * destroyed.
 */
package com.fenrebex.citysharehouse.fragment

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
import android.os.Parcelable
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.support.v7.widget.LinearLayoutManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.android.tu.loadingdialog.LoadingDailog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.fenrebex.citysharehouse.App
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.bean.CutPriceTopBean
import com.fenrebex.citysharehouse.bean.HomeOrderTopBean
import com.fenrebex.citysharehouse.bean.MyOrderBean
import com.fenrebex.citysharehouse.bean.OrderDetailTopBean
import com.fenrebex.citysharehouse.bean.OrderOperateTopBean
import com.fenrebex.citysharehouse.dialog.BargainDialogFragment
import com.fenrebex.citysharehouse.extension.dp2px
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.fragment.adapter.HomeOrderAllAdapter
import com.fenrebex.citysharehouse.module.my.activity.EstimatedActivity
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.contract.HomeOrderContract
import com.fenrebex.citysharehouse.mvp.presenter.HomeOrderPresenter
import com.fenrebex.citysharehouse.network.AppManager
import com.fenrebex.citysharehouse.view.decoration.LinearDecoration
import kotlinx.android.synthetic.main.fragment_home_order_paying_main.*

class HomeOrderPaidFragment : BaseFragment(), HomeOrderContract.IView {

    // Operation codes passed to operateOrder and returned unchanged as the type argument of
    // onOrderOperateBack.
    companion object {

        /**
         * 删除评价订单
         */
        const val EVALUEATED_DELETE = 2

        /**
         * 砍价
         */
        const val PAID_CUR_PRICE = 3

        /**
         * 续住
         */
        const val PAID_CONTINUE = 4

        /**
         * 退订本人的订单
         */
        const val PAID_SELF_UNSUBSCRIBE = 5

        /**
         * 退订他人的订单
         */
        const val PAID_OTHER_UNSUBSCRIBE = 6

        /**
         * 取消订单
         */
        const val CANCAEL_ORDRR = 7

        /**
         * The what value of CountHandler's tick messages; post() and handleMessage both use it, so
         * hasMessages can detect a pending tick.
         */
        const val HANDLER_COUNT = 1
    }

    // Created on first use with this fragment as its view, so results land in the overrides below;
    // getPresenter exposes this same instance.
    private val mPresenter by lazy { HomeOrderPresenter(this) }

    private val mOrderList = ArrayList<HomeOrderTopBean.HomeOrderItem>()
    private val mAdapter by lazy { HomeOrderAllAdapter(context, mOrderList) }

    /* 页数 */
    private var mPageIndex = 1

    // Shown before each detail request and most operation requests, and dismissed first thing in
    // onOrderDetailBack and onOrderOperateBack; Back cancels it, but a touch outside does not.
    private val mLoadingDialog: LoadingDailog by lazy {
        LoadingDailog.Builder(context)
            .setMessage("加载中...")
            .setCancelable(true)
            .setCancelOutside(false)
            .create()
    }

    override fun attachLayoutRes(): Int = R.layout.fragment_home_order_paying_main

    // Wires the refresh, load-more and click listeners before the adapter is attached; with
    // drawing off, the 10 dp decoration only adds spacing between orders.
    override fun initView() {
        swipe_refresh.setColorSchemeColors(
            Color.parseColor("#33BC84"),
            Color.parseColor("#33BC84")
        )
        swipe_refresh.setOnRefreshListener(mRefreshListener)

        mAdapter.setOnLoadMoreListener(mLoadMoreListener)
        mAdapter.onItemClickListener = mItemClickListener
        mAdapter.onItemChildClickListener = mItemChildClickListener
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        val decoration = LinearDecoration(context)
        decoration.setHeight(context.dp2px(10).toInt())
        decoration.setDraw(false)
        recyclerView.addItemDecoration(decoration)
        // Binding gives the adapter its RecyclerView, which setEmptyView(layout id) in
        // onOrderListBack relies on.
        mAdapter.bindToRecyclerView(recyclerView)
    }

    // Loads page mPageIndex, which is 1 unless a load-more has already advanced it; the refresh
    // spinner stays on until onOrderListBack clears it.
    override fun lazyLoad() {
        swipe_refresh.isRefreshing = true
        requestOrder(pageIndex = mPageIndex)
    }

    // A tap on a row first fetches that order's full details; the detail screen opens only later,
    // from onOrderDetailBack.
    private val mItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        getOrderDetail(position)
    }

    // The same view id means different things per row type: tv_pay pays for an unpaid order but
    // asks for a price cut on a paid one. Taps on other ids, or on rows of other types, do
    // nothing.
    private val mItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { adapter, view, position ->
        when (mAdapter.getItemViewType(position)) {
            HomeOrderAllAdapter.ORDER_PAYING -> {
                if (view.id == R.id.tv_pay) { // 去付款
                    App.TYPE = "我的订单"
                    // App.TYPE is set before the jump, and if the fragment has no activity the tap
                    // is dropped. The row is converted to a MyOrderBean by getOldLevelOrderBean.
                    AppManager.getInstance().jumpPayActivity(activity ?: return@OnItemChildClickListener,
                        "1", getOldLevelOrderBean(response = mAdapter.getItem(position)))
                    return@OnItemChildClickListener
                }

                if (view.id == R.id.tv_unsubscribe) { // 取消订单
                    showDeleteDialog(position)
                    return@OnItemChildClickListener
                }
            }
            HomeOrderAllAdapter.ORDER_PAID -> {
                if (view.id == R.id.tv_pay) { // 砍价
                    paidCutPrice(position)
                    return@OnItemChildClickListener
                }

                if (view.id == R.id.tv_order_continue) { // 续住
                    continueStay(position)
                    return@OnItemChildClickListener
                }

                if (view.id == R.id.tv_order_back) { // 退订
                    showUnsubcribeDialog(position)
                    return@OnItemChildClickListener
                }
            }
            HomeOrderAllAdapter.ORDER_DONE -> {
                if (view.id == R.id.tv_order_evaluate) { // 去评价
                    context ?: return@OnItemChildClickListener
                    val intent = Intent(context, EstimatedActivity::class.java)
                    // The null-tolerant cast lets a null conversion still be passed as the extra.
                    intent.putExtra("myOrderBean", getOldLevelOrderBean(response = mAdapter.getItem(position)) as Parcelable?)
                    startActivity(intent)
                    return@OnItemChildClickListener
                }

                if (view.id == R.id.tv_order_delete) { // 删除订单
                    showDeleteDialog(position)
                    return@OnItemChildClickListener
                }
            }
        }
    }

    // A refresh always restarts at page 1, so the next load-more asks for page 2 again.
    private val mRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        swipe_refresh.isRefreshing = true
        mPageIndex = 1
        requestOrder(mPageIndex)
    }

    // Asks for the page after mPageIndex without changing it. mPageIndex advances only when
    // onMoreOrderListBack gets data, so a failed page is asked for again on retry. Example: once
    // pages 1 and 2 are loaded, mPageIndex is 2 and this asks for page 3.
    private val mLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        requestOrder(mPageIndex.plus(1), true)
    }

    private fun requestOrder(pageIndex: Int, isLoadMore: Boolean = false) {
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["next"] = pageIndex.toString()
        // The page number travels as the next parameter and starts at 1.
        map["state"] = "2"

        if (isLoadMore) { // 加载更多
            mPresenter.getMoreOrderList(map)
        } else {
            // A first-page load turns off tapping the load-more end footer before asking for the
            // list.
            mAdapter.enableLoadMoreEndClick(false)
            mPresenter.getOrderList(map)
        }
    }

    private fun getOrderDetail(position: Int) {
        mLoadingDialog.show()
        val mParam = HashMap<String, String>()
        mParam["member_id"] = App.UID
        // A missing row sends an empty id instead of skipping the request.
        mParam["id"] = mAdapter.getItem(position)?.id ?: ""
        mPresenter.getOrderDetail(position, mParam)
    }

    override fun getPresenter(): BasePresenter? = mPresenter

    // Handles the first page for both lazyLoad and refresh. The spinner and any pending load-more
    // are cleared even when the request failed, and a null data field leaves the current rows
    // untouched.
    override fun onOrderListBack(response: HomeOrderTopBean) {
        swipe_refresh.isRefreshing = false
        mAdapter.loadMoreComplete()
        if (response.code != "1") { // 获取订单失败
            showToast(this, response.info)
            return
        }
        response.data?.let {
            mAdapter.replaceData(it)
            // Turns load-more off when the first page does not fill the screen; the empty-order
            // layout shows whenever the replaced data is empty.
            mAdapter.disableLoadMoreIfNotFullPage(recyclerView)
            mAdapter.setEmptyView(R.layout.layout_empty_order_main)
        }
    }

    // Appends a page. Non-empty data ends with loadMoreComplete, an empty list ends paging with
    // loadMoreEnd, and a failed code or null data calls loadMoreFail so the footer can be retried.
    // mPageIndex is bumped for any non-null data, empty lists included.
    override fun onMoreOrderListBack(response: HomeOrderTopBean) {
        if (response.code != "1") { // 获取订单失败
            showToast(this, response.info)
            mAdapter.loadMoreFail()
            return
        }
        response.data?.let {
            mPageIndex++
            mAdapter.addData(it)
            if (it.isEmpty()) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
        } ?: mAdapter.loadMoreFail()
    }

    // position is the row that was tapped when the request was sent. The detail data is copied
    // into a MyOrderBean by a JSON round trip, which matches fields by name.
    override fun onOrderDetailBack(position: Int, response: OrderDetailTopBean) {
        mLoadingDialog.dismiss()
        if (response.code != "1") { // 获取订单详情失败
            showToast(this, response.info)
            return
        }
        if (context != null) {
            val intent = Intent()
            val mOrderBean = JSON.parseObject(
                    JSON.toJSONString(response.data),
                    MyOrderBean::class.java)
            // Any notmi other than "1", null included, opens HeOrderDetailsActivity; "1" opens
            // OrderDetailsActivity.
            if ("1" != response.data?.notmi) {
                intent.component = ComponentName(context!!, HeOrderDetailsActivity::class.java)
                intent.putExtra("myOrderBean", mOrderBean as Parcelable)
            } else {
                intent.component = ComponentName(context!!, OrderDetailsActivity::class.java)  // 订单详情
                intent.putExtra("myOrderBean", mOrderBean as Parcelable)
            }

            // The index extra follows the row type: unpaid gives 0, paid 1, done, evaluated and
            // other 2, and settlement 3. Any other type sends no index.
            when (mAdapter.getItemViewType(position)) {
                HomeOrderAllAdapter.ORDER_PAYING -> {
                    intent.putExtra("index", "0")
                }
                HomeOrderAllAdapter.ORDER_PAID -> {
                    intent.putExtra("index", "1")
                }
                HomeOrderAllAdapter.ORDER_DONE -> {
                    intent.putExtra("index", "2")
                }
                HomeOrderAllAdapter.ORDER_EVALUTAED -> {
                    intent.putExtra("index", "2")
                }
                HomeOrderAllAdapter.ORDER_SETTLEMENT -> {
                    intent.putExtra("index", "3")
                }
                HomeOrderAllAdapter.ORDER_OTHER -> {
                    intent.putExtra("index", "2")
                }
            }
            startActivity(intent)
        }
    }

    // Handles the result of every operateOrder call; type is the code that was sent and position
    // is the row it was sent for.
    override fun onOrderOperateBack(type: Int, position: Int, response: OrderOperateTopBean) {
        mLoadingDialog.dismiss()
        // Bargain replies skip the usual code check because the server answers "8" for a
        // successful cut and "5" for an order already cut.
        if (type != 3) {
            if (response.code != "1") { // 操作失败
                showToast(this, response.info)
                return
            }
        }

        // Successful delete, unsubscribe and cancel calls do not edit the list; they reload page 1
        // through the refresh listener.
        when (type) {
            EVALUEATED_DELETE -> { // 删除评价成功
                mRefreshListener.onRefresh()
                showToast(this, "删除成功")
            }
            PAID_CUR_PRICE -> {
                // On code 8, the whole reply is converted to a CutPriceTopBean for the dialog. The
                // row's cut_parameter is then set to "2" and that row is redrawn locally, without
                // a reload.
                if (response.code == "8") { // 砍价成功
                    val mBargainSucceedDialog = BargainDialogFragment()
                    mBargainSucceedDialog.orderId = mAdapter.getItem(position)?.order_number ?: ""
                    mBargainSucceedDialog.mType = BargainDialogFragment.type_Cut_Success
                    val mCutPriceTopBean = JSON.parseObject(JSON.toJSONString(response), CutPriceTopBean::class.java)
                    mBargainSucceedDialog.cutPriceTopBean = mCutPriceTopBean
                    mBargainSucceedDialog.show(fragmentManager!!, "bargain")

                    mAdapter.getItem(position)?.cut_parameter = "2"
                    mAdapter.notifyItemChanged(position)
                } else if (response.code == "5") { // 已经砍价
                    val mCutPriceFailDialog = BargainDialogFragment()
                    mCutPriceFailDialog.orderId = mAdapter.getItem(position)?.order_number ?: ""
                    mCutPriceFailDialog.mType = BargainDialogFragment.type_Has_Cut
                    mCutPriceFailDialog.show(fragmentManager!!, "bargain")
                } else {
                    showToast(this, response.info)
                }
            }
            // The returned order data becomes the MyOrderBean for the detail screen, with
            // not_member_id taken from the list row.
            PAID_CONTINUE -> { // 续住
                val mOrderBean = JSONObject.parseObject(JSON.toJSONString(response.data), MyOrderBean::class.java)
                mOrderBean.not_member_id = mAdapter.getItem(position)?.not_member_id
                val intent = Intent()
                // notmi is read from the row: a value other than "1" opens HeOrderDetailsActivity
                // with index 1, while "1" opens OrderDetailsActivity with index 4. Without a
                // context the result is dropped.
                if ("1" != mAdapter.getItem(position)?.notmi) {
                    intent.component = ComponentName(context ?: return, HeOrderDetailsActivity::class.java)
                    intent.putExtra("myOrderBean", mOrderBean as Parcelable)
                    intent.putExtra("index", "1")
                } else {
                    intent.component = ComponentName(context ?: return, OrderDetailsActivity::class.java)
                    intent.putExtra("myOrderBean", mOrderBean as Parcelable)
                    intent.putExtra("index", "4")
                }
                startActivity(intent)
            }
            PAID_SELF_UNSUBSCRIBE, PAID_OTHER_UNSUBSCRIBE -> { // 退订
                mRefreshListener.onRefresh()
                showToast(this, "退房成功")
            }
            CANCAEL_ORDRR -> { // 取消订单成功
                mRefreshListener.onRefresh()
                showToast(this, "取消成功")
            }
        }
    }

    // Converts a list row into the MyOrderBean that the payment and evaluation screens take, by
    // serializing it to JSON and parsing it back, so only fields sharing names carry over.
    private fun getOldLevelOrderBean(response: HomeOrderTopBean.HomeOrderItem?): MyOrderBean? {
        return JSON.parseObject(JSON.toJSONString(response), MyOrderBean::class.java)
    }

    // Serves both cancelling unpaid orders and deleting done ones; the activity must be attached,
    // since activity!! throws otherwise.
    private fun showDeleteDialog(position: Int) {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle("是否删除该订单？")
        builder.setNegativeButton("取消") { dialog, which ->
            dialog.dismiss()
        }
        builder.setPositiveButton("确定") { dialog, which ->
            dialog.dismiss()
            // The row type is read again on confirm: done rows are deleted, unpaid rows are
            // cancelled, and any other type does nothing.
            if (mAdapter.getItemViewType(position) == HomeOrderAllAdapter.ORDER_DONE) {
                deleteEvaluated(position)
            } else if (mAdapter.getItemViewType(position) == HomeOrderAllAdapter.ORDER_PAYING) {
                cancelOrder(position = position)
            }
        }
        builder.create().show()
    }

    // Cancels by order id under CANCAEL_ORDRR; on success, onOrderOperateBack reloads the list.
    private fun cancelOrder(position: Int) {
        val mParam = HashMap<String, String>()
        mParam["member_id"] = App.UID
        mParam["order_id"] = mAdapter.getItem(position)?.id ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(CANCAEL_ORDRR, position, mParam)
    }

    /**
     * 删除评价
     */
    private fun deleteEvaluated(position: Int) {
        val mParam = HashMap<String, String>()
        mParam["member_id"] = App.UID
        mParam["order_id"] = mAdapter.getItem(position)?.id ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(EVALUEATED_DELETE, position, mParam)
    }

    // Unlike the other operations, this one names the order by order_number rather than id.
    private fun paidCutPrice(position: Int) {
        val mParam = HashMap<String, String>()
        mParam["member_id"] = App.UID
        mParam["order_number"] = mAdapter.getItem(position)?.order_number ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(PAID_CUR_PRICE, position, mParam)
    }

    // Only orders whose notmi is "1" can be extended; for others the tap returns silently, with no
    // request.
    private fun continueStay(position: Int) {
        if ("1" != mAdapter.getItem(position)?.notmi) {
            return
        }
        val mParam = HashMap<String, String>()
        mParam["member_id"] = App.UID
        mParam["id"] = mAdapter.getItem(position)?.id ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(PAID_CONTINUE, position, mParam)
    }

    // Asks for confirmation before unsubscribing a paid order; the cancel button only closes the
    // dialog.
    private fun showUnsubcribeDialog(position: Int) {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle("如果在预定时间当天退订会收取一定费用，您确定要退订吗？")
        builder.setNegativeButton("取消") { dialog, which ->
            dialog.dismiss()
        }
        builder.setPositiveButton("确定") { dialog, which ->
            dialog.dismiss()
            unSubscribe(position)
        }
        builder.create().show()
    }

    // Chooses the self or other code from notmi; both lead to the same refresh on success. No
    // loading dialog is shown on this path.
    private fun unSubscribe(position: Int) {
        val mParam = HashMap<String, String>()
        mParam["member_id"] = App.UID
        mParam["id"] = mAdapter.getItem(position)?.id ?: ""
        if ("1" == mAdapter.getItem(position)?.notmi) { // 本人的订单
            mPresenter.operateOrder(PAID_SELF_UNSUBSCRIBE, position, mParam)
        } else {
            mPresenter.operateOrder(PAID_OTHER_UNSUBSCRIBE, position, mParam)
        }
    }

    /* refresh the list every second */
    interface CountCallBack {
        fun onCount()
    }

    // The only link from the handler to the fragment's adapter; CountHandler drops it in
    // onDestroy.
    private val mCallBack = object : CountCallBack {
        override fun onCount() {
            mAdapter.notifyDataSetChanged()
        }
    }
    private val mCountHandler = CountHandler(mCallBack)

    // A nested, non-inner class, so the Handler reaches the fragment only through callback, which
    // onDestory clears. The no-argument Handler() binds to the looper of the thread that creates
    // the fragment.
    private class CountHandler(var callback: CountCallBack?): Handler() {

        // Each tick schedules the next one a second later, so once started the loop runs until its
        // messages are removed.
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            callback?.onCount()
            val message = Message.obtain()
            message.what = HANDLER_COUNT
            sendMessageDelayed(message, 1000L)
        }

        fun onDestory() {
            this.callback = null
        }
    }

    // Clears the callback first and then removes all pending ticks, so no later tick touches the
    // destroyed fragment's adapter.
    override fun onDestroy() {
        super.onDestroy()
        mCountHandler.onDestory()
        mCountHandler.removeCallbacksAndMessages(null)
    }

    // Starts the tick loop. The hasMessages check stops a second call from starting a parallel
    // loop that would double the rate: two calls within one second still leave one pending
    // message.
    private fun post() {
        val message = Message.obtain()
        message.what = HANDLER_COUNT
        if (!mCountHandler.hasMessages(HANDLER_COUNT)) {
            mCountHandler.sendMessage(message)
        }
    }

}
