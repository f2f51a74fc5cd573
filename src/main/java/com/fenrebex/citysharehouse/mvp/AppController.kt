/*
 * Builds one Retrofit client for Constantssss.httpHost, with RxJava2 call adaptation and Gson body
 * parsing, and exposes the AppService proxy made from it.
 */
package com.fenrebex.citysharehouse.mvp

import com.fenrebex.citysharehouse.utils.Constantssss

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object AppController {
    val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(Constantssss.httpHost)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .build()

    /**
     * Initialised after retrofit, because the object's properties are set up in declaration order.
     */
    val appService: AppService = retrofit.create(AppService::class.java)

}
