/*
 * Wraps the search service calls, each passed through io2main.
 */
package com.fenrebex.citysharehouse.mvp.model

import com.fenrebex.citysharehouse.extension.io2main
import com.fenrebex.citysharehouse.mvp.AppController

import java.util.HashMap

class SearchResultModel {
    /**
     * searchHotel, searchVedio and searchArticle all call searchAll, so which results come back
     * depends only on the httpParams the caller fills in.
     */
    fun searchHotel(httpParams: HashMap<String, String>) = AppController.appService.searchAll(httpParams).io2main()

    fun searchVedio(httpParams: HashMap<String, String>) = AppController.appService.searchAll(httpParams).io2main()

    fun searchArticle(httpParams: HashMap<String, String>) = AppController.appService.searchAll(httpParams).io2main()

    fun getHotKey(httpParams: HashMap<String, String>) = AppController.appService.getHotKey(httpParams).io2main()
}
