/*
 * Home screen contract in which each presenter request has a view callback carrying its parsed
 * bean, covering the banner, nearby, recommended and VIP lists, the update check and the
 * SetHotelBean queries. Every request except the banner one takes a form-field map.
 */
package com.fenrebex.citysharehouse.mvp.contract

import com.fenrebex.citysharehouse.bean.HomeAppUpdateTopBean
import com.fenrebex.citysharehouse.bean.HomeBannerTopBean
import com.fenrebex.citysharehouse.bean.HomeNearbyTopBean
import com.fenrebex.citysharehouse.bean.HomeRecommendTopBean
import com.fenrebex.citysharehouse.bean.HomeVipTopBean
import com.fenrebex.citysharehouse.bean.SetHotelBean
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.mvp.base.BaseView

import java.util.HashMap

interface HomePageContract {
    interface IPresenter : BasePresenter {
        fun requestBannnerIndex()
        fun requestNearby(httpParams: HashMap<String, String>)
        fun requestRecommend(httpParams: HashMap<String, String>)
        fun requestHomeVip(httpParams: HashMap<String, String>)
        fun requstAppCanUpdate(httpParams: HashMap<String, String>)
        fun getSetHotel(httpParams: HashMap<String, String>)
        /**
         * Replies with SetHotelBean like getSetHotel but through onGuideInfoBack, so the view
         * tells the two apart by callback, not by content.
         */
        fun requestGuideInfo(httpParams: HashMap<String, String>)
    }

    interface IView : BaseView<BasePresenter> {
        fun onBannerDataBack(item: HomeBannerTopBean)
        fun onNearbyBack(item: HomeNearbyTopBean)
        fun onRecommendBack(item: HomeRecommendTopBean)
        fun onAppCanUpdaeBack(response: HomeAppUpdateTopBean)
        fun onHomeVipBack(response: HomeVipTopBean)
        fun onSetHotelBack(response: SetHotelBean)
        fun onGuideInfoBack(response: SetHotelBean)
    }
}
