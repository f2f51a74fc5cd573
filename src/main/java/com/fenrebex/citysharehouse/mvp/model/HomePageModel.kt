/*
 * Groups the service calls the home page needs, each returning the AppController.appService result
 * after io2main; apart from the banner list, which takes no parameters, every method forwards the
 * caller's parameter map untouched.
 */
package com.fenrebex.citysharehouse.mvp.model

import com.fenrebex.citysharehouse.extension.io2main
import com.fenrebex.citysharehouse.mvp.AppController

import java.util.HashMap

/**
 * Holds no state, and getNearby and getRecommend reach the same service methods as AllModel's
 * functions of those names.
 */
class HomePageModel {
    /**
     * banner列表
     */
    fun getBannerIndex() = AppController.appService.getBannerList().io2main()

    /**
     * 附近的酒店
     */
    fun getNearby(httpParams: HashMap<String, String>) = AppController.appService.getHomeNearBy(httpParams).io2main()

    /**
     * 版本更新
     */
    fun getAppUpdate(httpParams: HashMap<String, String>) = AppController.appService.getAppUpdate(httpParams).io2main()

    /**
     * vip酒店
     */
    fun getHomeVip(httpParams: HashMap<String, String>) = AppController.appService.homeVip(httpParams).io2main()

    /**
     * 推荐
     */
    fun getRecommend(httpParams: HashMap<String, String>) = AppController.appService.getRecommend(httpParams).io2main()

    /**
     * 智能锁
     */
    fun getLock(httpParams: HashMap<String, String>) = AppController.appService.getSetHotel(httpParams).io2main()

}
