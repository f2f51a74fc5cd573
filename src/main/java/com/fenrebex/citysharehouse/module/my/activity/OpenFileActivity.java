package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Context;
import android.content.Intent;

/**
 * 打开文章文件
 */
public class OpenFileActivity extends WebviewActivity {

    public static void show(Context context, String url) {
        context.startActivity(new Intent(context, OpenFileActivity.class).putExtra("url", url));
    }
}
