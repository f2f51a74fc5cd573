/*
 * Builds a three-page ViewPager from inflated welcome layouts and links the main_water indicator
 * to it. Both the skip view tv_jump_into_home and tv_enter on the third page call the private
 * startActivity(). That method opens MainFargmentActivity and finishes, and the isClick flag makes
 * sure only the first tap does so.
 */
package com.fenrebex.citysharehouse.view.activity

import android.content.Intent
import android.view.View

import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.view.adapter.FirstWelcomeAdapter
import kotlinx.android.synthetic.main.activity_welcome_main.*

class FirstWelcomActivity: BaseActivity(){

    // Set on the first launch and never reset, so repeated taps cannot start MainFargmentActivity
    // twice.
    var isClick = false
    private val mPageIndex: ArrayList<View> = ArrayList()
    // Lazy, so the adapter is created inside initView after initPages has filled mPageIndex.
    private val mAdapter:FirstWelcomeAdapter by lazy {
        FirstWelcomeAdapter(this,mPageIndex)
    }

    override fun startLoad() {
    }

    override fun getPresenter(): BasePresenter? {
        return null
    }

    override fun setLayoutResId(): Int {
        return R.layout.activity_welcome_main
    }

    override fun initView() {
        initPages()
        viewpager.adapter = mAdapter
        main_water.setViewPager(viewpager)
    }
    override fun initStatusBar() {
        super.initStatusBar()
    }

    override fun initListener() {
        tv_jump_into_home.setOnClickListener { startActivity() }
    }

    private fun initPages(){
        // Inflating with welcome_layout as parent but without attaching lets the layout params
        // resolve, while the adapter adds each page itself.
        mPageIndex.add(layoutInflater.inflate(R.layout.layout_welcome_1, welcome_layout, false))
        mPageIndex.add(layoutInflater.inflate(R.layout.layout_welcome_2, welcome_layout, false))
        var layout =  layoutInflater.inflate(R.layout.layout_welcome_3, welcome_layout, false)
        layout.findViewById<View>(R.id.tv_enter).setOnClickListener {
            startActivity()
        }
        mPageIndex.add(layout)

    }
    private  fun startActivity(){
        val intent = Intent(this, MainFargmentActivity::class.java)
        if (!isClick) {
            isClick = true
            startActivity(intent)
            finish()
        }
    }
}
