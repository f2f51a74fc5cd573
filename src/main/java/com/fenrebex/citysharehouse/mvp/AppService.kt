/*
 * Declares the app's server endpoints for Retrofit, which AppController turns into a proxy; each
 * call returns an RxJava2 Observable that parses the response body into the named bean with Gson.
 * Form-encoded POSTs send every entry of the passed HashMap as a form field. With the plain
 * RxJava2CallAdapterFactory.create(), nothing is sent until subscription, each subscription sends
 * its own request on the subscribing thread, and a non-2xx reply arrives as an HttpException
 * error. Relative paths resolve under the base URL's path, while a path that begins with a slash
 * resolves from the host root instead.
 */
package com.fenrebex.citysharehouse.mvp

import com.alibaba.fastjson.JSONObject
import com.fenrebex.citysharehouse.bean.CutPriceTopBean
import com.fenrebex.citysharehouse.bean.HomeAppUpdateTopBean
import com.fenrebex.citysharehouse.bean.HomeBannerTopBean
import com.fenrebex.citysharehouse.bean.HomeNearbyTopBean
import com.fenrebex.citysharehouse.bean.HomeOrderTopBean
import com.fenrebex.citysharehouse.bean.HomeRecommendTopBean
import com.fenrebex.citysharehouse.bean.HomeVipTopBean
import com.fenrebex.citysharehouse.bean.HotelDetailTopBean
import com.fenrebex.citysharehouse.bean.OrderDetailTopBean
import com.fenrebex.citysharehouse.bean.OrderOperateTopBean
import com.fenrebex.citysharehouse.bean.SearchAllTopBean
import com.fenrebex.citysharehouse.bean.SearchHotKeyBean
import com.fenrebex.citysharehouse.bean.SearchResultArticleBean
import com.fenrebex.citysharehouse.bean.SearchResultHotelBean
import com.fenrebex.citysharehouse.bean.SearchResultVedioBean
import com.fenrebex.citysharehouse.bean.SetHotelBean
import com.fenrebex.citysharehouse.bean.ShareAppQrCodeBean
import com.fenrebex.citysharehouse.bean.VipMoreTopBean

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

/**
 * Several paths appear twice with different return types: Index/index_x, Index/article,
 * Order/order_det, CutPrice/selfCutPriceApp and WebUnion/getUnion_adsense.html. The same reply is
 * parsed into whichever bean the chosen method names. Gson skips JSON keys that a bean lacks and
 * leaves absent fields at their defaults, so changing one twin's bean does not change the other.
 */
interface AppService {
    // 首页顶部轮播图
    @GET("Index/index_banner")
    fun getBannerList(): Observable<HomeBannerTopBean>

    // 首页商户附近列表
    @POST("Index/index_x")
    @FormUrlEncoded
    fun getHomeNearBy(@FieldMap httpParams: HashMap<String, String>): Observable<HomeNearbyTopBean>

    // 首页商户推荐列表
    @POST("Index/article")
    @FormUrlEncoded
    fun getRecommend(@FieldMap httpParams: HashMap<String, String>): Observable<HomeRecommendTopBean>

    // VIP列表
    @POST("WebUnion/getUnion.html")
    @FormUrlEncoded
    fun getVip(@FieldMap httpParams: HashMap<String, String>): Observable<VipMoreTopBean>

    // 首页VIP列表点加号查看更多
    @POST("WebUnion/getUnion_adsense.html")
    @FormUrlEncoded
    fun homeVipDetail(@FieldMap httpParams: HashMap<String, String>): Observable<VipMoreTopBean>

    // 首页VIP列表
    @POST("WebUnion/getUnion_adsense.html")
    @FormUrlEncoded
    fun homeVip(@FieldMap httpParams: HashMap<String, String>): Observable<HomeVipTopBean>

    // 请求是否可以更新版本
    @POST("Index/edition")
    @FormUrlEncoded
    fun getAppUpdate(@FieldMap httpParams: HashMap<String, String>): Observable<HomeAppUpdateTopBean>

    // 请求是否已经设置导购信息
    @POST("Getpass/getIos.html")
    @FormUrlEncoded
    fun getSetHotel(@FieldMap httpParams: HashMap<String, String>): Observable<SetHotelBean>

    // 分享二维码
    @POST("Myaccount/dimensional_code")
    @FormUrlEncoded
    fun getQrCode(@FieldMap httpParams: HashMap<String, String>): Observable<ShareAppQrCodeBean>

    // 订单列表
    @POST("OrderList/getHotelOrderList.html")
    @FormUrlEncoded
    fun getOrder(@FieldMap httpParams: HashMap<String, String>): Observable<HomeOrderTopBean>

    // 订单详情
    @POST("Order/order_det")
    @FormUrlEncoded
    fun getOrderDetail(@FieldMap httpParams: HashMap<String, String>): Observable<OrderDetailTopBean>

    /**
     * Shares OrderOperateTopBean with the unsubscribe, cancel and cutPrice2 calls. That is the
     * type HomeOrderContract's onOrderOperateBack receives, alongside an int type and a row
     * position.
     */
    @POST("Order/delOrder")
    @FormUrlEncoded
    fun deleteOrder(@FieldMap httpParams: HashMap<String, String>): Observable<OrderOperateTopBean>

    // 退订：SELF-自己 && OTHERS-联盟
    @POST("Retreat/out_order")
    @FormUrlEncoded
    fun othersUnSubscribe(@FieldMap httpParams: HashMap<String, String>): Observable<OrderOperateTopBean>

    /**
     * SELF counterpart of othersUnSubscribe, posting to Retreat/out_housing; both reply with
     * OrderOperateTopBean, so the types do not catch a call to the wrong one.
     */
    @POST("Retreat/out_housing")
    @FormUrlEncoded
    fun selfUnSubscribe(@FieldMap httpParams: HashMap<String, String>): Observable<OrderOperateTopBean>

    /**
     * The path is sent exactly as written, lower-case order segment included, and like the other
     * relative paths it resolves under the base URL's path.
     */
    @POST("order/cancellation_order")
    @FormUrlEncoded
    fun cancelOrder(@FieldMap httpParams: HashMap<String, String>): Observable<OrderOperateTopBean>

    // 修改提现支付宝账号
    @POST("/Payment/updateInfo.html")
    @FormUrlEncoded
    fun motifyAliPay(@FieldMap httpParams: HashMap<String, String>): Observable<JSONObject>

    // 砍价-点击离开
    @POST("CutPrice/selfCutPriceApp")
    @FormUrlEncoded
    fun cutPrice(@FieldMap httpParams: HashMap<String, String>): Observable<CutPriceTopBean>

    // 砍价
    @POST("CutPrice/selfCutPriceApp")
    @FormUrlEncoded
    fun cutPrice2(@FieldMap httpParams: HashMap<String, String>): Observable<OrderOperateTopBean>

    //  搜索:城市、酒店、文章、视频
    @POST("Search/searchApp.html")
    @FormUrlEncoded
    fun searchAll(@FieldMap httpParams: HashMap<String, String>): Observable<SearchAllTopBean>

    //  搜索:热门关键词
    @POST("Index/getKeyWords")
    @FormUrlEncoded
    fun getHotKey(@FieldMap httpParams: HashMap<String, String>): Observable<SearchHotKeyBean>

    // 搜索-搜城市或者酒店更多
    @POST("Index/index_x")
    @FormUrlEncoded
    fun searchHotel(@FieldMap httpParams: HashMap<String, String>): Observable<SearchResultHotelBean>

    // 搜索-搜攻略
    @POST("Index/article")
    @FormUrlEncoded
    fun searchArticle(@FieldMap httpParams: HashMap<String, String>): Observable<SearchResultArticleBean>

    // 搜索-搜视频
    @POST("index/get_video")
    @FormUrlEncoded
    fun searchVedio(@FieldMap httpParams: HashMap<String, String>): Observable<SearchResultVedioBean>

    // 续住
    @POST("Order/order_det")
    @FormUrlEncoded
    fun continueStay(@FieldMap httpParams: HashMap<String, String>): Observable<OrderDetailTopBean>

    // 酒店详情
    @POST("Hotel/housing_det")
    @FormUrlEncoded
    fun getHotelDetail(@FieldMap httpParams: HashMap<String, String>): Observable<HotelDetailTopBean>
}
