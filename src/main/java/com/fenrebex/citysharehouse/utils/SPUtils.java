/*
 * Reads and writes SharedPreferences through a static application context set by the constructor,
 * so get works only after some SPUtils has been built. put picks the typed setter from the value's
 * class, and get picks the getter from the default's class, so both sides must use the same type.
 */
package com.fenrebex.citysharehouse.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取，file 为文件名。值按默认值的类型读出，put 按值的类型写入。
 */
public class SPUtils {
    private static Context context;

    public SPUtils(Context context) {
        SPUtils.context = context.getApplicationContext();
    }

    public void put(String file, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(file, Context.MODE_PRIVATE).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Anything else, null and Double included, is stored as its String.valueOf text; for
            // example, null becomes "null".
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    public static Object get(String file, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(file, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // Reading a key stored under another type throws ClassCastException, as SharedPreferences
        // does.
        return sp.getString(key, defaultValue == null ? null : String.valueOf(defaultValue));
    }
}
