/*
 * Shows a parcel's tracking page in a JavaScript-enabled web view, built from the carrier code in
 * extra type and the tracking number in extra postid.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

/**
 * 查看物流：按快递公司代码 type 和运单号 postid 打开快递查询页
 */
public class StoreExpressActivity extends BaseToolbarActivity {
    WebView webView;

    @Override
    protected int getContentView() {
        return R.layout.activity_store_express;
    }

    @Override
    protected void initData() {
        initToobar("查看物流");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // The extras are appended as type=…&postid=… query parameters without URL encoding.
        webView.loadUrl(Constantssss.host("https://m.kuaidi100.com/index_all.html") + "?type="
                + getIntent().getStringExtra("type") + "&postid=" + getIntent().getStringExtra("postid"));
    }
}
