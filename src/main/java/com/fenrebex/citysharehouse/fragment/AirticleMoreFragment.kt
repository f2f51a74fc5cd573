/*
 * Shows a list of articles loaded through ArticleMorePresenter and opens each one either as a file
 * or in a web page. initData binds the adapter and item clicks, then asks for the first page.
 * Pull-down refresh and pull-up loading call the presenter, which answers through onRefreshBack or
 * onMoreBack. Both callbacks share mDataList with the adapter: a refresh replaces its contents and
 * a load appends and advances mPageIndex. A code other than "1" shows the server's info text and
 * leaves the list as it was.
 */
package com.fenrebex.citysharehouse.fragment

import android.content.Intent
import android.os.Bundle
import com.fenrebex.citysharehouse.App
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.base.BaseFragment
import com.fenrebex.citysharehouse.bean.HomeRecommendTopBean
import com.fenrebex.citysharehouse.bean.SearchBean
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.fragment.adapter.HomeRecommendAdapter
import com.fenrebex.citysharehouse.module.my.activity.OpenFileActivity
import com.fenrebex.citysharehouse.module.my.activity.WebviewActivity
import com.fenrebex.citysharehouse.mvp.contract.ArticleMoreContract
import com.fenrebex.citysharehouse.mvp.presenter.ArticleMorePresenter
import com.fenrebex.citysharehouse.view.MyListView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

class AirticleMoreFragment : BaseFragment(), ArticleMoreContract.IView {
    private val mPresenter by lazy {  ArticleMorePresenter(this) }
    private val mDataList = ArrayList<HomeRecommendTopBean.HomeRecommendItemInfo>()
    private val mAdapter by lazy {
        // Built on first access, which happens in initData, so the activity must be attached by
        // then.
        HomeRecommendAdapter(mDataList, activity!!) }
    /**
     * Counts pages appended so far; a refresh resets it to 1 and only a successful load-more
     * raises it.
     */
    private var mPageIndex = 1
    private val searchBean = SearchBean()

    /**
     * Sets check_time and end_time on searchBean to the same value: tomorrow's date as yyyy-MM-dd
     * in the default time zone.
     */
    private fun initSearchBean() {
        val calendar = run {
            val d = Date()
            val calendar = GregorianCalendar()
            calendar.setTime(d)
            calendar
        }
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd")

        //后一天
        calendar.add(Calendar.DATE, 1)
        val date = calendar.getTime()
        val endFormat = SimpleDateFormat("yyyy-MM-dd")
        val endTime = endFormat.format(date)
        searchBean.check_time = simpleDateFormat.format(date)
        searchBean.end_time = endTime
    }

    override fun setlayoutResID(): Int = R.layout.fragment_article_more_main

    override fun initData() {
        initSearchBean()
        view!!.findViewById<MyListView>(R.id.recyclerView).adapter = mAdapter
        // When text_type is "1", text_src is opened as a file; any other value opens web_view in
        // WebviewActivity, titled with article_brief.
        view!!.findViewById<MyListView>(R.id.recyclerView).setOnItemClickListener { _, _, position, _ ->
            if(mDataList[position].text_type == "1")
                OpenFileActivity.show(activity, mDataList[position].text_src)
            else
                startActivity(Intent(activity, WebviewActivity::class.java)
                        .putExtra("url", mDataList[position].web_view)
                        .putExtra("title", mDataList[position].article_brief))
        }

        // Asks for the first page right after binding, so the list fills without a user gesture.
        requestData()
    }

    /**
     * Sends thisPage and the location held in App.LAT and App.LNG; the presenter's answer arrives
     * in onRefreshBack.
     */
    private fun requestData(pageIndex: Int = 1) {
        val params = HashMap<String, String>()
        params["next"] = "$thisPage"
        params["lat"] = App.LAT.toString()
        params["lng"] = App.LNG.toString()
        mPresenter.requestRefresh(params)
    }

    /**
     * Same parameters as requestData, but the presenter's answer arrives in onMoreBack, which
     * appends.
     */
    private fun requestMore(pageIndex: Int = 1) {
        val params = HashMap<String, String>()
        params["next"] = "$thisPage"
        params["lat"] = App.LAT.toString()
        params["lng"] = App.LNG.toString()
        mPresenter.requestMore(params)
    }

    override fun initView() {
        // The flag is set before super.initView runs, so the base setup already sees it as true.
        haveRefrsh = true
        super.initView()
    }

    override fun downRefreshMore() {
        super.downRefreshMore()
        // Resets the counter because the refresh replaces the whole list.
        mPageIndex = 1
        requestData()
    }

    override fun upLoadMore() {
        super.upLoadMore()
        requestMore(mPageIndex + 1)
    }

    override fun onRefreshBack(response: HomeRecommendTopBean) {
        if(response.code != "1") {
            showToast(response.info)
            // The indicator is stopped on failure too, so it does not keep spinning.
            stopRefresh()
            return
        }
        // The list is cleared only after a successful response, so a failed refresh keeps the old
        // items.
        mDataList.clear()
        response.data?.iterator()?.forEach {
            mDataList.add(it)
        }
        stopRefresh()
        mAdapter.notifyDataSetChanged()
    }

    override fun onMoreBack(response: HomeRecommendTopBean) {
        if(response.code != "1") {
            showToast(response.info)
            stopRefresh()
            return
        }
        // Items are appended without de-duplication; null data adds nothing, yet mPageIndex still
        // advances.
        response.data?.iterator()?.forEach {
            mDataList.add(it)
        }
        mPageIndex ++

        stopRefresh()
        mAdapter.notifyDataSetChanged()
    }

    companion object {
        /**
         * Puts cid in the arguments bundle so it survives when the system re-creates the fragment.
         */
        fun getInstance(cid: Int) : AirticleMoreFragment {
            val fragment = AirticleMoreFragment()
            val bundle = Bundle().apply {
                putInt("cid", cid)
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
