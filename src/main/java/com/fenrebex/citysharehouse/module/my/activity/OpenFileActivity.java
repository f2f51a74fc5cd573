/*
 * Hands a file URL to whichever installed app can view its type, then finishes at once, with no
 * layout of its own.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.MimeTypeMap;

/**
 * 打开文章文件：交给设备上能看该类型文件的应用
 */
public class OpenFileActivity extends Activity {

    public static void show(Context context, String url) {
        context.startActivity(new Intent(context, OpenFileActivity.class).putExtra("url", url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        // The MIME type comes from the URL's file extension, e.g. a URL ending in .pdf gives
        // application/pdf; an unknown extension gives null, leaving the type open.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(url));
        try {
            startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(url), type));
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
        finish();
    }
}
