/*
 * Supplies one PlayBuyPageFragment per video type to a ViewPager, with the type's t_name as the
 * page title. All fragments are created eagerly in init, so getItem only indexes that list, while
 * the page count comes from list, which must stay the same size as fragments.
 */
package com.fenrebex.citysharehouse.fragment.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentStatePagerAdapter
import android.support.v4.view.PagerAdapter

import com.fenrebex.citysharehouse.bean.SearchResultVedioBean
import com.fenrebex.citysharehouse.fragment.PlayBuyPageFragment

/**
 * 玩转试验田的viewpager 的adapter
 */
class PlayBuyViewpagerPagerAdapter(val list:MutableList<SearchResultVedioBean.VedioType>, fm: FragmentManager?) : FragmentStatePagerAdapter(fm) {

    private val fragments = mutableListOf<Fragment>()

    init {

        for (item in list){
           // A null t_id falls back to page type 0.
           fragments.add( PlayBuyPageFragment.getInstance(item.t_id?.toInt() ?: 0))
        }
    }

    override fun getItem(position: Int): Fragment {
        return fragments.get(position)
    }

    override fun getCount(): Int {
        return list.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return list.get(position).t_name
    }

    /**
     * POSITION_NONE makes the ViewPager drop and rebuild every page on notifyDataSetChanged
     * instead of keeping the existing ones.
     */
    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }

}
