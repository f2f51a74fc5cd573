/*
 * Builds a list of count index strings, which is empty for a zero or negative count. Also loads a
 * URL into an ImageView with Glide tied to the activity's lifecycle.
 */
package com.fenrebex.citysharehouse.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * 小工具：占位列表、加载图片
 */
public class Utilssss {

    /**
     * count 行的列表，第 i 行为 "i"（只用来定行数的列表）
     */
    public static List<String> getListString(int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(String.valueOf(i));
        }
        return list;
    }

    public static void setImag(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url).into(imageView);
    }
}
