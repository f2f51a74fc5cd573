/*
 * Shows the member's full order list in a paged RecyclerView with pull-to-refresh and load-more.
 * Taps on a row or its buttons are routed by the row's view type to presenter requests. The
 * presenter answers through the HomeOrderContract.IView callbacks, which replace or append rows,
 * open order-detail screens, or act on the result of an operation chosen by its type code. After a
 * first-page load succeeds, a Handler ticks every second to redraw the list, and onDestroy stops
 * it.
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

/**
 * 全部订单
 **/
class HomeOrderAllFragment : BaseFragment(), HomeOrderContract.IView {


    /**
     * Built with this fragment as its view and returned from getPresenter; all list, detail and
     * operate requests go through it.
     */
    private val mPresenter: HomeOrderPresenter by lazy { HomeOrderPresenter(this) }
    private val mOrderList = ArrayList<HomeOrderTopBean.HomeOrderItem>()
    private val mAdapter: HomeOrderAllAdapter by lazy { HomeOrderAllAdapter(context, mOrderList) }
    /**
     * The last page that loaded. Refresh resets it to 1, and it grows only when a load-more
     * response carries data. Load-more asks for mPageIndex + 1, so a failed page is requested
     * again: after pages 1 and 2, the next load-more sends "3".
     */
    private var mPageIndex = 1
    /**
     * Shown before detail and most operate requests and dismissed in onOrderDetailBack and
     * onOrderOperateBack. Back can close it, a touch outside cannot.
     */
    private val mLoadingDialog: LoadingDailog by lazy {
        LoadingDailog.Builder(context)
            .setMessage("加载中...")
            .setCancelable(true)
            .setCancelOutside(false)
            .create()
    }

    /**
     * HANDLER_COUNT is the message `what` for the redraw ticker. The other constants are operation
     * codes passed to operateOrder and returned in onOrderOperateBack to pick the handling branch.
     */
    companion object {
        const val HANDLER_COUNT = 1
        const val EVALUEATED_DELETE = 2
        const val PAID_CUR_PRICE = 3
        const val PAID_CONTINUE = 4
        const val PAID_SELF_UNSUBSCRIBE = 5
        const val PAID_OTHER_UNSUBSCRIBE = 6
        const val CANCAEL_ORDRR = 7
    }

    override fun attachLayoutRes(): Int {
        return R.layout.fragment_home_order_paying_main
    }

    /**
     * Wires refresh, load-more and click listeners, then adds 10dp gaps between rows without
     * drawing them. initDate fills searchBean's dates, which rebooking uses later.
     */
    override fun initView() {
        swipe_refresh.setColorSchemeColors(Color.parseColor("#33BC84"), Color.parseColor("#33BC84"))
        swipe_refresh.setOnRefreshListener(mRefreshListener)

        mAdapter.setOnLoadMoreListener(mLoadMoreListener)
        mAdapter.onItemClickListener = mItemClickListener
        mAdapter.onItemChildClickListener = mItemChildClickListener
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.addItemDecoration(LinearDecoration(context).apply {
            setHeight(dp2px(context, 10).toInt())
            setDraw(false)
        })
        mAdapter.bindToRecyclerView(recyclerView)

        initDate()
    }

    /**
     * Setting isRefreshing by code does not call the refresh listener, so the spinner and the
     * first request are started here directly.
     */
    override fun lazyLoad() {
        swipe_refresh.isRefreshing = true
        requestOrder(mPageIndex)
    }

    /**
     * A row tap loads that order's detail; the screen opens in onOrderDetailBack.
     */
    private val mItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
        getOrderDetail(position)
    }

    /**
     * Branches first on the row's view type, then on the clicked view. The same tv_pay id means
     * "pay" on unpaid rows and "cut price" on paid rows.
     */
    private val mItemChildClickListener = BaseQuickAdapter.OnItemChildClickListener { _, view, position ->
        when (mAdapter.getItemViewType(position)) {
            HomeOrderAllAdapter.ORDER_PAYING -> {
                if (view.id == R.id.tv_pay) {
                    App.TYPE = "我的订单"
                    // App.TYPE is set before the pay screen opens, and the row is turned into a
                    // MyOrderBean. If the fragment has no activity, the click is dropped.
                    AppManager.getInstance().jumpPayActivity(activity ?: return@OnItemChildClickListener, "1", getOldLevelOrderBean(mAdapter.getItem(position)))
                } else if (view.id == R.id.tv_unsubscribe) {
                    // On unpaid rows, showDeleteDialog ends in cancelOrder because of the row
                    // type.
                    showDeleteDialog(position)
                }
            }
            HomeOrderAllAdapter.ORDER_PAID -> {
                when (view.id) {
                    R.id.tv_pay -> {
                        paidCutPrice(position)
                    }
                    R.id.tv_order_continue -> {
                        continueStay(position)
                    }
                    R.id.tv_order_back -> {
                        showUnsubcribeDialog(position)
                    }
                }
            }
            // For finished rows: evaluate, delete, or book the same house again.
            HomeOrderAllAdapter.ORDER_DONE -> {
                if (view.id == R.id.tv_order_evaluate) {
                    val intent = Intent(context ?: return@OnItemChildClickListener, EstimatedActivity::class.java)
                    intent.putExtra("myOrderBean", getOldLevelOrderBean(mAdapter.getItem(position)))
                    startActivity(intent)
                } else if (view.id == R.id.tv_order_delete) {
                    showDeleteDialog(position)
                } else if (view.id == R.id.tv_order_again) {
                    val intent: Intent = Intent(activity, HotelDetailsActivity::class.java)
                    // The shared searchBean is changed in place for each rebook. It keeps the
                    // dates set by initDate and takes the row's type, or 0 when the row is
                    // missing.
                    searchBean.type = (mAdapter.getItem(position)?.type ?: "0").toInt()
                    searchBean.isdt = "1"
                    val bundle = Bundle()
                    bundle.putString("detail", "detail")
                    bundle.putParcelable("searchBean", searchBean)
                    bundle.putString("HOUSE_ID", mAdapter.getItem(position)?.housing_id)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
        }
    }

    /**
     * Also called directly after delete, unsubscribe and cancel succeed, so it turns on the
     * spinner itself and reloads page 1.
     */
    private val mRefreshListener = SwipeRefreshLayout.OnRefreshListener {
        swipe_refresh.isRefreshing = true
        mPageIndex = 1
        requestOrder(mPageIndex)
    }

    /**
     * Asks for the next page only; mPageIndex moves in onMoreOrderListBack once data arrives.
     */
    private val mLoadMoreListener = BaseQuickAdapter.RequestLoadMoreListener {
        requestOrder(mPageIndex + 1, true)
    }

    /**
     * Every request sends state "9" with the member id and page number. Only the first-page path
     * turns off load-more-end clicks before it asks.
     */
    private fun requestOrder(pageIndex: Int, isLoadMore: Boolean = false) {
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["next"] = pageIndex.toString()
        map["state"] = "9"
        if (isLoadMore) mPresenter.getMoreOrderList(map) else {
            mAdapter.enableLoadMoreEndClick(false)
            mPresenter.getOrderList(map)
        }
    }

    /**
     * Sends an empty id when the position has no item. The position is passed through so the
     * callback can read the row's view type.
     */
    private fun getOrderDetail(index: Int) {
        mLoadingDialog.show()
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["id"] = mAdapter.getItem(index)?.id ?: ""
        mPresenter.getOrderDetail(index, map)
    }

    override fun getPresenter(): BasePresenter? {
        return mPresenter
    }

    /**
     * Stops both spinners whatever the result. On a non-"1" code the old rows stay and the message
     * is shown. On success the rows are replaced, load-more is turned off when the page does not
     * fill the screen, the empty view is set, and the redraw ticker starts. Null data changes
     * nothing else.
     */
    override fun onOrderListBack(response: HomeOrderTopBean) {
        swipe_refresh.isRefreshing = false
        mAdapter.loadMoreComplete()
        if (response.code != "1") {
            showToast(this, response.info)
            return
        }
        response.data?.let {
            mAdapter.replaceData(it)
            mAdapter.disableLoadMoreIfNotFullPage(recyclerView)
            mAdapter.setEmptyView(R.layout.layout_empty_order_main)
            post()
        }
    }

    /**
     * A failed code or null data ends in loadMoreFail without moving the page. An empty page still
     * moves it and ends loading: if page 3 comes back empty, mPageIndex becomes 3 and loadMoreEnd
     * is called.
     */
    override fun onMoreOrderListBack(response: HomeOrderTopBean) {
        if (response.code != "1") {
            mAdapter.loadMoreFail()
            showToast(this, response.info)
            return
        }
        response.data?.let {

            mPageIndex++
            mAdapter.addData(it)
            if (it.isEmpty()) mAdapter.loadMoreEnd() else mAdapter.loadMoreComplete()
        } ?: mAdapter.loadMoreFail()
    }

    /**
     * The dialog is dismissed before the code is checked, so it closes on any reply. A notmi of
     * "1" opens OrderDetailsActivity; any other value, null included, opens
     * HeOrderDetailsActivity. The index extra follows the row's current type: paying "0", paid
     * "1", done, evaluated or other "2", settlement "3". Any other type sends no index.
     */
    override fun onOrderDetailBack(position: Int, response: OrderDetailTopBean) {

        mLoadingDialog.dismiss()
        if (response.code != "1") {
            showToast(this, response.info)
            return
        }

        if (context != null) {
            val intent = Intent()
            // The data is serialized to JSON and parsed again, so the fields MyOrderBean shares by
            // name are carried over.
            val bean = JSON.parseObject(JSON.toJSONString(response.data), MyOrderBean::class.java)

            if (response.data?.notmi != "1") {
                intent.component = ComponentName(context!!, HeOrderDetailsActivity::class.java)
                intent.putExtra("myOrderBean", bean)

            } else {
                intent.component = ComponentName(context!!, OrderDetailsActivity::class.java)
                intent.putExtra("myOrderBean", bean)
            }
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
     * Cut price skips the common code check because its non-"1" codes carry meaning; every other
     * type stops at a non-"1" code.
     */
    override fun onOrderOperateBack(type: Int, position: Int, response: OrderOperateTopBean) {
        mLoadingDialog.dismiss()
        if (type != PAID_CUR_PRICE && response.code != "1") {
            showToast(this, response.info)
            return
        }
        when (type) {
            EVALUEATED_DELETE -> {
                mRefreshListener.onRefresh()
                showToast(this, "删除成功")
            }
            PAID_CUR_PRICE -> {
                // Code "5" shows the already-cut dialog. Code "8" shows the success dialog with
                // the whole response parsed as a CutPriceTopBean, sets the row's cut_parameter to
                // "2" and redraws only that row without a reload. Any other code, "1" included,
                // only shows the message.
                if (response.code == "5") {
                    val bargainDialogFragment = BargainDialogFragment()
                    bargainDialogFragment.orderId = mAdapter.getItem(position)?.order_number ?: ""
                    bargainDialogFragment.mType = BargainDialogFragment.type_Has_Cut
                    bargainDialogFragment.show(fragmentManager!!, "bargain")
                } else if (response.code == "8") {
                    val bargainDialogFragment = BargainDialogFragment()
                    bargainDialogFragment.orderId = mAdapter.getItem(position)?.order_number ?: ""
                    bargainDialogFragment.mType = BargainDialogFragment.type_Cut_Success
                    bargainDialogFragment.cutPriceTopBean = JSON.parseObject(JSON.toJSONString(response), CutPriceTopBean::class.java)
                    bargainDialogFragment.show(fragmentManager!!, "bargain")

                    mAdapter.getItem(position)?.cut_parameter = "2"
                    mAdapter.notifyItemChanged(position)
                } else {
                    showToast(this, response.info)
                }
            }
            // not_member_id is copied from the list row into the parsed bean. A notmi other than
            // "1" opens HeOrderDetailsActivity with index "1"; otherwise OrderDetailsActivity
            // opens with index "4". continueStay sends this request only when notmi is "1". With
            // no context, nothing opens.
            PAID_CONTINUE -> {
                val bean = JSONObject.parseObject(JSON.toJSONString(response.data), MyOrderBean::class.java)
                bean.not_member_id = mAdapter.getItem(position)?.not_member_id
                val intent = Intent()
                if (mAdapter.getItem(position)?.notmi != "1") {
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
            // Both unsubscribe codes and the cancel code reload page 1 and then show a message.
            PAID_SELF_UNSUBSCRIBE, PAID_OTHER_UNSUBSCRIBE -> {
                mRefreshListener.onRefresh()
                showToast(this, "退房成功")
            }
            CANCAEL_ORDRR -> {
                mRefreshListener.onRefresh()
                showToast(this, "取消成功")
            }
        }

    }

    /**
     * Turns a list row into MyOrderBean through a JSON round trip, for screens that take that
     * older bean.
     */
    private fun getOldLevelOrderBean(response: HomeOrderTopBean.HomeOrderItem?): MyOrderBean {
        return JSON.parseObject(JSON.toJSONString(response), MyOrderBean::class.java)
    }

    /**
     * The row type is read when the user confirms, not when the dialog opens. Done rows are
     * deleted, paying rows are cancelled, and any other type does nothing.
     */
    private fun showDeleteDialog(position: Int) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        builder.setTitle("是否删除该订单？")
        builder.setNegativeButton("取消") { di, _ -> di.dismiss() }
        builder.setPositiveButton("确定") { di, _ ->
            di.dismiss()
            if (mAdapter.getItemViewType(position) == HomeOrderAllAdapter.ORDER_DONE) {
                deleteEvaluated(position)
            } else if (mAdapter.getItemViewType(position) == HomeOrderAllAdapter.ORDER_PAYING) {
                cancelOrder(position)
            }
        }
        builder.create().show()
    }

    /**
     * Sends the row id as order_id under the EVALUEATED_DELETE code.
     */
    private fun deleteEvaluated(position: Int) {
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["order_id"] = mAdapter.getItem(position)?.id ?: ""
        mLoadingDialog.show()

        mPresenter.operateOrder(EVALUEATED_DELETE, position, map)

    }

    /**
     * Same parameters as deleteEvaluated, but under CANCAEL_ORDRR, so the callback shows a
     * different message.
     */
    private fun cancelOrder(position: Int) {
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["order_id"] = mAdapter.getItem(position)?.id ?: ""
        mLoadingDialog.show()

        mPresenter.operateOrder(CANCAEL_ORDRR, position, map)
    }


    /**
     * Cut price is keyed by order_number, not by the row id.
     */
    private fun paidCutPrice(position: Int) {
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["order_number"] = mAdapter.getItem(position)?.order_number ?: ""
        mLoadingDialog.show()

        mPresenter.operateOrder(PAID_CUR_PRICE, position, map)
    }

    /**
     * Rows whose notmi is not "1" do nothing here.
     */
    private fun continueStay(position: Int) {
        if (mAdapter.getItem(position)?.notmi != "1") return
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["id"] = mAdapter.getItem(position)?.id ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(PAID_CONTINUE, position, map)

    }


    private fun showUnsubcribeDialog(position: Int) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity!!)
        builder.setTitle("如果在预定时间当天退订会收取一定费用，您确定要退订吗？")
        builder.setNegativeButton("取消") { di, _ -> di.dismiss() }
        builder.setPositiveButton("确定") { di, _ ->
            di.dismiss()
            unSubscribe(position)
        }
        builder.create().show()
    }

    /**
     * The code is picked by notmi, "1" for self and anything else for other; onOrderOperateBack
     * handles both the same way.
     */
    private fun unSubscribe(position: Int) {
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["id"] = mAdapter.getItem(position)?.id ?: ""

        if (mAdapter.getItem(position)?.notmi == "1")
            mPresenter.operateOrder(PAID_SELF_UNSUBSCRIBE, position, map)
        else
            mPresenter.operateOrder(PAID_OTHER_UNSUBSCRIBE, position, map)
    }

    /**
     * One instance per fragment. initDate fills its dates and each rebook overwrites its type and
     * isdt.
     */
    private val searchBean: SearchBean = SearchBean()

    /**
     * Stops the ticker so no more list redraws are queued once the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mCountHandler.onDestory()
    }

    interface CountCallBack {
        fun onCount()
    }

    /**
     * Ticks once a second and notifies the callback, so countdowns in the list refresh.
     */
    private class CountHandler : Handler {

        /**
         * Set to null by onDestory; after that, messages still handled do nothing through it.
         */
        var callback: CountCallBack? = null

        constructor(callback: CountCallBack?) {
            this.callback = callback
        }

        /**
         * Each handled message queues the next one 1000 ms later, so a single message starts a
         * chain that runs until onDestory removes the pending HANDLER_COUNT message.
         */
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            callback?.onCount()
            val message = Message.obtain()
            message.what = HANDLER_COUNT
            sendMessageDelayed(message, 1000)


        }

        fun onDestory() {
            callback = null
            removeMessages(HANDLER_COUNT)
        }
    }

    /**
     * Redraws every row on each tick so countdown text in the rows can refresh.
     */
    private var mCallBack = object : CountCallBack {
        override fun onCount() {
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Property initializers run in declaration order, so mCallBack is already set here; declaring
     * this field first would pass null.
     */
    private val mCountHandler: CountHandler = CountHandler(mCallBack)

    /**
     * The hasMessages check keeps repeated list loads from starting a second chain. Two refreshes
     * in a row still give one tick per second.
     */
    private fun post() {
        val message = Message.obtain()
        message.what = HANDLER_COUNT
        if (!mCountHandler.hasMessages(HANDLER_COUNT))
            mCountHandler.sendMessage(message)
    }

    /**
     * check_time is set to today and end_time to the day after, in yyyy-MM-dd form.
     */
    private fun initDate() {
        val date = Date()
        val calendar = GregorianCalendar()
        calendar.time = date
        val dft = SimpleDateFormat("yyyy-MM-dd")
        // Calendar.add rolls over month and year ends, so the last day of a month gives the first
        // day of the next.
        calendar.add(Calendar.DATE, 1)
        val next = calendar.time
        val endTime = SimpleDateFormat("yyyy-MM-dd")
        searchBean.check_time = dft.format(date)
        searchBean.end_time = endTime.format(next)
    }
}
