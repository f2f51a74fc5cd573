/*
 * Shows a paged, pull-to-refresh list of the member's orders requested with state "5", and lets
 * the user act on each row. Every request goes through HomeOrderPresenter, whose replies come back
 * through the HomeOrderContract.IView callbacks below: list and next-page results, order detail,
 * and order operations. A row tap fetches that order's detail and then opens one of two detail
 * screens, chosen by the row's notmi flag. Button taps inside a row are dispatched by the
 * adapter's view type to pay, bargain, extend the stay, unsubscribe, evaluate or delete.
 * mPageIndex holds the last page loaded, and a Handler loop can redraw the list once a second.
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
import android.support.v7.widget.RecyclerView
import android.view.View
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.android.tu.loadingdialog.LoadingDailog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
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

/***
 * 已完成类型的订单
 */
class HomeOrderSettlementFragment : BaseFragment(), HomeOrderContract.IView {
    override fun attachLayoutRes(): Int {
        return R.layout.fragment_home_order_paying_main
    }

    // Value 1 is the Handler message what. Values 2 to 6 are operation types passed to
    // operateOrder and returned unchanged in onOrderOperateBack, where they select the handling
    // branch.
    companion object {
        const val HANDLER_COUNT = 1//倒计时
        const val EVALUEATED_DELETE = 2//已完成删除评价
        const val PAID_CUR_PRICE = 3//已支付砍价
        const val PAID_CONTINUE = 4//已支付续住
        const val PAID_SELF_UNSUBSCRIBE = 5//已支付直接退房
        const val PAID_OTHER_UNSUBSCRIBE = 6//已支付直接退订
    }

    // Created on first use with this fragment as its view, so every presenter reply arrives in the
    // IView methods of this class.
    private val mPresenter by lazy {
        HomeOrderPresenter(this)
    }
    private val mOrderList = ArrayList<HomeOrderTopBean.HomeOrderItem>()
    private val mAdapter by lazy {
        HomeOrderAllAdapter(context, mOrderList)
    }

    private var mPageIndex = 1

    // The back key can cancel this dialog, but a touch outside it cannot. It is shown before
    // detail and operation requests and dismissed in their callbacks.
    private val mLoadingDialog by lazy {
        LoadingDailog.Builder(context)
                .setMessage("加载中...")
                .setCancelable(true)
                .setCancelOutside(false)
                .create()
    }

    override fun initView() {
        swipe_refresh.setColorSchemeColors(
                Color.parseColor("#33BC84"), Color.parseColor("#33BC84"))
        swipe_refresh.setOnRefreshListener(mRefreshListener)
        mAdapter.setOnLoadMoreListener(mLoadMoreListener)
        mAdapter.onItemClickListener = mItemClickListener
        mAdapter.onItemChildClickListener = mItemChildClickListener
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(context)
        val linearDecoration = LinearDecoration(context)
        // 10 dp, converted to pixels for this screen, is used as the decoration height between
        // rows.
        linearDecoration.setHeight(dp2px(context, 10).toInt())
        linearDecoration.setDraw(false)
        recyclerView.addItemDecoration(linearDecoration)
        // Binds the adapter to the list, which gives the load-more and empty-view calls a
        // RecyclerView to work on.
        mAdapter.bindToRecyclerView(recyclerView)


    }

    // Starts the spinner and asks for page mPageIndex, which is still 1 on the first load.
    override fun lazyLoad() {
        swipe_refresh.isRefreshing = true
        requestOrder(mPageIndex)
    }

    /**
     * 从服务器请求订单
     */
    private fun requestOrder(pageIndex: Int, isLoadMore: Boolean = false) {
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["next"] = pageIndex.toString()
        map["state"] = "5" //订单类型 1待支付 2待消费 3待评价 4退款 5已完成
        // A load-more request leaves the current rows alone; a fresh load goes through
        // getOrderList, whose reply replaces every row.
        if (isLoadMore)
            mPresenter.getMoreOrderList(map)
        else {
            mAdapter.enableLoadMoreEndClick(false)
            mPresenter.getOrderList(map)
        }

    }

    private fun getOrderDetail(position: Int) {
        mLoadingDialog.show()
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        // A missing item sends an empty id instead of failing here.
        map["id"] = mAdapter.getItem(position)?.id ?: ""
        mPresenter.getOrderDetail(position, map)
    }

    override fun getPresenter(): BasePresenter? {
        return mPresenter
    }

    // Stops the spinner and any pending load-more in every case. When the code is "1" and data is
    // non-null, the rows are replaced, load-more is turned off if the first page does not fill the
    // screen, and the empty layout is set. Null data leaves the list as it was; any other code
    // only shows the server's info text.
    override fun onOrderListBack(response: HomeOrderTopBean) {
        swipe_refresh.isRefreshing = false
        mAdapter.loadMoreComplete()
        if (response.code == "1") {
            response.data?.apply {
                mAdapter.replaceData(this)
                mAdapter.disableLoadMoreIfNotFullPage(recyclerView)
                mAdapter.setEmptyView(R.layout.layout_empty_order_main)
            }
        } else {
            showToast(this, response.info)
        }
    }

    // mPageIndex moves forward only when a page arrives. Example: the index is 1, page 2 is
    // requested, and a non-null list sets the index to 2, so the next request asks for 3. An empty
    // list still advances the index and ends load-more. Null data or a code other than "1" fails
    // the load and leaves the index unchanged, so that same page is asked for again.
    override fun onMoreOrderListBack(response: HomeOrderTopBean) {
        if (response.code == "1") {
            val originList = response.data
            originList?.apply {
                mPageIndex += 1
                mAdapter.addData(this)
                if (this.isEmpty()) {
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
            } ?: mAdapter.loadMoreFail()

        } else {
            showToast(this, response.info)
            mAdapter.loadMoreFail()
        }
    }

    override fun onOrderDetailBack(position: Int, response: OrderDetailTopBean) {
        mLoadingDialog.dismiss()
        if (response.code == "1") {
            if (context != null) {
                val tempIntent = Intent()
                // Serializes response.data to JSON and parses it as MyOrderBean, so only fields
                // whose names match carry over.
                val beanTemp = JSON.parseObject(JSON.toJSONString(response.data), MyOrderBean::class.java)
                // A null notmi also fails this test and opens HeOrderDetailsActivity.
                if (response.data?.notmi != "1") {
                    //辅助账户，无权查看或支付，只做数据展示 0可见金额 1不可见
                    tempIntent.component = ComponentName(context!!, HeOrderDetailsActivity::class.java)
                    tempIntent.putExtra("myOrderBean", beanTemp)
                } else {
                    //主账户进入
                    tempIntent.component = ComponentName(context!!, OrderDetailsActivity::class.java)
                    tempIntent.putExtra("myOrderBean", beanTemp)
                }
                // Passes an "index" extra chosen by the row's view type: PAYING 0, PAID 1,
                // SETTLEMENT 3, and DONE, EVALUTAED and OTHER all 2. Any other view type adds no
                // index.
                when (mAdapter.getItemViewType(position)) {
                    // 1 待支付  2支付完成 3评价完成 4待评价  5退款 10砍价中
                    HomeOrderAllAdapter.ORDER_PAYING -> tempIntent.putExtra("index", "0")
                    HomeOrderAllAdapter.ORDER_PAID -> tempIntent.putExtra("index", "1")
                    HomeOrderAllAdapter.ORDER_DONE -> tempIntent.putExtra("index", "2")
                    HomeOrderAllAdapter.ORDER_EVALUTAED -> tempIntent.putExtra("index", "2")
                    HomeOrderAllAdapter.ORDER_SETTLEMENT -> tempIntent.putExtra("index", "3")
                    HomeOrderAllAdapter.ORDER_OTHER -> tempIntent.putExtra("index", "2")
                }
                startActivity(tempIntent)
            }
        } else {
            showToast(this, response.info)
        }
    }

    /**
     * 8砍价成功 5砍价结束
     */
    override fun onOrderOperateBack(type: Int, position: Int, response: OrderOperateTopBean) {
        mLoadingDialog.dismiss()
        // Bargain replies are exempt because they report their outcomes as codes "8" and "5", not
        // "1". For every other type, any code other than "1" shows the info text and stops.
        if (type != PAID_CUR_PRICE && response.code != "1") {
            showToast(this, response.info)
            return
        }
        when (type) {
            EVALUEATED_DELETE -> {
                // Reloads from page 1 so the deleted order leaves the list.
                mRefreshListener.onRefresh()
                showToast(this, "删除成功")
            }
            PAID_CUR_PRICE -> {
                //砍价
                if (response.code == "8") {
                    val bargainDialogFragment = BargainDialogFragment()
                    bargainDialogFragment.orderId = mAdapter.getItem(position)?.order_number ?: ""
                    bargainDialogFragment.mType = BargainDialogFragment.type_Cut_Success
                    // The whole response, not just its data, is converted to CutPriceTopBean
                    // through a JSON round trip.
                    bargainDialogFragment.cutPriceTopBean = JSON.parseObject(JSON.toJSONString(response), CutPriceTopBean::class.java)
                    bargainDialogFragment.show(fragmentManager!!, "bargain")
                    // Changes the row's cut_parameter locally and rebinds just that row, with no
                    // reload from the server.
                    mAdapter.getItem(position)?.cut_parameter = "2"
                    mAdapter.notifyItemChanged(position)
                } else if (response.code == "5") {
                    val bargainDialogFragment = BargainDialogFragment()
                    bargainDialogFragment.orderId = mAdapter.getItem(position)?.order_number ?: ""
                    bargainDialogFragment.mType = BargainDialogFragment.type_Has_Cut
                    bargainDialogFragment.show(fragmentManager!!, "bargain")
                } else {
                    showToast(this, response.info)
                }
            }
            PAID_CONTINUE -> {
                //续住
                val beanTemp = JSONObject.parseObject(JSON.toJSONString(response.data), MyOrderBean::class.java)
                //not_member_id
                beanTemp.not_member_id = mAdapter.getItem(position)?.not_member_id
                //跳转详情页 主账号 副账号
                val intent = Intent()
                if (mAdapter.getItem(position)?.notmi != "1") {//辅助账户
                    // If the fragment has no context, the branch returns without navigating.
                    intent.component = ComponentName(this.context ?: return, HeOrderDetailsActivity::class.java)
                    intent.putExtra("myOrderBean", beanTemp)
                    intent.putExtra("index", "1")
                } else {
                    intent.component = ComponentName(this.context ?: return, OrderDetailsActivity::class.java)
                    intent.putExtra("myOrderBean", beanTemp)
                    intent.putExtra("index", "4")
                }
                startActivity(intent)
            }
            // Both unsubscribe types are handled alike: the list is reloaded from page 1 and the
            // same message is shown.
            PAID_SELF_UNSUBSCRIBE, PAID_OTHER_UNSUBSCRIBE -> {
                mRefreshListener.onRefresh()
                showToast(this, "退房成功")
            }
        }

    }

    /**
     * 将服务端数据转为旧的MyOrderBean数据结构
     */
    private fun getOldLevelOrderBean(response: HomeOrderTopBean.HomeOrderItem?): MyOrderBean {
        // JSON round trip from the list item to MyOrderBean; fields are matched by name.
        return JSON.parseObject(JSON.toJSONString(response), MyOrderBean::class.java)
    }

    /**
     * 删除订单
     */
    private fun showDeleteDialog(position: Int) {
        // activity!! throws if the fragment is no longer attached when the dialog is built.
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle("是否删除该订单？")
        builder.setNegativeButton("取消") { it, _ -> it.dismiss() }
        builder.setPositiveButton("确定") { it, _ ->
            it.dismiss()
            // The delete request is sent only after the user confirms.
            deleteEvaluated(position)
        }
        builder.create().show()
    }

    /**
     * 删除已评价
     */
    private fun deleteEvaluated(position: Int) {
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["order_id"] = mAdapter.getItem(position)?.id ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(EVALUEATED_DELETE, position, map)
    }

    /**
     * 已支付-砍价
     */
    private fun paidCutPrice(position: Int) {
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["order_number"] = mAdapter.getItem(position)?.order_number ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(PAID_CUR_PRICE, position, map)
    }

    /**
     * 已支付-续住 主账户操作
     */
    private fun continueStay(position: Int) {
        // Rows whose notmi is anything other than "1", null included, return here, and no request
        // or dialog follows.
        if (mAdapter.getItem(position)?.notmi != "1") {
            //辅助账户，无权查看或支付，只做数据展示 0可见金额 1不可见
            return
        }
        //主账户进入
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["id"] = mAdapter.getItem(position)?.id ?: ""
        mLoadingDialog.show()
        mPresenter.operateOrder(PAID_CONTINUE, position, map)

    }

    /**
     * 已支付-退订（分两类，主账户直接退房， 副账户退订，无费用）
     */
    private fun showUnsubcribeDialog(position: Int) {
        //主辅账号区别对待 主账户退房也收费，分担费用，原本不拒绝订单就是非退款
        val builder = AlertDialog.Builder(activity!!)
        builder.setTitle("如果在预定时间当天退订会收取一定费用，您确定要退订吗？")
        builder.setNegativeButton("取消") { it, _ -> it.dismiss() }
        builder.setPositiveButton("确定") { it, _ ->
            it.dismiss()
            // The unsubscribe request is sent only after confirmation.
            unSubscribe(position)
        }
        builder.create().show()
    }

    /**
     * 退订、退房
     */
    private fun unSubscribe(position: Int) {

        // The operation type follows notmi: "1" sends PAID_SELF_UNSUBSCRIBE, and any other value,
        // null included, sends PAID_OTHER_UNSUBSCRIBE.
        val map = HashMap<String, String>()
        map["member_id"] = App.UID
        map["id"] = mAdapter.getItem(position)?.id ?: ""
        //not_member_id
        if (mAdapter.getItem(position)?.notmi == "1")
        //主账户进入
            mPresenter.operateOrder(PAID_SELF_UNSUBSCRIBE, position, map)
        else
        //辅助账户，无权查看或支付，只做数据展示 0可见金额 1不可见
            mPresenter.operateOrder(PAID_OTHER_UNSUBSCRIBE, position, map)
    }

    /**
     * item点击
     */
    private val mItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
        // Only starts the detail request; navigation happens later in onOrderDetailBack.
        override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            getOrderDetail(position)
        }
    }

    /**
     * item中控件点击
     */
    private val mItemChildClickListener = object : BaseQuickAdapter.OnItemChildClickListener {
        override fun onItemChildClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {
            // Child clicks in rows of type EVALUTAED, SETTLEMENT or OTHER match no branch and do
            // nothing.
            when (mAdapter.getItemViewType(position)) {
                HomeOrderAllAdapter.ORDER_PAYING -> {
                    // 待支付
                    if (view?.id == R.id.tv_pay) {
                        // Sets the shared App.TYPE before the pay screen opens. If the fragment
                        // has no activity, the branch returns.
                        App.TYPE = "我的订单"
                        AppManager.getInstance().jumpPayActivity(
                                activity ?: return, "1", getOldLevelOrderBean(mAdapter.getItem(position)))
                    }
                }
                HomeOrderAllAdapter.ORDER_PAID -> {
                    // 待入住
                    when (view?.id) {
                        R.id.tv_pay -> paidCutPrice(position)//砍价
                        R.id.tv_order_continue -> continueStay(position)//续住
                        R.id.tv_order_back -> showUnsubcribeDialog(position)//退订、退房
                    }
                }
                HomeOrderAllAdapter.ORDER_DONE -> {
                    // 已完成
                    when (view?.id) {
                        R.id.tv_order_evaluate -> {
                            // Without a context the handler returns and no evaluation screen
                            // opens.
                            val intent = Intent(context ?: return, EstimatedActivity::class.java)
                            intent.putExtra("myOrderBean", getOldLevelOrderBean(mAdapter.getItem(position)))
                            startActivity(intent)
                        }
                        R.id.tv_order_delete -> showDeleteDialog(position)//删除已评价
                    }
                }
            }
        }
    }

    /**
     * 滑动至顶刷新
     */
    private val mRefreshListener = object : SwipeRefreshLayout.OnRefreshListener {
        override fun onRefresh() {
            swipe_refresh.isRefreshing = true
            // Resetting to 1 means the next load-more asks for page 2.
            mPageIndex = 1
            requestOrder(mPageIndex, false)
        }
    }

    /**
     * 滑动至底加载更多
     */
    private val mLoadMoreListener = object : BaseQuickAdapter.RequestLoadMoreListener {
        override fun onLoadMoreRequested() {
            // Asks for the page after mPageIndex without changing it. The index moves only when
            // onMoreOrderListBack gets data, so a failed page is retried with the same number.
            requestOrder(mPageIndex + 1, true)
        }
    }

    private val mCallBack = object : CountCallBack {
        override fun onCount() {
            // Rebinds every row on each tick.
            mAdapter.notifyDataSetChanged()
        }
    }

    // The no-argument Handler uses the Looper of the thread that constructs this fragment.
    private val mCountHandler = CountHandler(mCallBack)

    override fun onDestroy() {
        super.onDestroy()
        // Drops the callback first, so a message already being handled cannot touch the adapter.
        // Removing every queued message then ends the loop, because each handled message schedules
        // the next one.
        mCountHandler.onDestory()
        mCountHandler.removeCallbacksAndMessages(null)
    }

    // Sends only when no tick is queued, so repeated calls do not start parallel loops.
    private fun post() {
        val message = Message.obtain()
        message.what = HANDLER_COUNT
        if (!mCountHandler.hasMessages(HANDLER_COUNT)) {
            mCountHandler.sendMessage(message)
        }
    }

    interface CountCallBack {
        fun onCount()
    }

    private class CountHandler(callBack: CountCallBack?) : Handler() {

        /**
         * Nullable so that onDestory can detach it from the fragment.
         */
        var callback: CountCallBack? = null

        init {
            this.callback = callBack
        }

        /**
         * Ignores msg.what: each message calls the callback and then queues a new one 1000 ms
         * later. One message therefore becomes a loop that runs until the messages are removed.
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
        }

    }


}
