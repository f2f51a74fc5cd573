/*
 * Hosts the order screen: a ViewPager of four child fragments, built by FragmentFactory through
 * TabLayoutFragmentAdapter, paired with a bottom navigation bar whose four items map to pages 0 to
 * 3. Picking a nav item moves the pager, and a page change selects the matching nav item, so the
 * two stay in step whichever one the user touches. initView sets the status bar height, the
 * navigation, then the pager, and hides the banner back button. initListener wires the search
 * button, which opens either the login screen or the system screen depending on login state.
 */
package com.fenrebex.citysharehouse.fragment

import android.content.Intent
import android.support.design.widget.BottomNavigationView
import android.support.v4.view.ViewPager
import android.view.View

import com.fenrebex.citysharehouse.FragmentFactory
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.fragment.adapter.TabLayoutFragmentAdapter
import com.fenrebex.citysharehouse.module.login.LoginActivity
import com.fenrebex.citysharehouse.module.system.SystemActivity
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.network.AppManager
import com.fenrebex.citysharehouse.utils.turnInvisible
import com.fenrebex.citysharehouse.utils.TopViewUtiles
import kotlinx.android.synthetic.main.fragment_home_order_main.*

/**
 * 首页订单界面
 */
class HomeOrderFragment : BaseFragment() ,View.OnClickListener{

    private val FRAGMENT_HOME = 1
    private val FRAGMENT_STATISTICS = 2
    private val FRAGMENT_USER = 3
    private var mIndex = FRAGMENT_HOME
    // Four pages keyed 1 to 4 with empty titles, their fragments made by FragmentFactory; created
    // lazily on first use in initViewpager and backed by the child fragment manager.
    private val mTabAdapter:TabLayoutFragmentAdapter by lazy { TabLayoutFragmentAdapter
        .Builder().depency(childFragmentManager)
            .createItem(1,"")
            .createItem(2,"")
            .createItem(3,"")
            .createItem(4,"")
            .createFatory(FragmentFactory())
            .build() }
    override fun initView() {
        initStatusBar()
        initBottomNavagition()
        initViewpager()
        search_banner_back.turnInvisible()
    }

    /**
     * 底部导航选中监听
     */
    private val onNavigationItemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener{
        // Maps each nav item to its page (all 0, paid 1, paying 2, evaluated 3) and returns true
        // so the item shows as selected; any other id returns false and the selection stays as it
        // was.
        when (it.itemId) {
            R.id.action_order_all -> {
                showFragment(0)
                return@OnNavigationItemSelectedListener true
            }
            R.id.action_order_paid -> {
                showFragment(1)
                return@OnNavigationItemSelectedListener true
            }
            R.id.action_order_paying -> {
                showFragment(2)
                return@OnNavigationItemSelectedListener true
            }
            R.id.action_order_evaluated -> {
                showFragment(3)
                return@OnNavigationItemSelectedListener true
            }

        }
        false
    }


    /**
     * 初始化 底部导航
     */
    private fun initBottomNavagition() {
            bottom_navigation.setOnNavigationItemSelectedListener(onNavigationItemSelectedListener)
            bottom_navigation.setSelectedItemId(R.id.action_order_all);
            showFragment(mIndex)
    }

    private val mViewPagerListener = object : ViewPager.OnPageChangeListener{
        override fun onPageScrollStateChanged(state: Int) {

        }

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

        }

        override fun onPageSelected(position: Int) {
           onPagerSelect(position)
        }

    }

    /**
     * 初始化view pager
     */
    private fun initViewpager() {
        viewPager.adapter = mTabAdapter
        // The limit equals the page count, so all four pages stay alive off screen and switching
        // tabs doesn't recreate them.
        viewPager.offscreenPageLimit = mTabAdapter.count
        viewPager.addOnPageChangeListener(mViewPagerListener)
    }

    /**
     * 状态栏高度
     */
    private fun initStatusBar() {
        // Skipped while the fragment has no context.
        context?.let {
      TopViewUtiles.initStatusHeight(it, home_order_top)
        }
    }

    /**
     * 页面切换时同步底部导航选中项
     */
    private fun onPagerSelect(position: Int) {
            // Selecting the item fires the nav listener, which calls showFragment with the page
            // already shown; ViewPager reports onPageSelected only when the page changes, so the
            // round trip stops there. Positions outside 0 to 3 are ignored.
            when(position){
                0-> bottom_navigation.setSelectedItemId(R.id.action_order_all)
                1->bottom_navigation.setSelectedItemId(R.id.action_order_paid)
                2->bottom_navigation.setSelectedItemId(R.id.action_order_paying)
                3->bottom_navigation.setSelectedItemId(R.id.action_order_evaluated)
            }
    }

    private fun showFragment(index: Int) {
        viewPager.setCurrentItem(index,true)
    }
    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun initListener() {
        view_search.setOnClickListener(this)
    }

    /**
     * 搜索按钮点击
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.view_search -> {
                //判断登录状态
                if (!AppManager.getInstance().judgeLogin(context)){
                    startActivity(Intent(context, LoginActivity::class.java))
                    return
                }else{
                    startActivity(Intent(context, SystemActivity::class.java))
                }

            }
        }
    }

    override fun attachLayoutRes(): Int {
       return R.layout.fragment_home_order_main
    }

    override fun lazyLoad() {

    }

}
