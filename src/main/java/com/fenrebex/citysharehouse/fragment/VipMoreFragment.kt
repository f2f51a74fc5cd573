/*
 * Shows a refreshable, paged list of member items and, for each item, offers either a detail
 * screen or a bottom dialog that hands the item's coordinates to a map app. initData sets the
 * search dates, attaches the adapter to the list and starts the first load. Pull-down refresh and
 * pull-up load go through the presenter. Its callbacks onRefreshBack and onMoreBack replace or
 * extend the shared mDataList and then redraw the adapter. The current location is read from
 * App.LAT and App.LNG.
 */
package com.fenrebex.citysharehouse.fragment

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import com.fenrebex.citysharehouse.App
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.base.BaseFragment
import com.fenrebex.citysharehouse.bean.SearchBean
import com.fenrebex.citysharehouse.bean.VipMoreTopBean
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.fragment.adapter.VipMoreAdapter
import com.fenrebex.citysharehouse.mvp.contract.VipMoreContract
import com.fenrebex.citysharehouse.mvp.presenter.VipMorePresenter
import com.fenrebex.citysharehouse.utils.PackageUtils
import com.fenrebex.citysharehouse.view.MyListView
import com.fenrebex.citysharehouse.view.activity.VipDetailActivity
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.HashMap

class VipMoreFragment : BaseFragment(), VipMoreContract.IView, VipMoreAdapter.OnItemClickListener {
    /**
     * Created on first use with this fragment as its view, so presenter results come back through
     * onRefreshBack and onMoreBack.
     */
    private val mPresenter: VipMorePresenter by lazy { VipMorePresenter(this) }
    private val mDataList = ArrayList<VipMoreTopBean.VipMoreItemInfo>()
    /**
     * First touched in initData; activity!! throws if the fragment is not attached at that point.
     */
    private val mAdapter: VipMoreAdapter by lazy {
        VipMoreAdapter(mDataList, activity!!)
    }
    /**
     * Reset to 1 on pull-down refresh and advanced only after a successful load-more response.
     */
    private var mPageIndex = 1
    private val searchBean = SearchBean()


    companion object {
        // Puts cid into the arguments bundle under "cid", so the value is kept when the system
        // recreates the fragment.
        fun getInstance(cid: Int): VipMoreFragment {
            val vipMoreFragment = VipMoreFragment()
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            vipMoreFragment.arguments = bundle
            return vipMoreFragment
        }
    }

    /**
     * Needs the fragment's view to exist because of view!!. The click listener is set before the
     * adapter is attached to the list.
     */
    override fun initData() {
        initSearchBean()
        mAdapter.listener = this
        view!!.findViewById<MyListView>(R.id.recyclerView).adapter = mAdapter
        requestData()
    }


    /**
     * Sets both check_time and end_time to tomorrow in yyyy-MM-dd form. On the last day of a
     * month, calendar.add rolls over to the first day of the next month.
     */
    private fun initSearchBean() {
        val date = Date()
        val calendar = GregorianCalendar()
        calendar.time = date
        val sdf = SimpleDateFormat("yyyy-MM-dd")
        calendar.add(Calendar.DATE, 1)//把日期往后增加一天.整数往后推,负数往前移动
        val date1 = calendar.time //这个时间就是日期往后推一天的结果
        val sdf1 = SimpleDateFormat("yyyy-MM-dd")
        searchBean.check_time = sdf.format(date1)
        searchBean.end_time = sdf1.format(date1)
    }

    /**
     * Sends the page, location and member fields as strings to requestRefresh; the answer arrives
     * in onRefreshBack.
     */
    private fun requestData(pageIndex: Int = 1) {
        val map = HashMap<String, String>()
        map["member_id"] = ""
        map["next"] = thisPage.toString()
        map["lat"] = App.LAT.toString()
        map["lng"] = App.LNG.toString()
        mPresenter.requestRefresh(map)
    }

    /**
     * Sends the same fields as requestData but through requestMore, so the answer arrives in
     * onMoreBack and is appended.
     */
    private fun requestMore(pageIndex: Int = 1) {
        val map = HashMap<String, String>()
        map["member_id"] = ""
        map["next"] = thisPage.toString()
        map["lat"] = App.LAT.toString()
        map["lng"] = App.LNG.toString()
        mPresenter.requestMore(map)
    }

    override fun initView() {
        // Set before super.initView so the flag is already in place while the base setup runs.
        haveRefrsh = true
        super.initView()
    }


    override fun onRefreshBack(response: VipMoreTopBean) {
        // Only code "1" counts as success. Any other code shows info and stops the refresh
        // indicator, leaving the list unchanged.
        if (response.code != "1") {
            showToast(response.info)
            stopRefresh()
            return
        }
        // A refresh replaces the whole list. If data is null, the list stays empty.
        mDataList.clear()
        response.data?.forEach {
            mDataList.add(it)
        }
        stopRefresh()
        mAdapter.notifyDataSetChanged()
    }

    override fun onMoreBack(response: VipMoreTopBean) {
        if (response.code != "1") {
            showToast(response.info)
            stopRefresh()
            return
        }
        response.data?.forEach {
            mDataList.add(it)
        }
        // The counter moves only after a successful response, so a failed load does not skip a
        // page.
        mPageIndex++
        stopRefresh()
        mAdapter.notifyDataSetChanged()
    }


    override fun downRefreshMore() {
        super.downRefreshMore()
        mPageIndex = 1
        requestData()
    }

    override fun upLoadMore() {
        super.upLoadMore()
        requestMore(mPageIndex + 1)
    }

    /**
     * The id of the tapped view decides the action: tv_goto_place opens the map dialog, and
     * item_root opens the detail screen with the item under "item".
     */
    override fun onItemClick(view: View, position: Int) {
        if (view.id == R.id.tv_goto_place) {
            val itemInfo = mDataList[position]
            showDialog(itemInfo)

        } else if (view.id == R.id.item_root) {
            val intent = Intent(context, VipDetailActivity::class.java)
            intent.putExtra("item", mDataList[position])
            startActivity(intent)

        }
    }

    private fun showDialog(item: VipMoreTopBean.VipMoreItemInfo) {
        if (context == null) {
            return
        }
        // union_landmark holds "lng,lat". For "116.40,39.90", lng becomes 116.40 and lat becomes
        // 39.90. A null value or any split that is not exactly two parts shows no dialog.
        val latlong = item.union_landmark?.split(",")
        if (latlong == null || latlong.size != 2) {
            return
        }
        item.lat = latlong[1]
        item.lng = latlong[0]
        //显示打开地图弹窗
        val dialogLoca = AlertDialog.Builder(context!!).create()
        dialogLoca.show()//在show()之后写布局和设置属性
        dialogLoca.setCanceledOnTouchOutside(true)
        // A transparent background makes only dialog_map's own layout visible at the bottom of the
        // screen.
        dialogLoca.window!!.setBackgroundDrawable(ColorDrawable(0))
        dialogLoca.window!!.setContentView(R.layout.dialog_map)
        dialogLoca.window!!.setGravity(Gravity.BOTTOM)
        val cancle = dialogLoca.findViewById<View>(R.id.map_cancle)!!
        cancle.setOnClickListener { dialogLoca.dismiss() }
        val mapBaiDu = dialogLoca.window!!.findViewById<View>(R.id.map_baidu)
        mapBaiDu.setOnClickListener(View.OnClickListener {
            val intent = Intent()
            // Asks for a walking route from the current location to the item.
            val url = "baidumap://map/direction?region=我的位置&origin=" + App.LAT + "," + App.LNG + "&destination=" + item.lat + "," + item.lng + "&mode=walking"
            intent.data = Uri.parse(url)
            // Launches only when the map package is installed, otherwise shows a toast. The dialog
            // is dismissed in both cases.
            if (PackageUtils.isAppInstalled(this@VipMoreFragment.context, "com.baidu.BaiduMap")) {
                startActivity(intent)
            } else {
                ShowToast("没有安装百度地图客户端")
            }
            dialogLoca.dismiss()
        })
        val mapGaoDe = dialogLoca.window!!.findViewById<View>(R.id.map_gaode)
        mapGaoDe.setOnClickListener {
            if (PackageUtils.isAppInstalled(this@VipMoreFragment.context, "com.autonavi.minimap")) {
                // Null coordinates are passed on as empty strings.
                goToNaviActivity(mContext, "东道客", "", item.lat?:"", item.lng?:"", "0", "2")
            } else {
                ShowToast("没有安装高德地图客户端")
            }
            dialogLoca.dismiss()
        }
    }

    /**
     * Builds the route URI with poiname added only when non-empty. For lat 39.90 and lon 116.40
     * the URI ends with "&dlat=39.90&dlon=116.40&dev=0&style=2&t=2".
     */
    private fun goToNaviActivity(context: Context, sourceApplication: String, poiname: String, lat: String, lon: String, dev: String, style: String) {
        val sb = StringBuffer("amapuri://route/plan/?")

        sb.append("sourceApplication=").append(sourceApplication)

        if (!TextUtils.isEmpty(poiname)) {
            sb.append("&poiname=").append(poiname)
        }
        sb.append("&dlat=").append(lat)
                .append("&dlon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style)
                .append("&t=").append("2")

        val intent = Intent("android.intent.action.VIEW", Uri.parse(sb.toString()))
        // Restricts the intent to that package, so no other app can receive it.
        intent.setPackage("com.autonavi.minimap")
        context.startActivity(intent)
    }

    override fun setlayoutResID(): Int {
        return R.layout.fragment_vip_more_main
    }
}
