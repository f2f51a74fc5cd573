/*
 * Shows one of three fragments, chosen by the "type" extra, under a title that matches it. "0"
 * gives HotelMoreFragment titled 附近, "1" gives AirticleMoreFragment titled 推荐, and "2" gives
 * VipMoreFragment titled 会员福利. Any other value, or no extras at all, leaves no fragment and the
 * title unchanged. The chosen fragment goes into container under the tag "home" only if the
 * fragment manager does not already hold one. The top bar is sized as the status bar height plus
 * 40dp.
 */
package com.fenrebex.citysharehouse.view.activity

import android.support.v4.app.Fragment

import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.extension.dp2px
import com.fenrebex.citysharehouse.fragment.AirticleMoreFragment
import com.fenrebex.citysharehouse.fragment.HotelMoreFragment
import com.fenrebex.citysharehouse.fragment.VipMoreFragment
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_home_more_main.*

class HomeMoreActivity: BaseActivity() {

    override fun getPresenter(): BasePresenter? {
        return null
    }

    private var mFragment: Fragment? = null

    override fun startLoad() {
    }

    override fun initStatusBar() {
        super.initStatusBar()
        // The base status bar setup runs first, and setTranslucentDiff is applied on top of it.
        StatusBarUtil.setTranslucentDiff(this)
    }

    override fun initListener() {

    }

    override fun setLayoutResId(): Int {
        return R.layout.activity_home_more_main
    }

    override fun initView() {
        initStatusHeight()
        if (mFragment == null) {
            // With null extras the safe call yields null, which equals none of "0", "1" or "2".
            if (intent.extras?.getString("type") == "0") {
                mFragment = HotelMoreFragment()
                tv_title.text = "附近"
            }
            if (intent.extras?.getString("type") == "1") {
                mFragment = AirticleMoreFragment()
                tv_title.text = "推荐"
            }
            if (intent.extras?.getString("type") == "2") {
                mFragment = VipMoreFragment()
                tv_title.text = "会员福利"
            }
        }
        search_banner_back.setOnClickListener {
            finish()
        }
        var fragmentManager = supportFragmentManager
        var fragmentTransaction = fragmentManager.beginTransaction()
        val fragment = mFragment
        // A fragment restored by the FragmentManager after recreation keeps the "home" tag, so
        // this check stops a second copy from being added over it.
        if (fragment != null && fragmentManager.findFragmentByTag("home") == null) {
            fragmentTransaction.add(R.id.container, fragment, "home")
            // The commit goes ahead even after the state has been saved, and in that case the
            // change can be lost.
            fragmentTransaction.commitAllowingStateLoss()
        }
    }

    private fun initStatusHeight() {
        val params = detail_top.getLayoutParams()
        detail_top.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        // Same as the web view screen: the status bar height is the padding, and 40dp is added to
        // it as the bar's total height.
        params.height = StatusBarUtil.getStatusBarHeight(this) + dp2px(context = this, value = 40).toInt()
    }
}
