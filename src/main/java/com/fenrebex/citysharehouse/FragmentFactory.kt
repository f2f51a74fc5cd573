/*
 * Maps an order-tab index from KotlinConstant to a new instance of the matching order fragment, so
 * every call returns a fresh fragment.
 */
package com.fenrebex.citysharehouse

import android.support.v4.app.Fragment
import com.fenrebex.citysharehouse.fragment.HomeOrderAllFragment
import com.fenrebex.citysharehouse.fragment.HomeOrderEvalutedFragment
import com.fenrebex.citysharehouse.fragment.HomeOrderPaidFragment
import com.fenrebex.citysharehouse.fragment.HomeOrderPayingFragment
import com.fenrebex.citysharehouse.fragment.HomeOrderSettlementFragment

class FragmentFactory : BaseFragmentFactory() {
    override fun createFragment(index: Int, title: String, position: Int): Fragment? {
        var fragment: Fragment? = null
        // Only indices 1 through 5 match, and the title and position arguments are never read. Any
        // other index, such as 0 or 6, leaves fragment null, so callers must handle a null result.
        when (index) {
            KotlinConstant.FRAGMENT_ORDER_ALL_INDEX -> fragment = HomeOrderAllFragment()
            KotlinConstant.FRAGMENT_ORDER_PAID_INDEX -> fragment = HomeOrderPaidFragment()
            KotlinConstant.FRAGMENT_ORDER_PAING_INDEX -> fragment = HomeOrderPayingFragment()
            KotlinConstant.FRAGMENT_ORDER_EVALATED_INDEX -> fragment = HomeOrderEvalutedFragment()
            KotlinConstant.FRAGMENT_ORDER_SETTLEMENT_INDEX -> fragment = HomeOrderSettlementFragment()
        }
        return fragment
    }
}
