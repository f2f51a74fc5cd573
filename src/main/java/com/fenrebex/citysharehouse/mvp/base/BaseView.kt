/*
 * Marker interface with no members; every contract IView extends it with BasePresenter as T.
 */
package com.fenrebex.citysharehouse.mvp.base

interface BaseView<T>
