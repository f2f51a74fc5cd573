/*
 * Shows a pull-to-refresh, paged list of online orders, requested with state "1", and handles the
 * actions on each row. Requests go out through HomeOrderPresenter, and the results come back into
 * this fragment's callbacks. lazyLoad or a refresh calls requestOrder, which leads to
 * onOrderListBack; that replaces the list and starts a one-second handler loop that redraws the
 * list. A row tap fetches the order detail and opens a detail activity. Row buttons are routed by
 * row view type and button id to payment or to order operations, whose results return to
 * onOrderOperateBack keyed by the companion type codes.
 */
package com.fenrebex.citysharehouse.fragment

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Message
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

/**
 * 首页-在线订单-待支付
 */
class HomeOrderPayingFragment : BaseFragment(), HomeOrderContract.IView {

    // Created lazily on first use; the base fragment reaches it through getPresenter.
    private val mPresenter by lazy { HomeOrderPresenter(this) }
    // Given to the adapter as its data list; the fragment changes it only through adapter calls
    // such as replaceData and addData.
    private val mOrderList: ArrayList<HomeOrderTopBean.HomeOrderItem> = ArrayList()
    private val mAdapter by lazy { HomeOrderAllAdapter(context, mOrderList) }
    // Last page loaded. It is reset to 1 on refresh and raised only when a load-more page arrives
    // with non-null data. For example, after two successful load-mores it is 3, so the next
    // load-more asks for page 4.
    private var mPageIndex = 1
    // The back button can cancel it but an outside touch cannot; detail and operation callbacks
    // dismiss it.
    private val mLoadingDialog: LoadingDailog by lazy {
        LoadingDailog.Builder(context).setMessage("加载中...").setCancelable(true).setCancelOutside(false).create()
    }

    // The listener fields are set during construction, so they are already non-null when this
    // wires them up.
    override fun initView() {
        swipe_refresh.setColorSchemeColors(Color.parseColor("#33BC84"), Color.parseColor("#33BC84"))
        swipe_refresh.setOnRefreshListener(mRefreshListener)
        mAdapter.setOnLoadMoreListener(mLoadMoreListener)
        mAdapter.onItemClickListener = mItemClickListener
        mAdapter.onItemChildClickListener = mItemChildClickListener
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        // Ten dp gap between rows with drawing turned off, so it only adds spacing.
        val decoration = LinearDecoration(context)
        decoration.setHeight(context.dp2px(10).toInt())
        decoration.setDraw(false)
        recyclerView.addItemDecoration(decoration)
        // Binds the adapter to recyclerView, which its load-more handling and the layout-id
        // setEmptyView call in onOrderListBack work against.
        mAdapter.bindToRecyclerView(recyclerView)
    }

    // Shows the refresh spinner and loads page mPageIndex; onOrderListBack hides the spinner
    // again.
    override fun lazyLoad() {
        swipe_refresh.isRefreshing = true
        requestOrder(mPageIndex)
    }

    // Builds the shared query. A load-more goes to getMoreOrderList and returns in
    // onMoreOrderListBack; a first-page load goes to getOrderList and returns in onOrderListBack.
    private fun requestOrder(pageIndex: Int, isLoadMore: Boolean = false) {
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["next"] = pageIndex.toString()
        map["state"] = "1"
        if (isLoadMore) {
            mPresenter.getMoreOrderList(map)
            return
        }
        // Turns off click-to-retry on the end-of-list footer before a fresh first-page load.
        mAdapter.enableLoadMoreEndClick(false)
        mPresenter.getOrderList(map)
    }

    // The row position travels with the request so onOrderDetailBack can read that row's view
    // type; a missing row sends an empty id.
    private fun getOrderDetail(position: Int) {
        mLoadingDialog.show()
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["id"] = mAdapter.getItem(position)?.id ?: ""
        mPresenter.getOrderDetail(position, map)
    }

    override fun getPresenter(): BasePresenter? = mPresenter

    // Stops both the spinner and the load-more footer first, so a failed response does not leave
    // either running.
    override fun onOrderListBack(response: HomeOrderTopBean) {
        swipe_refresh.isRefreshing = false
        mAdapter.loadMoreComplete()
        if (response.code != "1") {
            showToast(response.info)
            return
        }
        response.data?.let {
            // Swaps the whole list for the first page, dropping any pages added before.
            mAdapter.replaceData(it)
            // If the first page does not fill the screen, load-more is turned off so the footer
            // does not fire a request at once.
            mAdapter.disableLoadMoreIfNotFullPage(recyclerView)
            mAdapter.setEmptyView(R.layout.layout_empty_order_main)
            // Starts the per-second redraw loop unless one is already queued.
            post()
        }
    }

    // If the code is not "1" or the data is null, load-more is marked failed and mPageIndex stays
    // put, so the retry asks for the same page again.
    override fun onMoreOrderListBack(response: HomeOrderTopBean) {
        if (response.code != "1") {
            mAdapter.loadMoreFail()
            showToast(response.info)
            return
        }
        response.data?.let {
            mPageIndex++
            mAdapter.addData(it)
            // An empty page ends paging; adding it first changes nothing.
            if (it.isEmpty()) {
                mAdapter.loadMoreEnd()
            } else {
                mAdapter.loadMoreComplete()
            }
        } ?: mAdapter.loadMoreFail()
    }

    override fun onOrderDetailBack(position: Int, response: OrderDetailTopBean) {
        mLoadingDialog.dismiss()
        if (response.code != "1") {
            showToast(response.info)
            return
        }
        context?.let {
            val intent = Intent()
            // Converts the detail data into MyOrderBean by a JSON round trip, which copies fields
            // that have matching names.
            val myOrderBean = JSON.parseObject(JSON.toJSONString(response.data), MyOrderBean::class.java)
            // notmi "1" opens OrderDetailsActivity; any other value, null included, opens
            // HeOrderDetailsActivity.
            if (response.data?.notmi == "1") {
                intent.component = ComponentName(it, OrderDetailsActivity::class.java)
                intent.putExtra("myOrderBean", myOrderBean)
            } else {
                intent.component = ComponentName(it, HeOrderDetailsActivity::class.java)
                intent.putExtra("myOrderBean", myOrderBean)
            }
            // Sets the index extra from the row type: paying gives "0", paid gives "1", done,
            // evaluated or other give "2", settlement gives "3"; any other type adds no index.
            when (mAdapter.getItemViewType(position)) {
                HomeOrderAllAdapter.ORDER_PAYING -> intent.putExtra("index", "0")
                HomeOrderAllAdapter.ORDER_PAID -> intent.putExtra("index", "1")
                HomeOrderAllAdapter.ORDER_DONE, HomeOrderAllAdapter.ORDER_EVALUTAED, HomeOrderAllAdapter.ORDER_OTHER -> intent.putExtra("index", "2")
                HomeOrderAllAdapter.ORDER_SETTLEMENT -> intent.putExtra("index", "3")
            }
            startActivity(intent)
        }
    }

    // The type is the code passed to operateOrder, so each result is routed back to the action
    // that sent it.
    override fun onOrderOperateBack(type: Int, position: Int, response: OrderOperateTopBean) {
        mLoadingDialog.dismiss()
        // Current-price payment skips the generic failure check because its codes "8" and "5"
        // carry meaning.
        if(type != PAID_CUR_PRICE && response.code != "1") {
            showToast(response.info)
            return
        }
        when(type) {
            EVALUEATED_DELETE -> { //删除已评价
                // Refreshing reloads from page 1 so the changed order shows its new state.
                mRefreshListener.onRefresh()
                showToast("删除成功")
            }
            PAID_CUR_PRICE -> { //现价支付
                // On code "8", the whole response is re-parsed as a CutPriceTopBean for the
                // dialog, and the row's cut_parameter is set to "2" and only that row is redrawn.
                if (response.code == "8") { //弹出砍价弹窗
                    val cutDialog = BargainDialogFragment()
                    cutDialog.orderId = mAdapter.getItem(position)?.order_number ?: ""
                    cutDialog.mType = BargainDialogFragment.type_Cut_Success
                    cutDialog.cutPriceTopBean = JSON.parseObject(JSON.toJSONString(response), CutPriceTopBean::class.java)
                    // Throws if the fragment is no longer attached when the response arrives.
                    cutDialog.show(fragmentManager!!, "bargain")
                    mAdapter.getItem(position)?.cut_parameter = "2"
                    mAdapter.notifyItemChanged(position)
                } else if(response.code == "5") {
                    // On code "5", the dialog opens in the has-cut mode with no response data.
                    val cutDialog = BargainDialogFragment()
                    cutDialog.orderId = mAdapter.getItem(position)?.order_number ?: ""
                    cutDialog.mType = BargainDialogFragment.type_Has_Cut
                    cutDialog.show(fragmentManager!!, "bargain")
                } else {
                    showToast(response.info)
                }
            }
            PAID_CONTINUE -> { //续住支付
                val bean = JSONObject.parseObject(JSON.toJSONString(response.data), MyOrderBean::class.java)
                // The response data lacks the row's not_member_id, so it is copied from the list
                // item.
                bean.not_member_id = mAdapter.getItem(position)?.not_member_id
                val intent = Intent()
                // notmi not "1" opens HeOrderDetailsActivity with index "1"; notmi "1" opens
                // OrderDetailsActivity with index "4". A null context returns without starting
                // anything.
                if(mAdapter.getItem(position)?.notmi != "1") {
                    intent.component = ComponentName(context ?: return, HeOrderDetailsActivity::class.java)
                    intent.putExtra("myOrderBean", bean)
                    intent.putExtra("index", "1")
                } else {
                    intent.component = ComponentName(context ?: return, OrderDetailsActivity::class.java)
                    intent.putExtra("myOrderBean", bean)
                    intent.putExtra("index", "4")
                }
                startActivity(intent)
            }
            PAID_SELF_UNSUBSCRIBE, PAID_OTHER_UNSUBSCRIBE -> { //订单退房
                mRefreshListener.onRefresh()
                showToast("退房成功")
            }
            CANCAEL_ORDRR -> { //取消订单
                mRefreshListener.onRefresh()
                showToast("取消成功")
            }
        }
    }

    // Converts a list item to MyOrderBean by serialising it and parsing it back, matching fields
    // by name.
    private fun getOldLevelOrderBean(response: HomeOrderTopBean.HomeOrderItem?): MyOrderBean? {
        return JSON.parseObject(JSON.toJSONString(response), MyOrderBean::class.java)
    }

    /**
     * 弹出删除弹窗
     */
    private fun showDeleteDialog(position: Int) {
        // Throws if the fragment has no activity.
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle("是否删除该订单？")
        builder.setNegativeButton("取消"){ dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton("确定") { dialog, _ ->
            dialog.dismiss()
            // Done rows delete the order and paying rows cancel it; for any other row type,
            // confirming only closes the dialog.
            if(mAdapter.getItemViewType(position) == HomeOrderAllAdapter.ORDER_DONE) { //删除已评价订单
                deleteEvaluated(position)
            } else if(mAdapter.getItemViewType(position) == HomeOrderAllAdapter.ORDER_PAYING) { //取消待支付订单
                cancelOrder(position)
            }
        }
        builder.create().show()
    }

    /**
     * 取消订单
     * @param position
     */
    private fun cancelOrder(position: Int) {
        // The result returns to onOrderOperateBack as CANCAEL_ORDRR.
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["order_id"] = mAdapter.getItem(position)?.id ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(CANCAEL_ORDRR, position, map)
    }

    /**
     * 删除已经评价的订单
     */
    private fun deleteEvaluated(position: Int) {
        // The result returns to onOrderOperateBack as EVALUEATED_DELETE.
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["order_id"] = mAdapter.getItem(position)?.id ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(EVALUEATED_DELETE, position, map)
    }

    /**
     * 现价支付
     */
    private fun paidCutPrice(position: Int) {
        // Keyed by order_number rather than id; codes "8" and "5" are handled specially in
        // onOrderOperateBack.
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["order_number"] = mAdapter.getItem(position)?.order_number ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(PAID_CUR_PRICE, position, map)
    }

    /**
     * 续住支付
     */
    private fun continueStay(position: Int) {
        // Rows whose notmi is not "1" send no request and show no spinner.
        if(mAdapter.getItem(position)?.notmi != "1") { //代订支付 --不会相应
            return
        }
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["id"] = mAdapter.getItem(position)?.id ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(PAID_CONTINUE, position, map)
    }

    /**
     * 弹出退订弹窗
     */
    private fun showUnsubcribeDialog(position: Int) {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle("如果在预定时间当天退订会收取一定费用，您确定要退订吗？")
        builder.setNegativeButton("取消"){ dialog, _ ->
            dialog.dismiss()
        }
        builder.setPositiveButton("确定") { dialog, _ ->
            dialog.dismiss()
            // The request is sent only after the fee warning is confirmed.
            unSubscribe(position)
        }
        builder.create().show()
    }

    /**
     * 订单退房
     * @param position
     */
    private fun unSubscribe(position: Int) {
        // notmi "1" sends PAID_SELF_UNSUBSCRIBE and any other value sends PAID_OTHER_UNSUBSCRIBE;
        // onOrderOperateBack handles both the same way.
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["id"] = mAdapter.getItem(position)?.id ?: ""
        if(mAdapter.getItem(position)?.notmi == "1") { //非代订支付（代订支付不会相应）
            mPresenter.operateOrder(PAID_SELF_UNSUBSCRIBE, position, map)
        } else {
            mPresenter.operateOrder(PAID_OTHER_UNSUBSCRIBE, position, map)
        }
    }

    private val mItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        getOrderDetail(position)
    }

    // Routes by the row's view type first, then by the clicked child's id; ids that do not match
    // are ignored.
    private val mItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
        when (mAdapter.getItemViewType(position)) {
            HomeOrderAllAdapter.ORDER_PAYING -> {
                if (view.id == R.id.tv_pay) { //我的订单-支付
                    // Sets App.TYPE before jumping to the payment screen with "1" and the item
                    // converted to MyOrderBean.
                    App.TYPE = "我的订单"
                    AppManager.getInstance().jumpPayActivity(activity ?: return@OnItemChildClickListener, "1",
                        getOldLevelOrderBean(mAdapter.getItem(position)))
                } else if(view.id == R.id.tv_unsubscribe) { //我的订单-退订
                    // For paying rows this dialog's confirm leads to cancelOrder.
                    showDeleteDialog(position)
                }
            }
            HomeOrderAllAdapter.ORDER_PAID -> {
                if (view.id == R.id.tv_pay) {
                    paidCutPrice(position) //现价支付
                } else if(view.id == R.id.tv_order_continue) { //续住
                    continueStay(position)
                } else if(view.id == R.id.tv_order_back) {
                    showUnsubcribeDialog(position) //弹出退订弹窗
                }
            }
            HomeOrderAllAdapter.ORDER_DONE -> {
                if(view.id == R.id.tv_order_evaluate) { //评价
                    val intent = Intent(context ?: return@OnItemChildClickListener, EstimatedActivity::class.java)
                    intent.putExtra("myOrderBean", getOldLevelOrderBean(mAdapter.getItem(position)))
                    startActivity(intent)
                } else if(view.id == R.id.tv_order_delete) { //删除
                    showDeleteDialog(position)
                }
            }
        }
    }

    /**
     * 刷新
     */
    private val mRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        // Resets paging to page 1 and reloads; the operation results also call this directly.
        swipe_refresh.isRefreshing = true
        mPageIndex = 1
        requestOrder(mPageIndex)
    }

    /**
     * 加载更多
     */
    private val mLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        // Asks for the next page without changing mPageIndex; onMoreOrderListBack advances it only
        // on success.
        requestOrder(mPageIndex + 1, true)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback first so any later tick does nothing, then clears the queue, which
        // ends the self-rescheduling loop.
        mCountHandler.onDestory()
        mCountHandler.removeCallbacksAndMessages(null)
    }

    interface CountCallBack {
        fun onCount()
    }

    // Each message runs the callback and then queues another HANDLER_COUNT message one second
    // later. Once started, it repeats every second until its messages are removed.
    private class CountHandler(var callback: CountCallBack?) : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            callback?.onCount()
            val message = Message.obtain()
            message.what = HANDLER_COUNT
            sendMessageDelayed(message, 1000)
        }

        /**
         * Only clears the callback; it does not stop the posting by itself.
         */
        fun onDestory() {
            callback = null
        }
    }

    private var mCallBack = object : CountCallBack {
        override fun onCount() {
            // Rebinds every row once per tick.
            mAdapter.notifyDataSetChanged()
        }
    }

    // Declared after mCallBack so that field is already set when passed here; above it, the
    // handler would receive null.
    private val mCountHandler = CountHandler(mCallBack)

    private fun post() {
        val message = Message.obtain()
        message.what = HANDLER_COUNT
        // The hasMessages check keeps the loop single. For example, refreshing twice still yields
        // one redraw per second.
        if (!mCountHandler.hasMessages(HANDLER_COUNT)) {
            mCountHandler.sendMessage(message)
        }
    }

    override fun attachLayoutRes(): Int = R.layout.fragment_home_order_paying_main

    companion object {
        //订单操作type
        const val EVALUEATED_DELETE = 0x02 //删除已经评价的订单
        const val PAID_CUR_PRICE = 0x03 //现价支付
        const val PAID_CONTINUE = 0x04 //续住支付
        const val PAID_SELF_UNSUBSCRIBE = 0x05 //订单退订(普通订单)
        const val PAID_OTHER_UNSUBSCRIBE = 0x06 //订单退订(代订订单)
        const val CANCAEL_ORDRR = 0x07 //取消订单(待支付)
        //倒计时
        const val HANDLER_COUNT: Int = 0x01
    }
}
