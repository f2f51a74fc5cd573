/*
 * Base of every IPresenter in the contracts, giving each one the single onDestory method.
 */
package com.fenrebex.citysharehouse.mvp.base

interface BasePresenter {
    fun onDestory()
}
