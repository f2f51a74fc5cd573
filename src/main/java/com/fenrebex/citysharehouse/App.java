/*
 * Holds app-wide state that screens share as public static fields: the logged-in user, search type
 * flags, location, booking and store-mode flags, and door-lock keys. onCreate initialises the OkGo
 * HTTP client and has AppManager read its saved data. It then registers one DMS callback that
 * replaces the key list whenever a key-list result arrives with code 0. Screens read keys through
 * getKeyList and pass the key being opened through setOperateKey and getOperateKey.
 */
package com.fenrebex.citysharehouse;

import android.app.Application;

import com.dh.bluelock.libtest.common.DMSCallBack;
import com.dh.bluelock.libtest.common.DMSPub;
import com.dh.bluelock.libtest.common.KeyObject;
import com.fenrebex.citysharehouse.network.AppManager;
import com.lzy.okgo.OkGo;

import java.util.ArrayList;
import java.util.List;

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
    /**
     * Primitive doubles start at 0.0 until assigned; MapFragment reads them once, when its view is
     * created.
     */
    public static double LAT, LNG;
    /** 帮人订房 1，自己订 0 */
    public static int RRSERVATION;
    /** 开门次数标记；商城模式 1；商城打开订单页 1 */
    public static int LOCK, isStoreColl, OPY;
    /** 门锁钥匙：DMS 钥匙服务下发的钥匙，和正在开门的那把 */
    private static List<KeyObject> keyList = new ArrayList<>();
    private static KeyObject operateKey;

    public static List<KeyObject> getKeyList() {
        // Returns the live list, not a copy; after a successful key-list callback the field points
        // to a new list, so a caller holding an older reference keeps the old keys.
        return keyList;
    }

    public static KeyObject getOperateKey() {
        return operateKey;
    }

    public static void setOperateKey(KeyObject key) {
        operateKey = key;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // OkGo is initialised first, before any request can be sent.
        OkGo.init(this);
        AppManager.getInstance().readData(this);
        DMSPub.instance(this).addResultCallBack(new DMSCallBack() {
            @Override
            public void onDMSKeyListCallBack(int result, List list) {
                // Any non-zero result keeps the previous list; the raw List from the library is
                // assigned unchecked.
                if (result == 0) keyList = list;
            }

            @Override
            public void netWorkResult(int result) {
            }

            @Override
            public void onTokenCallBack(int result, String token) {
            }

            @Override
            public void onOpenLockResult(int result, int result2, String deviceId) {
            }
        });
    }
}
