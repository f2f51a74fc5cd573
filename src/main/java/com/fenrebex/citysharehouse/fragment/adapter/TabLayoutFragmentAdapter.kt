/*
 * Feeds a ViewPager with tab fragments, each built by a BaseFragmentFactory from an index, a title
 * and a position. Builder gathers (index, title) pairs into two parallel lists plus the factory
 * and fragment manager, and build passes them to the constructor, which creates every fragment at
 * once. getItem returns the stored fragments, and the tab count follows the title list, which
 * through Builder has one entry per fragment.
 */
package com.fenrebex.citysharehouse.fragment.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

import com.fenrebex.citysharehouse.BaseFragmentFactory

class TabLayoutFragmentAdapter : FragmentPagerAdapter {
    private var mTitles:ArrayList<String>
    private var mFactory:BaseFragmentFactory
    private var mIndexList:ArrayList<Int>
    private val fragments = mutableListOf<Fragment?>()

    constructor(mFm:FragmentManager?, mFactory:BaseFragmentFactory, mIndexList:ArrayList<Int>, mTitles:ArrayList<String> ):super(mFm){
        if (mFm==null) {
            Throwable("The FragmentManager of TabLayoutFragmentAdapter must not be null")
        }
        this.mFactory= mFactory
        this.mIndexList = mIndexList
        this.mTitles = mTitles

        for (item in mIndexList){
            // Position comes from indexOf, the first match, so duplicate indexes share it: indexes
            // [3, 5, 3] give the third tab the first tab's title and position 0.
            fragments.add(mFactory.createFragment(item,mTitles[mIndexList.indexOf(item)],mIndexList.indexOf(item)))
        }
    }


    override fun getItem(position: Int): Fragment? {
        return fragments.get(position)
    }



    override fun getCount(): Int {
        return mTitles.size
    }


    override fun getPageTitle(position: Int): CharSequence {
        return this.mTitles.get(position)
    }

    class Builder {

        private var framentManager: FragmentManager? = null
        private val titleList = ArrayList<String>()
        private val indexList = ArrayList<Int>()
        /**
         * createFatory must run before build, or reading the lateinit factory throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var factory: BaseFragmentFactory

        fun depency(fm: FragmentManager?): Builder {
            this.framentManager = fm

            return this
        }

        /**
         * Call order sets tab order; each call appends to both lists, keeping them aligned.
         */
        fun createItem(index: Int, title: String) :Builder {
            titleList.add(title)
            indexList.add(index)
            return this
        }

        fun createFatory(factory: BaseFragmentFactory) :Builder {
            this.factory = factory
            return this
        }

        fun build(): TabLayoutFragmentAdapter {
            return TabLayoutFragmentAdapter(framentManager, factory, indexList, titleList)
        }



    }
}
