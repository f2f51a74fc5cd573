/*
 * Shows a paged list of nearby hotels: the presenter is sent the current page and the location
 * from App, and its callbacks fill mDataList, which backs mAdapter. A pull-down refresh resets the
 * page counter and replaces the list, while a pull-up load appends and bumps mPageIndex only when
 * the response code is "1". Tapping an item of type 1 opens HotelDetailsActivity with a shared
 * SearchBean dated tomorrow. initData binds the adapter and starts the first request, so the views
 * must exist before it runs.
 */
package com.fenrebex.citysharehouse.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AdapterView

import com.fenrebex.citysharehouse.App
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.bean.HomeNearbyTopBean
import com.fenrebex.citysharehouse.bean.SearchBean
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.fragment.adapter.HomeNearbyAdapter
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity
import com.fenrebex.citysharehouse.mvp.contract.NearbyMoreContract
import com.fenrebex.citysharehouse.mvp.presenter.NearbyMorePresenter
import kotlinx.android.synthetic.main.fragment_nearby_more_main.*

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class HotelMoreFragment : com.fenrebex.citysharehouse.base.BaseFragment(), NearbyMoreContract.IView {


    companion object {

        /**
         * The cid goes into the fragment's arguments under the key "cid".
         */
        fun getInstance(cid: Int): HotelMoreFragment {
            val fragment = HotelMoreFragment()
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val mPresenter: NearbyMorePresenter by lazy { NearbyMorePresenter(this as NearbyMoreContract.IView) }
    private val mDataList = ArrayList<HomeNearbyTopBean.HomeNearbyItemInfo>()
    /**
     * Needs an attached activity on first access, which is in initData; it wraps the same list the
     * callbacks edit, so notifyDataSetChanged is enough to show changes.
     */
    private val mAdapter: HomeNearbyAdapter by lazy { HomeNearbyAdapter(mDataList, activity!!) }
    private val searchBean = SearchBean()
    /**
     * Last page loaded successfully: starts at 1, reset by a refresh and raised by onMoreBack, so
     * two successful loads after a refresh make it 3.
     */
    private var mPageIndex: Int = 1

    override fun setlayoutResID(): Int {

        return R.layout.fragment_nearby_more_main
    }

    /**
     * 初始化参数
     */
    private fun initSearchBean() {
        // The calendar is moved one day ahead before either value is formatted, so check_time and
        // end_time both get tomorrow's date as yyyy-MM-dd.
        val currentTime = Date()
        val calendar = GregorianCalendar()
        calendar.time = currentTime
        val format = SimpleDateFormat("yyyy-MM-dd")
        calendar.add(Calendar.DATE, 1)
        val nextTime = calendar.time
        val format2 = SimpleDateFormat("yyyy-MM-dd")
        searchBean.check_time = format.format(nextTime)
        searchBean.end_time = format2.format(nextTime)
    }

    override fun initData() {
        initSearchBean()

        recyclerView.adapter = mAdapter

        recyclerView.onItemClickListener = object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // searchBean is a single shared object, so each tap overwrites type and isdt; a
                // missing type counts as 0, and only type 1 opens the details screen, other types
                // do nothing.
                searchBean.type = Integer.valueOf(mDataList[position].type ?: "0")
                searchBean.isdt = "1"
                if (searchBean.type == 1) {
                    val `in` = Intent(activity, HotelDetailsActivity::class.java)
                    val b11 = Bundle()
                    b11.putString("detail", "detail")
                    b11.putParcelable("searchBean", searchBean)
                    b11.putString("HOUSE_ID", mDataList[position].id)
                    `in`.putExtras(b11)
                    startActivity(`in`)
                }
            }
        }
        requestData()
    }


    /**
     * Builds the same parameters as requestMore and differs only by calling requestRefresh on the
     * presenter.
     */
    private fun requestData(pageIndex: Int = 1) {
        val map = HashMap<String, String>()
        map["member_id"] = ""
        map["next"] = thisPage.toString()
        map["lat"] = App.LAT.toString()
        map["lng"] = App.LNG.toString()
        mPresenter.requestRefresh(map)
    }

    private fun requestMore(pageIndex: Int = 1) {
        val map = HashMap<String, String>()
        map["member_id"] = ""
        map["next"] = thisPage.toString()
        map["lat"] = App.LAT.toString()
        map["lng"] = App.LNG.toString()
        mPresenter.requestMore(map)
    }

    override fun initView() {
        // Set before super.initView() runs, so the flag is already in place during the base setup.
        haveRefrsh=true
        super.initView()
    }
    override fun downRefreshMore() {
        super.downRefreshMore()
        mPageIndex = 1
        requestData()
    }

    override fun upLoadMore() {
        super.upLoadMore()
        // Asks for the page after the last one loaded; the counter itself changes only in
        // onMoreBack.
        requestMore(mPageIndex + 1)
    }
    override fun onRefreshBack(response: HomeNearbyTopBean) {
        // Only code "1" counts as success. On failure the list is kept and the refresh is
        // stopped.
        if (response.code !="1") {
            showToast(response.info)
            stopRefresh()
            return
        }
        // A successful refresh replaces the whole list; if data is null the list ends up empty.
        mDataList.clear()
        response.data?.let {
            it.iterator()?.let {
                while (it.hasNext()) {
                    mDataList.add(it.next())
                }
            }

        }

        stopRefresh()
        mAdapter.notifyDataSetChanged()
    }

    override fun onMoreBack(response: HomeNearbyTopBean) {
        // Same check as onRefreshBack; on failure the list and mPageIndex are both left unchanged.
        if (response.code != "1") {
            showToast(response.info)
            stopRefresh()
            return
        }
        // Appends to the existing list, then advances the page counter so the next load asks for
        // the following page.
        response.data?.let {
            it.iterator()?.let {
                while (it.hasNext()) {
                    mDataList.add(it.next())
                }
            }
        }
        mPageIndex++
        stopRefresh()
        mAdapter.notifyDataSetChanged()
    }
}
