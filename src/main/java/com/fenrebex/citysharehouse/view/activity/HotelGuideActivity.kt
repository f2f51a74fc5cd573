/*
 * Shows check-in guidance for one hotel room passed in through the launching Intent's "homeInfo"
 * extra: room number, name, address, stay dates, and a Baidu map centred on the room's
 * coordinates. initView fills these views and also sets up the Bluetooth callback and the map.
 * initListener wires the open-door, guide and back buttons. Open-door presses go to the shared
 * BlueToothControll instance, whose callbacks swap the SecretKeyDialogFragment held in temp for a
 * new one of the matching type. The guide button opens a bottom dialog that passes the route to an
 * installed map app through a URI, and the MapView is forwarded the activity's resume, pause and
 * destroy events.
 */
package com.fenrebex.citysharehouse.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.support.v4.app.Fragment
import android.support.v7.app.AlertDialog
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.fenrebex.citysharehouse.App
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.bean.SetHotelBean
import com.fenrebex.citysharehouse.bluetooth.BlueToothControll
import com.fenrebex.citysharehouse.dialog.SecretKeyDialogFragment
import com.fenrebex.citysharehouse.extension.dp2px
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.mvp.base.BasePresenter
import com.fenrebex.citysharehouse.utils.KotlinTimeUtiles
import com.fenrebex.citysharehouse.utils.PackageUtils
import com.fenrebex.citysharehouse.utils.StatusBarUtil
import java.text.SimpleDateFormat
import java.util.Locale

class HotelGuideActivity : BaseActivity() {

    /**
     * Read once, on first access. It is null when there are no extras or no "homeInfo" entry,
     * because the cast targets a nullable type; an entry of another type would still throw
     * ClassCastException.
     */
    private val mHotelItem: SetHotelBean.SetHotelData? by lazy {
        intent?.extras?.get("homeInfo") as SetHotelBean.SetHotelData?
    }

    override fun getPresenter(): BasePresenter? = null

    override fun setLayoutResId(): Int = R.layout.activity_hotel_guide_main

    override fun initView() {
        initStatusHeight()
        initBlue()
        initBaiduMap(mHotelItem)
        findViewById<TextView>(R.id.tv_title).text = "入住导航"
        // With a null item the Kotlin string template produces the literal text "null" before the
        // suffix.
        findViewById<TextView>(R.id.hotel_room_number).text = "${mHotelItem?.house_num}" + "号"
        findViewById<TextView>(R.id.hotel_name).text = mHotelItem?.hotel_home_name
        findViewById<TextView>(R.id.hotel_address).text = mHotelItem?.deta_address
        try {
            // A null or malformed check_time or end_time makes parse throw. The catch below then
            // shows the fallback text instead of the dates.
            val date = format.parse(mHotelItem?.check_time)
            val date1 = format.parse(mHotelItem?.end_time)
            val dayLong = KotlinTimeUtiles.getTimeDistance(date, date1)
            // format2 keeps only year, month and day, so the time of day that format parsed is not
            // shown.
            findViewById<TextView>(R.id.hotel_time).text = "入住: " + format2.format(date) + " 退房: " + format2.format(date1) + " (共: " + dayLong + "天)"
        } catch (e: Exception) {
            findViewById<TextView>(R.id.hotel_time).text = "无法获取到具体时间"
            e.printStackTrace()
        }

    }

    override fun startLoad() {
    }

    override fun initStatusBar() {
        super.initStatusBar()
        StatusBarUtil.setTranslucentDiff(this)
    }

    private fun initStatusHeight() {
        // The top bar gets padding equal to the status bar height so its content sits below the
        // status bar. Its height becomes that height plus dp2px(40).
        val layoutParams = findViewById<View>(R.id.detail_top).layoutParams
        findViewById<View>(R.id.detail_top).setPadding(0, StatusBarUtil.getStatusBarHeight(this), 0, 0)
        layoutParams.height = StatusBarUtil.getStatusBarHeight(this) + this.dp2px(40).toInt()
    }

    override fun initListener() {
        findViewById<TextView>(R.id.tv_open_door).setOnClickListener {
            // Because mHotelItem is a lazy val, the value checked here is the same one passed with
            // !!, so the assertion cannot fail.
            if (mHotelItem != null) {
                BlueToothControll.getInstance().startScanDevice(true, mHotelItem!!)
            }
        }

        findViewById<TextView>(R.id.tv_guide).setOnClickListener {
            showDialog(mHotelItem)
        }

        findViewById<ImageView>(R.id.search_banner_back).setOnClickListener {
            finish()
        }

    }

    /**
     * Holds the status dialog currently in use. Every callback except onStartBlueTooth dismisses
     * it before replacing it with a fresh instance of the needed type.
     */
    internal var temp: SecretKeyDialogFragment = SecretKeyDialogFragment()
    private var baiduMap: BaiduMap? = null
    private fun initBlue() {
        BlueToothControll.init(this)
        // Assigning mCallBack replaces whatever callback the shared instance held before, so only
        // this activity receives the results.
        BlueToothControll.getInstance().mCallBack = object : BlueToothControll.BlueToothCallBack {
            // The failure callbacks hand back a SetHotelData, which is stored on the dialog as
            // mSystemTime. Bluetooth-off, device-not-found and address-not-found all show the same
            // type_No_BlueTooth dialog.
            override fun onBlueToothOff(time: SetHotelBean.SetHotelData) {
                temp.dismiss()
                temp = SecretKeyDialogFragment()
                temp.mSystemTime = time
                temp.mType = SecretKeyDialogFragment.type_No_BlueTooth
                temp.show(supportFragmentManager, "")
            }

            // Left empty, so the dialog opened by onStartBlueTooth stays up until a success or
            // failure callback replaces it.
            override fun onDeviceFound() {
            }

            // Success sets no mSystemTime, unlike the failure paths.
            override fun onOpenDoorSuccess() {
                temp.dismiss()
                temp = SecretKeyDialogFragment()
                temp.mType = SecretKeyDialogFragment.type_Opened
                temp.show(supportFragmentManager, "")
            }

            override fun onOpenDoorFail(time: SetHotelBean.SetHotelData) {
                temp.dismiss()
                temp = SecretKeyDialogFragment()
                temp.mSystemTime = time
                temp.mType = SecretKeyDialogFragment.type_Fail
                temp.show(supportFragmentManager, "")
            }

            override fun onStartBlueTooth() {
                temp = SecretKeyDialogFragment()
                temp.mType = SecretKeyDialogFragment.type_Opening
                temp.show(supportFragmentManager, "")
            }

            override fun onDeviceNotFound(time: SetHotelBean.SetHotelData) {
                temp.dismiss()
                temp = SecretKeyDialogFragment()
                temp.mSystemTime = time
                temp.mType = SecretKeyDialogFragment.type_No_BlueTooth
                temp.show(supportFragmentManager, "")
            }

            override fun onDeviceIsAddresNotFound(time: SetHotelBean.SetHotelData) {
                temp.dismiss()
                temp = SecretKeyDialogFragment()
                temp.mSystemTime = time
                temp.mType = SecretKeyDialogFragment.type_No_BlueTooth
                temp.show(supportFragmentManager, "")
            }
        }
    }

    private var mFragment: Fragment? = null

    private fun initBaiduMap(item: SetHotelBean.SetHotelData?) {
        // 地图初始化
        baiduMap = findViewById<MapView>(R.id.hotel_detail_map).map
        findViewById<MapView>(R.id.hotel_detail_map)?.showScaleControl(false)
        findViewById<MapView>(R.id.hotel_detail_map)?.showZoomControls(false)

        if (item != null && item.lat != null) {
            val latitude = item.lat!!.toDouble()
            if (item.lng != null) {
                val point = LatLng(latitude, item.lng!!.toDouble())
                val mCurrentMarker = BitmapDescriptorFactory
                    .fromResource(R.drawable.icon_gcoding)
                val option = MarkerOptions()
                        .position(point)
                        .icon(mCurrentMarker)
                // The location data is set to the hotel's point rather than the device's. The
                // camera then animates there at zoom level 16.
                baiduMap?.setMyLocationData(
                        MyLocationData.Builder().latitude(point.latitude).longitude(point.longitude).build()
                )
                baiduMap?.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 16f))  //移动至中心
                baiduMap?.addOverlay(option)
            }
        }

    }

    // 选择地图应用进行导航的对话框
    private fun showDialog(hotelData: SetHotelBean.SetHotelData?) {
        val dialogLoca = AlertDialog.Builder(this).create()
        // show() runs before setContentView because AlertDialog installs its own content when
        // shown, which would replace a layout set earlier.
        dialogLoca.show()
        dialogLoca.setCanceledOnTouchOutside(true)
        // A fully transparent background leaves only dialog_map's own drawing visible, anchored to
        // the bottom of the screen.
        dialogLoca.window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        dialogLoca.window!!.setContentView(R.layout.dialog_map)
        dialogLoca.window!!.setGravity(Gravity.BOTTOM)

        dialogLoca.findViewById<View>(R.id.map_cancle)!!.setOnClickListener {
            dialogLoca.dismiss()
        }

        dialogLoca.window!!.findViewById<View>(R.id.map_baidu).setOnClickListener { view: View? ->
            val intent = Intent()
            // The origin comes from App.LAT and App.LNG, and the destination is the hotel's raw
            // strings. A null coordinate becomes the text "null" in the URI, and no value is
            // URL-encoded.
            intent.data = Uri.parse(
                "baidumap://map/direction?" +
                        "region=" + "我的位置" +
                        "&origin=" + App.LAT + "," + App.LNG +
                        "&destination=" + hotelData?.lat + "," + hotelData?.lng + "" +
                        "&mode=walking"
            )
            // The install check comes first, so startActivity is never called when no app can
            // handle the baidumap scheme.
            if (PackageUtils.isAppInstalled(this, "com.baidu.BaiduMap")) {
                startActivity(intent)
            } else {
                showToast(this, "没有安装百度地图客户端")
            }
            dialogLoca.dismiss()
        }

        dialogLoca.window!!.findViewById<View>(R.id.map_gaode)
            .setOnClickListener { view: View? ->
                if (PackageUtils.isAppInstalled(this, "com.autonavi.minimap")) {
                    // poiname is passed empty, so goToNaviActivity omits that parameter. Missing
                    // coordinates become empty strings.
                    goToNaviActivity(
                        this,
                        "示例民宿",
                        "",
                        hotelData?.lat ?: "",
                        hotelData?.lng ?: "",
                        "0",
                        "2"
                    )
                } else {
                    showToast(this, "没有安装高德地图客户端")
                }
                dialogLoca.dismiss()
            }
    }

    /**
     * 启动高德App进行导航
     *
     * @param sourceApplication 调用来源应用名称
     * @param poiname           POI 名称，为空时不传
     * @param lat               终点纬度
     * @param lon               终点经度
     * @param dev               坐标类型参数
     * @param style             导航方式
     */
    private fun goToNaviActivity(
        context: Context,
        sourceApplication: String,
        poiname: String,
        lat: String,
        lon: String,
        dev: String,
        style: String
    ) {
        val buffer = StringBuffer("amapuri://route/plan/?sourceApplication=")
        buffer.append(sourceApplication)
        if (!TextUtils.isEmpty(poiname)) {
            buffer.append("&poiname=")
            buffer.append(poiname)
        }
        buffer
            .append("&dlat=")
            .append(lat)
            .append("&dlon=")
            .append(lon)
            .append("&dev=")
            .append(dev)
            .append("&style=")
            .append(style)
            .append("&t=")
            .append("2")
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(buffer.toString()))
        // Restricting the Intent to this package means startActivity throws
        // ActivityNotFoundException if that app is absent. The only caller checks installation
        // first.
        intent.setPackage("com.autonavi.minimap")
        context.startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // MapView needs the activity's lifecycle forwarded to it. Resume goes after super, while
        // pause and destroy below go before super.
        findViewById<MapView>(R.id.hotel_detail_map)?.onResume()
    }

    override fun onPause() {
        findViewById<MapView>(R.id.hotel_detail_map)?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        findViewById<MapView>(R.id.hotel_detail_map)?.onDestroy()
        super.onDestroy()
    }

    /**
     * Parses the stored check-in and check-out strings, which must include seconds. Each activity
     * instance has its own formatters, and they are used only from initView.
     */
    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
    val format2 = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
}
