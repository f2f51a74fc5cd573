/*
 * Base for fragments that load data once, and only when first seen. View creation and the
 * visibility hint can arrive in either order, so both onViewCreated and setUserVisibleHint call
 * lazyLoadIfVisible, which needs all three flags to agree. onDestroy asks the presenter, if there
 * is one, to release itself.
 */
package com.fenrebex.citysharehouse.fragment

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fenrebex.citysharehouse.mvp.base.BasePresenter

/**
 * Kotlin Fragment 基类：视图建好后 initView、initListener，第一次可见时 lazyLoad
 */
abstract class BaseFragment : Fragment() {
    private var isViewPrepared = false
    private var hasLoaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(attachLayoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
        // Set only after initView and initListener, so a lazyLoad fired here finds the views
        // ready.
        isViewPrepared = true
        lazyLoadIfVisible()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        lazyLoadIfVisible()
    }

    private fun lazyLoadIfVisible() {
        // hasLoaded is never reset, so recreating the view after onDestroyView does not load
        // again.
        if (userVisibleHint && isViewPrepared && !hasLoaded) {
            hasLoaded = true
            lazyLoad()
        }
    }

    abstract fun attachLayoutRes(): Int

    abstract fun initView()

    open fun initListener() {
    }

    abstract fun lazyLoad()

    abstract fun getPresenter(): BasePresenter?

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops a later visibility change from calling lazyLoad while no view exists.
        isViewPrepared = false
    }

    override fun onDestroy() {
        getPresenter()?.onDestory()
        super.onDestroy()
    }
}
