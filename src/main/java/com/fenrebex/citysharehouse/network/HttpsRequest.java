/*
 * Creates an ApiService proxy from the Retrofit instance held by AppController, anew on each call.
 */
package com.fenrebex.citysharehouse.network;

import com.fenrebex.citysharehouse.mvp.AppController;

/**
 * 网络请求客户端
 */
public class HttpsRequest {
    public static ApiService provideClientApi() {
        return AppController.INSTANCE.getRetrofit().create(ApiService.class);
    }
}
