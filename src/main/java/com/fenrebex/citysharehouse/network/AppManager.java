package com.fenrebex.citysharehouse.network;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenrebex.citysharehouse.App;

/**
 * 登录状态：判断是否登录，保存登录用户信息，启动时恢复
 */
public class AppManager {
    private static final String USER_FILE = "user_info";
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    public boolean judgeLogin(Context context) {
        return context != null && !App.UID.equals("");
    }

    /**
     * 保存登录用户信息
     */
    public void savaData(Context context) {
        context.getSharedPreferences(USER_FILE, Context.MODE_PRIVATE).edit()
                .putString("uid", App.UID)
                .putString("phone", App.PHONE)
                .putString("nickname", App.NICKNAME)
                .putString("img", App.IMG)
                .putString("auth", App.AUTH)
                .apply();
    }

    /**
     * 恢复上次保存的登录用户信息
     */
    public void readData(Context context) {
        SharedPreferences sp = context.getSharedPreferences(USER_FILE, Context.MODE_PRIVATE);
        App.UID = sp.getString("uid", App.UID);
        App.PHONE = sp.getString("phone", App.PHONE);
        App.NICKNAME = sp.getString("nickname", App.NICKNAME);
        App.IMG = sp.getString("img", App.IMG);
        App.AUTH = sp.getString("auth", App.AUTH);
    }
}
