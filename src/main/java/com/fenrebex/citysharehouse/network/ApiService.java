package com.fenrebex.citysharehouse.network;

/**
 * Retrofit 接口（页面的请求都在 mvp.AppService 中）
 */
public interface ApiService {
}
