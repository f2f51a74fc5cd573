package com.fenrebex.citysharehouse;

import android.app.Application;

import com.fenrebex.citysharehouse.network.AppManager;
import com.lzy.okgo.OkGo;

/**
 * 应用：登录用户、定位与各页面之间传递的全局状态
 */
public class App extends Application {
    /** 登录用户 */
    public static String UID = "", PHONE = "", NICKNAME = "", IMG = "", AUTH = "";
    /** 实名认证方式（注册）："NOAUTO" 跳过，"YESAUTO" 已认证 */
    public static String REAL_TYPE = "";
    /** 找房的类型与来源 */
    public static String RENAL_TYPE = "", TYPE = "", OUTTYPE = "", CLEANTYPE = "";
    /** 定位 */
    public static String CITY = "";
    public static double LAT, LNG;
    /** 帮人订房 1，自己订 0 */
    public static int RRSERVATION;
    /** 开门次数标记；商城模式 1；商城打开订单页 1 */
    public static int LOCK, isStoreColl, OPY;

    @Override
    public void onCreate() {
        super.onCreate();
        OkGo.init(this);
        AppManager.getInstance().readData(this);
    }
}
