/*
 * Loads the page named by the intent's "zhimaUrl" extra in a JavaScript-enabled WebView and
 * watches each navigation for a URL containing the zmopenapi.zmxy.com.cn host. When such a URL
 * appears, its params and sign values are cut out and posted to Constantssss.ZHIMA_HUIDIOA, and a
 * successful response closes the activity. Other URLs get the default WebViewClient handling. Back
 * presses step through the WebView's history before leaving the screen, and onDestroy clears the
 * cache and destroys the view.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;

public class ZhiMaSearchActivity extends BaseToolbarActivity {

    private WebView zhima_web;


    @Override
    protected int getContentView() {
        return R.layout.activity_zhima;
    }

    @Override
    protected void initData() {

        initToobar("芝麻信用");
        setData();
    }

    private void setData() {
        zhima_web = (WebView) findViewById(R.id.zhima_web);


        zhima_web.getSettings().setJavaScriptEnabled(true);
        zhima_web.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        zhima_web.getSettings().setSupportMultipleWindows(true);
        zhima_web.setWebChromeClient(new WebChromeClient());
        zhima_web.loadUrl(getIntent().getStringExtra("zhimaUrl"));


        zhima_web.setWebViewClient(new WebViewClient() {


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                L.e("==url", url);

                // This is a plain substring test on the whole URL, so the host text matches
                // anywhere in it.
                if (url.contains("zmopenapi.zmxy.com.cn")) {


                    // "?params=" must occur before "&sign". If either is absent or out of order,
                    // nothing is posted. For "...?params=abc&sign..." params ends up as "abc".
                    int paramsStart = url.indexOf("?params=");
                    int signStart = url.indexOf("&sign");
                    if (paramsStart < 0 || signStart < paramsStart) {
                        return true;
                    }
                    // params still begins with "?params=" here and sign with "&sign"; both
                    // prefixes are stripped below.
                    String params = url.substring(paramsStart, signStart);
                    // sign runs to the end of the URL, so any parameters after it stay inside the
                    // posted value.
                    String sign = url.substring(signStart);


                    if (params.contains("?params=")) {

                        params = params.replace("?params=", "");
                    }
                    if (sign.contains("&sign=")) {

                        sign = sign.replace("&sign=", "");
                    }


                    initInternet(params, sign);

                    // Returning true stops the WebView from loading the redirect itself, whether
                    // or not a request was sent.
                    return true;
                } else {

                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });

    }

    private void initInternet(String params, String sign) {

        // An empty params or sign sends nothing, and the activity stays open on the redirect page.
        if (TextUtils.isEmpty(params) || TextUtils.isEmpty(sign)) {

        } else {

            HttpParams mHttpParams = new HttpParams();
            mHttpParams.put("params", params);
            mHttpParams.put("sign", sign);

            postResponse(Constantssss.ZHIMA_HUIDIOA, mHttpParams, 0, true);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while history exists; it closes the activity only from
        // the first page.
        if (keyCode == KeyEvent.KEYCODE_BACK && zhima_web.canGoBack()) {
            zhima_web.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The cache is cleared before destroy because the view cannot be used after it is
        // destroyed.
        zhima_web.clearCache(true);
        zhima_web.destroy();
        super.onDestroy();
    }

    @Override
    protected void getSuccess(int what, JSONArray result) {
        // initInternet sends this class's only request, so its success ends the screen.
        super.getSuccess(what, result);
        finish();
    }
}
