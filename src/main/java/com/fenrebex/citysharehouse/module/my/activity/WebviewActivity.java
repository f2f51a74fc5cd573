/*
 * Loads the URL from extra url into a JavaScript-enabled web view under a toolbar titled from
 * extra title; the mail and product page activities extend it without changes.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

/**
 * 网页：extra "url" 的页面，标题为 extra "title"
 */
public class WebviewActivity extends BaseToolbarActivity {

    WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        initToobar(getIntent().getStringExtra("title"));
        // The view is found by id here rather than bound, so the field is null until initData
        // runs.
        webView = (WebView) findViewById(R.id.main_web);
        webView.getSettings().setJavaScriptEnabled(true);
        //页面内的链接仍在本页打开
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
