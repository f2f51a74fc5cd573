/*
 * Hosts a tabbed video browser. Data setup asks the presenter for the video categories with an
 * empty parameter map. When the presenter calls back, onVedioBack copies the categories into the
 * list the pager adapter holds and wires the ViewPager and TabLayout to each other. View setup
 * hides the back arrow, pads the top bar for the status bar and makes the search icon open
 * LoginActivity when judgeLogin fails, otherwise SystemActivity.
 */
package com.fenrebex.citysharehouse.fragment

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView

import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.base.BaseFragment
import com.fenrebex.citysharehouse.bean.SearchResultVedioBean
import com.fenrebex.citysharehouse.fragment.adapter.PlayBuyViewpagerPagerAdapter
import com.fenrebex.citysharehouse.module.login.LoginActivity
import com.fenrebex.citysharehouse.module.system.SystemActivity
import com.fenrebex.citysharehouse.mvp.contract.PlayBuyContract
import com.fenrebex.citysharehouse.mvp.presenter.PlayBuyPresenter
import com.fenrebex.citysharehouse.network.AppManager
import com.fenrebex.citysharehouse.utils.TopViewUtiles

import java.util.HashMap

class PlayAndBuyFragment : BaseFragment(), PlayBuyContract.IView, View.OnClickListener {

    private val mPresenter: PlayBuyPresenter by lazy { PlayBuyPresenter(this) }

    /**
     * The pager adapter holds this same list object, so onVedioBack refills it in place instead of
     * assigning a new list, and the adapter sees the current categories.
     */
    private var mTypes = ArrayList<SearchResultVedioBean.VedioType>()

    /**
     * Built on first use in initViewPager, which runs only after a category response has filled
     * mTypes.
     */
    private val viewPagerAdapter: PlayBuyViewpagerPagerAdapter by lazy { PlayBuyViewpagerPagerAdapter(mTypes, childFragmentManager) }

    override fun initData() {
        requestVedio()
    }

    private fun requestVedio() {
        // The category request sends no parameters, unlike the per-category requests in
        // PlayBuyPageFragment.
        val map = HashMap<String, String>()
        mPresenter.requestVedio(map)
    }

    override fun setlayoutResID(): Int = R.layout.fragment_paly_buy_main

    override fun initView() {
        super.initView()
        // INVISIBLE hides the back arrow but keeps its space, so the banner layout does not shift.
        view!!.findViewById<ImageView>(R.id.search_banner_back).visibility = View.INVISIBLE
        view!!.findViewById<ImageView>(R.id.view_search).setOnClickListener(this)
        initStatusHeight()
    }

    private fun initViewPager() {
        view!!.findViewById<ViewPager>(R.id.viewPager).adapter = viewPagerAdapter
        view!!.findViewById<ViewPager>(R.id.viewPager).addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(view!!.findViewById(R.id.tabLayout)))
        // Setting the limit to the category count keeps every page within reach of any other. With
        // 4 categories, pages 0 to 3 all stay attached, so switching tabs does not recreate a page
        // or reload its list.
        view!!.findViewById<ViewPager>(R.id.viewPager).offscreenPageLimit = mTypes.size
        view!!.findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(view!!.findViewById(R.id.viewPager));
        view!!.findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(TabLayout.ViewPagerOnTabSelectedListener(view!!.findViewById(R.id.viewPager)))
    }

    /**
     * 设置状态栏高度
     */
    private fun initStatusHeight() {
        TopViewUtiles.initStatusHeight(context!!, view!!.findViewById(R.id.play_top_parent))
    }

    override fun onVideoMore(item: SearchResultVedioBean) {

    }

    /**
     * A null data or type clears the tabs, because mTypes is emptied before the copy.
     */
    override fun onVedioBack(item: SearchResultVedioBean) {
        mTypes.clear()
        item.data?.type?.forEach {
            mTypes.add(it)
        }
        initViewPager()
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.view_search -> {
                if (!AppManager.getInstance().judgeLogin(mContext)) {
                    jumpToActivity(LoginActivity::class.java, false)
                    return
                }
                jumpToActivity(SystemActivity::class.java, false)
            }
        }
    }
}
