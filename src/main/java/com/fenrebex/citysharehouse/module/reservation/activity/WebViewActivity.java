/*
 * Shows a page in a WebView under the base toolbar. The toolbar title comes from the launching
 * intent's "title" extra and the page address from its "url" extra. A plain WebViewClient is set
 * so that followed links load inside this view.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.support.v4.content.ContextCompat;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

public class WebViewActivity extends BaseToolbarActivity {




    @BindView(R.id.web_view)
    WebView webView;
    private String mUrl="";


    @Override
    protected void initData() {
        initToobar(getIntent().getStringExtra("title"));
        // Looks the WebView up again by id, replacing whatever the bound field held.
        webView = (WebView) findViewById(R.id.web_view);
        mUrl = getIntent().getStringExtra("url");
        webView.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.white));
        WebViewClient webViewClient = new WebViewClient();

        webView.setWebViewClient(webViewClient);
        webView.loadUrl(mUrl);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_web_view;
    }


}
