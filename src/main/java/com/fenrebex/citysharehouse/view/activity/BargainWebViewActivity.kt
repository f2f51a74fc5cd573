/*
 * Shows the page named by the "url" intent extra in a WebView and keeps every link followed from
 * that page inside the same WebView. Each navigation is compared with mCalldedUrl: a match opens
 * BargainDialogFragment instead of loading the page. When a page finishes loading, a non-empty
 * page title replaces the header text. On destroy, all WebView cookies are removed, the clients
 * are detached, the cache is cleared and the WebView is destroyed. reload() is public and
 * re-requests the current page.
 */
package com.fenrebex.citysharehouse.view.activity

import android.os.Build
import android.os.Bundle
import android.support.annotation.RequiresApi
import android.support.v7.app.AppCompatActivity
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView

import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.dialog.BargainDialogFragment
import com.fenrebex.citysharehouse.extension.dp2px
import com.fenrebex.citysharehouse.utils.Constantssss
import com.fenrebex.citysharehouse.utils.StatusBarUtil
import kotlinx.android.synthetic.main.activity_bargrain_webview.*

class BargainWebViewActivity : AppCompatActivity() {

    // Empty until initData reads the "url" extra in onCreate.
    var url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtil.setTranslucentForImageView(this, 0, null)
        setContentView(R.layout.activity_bargrain_webview)
        initData()
        // Has to run after setContentView, because detail_top only exists once the layout is
        // inflated.
        initStatusHeight()
        findViewById<ImageView>(R.id.search_banner_back).setOnClickListener {
            finish()
        }
    }

    private fun initStatusHeight(){
        val params = detail_top.getLayoutParams()
        detail_top.setPadding(0,StatusBarUtil.getStatusBarHeight(this),0,0)
        // The bar gets the status bar height as top padding plus 40dp of height for its content;
        // with a 72px status bar and a density of 3, that is 72 + 120 = 192px, with 120px left
        // below the padding.
        params.height = StatusBarUtil.getStatusBarHeight(this)+ dp2px(context = this, value = 40).toInt()
    }

    // Navigating to this page opens the bargain dialog instead of loading it
    private var mCalldedUrl = Constantssss.host("http://web.shop.example/api.php/CutPrice/targetWeb/continueBargain.html")

    private fun initData() {
        url = intent.getStringExtra("url")

        val webSettings = webview.settings

        webSettings.javaScriptEnabled = true
        //设置自适应屏幕，两者合用
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true) //支持缩放，默认为true。是下面那个的前提。
        webSettings.builtInZoomControls = true //设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.displayZoomControls = false
        // Any cached copy is used even if it has expired, and the network is used only when
        // nothing is cached.
        webSettings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        // 允许 WebView 使用 File 协议
        webSettings.allowFileAccess = true
        //设置支持javascript脚本
        webSettings.javaScriptEnabled = true
        webSettings.loadsImagesAutomatically = true
        webSettings.defaultTextEncodingName = "utf-8"

        // The client is installed before loadUrl, so links followed from the first page already
        // pass through it.
        webview.webViewClient = MyWebViewClient()

        webview.loadUrl(url)
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // This is exact string equality, so a different query or trailing slash counts as no
            // match and the URL loads normally.
            if (url.equals(mCalldedUrl)) {
                showBargainDialog()
                return true
            } else {
                view.loadUrl(url)
                // Both branches return true, so the WebView never handles a navigation itself; the
                // else branch loads the URL into this same view.
                return true
            }
        }

        /**
         * The same rule as the String overload, applied to the request's URL on API 21 and above.
         */
        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            if (request.url.toString().equals(mCalldedUrl)) {

                showBargainDialog()
                return true
            } else {
                view.loadUrl(request.url.toString())
                return true
            }
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            return super.shouldInterceptRequest(view, request)
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            var title = view?.title ?: ""
            // An empty title leaves the header text as it was.
            if (title.length > 0) {
                tv_title.text = title
            }
            super.onPageFinished(view, url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Every cookie in the WebView cookie store is removed, not only this page's, and then the
        // removal is synced.
        CookieSyncManager.createInstance(applicationContext)
        val cookieManager = CookieManager.getInstance()
        cookieManager.removeAllCookie()
        CookieSyncManager.getInstance().sync()
        webview.webChromeClient = null
        webview.webViewClient = null
        // The clients are detached and JavaScript is turned off before destroy(), so no callback
        // reaches this activity afterwards.
        webview.settings.javaScriptEnabled = false
        webview.clearCache(true)
        webview.destroy()
    }

    private fun showBargainDialog() {
        val data = BargainDialogFragment()
        data.mType = BargainDialogFragment.type_H5_Continue
        // The order id comes from the "oderId" extra; each call creates a new dialog, shown with
        // the tag "bargain".
        data.orderId = intent.getStringExtra("oderId")
        data.show(supportFragmentManager, "bargain")
    }


    fun reload() {
        webview.reload()
    }
}
