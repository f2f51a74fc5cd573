/*
 * Makes a BottomNavigationView show a text label on every item by changing the menu view held as
 * its first child.
 */
package com.fenrebex.citysharehouse.utils

import android.annotation.SuppressLint
import android.support.design.bottomnavigation.LabelVisibilityMode
import android.support.design.internal.BottomNavigationMenuView
import android.support.design.widget.BottomNavigationView

class BottomNavigationHelper{

    companion object {
        @SuppressLint("RestrictedApi")
        fun disableShiftMode(view: BottomNavigationView) {
            // The first child must be a BottomNavigationMenuView; any other child type makes this
            // cast throw ClassCastException.
            val menuView =view.getChildAt(0) as BottomNavigationMenuView
            menuView.labelVisibilityMode=LabelVisibilityMode.LABEL_VISIBILITY_LABELED
        }
    }
}
