/*
 * Shows the videos of one category, whose id arrives as the "cid" argument set by getInstance.
 * initData binds the list adapter, makes a tapped row open PlayActivity with that video's fields,
 * and loads page 1. Pull-down refresh reloads page 1 through onVedioBack, which replaces the list.
 * Pull-up asks for the next page through onVideoMore, which appends. Both callbacks stop the
 * refresh indicator on success and on failure.
 */
package com.fenrebex.citysharehouse.fragment

import android.content.Intent
import android.os.Bundle

import com.fenrebex.citysharehouse.App
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.base.BaseFragment
import com.fenrebex.citysharehouse.bean.SearchResultVedioBean
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.fragment.adapter.PlayAndBuyAdapter
import com.fenrebex.citysharehouse.module.my.activity.PlayActivity
import com.fenrebex.citysharehouse.mvp.contract.PlayBuyContract
import com.fenrebex.citysharehouse.mvp.presenter.PlayBuyPresenter
import com.fenrebex.citysharehouse.view.MyListView

import java.util.HashMap

class PlayBuyPageFragment : BaseFragment(), PlayBuyContract.IView {

    private val mPresenter: PlayBuyPresenter by lazy { PlayBuyPresenter(this) }
    /**
     * The adapter holds this same list, which is changed in place and then announced with
     * notifyDataSetChanged.
     */
    private val mDataList = ArrayList<SearchResultVedioBean.VedioItem>()
    private val mAdapter: PlayAndBuyAdapter by lazy { PlayAndBuyAdapter(mDataList, activity!!) }
    /**
     * Highest page loaded so far. It is reset to 1 on refresh and raised only after a successful
     * load-more, so a failed load-more asks for the same page again. After pages 1 and 2 it is 2,
     * and the next pull-up requests 3.
     */
    private var mPageIndex = 1

    override fun initData() {
        view!!.findViewById<MyListView>(R.id.recyclerView).adapter = mAdapter
        view!!.findViewById<MyListView>(R.id.recyclerView).setOnItemClickListener { parent, view, i, l ->
            val intent = Intent(context, PlayActivity::class.java)
            // Row position i indexes mDataList directly, because the adapter shows that list in
            // order.
            intent.putExtra("videoUrl", mDataList[i].v_src)
            intent.putExtra("v_name", mDataList[i].v_name)
            intent.putExtra("imgUrl", mDataList[i].v_cover)
            intent.putExtra("is_top", "${mDataList[i].is_top}")
            intent.putExtra("v_content", mDataList[i].v_content)
            intent.putExtra("v_id", mDataList[i].v_id)
            startActivity(intent)
        }
        requestData()
    }

    /**
     * Reads "cid" from arguments, so the fragment must be created through getInstance or given
     * that argument.
     */
    private fun requestData(index: Int = 1) {
        val map = HashMap<String, String>()
        map.put("member_id", App.UID)
        map.put("next", "$index")
        map.put("type", "${arguments!!.getInt("cid")}")
        mPresenter.requestVedio(map)
    }

    /**
     * Sends the same parameters as requestData, but the presenter's requestMore delivers the reply
     * to onVideoMore, which appends instead of replacing.
     */
    private fun requestMore(index: Int = 1) {
        val map = HashMap<String, String>()
        map.put("member_id", App.UID)
        map.put("next", "$index")
        map.put("type", "${arguments!!.getInt("cid")}")
        mPresenter.requestMore(map)
    }

    override fun setlayoutResID(): Int {
        return R.layout.fragment_play_buy_page_main
    }

    override fun initView() {
        // Set before super.initView, so the base setup runs with refresh already enabled.
        haveRefrsh = true
        super.initView()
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

    override fun onVedioBack(item: SearchResultVedioBean) {
        // A code other than "1" shows the server's info text and leaves the current list as it is.
        if (item.code != "1") {
            showToast(this, item.info)
            stopRefresh()
            return
        }
        // Clearing first makes a refresh replace the rows rather than add duplicates.
        mDataList.clear()
        item.data?.video?.forEach {
            mDataList.add(it)
        }
        stopRefresh()
        mAdapter.notifyDataSetChanged()
    }

    override fun onVideoMore(item: SearchResultVedioBean) {
        if (item.code != "1") {
            showToast(this, item.info)
            stopRefresh()
            return
        }
        item.data?.video?.forEach {
            mDataList.add(it)
        }
        // Advanced only here, after the page's rows were added.
        mPageIndex++
        stopRefresh()
        mAdapter.notifyDataSetChanged()
    }

    companion object {
        fun getInstance(cid: Int): PlayBuyPageFragment {
            val fragment = PlayBuyPageFragment()
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            fragment.arguments = bundle
            return fragment
        }
    }
}
