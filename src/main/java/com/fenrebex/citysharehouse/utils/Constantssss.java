/*
 * Collects the server endpoints the app calls, as string fields on one class. The first group
 * holds bare paths with no host, which a caller joins onto a base URL. Every later group holds
 * full URLs built during class initialisation by joining httpHost, or livehttp for the broadcast
 * calls, with a path. Every base passes through host(), so setting the citysharehouse.host system
 * property before the class is first used redirects all of them at once; setting it afterwards
 * changes nothing, because each string is built only once. Static fields initialise top to bottom,
 * so each base must stay declared above every field that reads it.
 */
package com.fenrebex.citysharehouse.utils;

public class Constantssss {
    // 相对路径接口
    public static final String ADD_ALPAY_ACCOUNT = "/Payment/intoInfo.html";
    /**
     * Relative paths in this group have no host and, except the three Payment ones, no leading
     * slash. Joined by plain concatenation, they need a base that ends in a slash, as httpHost
     * does. The same path also exists as the full URL ARTICLE, and the two fields change
     * independently.
     */
    public static final String ARTICLE_retrofit = "Index/article";
    public static final String BARGAIN_OHTHER = "CutPrice/getWebCutShow.html";
    public static final String BARGAIN_SELF = "CutPrice/targetWeb.html";
    /**
     * Same path, lowercase "order" included, as CANCELLATION further down; editing one does not
     * update the other.
     */
    public static final String CANCEL_ORDER = "order/cancellation_order";
    public static final String CUT_PRICE = "CutPrice/selfCutPriceApp";
    /**
     * Same path as DELORDER, which holds it as a full URL.
     */
    public static final String DELETE_ORDER = "Order/delOrder";
    /**
     * Same path as the full URL GETVIDEO.
     */
    public static final String GETVIDEO_retrofit = "index/get_video";
    /**
     * Starts with a slash, unlike most relative paths here. Under standard URL resolution a
     * leading slash resolves from the server root and drops a base path such as gxf/api.php/.
     * Plain concatenation with a slash-ended base would instead give a double slash.
     */
    public static final String GET_ALPAY_ACCOUNT = "/Payment/getInfo.html";
    public static final String GET_LOCK = "Getpass/getIos.html";
    public static final String GET_ORDER = "OrderList/getHotelOrderList.html";
    public static final String GET_QRCODE = "Myaccount/dimensional_code";
    public static final String GET_VIP = "WebUnion/getUnion.html";
    public static final String HOME_VIP = "WebUnion/getUnion_adsense.html";
    /**
     * Same path as HOUSE_DETAIL further down.
     */
    public static final String HOTEL_DETAIL = "Hotel/housing_det";
    public static final String HOT_KEY = "Index/getKeyWords";
    public static final String INDEXEDITION_retrofit = "Index/edition";
    public static final String MOTIFY_ALPAY_ACCOUNT = "/Payment/updateInfo.html";
    /**
     * Same path as MY_ORDER_DETAIL.
     */
    public static final String ORDER_DETAIL = "Order/order_det";
    /**
     * Same path as the full URL TARENTUIFANG.
     */
    public static final String OTHERS_UNSUBSCRIBE = "Retreat/out_order";
    public static final String SEARCH_ALL = "Search/searchApp.html";
    /**
     * Same path as the full URL GERENTUIFANG.
     */
    public static final String SELF_UNSUBCRIBE = "Retreat/out_housing";
    /**
     * Same path as the full URL index_banner.
     */
    public static final String index_banner_retrfit = "Index/index_banner";
    /**
     * Same path as the full URL INDEX.
     */
    public static final String index_nearby_retrofit = "Index/index_x";

    /**
     * Image base without a trailing slash, unlike imageUrl, so any path appended to it needs its
     * own leading slash.
     */
    public static String image = host("http://203.0.113.10/gxf");
    /**
     * Server root ending in a slash; httpHost is derived from this field, so the host override
     * reaches httpHost through it.
     */
    public static String imageUrl = host("http://203.0.113.10/");
    /**
     * Base for the five broadcast endpoints further down; it uses a different script path from
     * httpHost, so those calls go to a different entry point.
     */
    public static String livehttp = host("http://203.0.113.10/gxf/broadcast.php/");
    /**
     * Not passed through host() itself: it inherits the rewrite already applied to imageUrl. Like
     * the other bases it is a non-final public static, but reassigning it at run time leaves every
     * URL already built from it unchanged.
     */
    public static String httpHost = imageUrl + "gxf/api.php/";
    /**
     * Separate base with its own api.php/ path; with the override set, its host is replaced like
     * the others and the path is kept.
     */
    public static String httpHost2 = host("http://web.backend.example/api.php/");

    /**
     * 服务器地址：设置 citysharehouse.host（如 http://127.0.0.1:8080）时，各个主机都换成它
     */
    public static String host(String url) {
        // All calls shown run during static initialisation, so in practice the property is sampled
        // once, when the class is first used.
        String host = System.getProperty("citysharehouse.host");
        return host == null ? url : url.replaceFirst("^https?://[^/]+", host);
    }

    /**
     * 用户信息相关
     */
    //注册
    public static String REGISTER = httpHost + "Index/register";
    //注册验证码
    public static String REGISTER_CODE = httpHost + "Index/registeryzm";
    //登录
    public static String LOGIN = httpHost + "Index/login";


    //找回密码验证码
    public static String FORGET_PSW_CODE = httpHost + "Password/foryzm";

    //找回密码
    public static String FORGET_PSW = httpHost + "Password/forpassword";

    //首页
    public static String INDEX = httpHost + "Index/index_x";


    /**
     * 个人中心
     */

    //首页轮播
    public static String index_banner = httpHost + "Index/index_banner";

    //修改昵称
    public static String CHANGE_NAME = httpHost + "Personal/upnickname";
    //获取个人信息
    public static String GET_SELF_INFO = httpHost + "Personal/personal";
    //更换头像
    public static String CHANGE_HEAD = httpHost + "Personal/upimg";
    //验证原密码
    public static String CHANGE_PSW_CODE = httpHost + "Password/upyzm";
    //修改密码
    public static String CHANGE_PSW = httpHost + "Password/uppassword";
    //常见问题
    public static String NORMAL_PROBLEM = httpHost + "Setup/problem";
    //意见反馈
    public static String FEED_BACK = httpHost + "Setup/opinion";
    //发票列表
    public static String INVOICE_LIST = httpHost + "Personal/invoice";
    //添加发票
    public static String INVOICE_ADD = httpHost + "Personal/add_invoice";
    //获取发票数据
    public static String INVOICE_GET = httpHost + "Personal/get_invoice";
    //更改发票内容
    public static String INVOICE_CHANGE = httpHost + "Personal/up_invoice";
    //更改绑定手机号验证
    public static String CHANGE_PHONE_CODE = httpHost + "Setup/upphoneyzm";
    //更换绑定手机号
    public static String CHANGE_PHONE = httpHost + "Setup/upphone";
    //优惠券
    public static String COUPON_MANAGE = httpHost + "Coupon/coupon";
    //我的收藏
    public static String MY_COLLECTION = httpHost + "Collection/collection";
    //取消收藏
    public static String MY_COLLECTION_DELETE = httpHost + "Collection/del_collection";
    //系统消息
    public static String SYSTEM_NEWS = httpHost + "Personal/system";


    /**
     * 我的订单相关
     */
    //好当家未付款到店
    public static String WEIFUKUAN = httpHost + "Order/order_wei";
    //好当家房间维护申请退房
    public static String GERENTUIFANG = httpHost + "Retreat/out_housing";
    //好当家未付款 申请退房
    public static String TARENTUIFANG = httpHost + "Retreat/out_order";
    //我的订单
    public static String MY_ORDER = httpHost + "Order/order";
    //未YELOPAY退款
    public static String TUIKUAN = httpHost + "Order/order_out";
    /**
     * Like every absolute URL in this class, fixed at initialisation from whatever httpHost held
     * at that moment.
     */
    public static String XUFEIORDER = httpHost + "Order/add_order_cont";
    //我的订单详情
    public static String MY_ORDER_DETAIL = httpHost + "Order/order_det";
    //添加评论
    public static String ADD_ESTIMATE = httpHost + "Order/add_comment";
    //获取评论信息
    public static String GET_ESTIMATE_SIGNAL = httpHost + "Order/revie";
    //获取评论列表
    public static String GET_ESTIMATE_LIST = httpHost + "Order/comment_list";


    /**
     * 我的账户相关
     */
    //我的账户
    public static String MY_ACCOUNT = httpHost + "Myaccount/myaccount";

    //我的账户充值
    public static String CHONGZHI = httpHost + "Myaccount/recharge_order";
    //我的账户提现
    public static String TIXIANMONEY = httpHost + "Myaccount/withdrawals";
    //我的账户提现
    public static String TIXIAN = httpHost + "Myaccount/withdrawals_sub";
    //我的账户交押金
    public static String JIAOYAJIN = httpHost + "Myaccount/sub_deposit";
    //我的账户退押金
    public static String TUIYAJIN = httpHost + "Myaccount/deta_dep_out";


    //身份认证提交银行卡
    public static String IDENTIFYING_BANK_CARD = httpHost + "Myaccount/add_bank_card_info";
    //身份认证提交个人信息
    public static String IDENTIFYING_BANK_INFO = httpHost + "Myaccount/add_bank_card_id_info";
    //银行卡发送验证码
    public static String BANK_CARD_SEND_CODE = httpHost + "Myaccount/smobile";
    //银行卡验证验证码
    public static String BANK_CARD_IDENTIFY_CODE = httpHost + "Myaccount/mobile";
    //修改支付密码
    public static String PAY_IDENTIFY_PSW = httpHost + "Base/clean_pay";
    //设置支付密码
    public static String SET_PAY_PSW = httpHost + "Base/paypassword";
    //重置支付密码验证
    public static String SET_ZHIFU = httpHost + "Accountpay/clean_pay";
    //立即支付
    public static String ZHIFU = httpHost + "Order/pay";
    /**
     * The fields from REGISTER through ADDORDERSHE are public and non-final, so any code can
     * reassign them; from RECRUIT_LANDLORD onward the fields are final.
     */
    public static String SuccessfulBack = httpHost + "Order/callback";
    //添加银行卡
    public static String ADD_BANK_CARD = httpHost + "Myaccount/add_bank_list";
    //我的银行卡
    public static String MY_BANK_CARD = httpHost + "Myaccount/bank_card";
    //我的收益列表
    public static String MY_ACCOUNT_DETAIL = httpHost + "Myaccount/deta";
    //我的账户提现申请页面
    public static String OUT_DEPOSIT = httpHost + "Myaccount/out_deposit";
    //我的账户提现申请
    public static String DEPOSIT_ODER = httpHost + "Myaccount/deposit";


    /**
     * 保洁
     */
    //我要保洁
    public static String GET_CLEAN = httpHost + "Cleaning/cleaning";
    //我要保洁要求
    public static String GET_CLEAN_DET = httpHost + "Cleaning/cleaning_det";
    //我要保洁要求
    public static String CALL_CLEANING = httpHost + "Cleaning/cleaning_ac";
    //保洁订单创建
    public static String CALL_CLEANING_ORDER = httpHost + "Cleaning/order_cleaning";
    //保洁订单支付
    public static String CLEANING_DETAIL = httpHost + "Cleaning/details";


    /**
     * 维修
     */
    //我要报修
    public static String CALL_REPAIR = httpHost + "Guar/repair";
    //我要报修提交
    public static String CALL_REPAIR_UP = httpHost + "Guar/repair_up";
    //我要报修订单详情
    public static String CALL_REPAIR_DETAIL = httpHost + "Guar/repair_det";


    /**
     * 看房和预定
     */
    // 看房列表
    public static String CLOSE_LOOKING_HOUSE = httpHost + "Index/nearby";
    // 房屋详情
    public static String HOUSE_DETAIL = httpHost + "Hotel/housing_det";
    // 添加收藏
    public static String ADD_COLLECTION = httpHost + "Collection/add_collection";
    // 收藏 取消收藏
    public static String DEL_COLLECTION = httpHost + "Collection/del_collection";
    // 预览订单
    public static String PREVIEW_ORDER = httpHost + "Order/pre_order";
    // 生成外卖订单
    public static String ADD_ORDER = httpHost + "Order/add_order";
    // 生成社区内订单
    public static String ADDORDERSHE = httpHost + "Order/add_order_notmi";


    /**
     * 接口相关
     */
    // 房东招募
    public static final String RECRUIT_LANDLORD = httpHost + "Housing/add_housing";

    // 我的房屋
    public static final String HOUSE_MANAGE = httpHost + "Housing/ad_housing";

    // 得到区域
    public static final String GET_AREA = httpHost + "Index/community";

    // 得到地标
    public static final String GET_LAND = httpHost + "Index/landmark";
    // 搜索国际
    public static final String SEARCH_COUNTRY = httpHost + "Hotel/sou_crux";

    // 搜索校园
    public static final String SEARCH_XIAOU = httpHost + "Resi/sou_crux";

    // 条件查询国际
    public static final String CONDITION_QUERY = httpHost + "Hotel/sou";

    // 条件查询校园
    public static final String CONDITION_XIAOQU = httpHost + "Resi/sou";

    // 查询户型
    public static final String GET_HOUSE_TYPE = httpHost + "Index/house_type";
    // 查询附近国际房源
    public static final String GET_NEARBY_HOUSE = httpHost + "Hotel/Hotelnearby";

    // 查询附近校园房源
    public static final String GET_XIAOQU_HOUSE = httpHost + "Resi/Resinearby";

    // 芝麻信用
    public static final String ZHIMA = httpHost + "Hotel/testZhimaAuthInfoAuthorize";

    // 回调芝麻信息
    public static final String ZHIMA_HUIDIOA = httpHost + "Zhima/getResulttest";
    //芝麻分返回数据获取
    public static final String BINZ_NO = httpHost + "Index/biz_no";

    //身份证信息提交
    public static final String REALNAMESUCCESS = httpHost + "Index/auth";
    //入住到导航
    public static final String RUZHUDAOHANG = httpHost + "Openthedoor/check_in";

    //开门接口
    public static final String OPENTHEDOOR = httpHost + "Openthedoor/open_the_door";

    //开门回调接口
    public static final String OPENCALLBACK = httpHost + "Openthedoor/open_callback";

    //人脸识别
    public static final String FACESHIBIE = httpHost + "Openthedoor/face_recognition";

    //人脸识别通过后接口
    public static final String FACESHIBIESUCCESS = httpHost + "Openthedoor/face_recognition_callback";
    //发票管理
    public static final String FAPIAOMANAGER = httpHost + "Personal/invoice";
    //我的二维码
    public static final String MYQRCODE = httpHost + "Myaccount/dimensional_code";
    //我的房源
    public static final String MYHOUSELIST = httpHost + "Housing/housing_list_mi";
    //今日明细
    public static final String TODAYMINGXI = httpHost + "Housing/housing_info_decc";
    //历史明细
    public static final String HISTORYMINGXI = httpHost + "Housing/housing_order";
    //退房申请数据
    public static final String TUIFANGSHUJU = httpHost + "Retreat/ohousing_info";

    /**
     * From here most fields carry no comment. Each one is still httpHost plus a controller/action
     * path.
     */
    public static final String ZHIBOLIST = httpHost + "Broadcast/broadcast_list";
    /**
     * Uses the Resi controller, like the campus search and nearby calls above.
     */
    public static final String COMMENTHOU = httpHost + "Resi/comment_hou";
    /**
     * Sits under the same Order controller as the booking and payment URLs above.
     */
    public static final String HOTELRENEW = httpHost + "Order/hotelRenew";
    public static final String ORDERSHARE = httpHost + "Order/share";
    //    取消订单
    public static final String CANCELLATION = httpHost + "order/cancellation_order";
    //    获取注册服务热线
    public static final String GETUSERPHONE = httpHost + "Setup/index";
    /**
     * These five fields use livehttp rather than httpHost, so their paths sit under the broadcast
     * script's base.
     */
    public static final String BORADLOGIN = livehttp + "Login/boradlogin";
    public static final String BROADCASTINDEX = livehttp + "Broadcast/broadcast_index";
    public static final String STARTLIVE = livehttp + "Broadcast/start_live";
    public static final String ENDLIVE = livehttp + "Broadcast/end_live";
    public static final String UPDATE = livehttp + "Broadcast/broadcast_update";
    /**
     * Another Order action on the main API base, separate from the broadcast group just above.
     */
    public static final String HOTELMoney = httpHost + "Order/hotelMoney";
    /**
     * Same path as the relative DELETE_ORDER. GOODSDELORDER further down uses a different
     * controller, GoodsOrder.
     */
    public static final String DELORDER = httpHost + "Order/delOrder";

    /**
     * Same path as the relative ARTICLE_retrofit.
     */
    public static final String ARTICLE = httpHost + "Index/article";
    public static final String BROADCASTLISTINFO=httpHost+"Broadcast/broadcastListInfo";
    /**
     * Starts with lowercase "index", whereas most Index paths above are capitalised. The casing is
     * sent exactly as written.
     */
    public static final String STARTPAPE = httpHost + "index/start_page";
    /**
     * Same path as the relative GETVIDEO_retrofit.
     */
    public static final String GETVIDEO = httpHost + "index/get_video";
    public static final String LIKEVIDEO = httpHost + "index/set_top_video";
    public static final String CALLCLEAR = httpHost + "cleaning/call_clear";
    /**
     * Both this and the next field use the lowercase "housing" controller, unlike the capitalised
     * Housing paths above.
     */
    public static final String ORDEROUT=httpHost+"housing/order_out_back";
    public static final String BACKORDEROUT=httpHost+"housing/back_clear_order";
    /**
     * The three hotelRoom fields share one controller: order, income and login.
     */
    public static final String HOTELROOM=httpHost+"hotelRoom/hotel_order";
    public static final String HOTELROOMINCOME=httpHost+"hotelRoom/hotel_income";
    public static final String HOTELROOMLOGIN=httpHost+"hotelRoom/hotel_login";



    // 商品首页
    public static final String GOODSNEWGOODS = httpHost +"Goods/getNewGoods";        // 获取商品最新接口

    /**
     * Shares the Goods controller with GOODSNEWGOODS and GETGOODSDETAILS.
     */
    public static final String GETMOREGOODS = httpHost +"Goods/getMoreGoods";      //降价商品



    //    商品详情页面

    public static final String GETCOLLECTION = httpHost +"GoodsDetails/getCollection";         //获取收藏

    /**
     * Sits under Goods, while the collection calls on either side use GoodsDetails.
     */
    public static final String GETGOODSDETAILS = httpHost +"Goods/getGoodsDetails";       //获取商品详情

    /**
     * Same path as CHANGECLIIECTION further down; both toggle with a single endpoint.
     */
    public static final String CHANGECOLLECTION = httpHost +"GoodsDetails/changeCollection";      //取消或者添加收藏

    /**
     * Shares the GoodsShopCart controller with the cart fields further down.
     */
    public static final String INTOSHOPCART = httpHost +"GoodsShopCart/intoShopCart";          //添加购物车

    /**
     * Same path as GETSHOPCARE further down.
     */
    public static final String GETSHOPCART = httpHost +"GoodsShopCart/getShopCart";      //获取购物车信息

    //    地址管理

    public static final String GETALLADDRESS = httpHost +"GoodsAddress/getAllAddress";      //获取所有地址

    /**
     * This and the neighbouring address fields share the GoodsAddress controller, as does
     * DELADDRESS further down.
     */
    public static final String ADDADDRESS = httpHost +"GoodsAddress/addAddress";       // 添加地址

    public static final String GETADDRESS = httpHost +"GoodsAddress/getAddress";        //获取默认地址

    /**
     * Same controller as GETADDRESS, which reads the default that this one sets.
     */
    public static final String CHANGEADDRESS = httpHost +"GoodsAddress/changeAddress";         // 设置默认地址

    //    商品确认订单

    public static final String GETDIRECTINFO = httpHost +"GoodsOrder/getDirectInfo";           // 获取直接购买信息

    /**
     * Shares the GoodsOrder controller with the other order, payment and delivery fields.
     */
    public static final String INTOORDDER = httpHost +"GoodsOrder/intoOrder";        // 提交订单

    /**
     * One endpoint covers both payment channels named in its comment; the channel is not part of
     * the URL.
     */
    public static final String GOODSORDERPAY = httpHost +"GoodsOrder/pay";             //微信支付，支付宝支付

    public static final String GETORDERINFO = httpHost +"GoodsOrder/getOrderInfo";                 // 待发货

    /**
     * Path reads cancelOrder although its comment says refund request; GOODSDELORDER is a separate
     * delOrder path.
     */
    public static final String CANCELORDER = httpHost +"GoodsOrder/cancelOrder" ;         //退款申请

    public static final String GETEXPRESS = httpHost +"GoodsOrder/getExpress";                  //待收货

    /**
     * Grouped here with the order fields but uses the GoodsAddress controller.
     */
    public static final String DELADDRESS = httpHost +"GoodsAddress/delAddress";                  //地址删除

    public static final String GETSHOPCARE = httpHost +"GoodsShopCart/getShopCart";                 //获取购物车

    /**
     * This and the next two fields are separate GoodsShopCart actions: a single item, all items,
     * and quantity.
     */
    public static final String CHANGECHECK = httpHost +"GoodsShopCart/changeCheck";                  //改变商品是否选中

    public static final String CHANGEALLCHECK = httpHost +"GoodsShopCart/changeAllCheck";               //改变全局商品选中状态

    public static final String CHANGECARTNUM = httpHost +"GoodsShopCart/changeCartNum";                  //改变商品数量

    public static final String DELSHOPCART = httpHost +"GoodsShopCart/delShopCart";                 //删除购物车

    /**
     * The general order fetch; the status-specific reads are GETORDERINFO and GETEXPRESS.
     */
    public static final String GETORDER = httpHost +"GoodsOrder/getOrder";                  //获取订单

    public static final String SUREORDER =  httpHost +"GoodsOrder/sureOrder";                   //确认收货

    public static final String GOODSDELORDER = httpHost +"GoodsOrder/delOrder";                    //取消订单

    /**
     * Path is getCollectInfo, which differs from GETCOLLECTION's getCollection on the same
     * controller.
     */
    public static final String GETCOLRCTINFO = httpHost +"GoodsDetails/getCollectInfo";             //获取收藏

    /**
     * Same path as CHANGECOLLECTION.
     */
    public static final String CHANGECLIIECTION = httpHost +"GoodsDetails/changeCollection";             //添加或者取消收藏




    //    首页版本

    public static final String INDEXEDITION = httpHost +"Index/edition";                        //首页版本号获取

}
