/*
 * Fixes the start-up order for subclasses and ties the presenter's teardown to the activity's. The
 * layout is set first so the init hooks can find views. initStatusBar is the only hook with an
 * empty default.
 */
package com.fenrebex.citysharehouse.view.activity

import android.os.Bundle
import android.support.v7.app.AppCompatActivity

import com.fenrebex.citysharehouse.mvp.base.BasePresenter

/**
 * Kotlin 页面基类：setContentView 之后依次 initStatusBar、initView、initListener、startLoad
 */
abstract class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(setLayoutResId())
        initStatusBar()
        initView()
        initListener()
        startLoad()
    }

    open fun initStatusBar() {
    }

    abstract fun getPresenter(): BasePresenter?

    abstract fun setLayoutResId(): Int

    abstract fun initView()

    abstract fun initListener()

    abstract fun startLoad()

    /**
     * The presenter is torn down before the framework's own destroy; a null presenter is skipped.
     */
    override fun onDestroy() {
        getPresenter()?.onDestory()
        super.onDestroy()
    }
}
