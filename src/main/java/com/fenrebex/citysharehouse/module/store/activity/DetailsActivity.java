/*
 * Shows one store item, identified by the intent extra "id", and lets the user buy it, add it to
 * the cart or toggle it as a collected item. On start, initData posts a details request (code 200)
 * and a collection-status request (code 100). getSuccess receives each response under its request
 * code. A 200 response fills the header views, loads the item's web page into the WebView and
 * appends its specs to specBeen, which the grid adapter displays. Clicks post add-to-cart (400) or
 * toggle collection (300); a successful 300 posts 100 again, so the icon follows the server state.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.StoreDetailsAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.StoreDetails;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class DetailsActivity extends BaseToolbarActivity {


    @BindView(R.id.ad_img)
    ImageView imageView;
    @BindView(R.id.ad_sc)
    ImageView imgSc;
    @BindView(R.id.ad_mz)
    TextView texMz;
    @BindView(R.id.ad_jg)
    TextView texJg;
    @BindView(R.id.ad_yf)
    TextView texYf;
    @BindView(R.id.ad_dz)
    TextView texDz;
    @BindView(R.id.det_sc)
    RelativeLayout rec;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.det_gwc)
    RelativeLayout layoutGwc;
    /**
     * Built in initView over specBeen, so getSuccess only needs to add to that list and call
     * notifyDataSetChanged.
     */
    StoreDetailsAdapter adapter;
    /**
     * Set from the details response (request 200). It stays empty until that response arrives, so
     * buying earlier passes the intent id instead.
     */
    String ID = "";
    /**
     * The adapter holds this same list, not a copy, so the list must stay the one instance passed
     * to it; replacing the field would detach the grid.
     */
    ArrayList<StoreDetails.DataBean.SpecBean> specBeen = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_details;
    }

    @Override
    protected void initData() {
        initToobar("详情");
        // The two responses touch separate views, so they can arrive in either order.
        postData(200);
        postData(100);
    }

    @Override
    protected void initView() {
        super.initView();
        adapter = new StoreDetailsAdapter(this, specBeen);
        // Specs are laid out three per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = webView.getSettings();
        //完全支持javascript
        settings.setJavaScriptEnabled(true);
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        //支持缩放
        settings.setSupportZoom(true);
        //支持内置缩放控件
        settings.setBuiltInZoomControls(true);
        //隐藏webview缩放按钮
        settings.setDisplayZoomControls(false);
        // Cached copies are used even when expired, so a changed item page can show stale content
        // until the cache entry is gone.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK); // 优先使用缓存
        settings.setAllowFileAccess(true);//允许访问文件
        settings.setJavaScriptEnabled(true);//开启javascript
        settings.setLoadsImagesAutomatically(true); //支持自动加载图片

        //编码
        settings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Navigation to http or https stays inside this WebView; any other scheme is offered to an
        // external app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                try {
                    // non-http schemes are handed to other apps
                    if (!url.startsWith("http://") && !url.startsWith("https://")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        // The browsable category, together with the cleared component and
                        // selector, makes the intent resolve only to apps that accept links from a
                        // browser, not to a component the page names.
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setSelector(null);
                        startActivity(intent);
                        return true;
                    }

                } catch (Exception e) {
                    // A scheme with no handler makes startActivity throw; returning false then
                    // lets the WebView handle the URL itself.
                    return false;
                }

                // Loads the http or https link here and returns true, so the system does not open
                // it in a browser.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // The default WebViewClient cancels the load on an SSL error, so pages with
                // certificate problems stay blank.
                super.onReceivedSslError(view, handler, error);

            }
        });
    }


    /**
     * Maps each request code to an endpoint: 200 details, 100 collection status, 300 toggle
     * collection, 400 add to cart; any other code posts nothing. The goods id always comes from
     * the intent extra, never from the ID field; for example, code 300 sends member_id App.UID and
     * goods_id to CHANGECOLLECTION.
     */
    public void postData(int requestCode) {
        String id = getIntent().getStringExtra("id");
        HttpParams params = new HttpParams();
        switch (requestCode) {
            case 200:
                params.put("goods_id", id);
                post(Constantssss.GETGOODSDETAILS, params, requestCode, false);
                break;
            case 400:
                params.put("member_id", App.UID);
                params.put("goods_id", id);
                post(Constantssss.INTOSHOPCART, params, requestCode, false);
                break;
            case 100:
                params.put("member_id", App.UID);
                params.put("goods_id", id);
                post(Constantssss.GETCOLLECTION, params, requestCode, false);
                break;
            case 300:
                params.put("member_id", App.UID);
                params.put("goods_id", id);
                post(Constantssss.CHANGECOLLECTION, params, requestCode, false);
                break;
        }
    }

    @Override
    protected void getSuccess(String result, int requestCode) {
        super.getSuccess(result, requestCode);
        try {
            // Parsed for every code because codes 400 and 100 read plain keys ("info", "data"),
            // while 200 is parsed again into the typed StoreDetails.
            JSONObject jsonObject = JSONObject.parseObject(result);
            if (requestCode == 200) {
                StoreDetails details = JSON.parseObject(result, StoreDetails.class);
                // Any exception in this block, such as a null field, is caught below, so views
                // later in the sequence keep their previous content.
                ID = details.getData().getId();
                Glide.with(this).load(details.getData().getGoods_img()).into(imageView);
                texMz.setText(details.getData().getGoods_name());
                texJg.setText("￥" + details.getData().getGoods_price());
                // Only the string "1" gives the free-shipping text; any other value gives the
                // shipping-charged text.
                texYf.setText(details.getData().getIs_free_mail().equals("1") ? "快递：免运费" : "快递：不免邮费");
                // For example, province "A" and city "B" display as "A·B".
                texDz.setText(details.getData().getProvince() + "·" + details.getData().getCity());
                webView.loadUrl(details.getData().getWeb_view());
                specBeen.addAll(details.getData().getSpec());
                adapter.notifyDataSetChanged();
            }
            if (requestCode == 400) {
                ShowToast(jsonObject.getString("info"));

            }
            if (requestCode == 300) {
                // Posting 100 again makes the icon reflect the state the server now stores,
                // instead of toggling it locally.
                postData(100);
            }
            if (requestCode == 100) {
                // A data value of "1" shows the xqsc icon; any other value shows soucang.
                if (jsonObject.getString("data").equals("1")) {
                    Glide.with(this).load(R.mipmap.xqsc).into(imgSc);
                } else {
                    Glide.with(this).load(R.mipmap.soucang).into(imgSc);

                }

            }
        } catch (Exception e) {

        }

    }

    @OnClick({R.id.det_sc, R.id.ad_jrgwc, R.id.det_shouc, R.id.det_gm, R.id.det_gwc})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.det_sc:
                finish();
                break;
            // Closes this screen, asks ActivityUtil to finish any open StoreManageActivity and
            // StoreCollectActivity, and then opens StoreManageActivity with "gwc" set to "1".
            case R.id.det_gwc:
                finish();
                ActivityUtil.finishActivity(StoreManageActivity.class);
                ActivityUtil.finishActivity(StoreCollectActivity.class);

                startActivity(new Intent(this, StoreManageActivity.class).putExtra("gwc", "1"));
                break;
            case R.id.ad_jrgwc:
                postData(400);
                break;
            case R.id.det_shouc:
                postData(300);
                break;
            case R.id.det_gm:
                // Passes the id from the details response, or the intent id while that is still empty.
                jumpToActivity(new Intent(this, StoreOrderActivity.class).putExtra("ID", ID.isEmpty() ? getIntent().getStringExtra("id") : ID).putExtra("isdd", "isdd"), false);

                break;
        }
    }
}
