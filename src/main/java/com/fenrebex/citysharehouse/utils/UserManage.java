/*
 * Remembers the last entered hotel-management account and password in the hotel_user preferences
 * file, and reads them back as an immutable UserInfo.
 */
package com.fenrebex.citysharehouse.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 酒店管理登录：记住上次输入的账号和密码
 */
public class UserManage {
    private static final String FILE = "hotel_user";
    private static final UserManage instance = new UserManage();

    public static UserManage getInstance() {
        return instance;
    }

    public void saveUserInfo(Context context, String userName, String password) {
        // apply writes in the background, so the values reach disk shortly after the call returns.
        context.getSharedPreferences(FILE, Context.MODE_PRIVATE).edit()
                .putString("userName", userName)
                .putString("password", password)
                .apply();
    }

    public UserInfo getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
        // When nothing was saved, both fields come back as empty strings rather than null.
        return new UserInfo(sp.getString("userName", ""), sp.getString("password", ""));
    }

    public static class UserInfo {
        private final String userName;
        private final String password;

        UserInfo(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        public String getUserName() {
            return userName;
        }

        public String getPassword() {
            return password;
        }
    }
}
