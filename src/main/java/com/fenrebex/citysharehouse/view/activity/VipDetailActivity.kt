/*
 * Shows the details of one member venue: name, address, opening hours, a coloured discount line
 * and a rounded image, plus a dial button and a map chooser. The item first comes from the intent
 * extra "item" in initView. When the extra "fromHome" is true, startLoad fetches the item by
 * "union_id" and redraws it through initVip, replacing mVipItem. That request is kept in
 * mObservable so that onDestroy can dispose it. The click listeners read mVipItem only when a
 * click happens, so they always use the latest item.
 */
package com.fenrebex.citysharehouse.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.support.v4.app.FragmentActivity
import android.support.v7.app.AlertDialog
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.fenrebex.citysharehouse.App
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.bean.VipMoreTopBean
import com.fenrebex.citysharehouse.extension.dp2px
import com.fenrebex.citysharehouse.extension.io2main
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.fragment.VipMoreFragment
import com.fenrebex.citysharehouse.glide.GlideRoundTransform
import com.fenrebex.citysharehouse.mvp.AppController
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.utils.PackageUtils
import com.fenrebex.citysharehouse.utils.StatusBarUtil
import io.reactivex.disposables.Disposable
import java.util.HashMap
import kotlinx.android.synthetic.main.activity_vip_detail_main.*

class VipDetailActivity : BaseActivity(){
    // Built lazily once and reused for every image load; leftTop and rightTop are switched off
    // here, and radius 5 is passed unchanged.
    private val roundedCorners: GlideRoundTransform by lazy {
        GlideRoundTransform(this@VipDetailActivity, 5).apply {
            leftTop = false
            rightTop = false
        }
    }
    // There is no presenter; the one request goes straight through AppController.
    override fun getPresenter(): BasePresenter? {
        return null
    }


    override fun setLayoutResId(): Int {
        return R.layout.activity_vip_detail_main
    }

    // Holds the detail request so onDestroy can dispose it.
    private var mObservable: Disposable? = null
    override fun initStatusBar() {
        super.initStatusBar()

        StatusBarUtil.setTranslucentDiff(this)
    }
    private var mVipItem: VipMoreTopBean.VipMoreItemInfo? = null


// Pads detail_top by the status bar height and makes it that height plus 40dp, so its content sits
// below the translucent bar. For example, a 72px bar with 40dp at density 3 (120px) gives a height
// of 192px.
private fun initStatusHeight(){
    val params: ViewGroup.LayoutParams =  detail_top.getLayoutParams()
    detail_top.setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
    params.height = StatusBarUtil.getStatusBarHeight(this)+ dp2px(this, 40).toInt()
}
    override fun initView() {
        initStatusHeight()
        val intent = intent
            // This is null when there are no extras or no "item" key; any other value is cast to
            // VipMoreItemInfo.
            mVipItem = (if (intent != null && intent.extras != null) intent.extras!!.get("item") else null) as VipMoreTopBean.VipMoreItemInfo?
        search_banner_back.setOnClickListener { finish() }
        val vipMoreFragment = VipMoreFragment()
        val transaction = supportFragmentManager.beginTransaction()
        // The fragment is added only when no "home" tag exists, so a recreated activity does not
        // get a second copy. commitAllowingStateLoss avoids an exception if the state was already
        // saved.
        if (supportFragmentManager.findFragmentByTag("home") == null) transaction.add(
            R.id.container,
            vipMoreFragment, "home"
        )
        transaction.commitAllowingStateLoss()
        initVip(mVipItem)
    }

    // Read once, on first use; it defaults to false when the intent, its extras or the key is
    // missing.
    private val isFromHome: Boolean by lazy {
        val intent = intent
        var fromHome = false
        if (intent != null) {
            val extras = intent.extras
            if (extras != null) {
                fromHome = extras.getBoolean("fromHome", false)
            }
        }
        fromHome
    }


    // A null item leaves every view untouched.
    private fun initVip(item: VipMoreTopBean.VipMoreItemInfo?) {
        if (item != null) {
            tv_vip_name.text = item.union_name
            tv_address.text = item.union_addres
            tv_open_duration.text = "营业时间: ${item.union_business}"
            val des: SpannableStringBuilder = SpannableStringBuilder()
            des.append("东道客会员可享受" + item.union_agio)
            // The span runs from the end of the fixed prefix to the end of the text, so only
            // union_agio is coloured. For example, with an 8-character prefix and a union_agio of
            // "9折", the span covers 8 to 10.
            des.setSpan(
                ForegroundColorSpan(resources.getColor(R.color.weibo)),
                "东道客会员可享受".length,
                ("东道客会员可享受" + item.union_agio).length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            tv_des.text = des
            val manager = Glide.with(this as FragmentActivity)

            // When union_print is null, the image is skipped but the text set above stays.
            val union_print1 = item.union_print ?: return
            manager.load(
                union_print1
            ).diskCacheStrategy(
                DiskCacheStrategy.ALL
            ).transform(
                CenterCrop(
                    this
                ),roundedCorners
            ).into(iv_img)
        }
    }
    override fun initListener() {
        // The listener does nothing when there is no item or no phone number.
        iv_phone.setOnClickListener {
            callPhone(mVipItem?.union_phone?: return@setOnClickListener)
        }
        tv_address.setOnClickListener {
            // Passes the current item to showDialog; a click before any item has loaded is
            // ignored.
            showDialog(mVipItem?:return@setOnClickListener )
        }
    }

    override fun startLoad() {
        // Only the "fromHome" launch triggers a request; it also stops quietly when "union_id" is
        // missing.
        if (isFromHome){
            val params = HashMap<String,String>()
            val intent = intent
            if (intent?.extras != null){
                val union_id = intent.extras?.getString("union_id")?: return
                params["union_id"] = union_id
                mObservable =   AppController
                    .appService.homeVipDetail(params)
                    .io2main()
                    .subscribe( {
                        // Any code other than "1" shows the server's info text and closes the
                        // screen.
                        if (it.code != "1"){
                            showToast(this@VipDetailActivity, it.info)
                            finish()
                            return@subscribe
                        }
                        // The item is redrawn only when exactly one item comes back; an empty or
                        // longer list keeps what is shown.
                        if (it.data !=null && it.data?.size == 1){
                            mVipItem = it.data?.get(0)
                            initVip(mVipItem)
                        }
                    }){
                        // A network or parsing error closes the screen after a toast.
                        it.printStackTrace()
                        showToast(this@VipDetailActivity,"获取数据异常")
                        finish()
                    }
            }
        }
    }
    override fun onDestroy() {
        // Disposing first stops a late response from updating views of a destroyed activity.
        mObservable?.dispose()
        super.onDestroy()
    }

    /**
     * 打开拨号界面。
     */
    private fun callPhone(phoneNum: String) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        val intent = Intent(Intent.ACTION_DIAL)
        val data = Uri.parse("tel:$phoneNum")
        intent.data = data
        startActivity(intent)
    }

    private fun showDialog(item: VipMoreTopBean.VipMoreItemInfo) {
        // union_landmark is read as "lng,lat", so "116.4,39.9" sets lng to 116.4 and lat to 39.9.
        // Any value that does not split into exactly two parts means no dialog is shown.
        val loca = item.union_landmark?.split(",")
        if (loca == null || loca.size!=2){
            return
        }
        item.lat = loca[1]
        item.lng = loca[0]
        val dialogLoca = AlertDialog.Builder(this).create()
        // The content view is set after show(), because AlertDialog builds its own layout when
        // first shown and would replace one set earlier.
        dialogLoca.show()
        dialogLoca.setCanceledOnTouchOutside(true)
        dialogLoca.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialogLoca.window!!.setContentView(R.layout.dialog_map)
        dialogLoca.window!!.setGravity(Gravity.BOTTOM)
        dialogLoca.findViewById<View>(R.id.map_cancle)!!.setOnClickListener { dialogLoca.dismiss() }
        dialogLoca.window!!.findViewById<View>(R.id.map_baidu).setOnClickListener(View.OnClickListener {
            val intent = Intent()
            // The route starts at App.LAT/App.LNG and ends at the venue, in walking mode.
            intent.data = Uri.parse(
                "baidumap://map/direction?" +
                        "region=我的位置&origin=" + App.LAT + "," + App.LNG +
                        "&destination=" + item.lat + "," + item.lng + "&mode=walking"
            )
            // The intent is started only when the Baidu map package is installed; the dialog is
            // dismissed in both cases.
            if (PackageUtils.isAppInstalled(this, "com.baidu.BaiduMap")) {
                startActivity(intent)
            } else {
                showToast(this, "没有安装百度地图客户端")
            }
            dialogLoca.dismiss()
        })
        dialogLoca.window!!.findViewById<View>(R.id.map_gaode).setOnClickListener {
            if (PackageUtils.isAppInstalled(this, "com.autonavi.minimap")) {
                // An empty poiname is left out of the URI, and dev "0" and style "2" are passed
                // through unchanged.
                goToNaviActivity(
                    this,
                    "东道客",
                    "",
                    item.lat ?: "",
                    item.lng?: "",
                    "0",
                    "2"
                )
            } else {
                showToast(this, "没有安装高德地图客户端")
            }
            dialogLoca.dismiss()
        }
    }

    //打开高德地图的路线规划。
    private fun goToNaviActivity(
        context: Context, sourceApplication: String, poiname: String, lat: String,
        lon: String, dev: String, style: String
    ) {
        val uriString = StringBuffer("amapuri://route/plan/?sourceApplication=")
        uriString.append(sourceApplication)
        // The poiname parameter is added only when it has text.
        if (!TextUtils.isEmpty(poiname)) {
            uriString.append("&poiname=")
            uriString.append(poiname)
        }
        uriString.append("&dlat=")
            .append(lat)
            .append("&dlon=")
            .append(lon)
            .append("&dev=")
            .append(dev)
            .append("&style=")
            .append(style)
            .append("&t=")
            .append("2")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uriString.toString()))
        // setPackage limits the intent to the Amap app, so no other handler is offered.
        intent.setPackage("com.autonavi.minimap")
        context.startActivity(intent)
    }

}
