/*
 * Keeps login state in the App static fields and mirrors it to the user_info preferences file.
 * savaData writes the fields, readData restores them at start, and judgeLogin counts a non-empty
 * UID as logged in. It also turns an order into a payment page launch, and reads one picked
 * contact's name and first number. The shared instance holds no state of its own.
 */
package com.fenrebex.citysharehouse.network;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.alibaba.fastjson.JSON;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;

/**
 * 登录状态：判断是否登录，保存登录用户信息，启动时恢复；去支付；读通讯录联系人
 */
public class AppManager {
    private static final String USER_FILE = "user_info";
    private static final AppManager instance = new AppManager();

    public static AppManager getInstance() {
        return instance;
    }

    /**
     * A null context returns false before the UID is checked.
     */
    public boolean judgeLogin(Context context) {
        return context != null && !App.UID.equals("");
    }

    /**
     * 保存登录用户信息
     */
    public void savaData(Context context) {
        // apply writes in the background, so the file may lag the App fields briefly after this
        // returns.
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
        // Each default is the field's current value, so a key missing from the file leaves that
        // field unchanged.
        App.UID = sp.getString("uid", App.UID);
        App.PHONE = sp.getString("phone", App.PHONE);
        App.NICKNAME = sp.getString("nickname", App.NICKNAME);
        App.IMG = sp.getString("img", App.IMG);
        App.AUTH = sp.getString("auth", App.AUTH);
    }

    /**
     * 订单去支付：订单转成 PayOrderBean（boo 为来源标记），打开支付页
     */
    public void jumpPayActivity(Context context, String boo, MyOrderBean myOrderBean) {
        // The JSON round trip copies the order's values into a new PayOrderBean by matching
        // property names.
        PayOrderBean payOrderBean = JSON.parseObject(JSON.toJSONString(myOrderBean), PayOrderBean.class);
        payOrderBean.setBoo(boo);
        context.startActivity(new Intent(context, OrderPayActivity.class).putExtra("payOrderBean", payOrderBean));
    }

    /**
     * 通讯录选中的联系人：{姓名, 号码}，没有号码时为 null
     */
    public static String[] getPhoneContacts(Activity activity, Uri uri) {
        // Reads the first row of the picked contact URI for its id and display name; the phone
        // query below is keyed on that id.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.DISPLAY_NAME}, null, null, null);
        if (cursor == null) {
            return null;
        }
        String[] contact = null;
        if (cursor.moveToFirst()) {
            String id = cursor.getString(0);
            String name = cursor.getString(1);
            Cursor phones = activity.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                    new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER},
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{id}, null);
            if (phones != null) {
                // Only the first number is taken. A contact with no number, an empty result or a
                // null cursor all give null.
                if (phones.moveToFirst()) {
                    contact = new String[]{name, phones.getString(0)};
                }
                phones.close();
            }
        }
        cursor.close();
        return contact;
    }
}
