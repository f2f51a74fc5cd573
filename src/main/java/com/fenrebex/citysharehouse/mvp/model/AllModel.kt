/*
 * Gives presenters one entry point to many backend requests: each method forwards its string-keyed
 * parameter map unchanged to an AppController.appService call and returns that result passed
 * through io2main. The class keeps no state of its own, so instances are interchangeable and every
 * call starts a separate request.
 */
package com.fenrebex.citysharehouse.mvp.model

import com.fenrebex.citysharehouse.extension.io2main
import com.fenrebex.citysharehouse.mvp.AppController

import java.util.HashMap

/**
 * No constructor parameters, so presenters create their own instance, as ArticleMorePresenter
 * does.
 */
class AllModel {
    fun searchAll(httpParams: HashMap<String, String>) = AppController.appService.searchAll(httpParams).io2main()

    fun searchVedio(httpParams: HashMap<String, String>) = AppController.appService.searchVedio(httpParams).io2main()

    fun getHotelDetail(httpParams: HashMap<String, String>) = AppController.appService.getHotelDetail(httpParams).io2main()

    fun getQrCode(httpParams: HashMap<String, String>) = AppController.appService.getQrCode(httpParams).io2main()

    /**
     * Calls getHomeNearBy, the same service method HomePageModel.getNearby uses, so both return
     * the same type.
     */
    fun getNearby(httpParams: HashMap<String, String>) = AppController.appService.getHomeNearBy(httpParams).io2main()

    /**
     * Shares getRecommend with HomePageModel; ArticleMorePresenter uses this one for both refresh
     * and paging.
     */
    fun getRecommend(httpParams: HashMap<String, String>) = AppController.appService.getRecommend(httpParams).io2main()

    fun getVip(httpParams: HashMap<String, String>) = AppController.appService.getVip(httpParams).io2main()

    fun getOrder(httpParams: HashMap<String, String>) = AppController.appService.getOrder(httpParams).io2main()

    fun getOrderDetail(httpParams: HashMap<String, String>) = AppController.appService.getOrderDetail(httpParams).io2main()

    fun deleteOrder(httpParams: HashMap<String, String>) = AppController.appService.deleteOrder(httpParams).io2main()

    fun cutPrice(httpParams: HashMap<String, String>) = AppController.appService.cutPrice2(httpParams).io2main()

    fun continueStay(httpParams: HashMap<String, String>) = AppController.appService.continueStay(httpParams).io2main()

    fun selfSubscribe(httpParams: HashMap<String, String>) = AppController.appService.selfUnSubscribe(httpParams).io2main()

    fun othersSubscribe(httpParams: HashMap<String, String>) = AppController.appService.othersUnSubscribe(httpParams).io2main()

    fun cancelOrder(httpParams: HashMap<String, String>) = AppController.appService.cancelOrder(httpParams).io2main()
}
