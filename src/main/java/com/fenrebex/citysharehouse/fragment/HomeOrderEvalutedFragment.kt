/*
 * Shows one paginated, state-filtered list of the member's orders with pull-to-refresh and
 * load-more, and routes row and button taps to detail screens, payment, review, rebooking and
 * order operations. Requests go to HomeOrderPresenter through requestOrder, getOrderDetail and
 * operateOrder, and their results come back through the four IView overrides. Those overrides read
 * the clicked row again from mAdapter by position. The adapter, mOrderList, mPageIndex, the
 * loading dialog and searchBean are shared across these callbacks. A CountHandler can repeatedly
 * redraw the whole list once per second until onDestroy clears its callback and queued messages.
 */
package com.fenrebex.citysharehouse.fragment

import android.content.ComponentName
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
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
import com.fenrebex.citysharehouse.bean.HomeOrderTopBean.HomeOrderItem
import com.fenrebex.citysharehouse.bean.MyOrderBean
import com.fenrebex.citysharehouse.bean.OrderDetailTopBean
import com.fenrebex.citysharehouse.bean.OrderOperateTopBean
import com.fenrebex.citysharehouse.bean.SearchBean
import com.fenrebex.citysharehouse.dialog.BargainDialogFragment
import com.fenrebex.citysharehouse.extension.dp2px
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.fragment.adapter.HomeOrderAllAdapter
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity
import com.fenrebex.citysharehouse.module.my.activity.EstimatedActivity
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.contract.HomeOrderContract
import com.fenrebex.citysharehouse.mvp.presenter.HomeOrderPresenter
import com.fenrebex.citysharehouse.network.AppManager
import com.fenrebex.citysharehouse.view.decoration.LinearDecoration
import kotlinx.android.synthetic.main.fragment_home_order_paying_main.*
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class HomeOrderEvalutedFragment : BaseFragment(), HomeOrderContract.IView {

    companion object {

        /**
         * Message code for the countdown loop; post and CountHandler both send it, and hasMessages
         * checks for it.
         */
        const val HANDLER_COUNT = 1

        /**
         * Operation codes passed to operateOrder and echoed back as the type argument of
         * onOrderOperateBack, which switches on them.
         */
        const val EVALUEATED_DELETE = 2
        const val PAID_CUR_PRICE = 3
        const val PAID_SELF_UNSUBSCRIBE = 5
        const val PAID_OTHER_UNSUBSCRIBE = 6
        const val PAID_CONTINUE = 4

    }

    private val mPresenter by lazy { HomeOrderPresenter(this) }
    /**
     * Backing list for mAdapter. replaceData and addData keep it in step with what the adapter
     * shows.
     */
    private val mOrderList = ArrayList<HomeOrderItem>()

    private val mAdapter by lazy { HomeOrderAllAdapter(context, mOrderList) }
    private var mPageIndex: Int = 1
    /**
     * Created on first show(). The back button can cancel it, but a touch outside cannot. Every
     * operation reply dismisses it.
     */
    private val mLoadingDialog by lazy {
        LoadingDailog.Builder(context)
            .setMessage("加载中...")
            .setCancelable(true)
            .setCancelOutside(false)
            .create()
    }

    /**
     * Wires refresh, load-more and both click listeners, then sets up the RecyclerView and fills
     * searchBean's default dates.
     */
    override fun initView() {


        swipe_refresh.setColorSchemeColors(Color.parseColor("#33BC84"), Color.parseColor("#33BC84"))
        swipe_refresh.setOnRefreshListener(mRefreshListener)
        mAdapter.setOnLoadMoreListener(mLoadMoreListener)

        mAdapter.onItemClickListener = mItemClickListener
        mAdapter.onItemChildClickListener = mItemChildClickListener

        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        val decoration = LinearDecoration(context)
        // Puts a 10dp spacing decoration between order cards.
        decoration.setHeight(dp2px(context, 10).toInt())
        decoration.setDraw(false)
        recyclerView.addItemDecoration(decoration)

        // Binds the adapter to the RecyclerView. Load-more and setEmptyView with a layout id both
        // work against this bound view, so this must run before any list reply arrives.
        mAdapter.bindToRecyclerView(recyclerView)

        initDate()

    }

    /**
     * Shows the refresh spinner on first load and requests the current page, which is 1 unless a
     * load-more has already succeeded.
     */
    override fun lazyLoad() {

        swipe_refresh.isRefreshing = true
        requestOrder(mPageIndex)

    }

    override fun getPresenter(): BasePresenter? {
        return mPresenter
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_home_order_paying_main
    }

    /**
     * Builds the query for one page. Refresh and first load call getOrderList, and load-more calls
     * getMoreOrderList with the next page number. Every request sends state 3, so all pages come
     * from the same filtered list.
     */
    private fun requestOrder(pageIndex: Int, isLoadMore: Boolean = false) {

        val paramMap = HashMap<String, String>()
        paramMap["member_id"] = App.UID
        paramMap["next"] = pageIndex.toString()
        paramMap["state"] = "3"
        if (isLoadMore) {
            mPresenter.getMoreOrderList(paramMap)
        } else {
            // Turns off tap-to-retry on the end-of-list footer before a fresh first page is
            // loaded.
            mAdapter.enableLoadMoreEndClick(false)
            mPresenter.getOrderList(paramMap)
        }

    }

    /**
     * Shows the loading dialog and asks for the detail of the tapped row. The position is passed
     * along so that onOrderDetailBack can look up that row's view type. If the row is missing, the
     * id is sent as an empty string.
     */
    private fun getOrderDetail(position: Int) {

        mLoadingDialog.show()

        val paramMap = HashMap<String, String>()
        paramMap["member_id"] = App.UID
        paramMap["id"] = mAdapter.getItem(position)?.id
            ?: ""
        mPresenter.getOrderDetail(position, paramMap)

    }

    /**
     * 列表请求，刷新返回
     */
    override fun onOrderListBack(response: HomeOrderTopBean) {
        swipe_refresh.isRefreshing = false
        // Resets any pending load-more footer state, because a refresh can finish while a
        // load-more is still showing.
        mAdapter.loadMoreComplete()
        if (response.code != "1") {
            showToast(this, response.info)
        } else {
            response.data?.let {
                mAdapter.replaceData(it)
                // If page one does not fill the screen, the library turns off load-more so that no
                // empty next page is requested. The empty view is set only after a successful
                // reply, so it cannot show during the first load.
                mAdapter.disableLoadMoreIfNotFullPage(recyclerView)
                mAdapter.setEmptyView(R.layout.layout_empty_order_main)
            }
        }
    }

    /**
     * 列表请求，加载更多返回
     */
    override fun onMoreOrderListBack(response: HomeOrderTopBean) {
        if (response.code != "1") {
            showToast(this, response.info)
            mAdapter.loadMoreFail()
        } else {
            response.data?.let {
                // mPageIndex advances only on success. After page 1, load-more asks for 2 and on
                // success the index becomes 2, so the next request asks for 3. After a failure the
                // index stays put, so a retry asks for the same page. An empty page still advances
                // the index, but it ends load-more.
                mPageIndex++
                mAdapter.addData(it)
                if (it.isEmpty()) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
            } ?: mAdapter.loadMoreFail()
        }
    }

    /**
     * 详情请求返回
     */
    override fun onOrderDetailBack(position: Int, response: OrderDetailTopBean) {

        mLoadingDialog.dismiss()

        if (response.code != "1") {
            showToast(this, response.info)
            return
        }

        context?.let { context ->

            val intent = Intent()
            // Converts the detail payload into MyOrderBean by serialising it to JSON and parsing
            // it back. Only fields whose JSON names match are filled.
            val bean = JSON.parseObject(JSON.toJSONString(response.data), MyOrderBean::class.java)

            // Any notmi value other than "1", including null, opens HeOrderDetailsActivity. Only
            // "1" opens OrderDetailsActivity.
            if (response.data?.notmi != "1") {
                intent.component = ComponentName(context, HeOrderDetailsActivity::class.java)
                intent.putExtra("myOrderBean", bean)
            } else {
                intent.component = ComponentName(context, OrderDetailsActivity::class.java)
                intent.putExtra("myOrderBean", bean)
            }

            // The row's view type chooses the index extra. For example, ORDER_EVALUTAED,
            // ORDER_DONE and ORDER_OTHER all send "2". A view type not listed here adds no index
            // at all.
            when (mAdapter.getItemViewType(position)) {
                HomeOrderAllAdapter.ORDER_PAYING -> intent.putExtra("index", "0")
                HomeOrderAllAdapter.ORDER_PAID -> intent.putExtra("index", "1")
                HomeOrderAllAdapter.ORDER_DONE -> intent.putExtra("index", "2")
                HomeOrderAllAdapter.ORDER_EVALUTAED -> intent.putExtra("index", "2")
                HomeOrderAllAdapter.ORDER_SETTLEMENT -> intent.putExtra("index", "3")
                HomeOrderAllAdapter.ORDER_OTHER -> intent.putExtra("index", "2")
            }

            startActivity(intent)

        }

    }

    /**
     * 列表操作请求返回
     */
    override fun onOrderOperateBack(type: Int, position: Int, response: OrderOperateTopBean) {

        mLoadingDialog.dismiss()

        // Bargain replies are exempt from the success check because they report their outcome
        // through code "8" or "5", not "1".
        if (type != 3 && response.code != "1") {
            showToast(this, response.info)
            return
        }

        // The delete and unsubscribe branches reload page one through mRefreshListener, so the
        // list matches the server after the change.
        when (type) {
            // 删除已评价
            EVALUEATED_DELETE -> {
                mRefreshListener.onRefresh()
                showToast(this, "删除成功")
            }
            // 砍价
            PAID_CUR_PRICE -> {
                // 砍价成功
                if (response.code == "8") {
                    val dialog = BargainDialogFragment()
                    dialog.orderId = mAdapter.getItem(position)?.order_number
                        ?: ""
                    dialog.mType = BargainDialogFragment.type_Cut_Success
                    dialog.cutPriceTopBean = JSON.parseObject(
                        JSON.toJSONString(response),
                        CutPriceTopBean::class.java
                    )
                    // fragmentManager!! throws if the reply arrives after the fragment has been
                    // detached.
                    dialog.show(fragmentManager!!, "bargain")

                    // Marks the row locally with cut_parameter "2" and redraws only that row,
                    // without reloading the list.
                    mAdapter.getItem(position)?.cut_parameter = "2"
                    mAdapter.notifyItemChanged(position)
                } else if (response.code == "5") {
                    val dialog = BargainDialogFragment()
                    dialog.orderId = mAdapter.getItem(position)?.order_number
                        ?: ""
                    dialog.mType = BargainDialogFragment.type_Has_Cut
                    dialog.show(fragmentManager!!, "bargain")
                } else {
                    showToast(this, response.info)
                }

            }
            // 自退房
            PAID_SELF_UNSUBSCRIBE -> {
                mRefreshListener.onRefresh()
                showToast(this, "退房成功")
            }
            // 他退房
            PAID_OTHER_UNSUBSCRIBE -> {
                mRefreshListener.onRefresh()
                showToast(this, "退房成功")
            }
            PAID_CONTINUE -> {

                // The continue-stay reply data becomes the MyOrderBean for the detail screen.
                // not_member_id is copied from the list row, because it is taken from there and
                // not from the reply.
                val oldLevelOrderBean = JSONObject.parseObject(
                    JSON.toJSONString(response.data),
                    MyOrderBean::class.java
                )
                oldLevelOrderBean.not_member_id = mAdapter.getItem(position)?.not_member_id

                val intent = Intent()
                // This repeats the notmi rule from onOrderDetailBack, but with different index
                // extras: "1" for the HeOrderDetailsActivity path and "4" for the
                // OrderDetailsActivity path. If the context is gone, the method returns without
                // starting anything.
                if (mAdapter.getItem(position)?.notmi != "1") {
                    intent.component = ComponentName(context ?: return, HeOrderDetailsActivity::class.java)
                    intent.putExtra("myOrderBean", oldLevelOrderBean)
                    intent.putExtra("index", "1")
                } else {
                    intent.component = ComponentName(context ?: return, OrderDetailsActivity::class.java)
                    intent.putExtra("myOrderBean", oldLevelOrderBean)
                    intent.putExtra("index", "4")
                }
                startActivity(intent)
            }
        }

    }

    /**
     * HomeOrderItem to MyOrderBean
     */
    private fun getOldLevelOrderBean(response: HomeOrderItem?): MyOrderBean {
        return JSON.parseObject(
            JSON.toJSONString(response),
            MyOrderBean::class.java
        )
    }

    /******************** 删除已评价订单************************/
    private fun showDeleteDialog(position: Int) {
        // activity!! throws if the fragment is not attached when the delete button is tapped.
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle("是否删除该订单？")
        builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
        builder.setPositiveButton("确定") { dialog, _ ->
            dialog.dismiss()
            deleteEvaluated(position)
        }
        builder.create().show()
    }

    /**
     * Sends the row's id as order_id, or an empty string if the row is missing. The reply handler
     * then refreshes the list and shows a toast.
     */
    private fun deleteEvaluated(position: Int) {

        val paramMap = HashMap<String, String>()
        paramMap["member_id"] = App.UID
        paramMap["order_id"] = mAdapter.getItem(position)?.id
            ?: ""

        mLoadingDialog.show()
        mPresenter.operateOrder(EVALUEATED_DELETE, position, paramMap)

    }

    /******************** 砍价************************/
    private fun paidCutPrice(position: Int) {

        val paramMap = HashMap<String, String>()
        paramMap["member_id"] = App.UID

        paramMap["order_number"] = mAdapter.getItem(position)?.order_number
            ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(PAID_CUR_PRICE, position, paramMap)

    }

    /**
     * Only rows whose notmi is exactly "1" send the continue request. Any other value, including
     * null, makes the tap do nothing.
     */
    private fun continueStay(position: Int) {

        val notmi = mAdapter.getItem(position)?.notmi

        if (notmi != "1") {
            return
        }

        val paramMap = HashMap<String, String>()
        paramMap["member_id"] = App.UID

        paramMap["id"] = mAdapter.getItem(position)?.id
            ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(PAID_CONTINUE, position, paramMap)

    }

    /******************** 退房************************/
    private fun showUnsubcribeDialog(position: Int) {
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle("如果在预定时间当天退订会收取一定费用，您确定要退订吗？")
        builder.setNegativeButton("取消") { dialog, _ -> dialog.dismiss() }
        builder.setPositiveButton("确定") { dialog, _ ->
            dialog.dismiss()
            unSubscribe(position)
        }
        builder.create().show()
    }

    /**
     * Chooses between the self and other unsubscribe codes using the same notmi test. Both codes
     * get the same handling in onOrderOperateBack: a refresh and a toast. Unlike the other
     * operations, this one does not show the loading dialog first.
     */
    private fun unSubscribe(position: Int) {

        val paramMap = HashMap<String, String>()
        paramMap["member_id"] = App.UID
        paramMap["id"] = mAdapter.getItem(position)?.id
            ?: ""
        if (mAdapter.getItem(position)?.notmi == "1") {
            mPresenter.operateOrder(PAID_SELF_UNSUBSCRIBE, position, paramMap)
        } else {
            mPresenter.operateOrder(PAID_OTHER_UNSUBSCRIBE, position, paramMap)
        }
    }

    private val mItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->

        getOrderDetail(position)

    }

    /**
     * Used both by the swipe gesture and directly after a delete or unsubscribe. It sets the
     * spinner itself so that calls from code also show it, and it resets paging to page one.
     */
    private val mRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        swipe_refresh.isRefreshing = true
        mPageIndex = 1
        requestOrder(mPageIndex)
    }

    /**
     * Each countdown tick redraws every visible row, not only the ones that changed.
     */
    private var mCallBack = object : CountCallBack {
        override fun onCount() {
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Created when the fragment is constructed. The no-argument Handler binds to the Looper of the
     * thread that creates it.
     */
    private val mCountHandler = CountHandler(mCallBack)

    /**
     * Asks for the page after mPageIndex without changing mPageIndex. onMoreOrderListBack advances
     * it only after a success.
     */
    private val mLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        requestOrder(mPageIndex + 1, true)
    }

    /**
     * Clears the callback first, so a tick that is already running stops touching the adapter.
     * Then it drops every queued message, which ends the self-reposting loop.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountHandler.onDestory()
        mCountHandler.removeCallbacksAndMessages(null)
    }


    /**
     * Dispatches first by the row's view type, then by the id of the tapped child view. View types
     * not listed here, and unknown child ids, are ignored.
     */
    private val mItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->

        when (mAdapter.getItemViewType(position)) {

            /**
             * 1.支付
             */
            HomeOrderAllAdapter.ORDER_PAYING -> {
                if (view.id == R.id.tv_pay) {
                    // Sets the global App.TYPE before opening payment for the row, converted to
                    // MyOrderBean. If there is no activity, the tap is ignored.
                    App.TYPE = "我的订单"
                    AppManager.getInstance().jumpPayActivity(
                        activity
                            ?: return@OnItemChildClickListener,
                        "1",
                        getOldLevelOrderBean(
                            mAdapter.getItem(position)
                        )
                    )
                }
            }

            /**
             * 1.砍价
             * 2.继续入住（查询成功后跳转到详情页面）
             * 3.退房
             */
            HomeOrderAllAdapter.ORDER_PAID -> {

                // For paid orders, the tv_pay button starts a bargain request here instead of a
                // payment.
                if (view.id == R.id.tv_pay) {
                    paidCutPrice(position)

                } else if (view.id == R.id.tv_order_continue) {
                    continueStay(position)

                } else if (view.id == R.id.tv_order_back) {
                    showUnsubcribeDialog(position)

                }
            }

            /**
             * 1.评论
             * 2.再次入住
             * 3.删除
             */
            HomeOrderAllAdapter.ORDER_DONE -> {

                if (view.id == R.id.tv_order_evaluate) {

                    // 界面跳转
                    val intent = Intent(
                        context ?: return@OnItemChildClickListener,
                        EstimatedActivity::class.java
                    )
                    intent.putExtra(
                        "myOrderBean",
                        getOldLevelOrderBean(mAdapter.getItem(position)
                        )
                    )
                    startActivity(intent)

                } else if (view.id == R.id.tv_order_delete) {
                    showDeleteDialog(position)

                } else if (view.id == R.id.tv_order_again) {
                    val intent = Intent(activity, HotelDetailsActivity::class.java)
                    // Reuses the shared searchBean with the dates from initDate. A row with no
                    // type falls back to 0, and isdt is set to "1" before the bean is handed to
                    // HotelDetailsActivity.
                    searchBean.type = Integer.valueOf(mAdapter.getItem(position)?.type ?: "0")
                    searchBean.isdt = "1"
                    intent.putExtras(Bundle().apply {
                        putString("detail", "detail")
                        putParcelable("searchBean", searchBean)
                        putString("HOUSE_ID", mAdapter.getItem(position)?.housing_id)
                    })
                    startActivity(intent)
                }

            }
        }

    }

    /******************** 设置初始入住、离店时间************************/
    private val searchBean = SearchBean()

    /**
     * check_time is set to today and end_time to one day after now, in yyyy-MM-dd. For
     * example, on the 5th they become the 5th and the 6th.
     */
    private fun initDate() {

        val currentTime = Date()
        val calendar = GregorianCalendar()
        calendar.time = currentTime
        // Both formatters use the default locale and time zone, so the dates follow the device's
        // calendar day.
        val startFormat = SimpleDateFormat("yyyy-MM-dd")
        calendar.add(Calendar.DATE, 1)
        val endTime = calendar.time
        val endFormat = SimpleDateFormat("yyyy-MM-dd")
        searchBean.check_time = startFormat.format(currentTime)
        searchBean.end_time = endFormat.format(endTime)
    }

    /************************ Handler。倒计时开始************************/
    private fun post() {
        // Starts the countdown loop only if no count message is already queued, so repeated calls
        // never run two loops at once.
        val message = Message.obtain()
        message.what = HANDLER_COUNT
        if (!mCountHandler.hasMessages(HANDLER_COUNT)) {
            mCountHandler.sendMessage(message)
        }
    }

    interface CountCallBack {
        fun onCount()
    }

    /**
     * A nested class rather than an inner class, so it reaches the fragment only through callback,
     * which onDestory sets to null.
     */
    private class CountHandler(callback: CountCallBack?) : Handler() {

        var callback: CountCallBack? = null

        init {
            this.callback = callback
        }

        /**
         * Each tick redraws through the callback and then re-posts itself after 1000 ms, so one
         * message becomes a once-per-second loop.
         */
        override fun handleMessage(msg: Message?) {
            // super.handleMessage does nothing special here, and every message re-arms the loop
            // regardless of what.
            super.handleMessage(msg)

            callback?.onCount()

            val message = Message.obtain()
            message.what = HANDLER_COUNT
            sendMessageDelayed(message, 1000)

        }

        /**
         * After this, ticks still re-post themselves until the queue is cleared, but they no
         * longer redraw anything.
         */
        fun onDestory() {
            this.callback = null
        }

    }

}
