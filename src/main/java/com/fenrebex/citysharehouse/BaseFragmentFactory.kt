/*
 * Declares the contract for building a fragment from an index, title and position.
 */
package com.fenrebex.citysharehouse

import android.support.v4.app.Fragment

abstract class BaseFragmentFactory {
    abstract fun createFragment(index: Int, title: String, position: Int): Fragment?
}
