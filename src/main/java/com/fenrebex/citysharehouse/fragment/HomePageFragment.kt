/*
 * Runs the app's home screen. It fires the banner, nearby, recommend, VIP and update requests
 * through HomePagePresenter and fills the views from the presenter's callbacks. A Baidu
 * LocationClient stores each fix in the App coordinates, and the first fix triggers the nearby and
 * recommend requests. Pull-to-refresh reuses three "done" flags: the indicator stops only after
 * the banner, nearby and recommend callbacks have all arrived. The door-lock and guide buttons
 * share the isGettingLock guard, and a Bluetooth callback installed in onResume swaps the single
 * dialog held in temp as the door-opening steps report back.
 */
package com.fenrebex.citysharehouse.fragment

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.support.constraint.ConstraintLayout
import android.support.v4.content.ContextCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.AppCompatImageView
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.TextView
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.baidu.location.LocationClient
import com.baidu.location.LocationClientOption
import com.bumptech.glide.Glide
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout
import com.fenrebex.citysharehouse.App
import com.fenrebex.citysharehouse.GlideImageLoader
import com.fenrebex.citysharehouse.R
import com.fenrebex.citysharehouse.base.BaseFragment
import com.fenrebex.citysharehouse.bean.HomeAppUpdateTopBean
import com.fenrebex.citysharehouse.bean.HomeBannerTopBean
import com.fenrebex.citysharehouse.bean.HomeNearbyTopBean
import com.fenrebex.citysharehouse.bean.HomeRecommendTopBean
import com.fenrebex.citysharehouse.bean.HomeVipTopBean
import com.fenrebex.citysharehouse.bean.SearchBean
import com.fenrebex.citysharehouse.bean.SetHotelBean
import com.fenrebex.citysharehouse.bluetooth.BlueToothControll
import com.fenrebex.citysharehouse.dialog.SecretKeyDialogFragment
import com.fenrebex.citysharehouse.extension.dp2px
import com.fenrebex.citysharehouse.extension.showToast
import com.fenrebex.citysharehouse.fragment.adapter.HomeNearbyAdapter
import com.fenrebex.citysharehouse.fragment.adapter.HomeRecommendAdapter
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity
import com.fenrebex.citysharehouse.module.hotel.activity.HotelScreenActivity
import com.fenrebex.citysharehouse.module.login.LoginActivity
import com.fenrebex.citysharehouse.module.my.activity.OpenFileActivity
import com.fenrebex.citysharehouse.module.my.activity.WebviewActivity
import com.fenrebex.citysharehouse.module.nearbystay.NearByStayActivity
import com.fenrebex.citysharehouse.module.reservation.activity.ReservationActivity
import com.fenrebex.citysharehouse.module.reservation.activity.SearchHousingActivity
import com.fenrebex.citysharehouse.module.system.SystemActivity
import com.fenrebex.citysharehouse.mvp.contract.HomePageContract
import com.fenrebex.citysharehouse.mvp.presenter.HomePagePresenter
import com.fenrebex.citysharehouse.network.AppManager
import com.fenrebex.citysharehouse.utils.PackageUtils
import com.fenrebex.citysharehouse.utils.PermissionUtil
import com.fenrebex.citysharehouse.utils.StatusBarUtil
import com.fenrebex.citysharehouse.view.MyListView
import com.fenrebex.citysharehouse.view.activity.HomeMoreActivity
import com.fenrebex.citysharehouse.view.activity.HotelGuideActivity
import com.fenrebex.citysharehouse.view.activity.SearchMainActivity
import com.fenrebex.citysharehouse.view.activity.ShareAppActivity
import com.fenrebex.citysharehouse.view.activity.VipDetailActivity
import com.youth.banner.Banner
import com.youth.banner.listener.OnBannerListener
import java.text.SimpleDateFormat
import java.util.Date
import java.util.GregorianCalendar
import org.greenrobot.eventbus.EventBus

/**
 * Acts as the presenter's view, so the on...Back methods below are the entry points for network
 * results. It is also the single click listener for the fixed buttons that initListener wires,
 * with onClick telling them apart by view id.
 */
class HomePageFragment : BaseFragment(), HomePageContract.IView, View.OnClickListener {

    /**
     * Each flag is set by its own callback and cleared by downRefreshMore. For example, if the
     * banner and nearby callbacks have arrived but recommend has not, isAllDone is false and the
     * refresh indicator keeps running.
     */
    private var isBannerDone: Boolean = false
    private var isNearbyDone: Boolean = false
    private var isRecommendDone: Boolean = false

    override fun setlayoutResID(): Int {
        return R.layout.fragment_home_page_main
    }

    /**
     * Replaced on every currentLocation call after the old client is unregistered and stopped. It
     * is also stopped in onDestroy.
     */
    private var mLocationClient: LocationClient? = null
    /**
     * Upper bound on nearby rows kept from a response. If the server returns 5 items, only the
     * first 3 reach the list.
     */
    private val max_nearby_count = 3

    private val max_recommond_count = 3

    /**
     * Built lazily with this fragment as its view, so results come back through the
     * HomePageContract.IView overrides.
     */
    private val mPresenter: HomePagePresenter by lazy { HomePagePresenter(this) }

    /**
     * Cleared and refilled by onBannerDataBack. The banner click handler reads from it by
     * position, so it must match what the Banner widget was last given.
     */
    private var mBannerList: ArrayList<HomeBannerTopBean.HomeBannerItemInfo>? = ArrayList()//banner列表

    private var mNearbyList: ArrayList<HomeNearbyTopBean.HomeNearbyItemInfo> = ArrayList()//nearbyList
    /**
     * The adapter is created over mNearbyList. onNearbyBack therefore clears and refills that same
     * list, then calls notifyDataSetChanged.
     */
    private val mNearbyAdapter: HomeNearbyAdapter by lazy { HomeNearbyAdapter(mNearbyList, activity) }

    private var mRecommendList: ArrayList<HomeRecommendTopBean.HomeRecommendItemInfo> = ArrayList()
    /**
     * Uses activity!!, so the first access throws if the fragment is detached. The first access
     * happens in onViewCreated, when the list view gets its adapter.
     */
    private val mRecommendAdapter: HomeRecommendAdapter by lazy { HomeRecommendAdapter(mRecommendList, activity!!) }

    /**
     * True until the first location fix arrives. Only that first fix requests the nearby and
     * recommend lists; later fixes just update the coordinates and the city label.
     */
    private var isFrisLocation: Boolean = true

    /**
     * One shared search object. initDate stamps today and tomorrow on it, and the nearby and
     * banner click handlers set type, isdt and content on it before passing it on. Values set by
     * one click stay on it for later clicks.
     */
    private val searchBean: SearchBean = SearchBean()
    /**
     * Set by requestLock and requestGuideInfo and cleared by onSetHotelBack and onGuideInfoBack.
     * While it is true, taps on both the door and guide buttons are ignored, so at most one of
     * those two requests is pending.
     */
    private var isGettingLock = false
    /**
     * 返回结果中带回的url
     */
    internal var url = ""

    /**
     * 判断是否需要刷新，避免第一次进来会走两次接口的情况
     */
    private var isFirstRefresh = true

    /**
     * haveRefrsh is set before super.initView() so the value is already in place while the base
     * setup runs. Load-more is switched off, which leaves pull-down as the only refresh gesture.
     * BlueToothControll.init uses context!! and throws if the fragment has no context.
     */
    override fun initView() {
        haveRefrsh = true
        super.initView()
        val layoutRefreshLayout = view!!.findViewById<TwinklingRefreshLayout>(R.id.layout_refreshLayout)
        layoutRefreshLayout.setEnableLoadmore(false)
        BlueToothControll.init(context!!)
    }

    /**
     * initDate runs first so searchBean has its dates before any list click can use it. Without
     * location permission, nearby and recommend are requested at once with whatever App.LAT/LNG
     * already hold. With permission, they wait for the first fix in MyLocationListener; a fix that
     * still arrives later requests them again, since isFrisLocation is still true.
     */
    override fun initData() {
        initDate()
        if (!isHasPermissionLocation()) {
            requestNearby()
            requestRecommend()
        }
        currentLocation()
        requestHomeVip()
        requestBannerIndex()
        requestAppUpdate()
        toLogin()
    }

    /**
     * Opens the login screen when the host activity's intent carries the "bz" extra with that
     * exact value. Any exception, such as a null activity, is swallowed so initData carries on
     * with nothing launched.
     */
    private fun toLogin() {
        try {
            if (activity!!.intent.getStringExtra("bz") == "修改密码") {
                val intent = Intent(activity, LoginActivity::class.java)
                startActivity(intent)
            }
        } catch (e: Exception) {
        }

    }

    /**
     * 检测权限
     */
    private fun isHasPermissionLocation(): Boolean {
        // Below API 23 permissions are granted at install, so true is returned. A missing context
        // also counts as granted. Only the coarse location permission is checked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val context = context ?: return true
            return ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        }
        return true
    }

    /**
     * Sends the stored phone number; the answer arrives in onSetHotelBack, which clears
     * isGettingLock again.
     */
    private fun requestLock() {
        isGettingLock = true
        val map = HashMap<String, String>()
        map["phone"] = App.PHONE
        mPresenter.getSetHotel(map)
    }

    /**
     * Sends an empty parameter map; the answer arrives in onHomeVipBack.
     */
    private fun requestHomeVip() {
        val map = HashMap<String, String>()
        mPresenter.requestHomeVip(map)
    }

    /**
     * Same request shape as requestLock, but the answer is routed to onGuideInfoBack, which opens
     * the guide screen instead of scanning for a lock.
     */
    private fun requestGuideInfo() {
        isGettingLock = true
        val map = HashMap<String, String>()
        map["phone"] = App.PHONE
        mPresenter.requestGuideInfo(map)
    }

    private fun requestBannerIndex() {
        mPresenter.requestBannnerIndex()
    }

    /**
     * Sends a fixed device value; the answer arrives in onAppCanUpdaeBack.
     */
    private fun requestAppUpdate() {
        val map = HashMap<String, String>()
        map["device"] = "1"
        mPresenter.requstAppCanUpdate(map)
    }

    /**
     * Page index comes from the base class's thisPage, and the coordinates come from the App
     * globals written by MyLocationListener. Before any fix they hold whatever App started them
     * with.
     */
    private fun requestNearby() {
        val map = HashMap<String, String>()
        map["member_id"] = ""
        map["next"] = thisPage.toString()
        map["lat"] = App.LAT.toString()
        map["lng"] = App.LNG.toString()
        mPresenter.requestNearby(map)
    }

    /**
     * Same paging and coordinates as requestNearby; the answer arrives in onRecommendBack.
     */
    private fun requestRecommend() {
        val map = HashMap<String, String>()
        map["next"] = thisPage.toString()
        map["lat"] = App.LAT.toString()
        map["lng"] = App.LNG.toString()
        mPresenter.requestRecommend(map)
    }

    /**
     * Attaching the adapters here is what first creates the lazy adapters. The banner's image
     * loader is set before onBannerDataBack can call update and start on it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val mNearView = view.findViewById<MyListView>(R.id.lv_view)
        mNearView.adapter = mNearbyAdapter

        val mRecmondView = view.findViewById<MyListView>(R.id.lv_view_recommond)
        mRecmondView.adapter = mRecommendAdapter

        //设置头部高度
        initStatusHeight()

        //设置banner引导图片
        view.findViewById<Banner>(R.id.banner).setImageLoader(GlideImageLoader())

        //设置点击事件
        initListener()
    }

    /**
     * Login-gated entries (guide, door lock, system settings) send a signed-out user to
     * LoginActivity and return without doing their own action. Several entries write shared App
     * fields before launching, so those values are already set when the next screen starts.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ads_image -> {
                //分享
                startActivity(Intent(activity, ShareAppActivity::class.java))
            }
            R.id.iv_guide -> {
                //分店攻略
                if (!AppManager.getInstance().judgeLogin(mContext)) {
                    jumpToActivity(LoginActivity::class.java, false)
                    return
                }
                if (!isGettingLock) {
                    requestGuideInfo()
                }
            }
            R.id.top_search -> {
                //首页搜索
                startActivity(Intent(activity, SearchMainActivity::class.java))
            }
            R.id.tv_nearby_more -> {
                //附近更多
                val intent = Intent(activity, HomeMoreActivity::class.java)
                // The three "more" links open the same screen and differ only in this type extra:
                // nearby "0", recommend "1", VIP "2".
                intent.putExtra("type", "0")
                startActivity(intent)
            }
            R.id.tv_recommend_more -> {
                //推荐更多
                val intent = Intent(activity, HomeMoreActivity::class.java)
                intent.putExtra("type", "1")
                startActivity(intent)
            }
            R.id.tv_vip_more -> {
                //vip更多
                val intent = Intent(activity, HomeMoreActivity::class.java)
                intent.putExtra("type", "2")
                startActivity(intent)
            }
            R.id.map_room -> {
                //地图找房
                App.OUTTYPE = "精品酒店"
                App.RRSERVATION = 0
                App.TYPE = "1"
                startActivity(Intent(activity, NearByStayActivity::class.java).putExtra("TYPE", App.TYPE))
            }
            R.id.reserver_help -> {
                //预约帮忙
                App.RRSERVATION = 1
                App.TYPE="1"
                jumpToActivity(ReservationActivity::class.java, false)
            }
            R.id.iv_open_door -> {
                //门锁
                if (!AppManager.getInstance().judgeLogin(mContext)) {
                    jumpToActivity(LoginActivity::class.java, false)
                    return
                }
                // Ignored while an earlier lock or guide request is still pending.
                if (!isGettingLock) {
                    requestLock()
                }
            }
            R.id.fine_hotel -> {
                //惠选
                App.RENAL_TYPE = "酒店"
                App.RRSERVATION = 0

                jumpToActivity(HotelScreenActivity::class.java, false)
            }

            R.id.view_search -> {
                //系统设置
                if (!AppManager.getInstance().judgeLogin(mContext)) {
                    jumpToActivity(LoginActivity::class.java, false)
                    return
                }
                jumpToActivity(SystemActivity::class.java, false)
            }
        }
    }

    /**
     * Wires every fixed button to onClick and adds item handlers for the two lists and the banner.
     * It needs the fragment's view, so it runs from onViewCreated.
     */
    private fun initListener() {
        //惠选
        view!!.findViewById<ImageView>(R.id.fine_hotel).setOnClickListener(this)
        //地图找房
        view!!.findViewById<ImageView>(R.id.map_room).setOnClickListener(this)
        //预约帮忙
        view!!.findViewById<ImageView>(R.id.reserver_help).setOnClickListener(this)
        //系统设置
        view!!.findViewById<ImageView>(R.id.view_search).setOnClickListener(this)
        //首页搜索
        view!!.findViewById<View>(R.id.top_search).setOnClickListener(this)
        //分享
        view!!.findViewById<ImageView>(R.id.ads_image).setOnClickListener(this)

        //附近更多
        view!!.findViewById<TextView>(R.id.tv_nearby_more).setOnClickListener(this)
        //openDoor
        view!!.findViewById<AppCompatImageView>(R.id.iv_open_door).setOnClickListener(this)

        //附近更多
        view!!.findViewById<TextView>(R.id.tv_nearby_more).setOnClickListener(this)

        //推荐更多
        view!!.findViewById<TextView>(R.id.tv_recommend_more).setOnClickListener(this)

        //vip更多
        view!!.findViewById<TextView>(R.id.tv_vip_more).setOnClickListener(this)

        //分店攻略
        view!!.findViewById<AppCompatImageView>(R.id.iv_guide).setOnClickListener(this)

        //附近列表点击
        view!!.findViewById<MyListView>(R.id.lv_view).setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                // A null type is read as "0", and a non-numeric type makes Integer.valueOf throw
                // NumberFormatException. isdt is set for every tap, but only type 1 opens the
                // detail screen. A type "2" row changes searchBean and opens nothing.
                searchBean.type = Integer.valueOf(mNearbyList[position].type ?: "0")
                searchBean.isdt = "1"
                if (searchBean.type == 1) {
                    val chooseintnt = Intent(activity, HotelDetailsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("detail", "detail")
                    bundle.putParcelable("searchBean", searchBean)

                    // The detail screen gets three values: the "detail" marker, the shared
                    // searchBean and this row's id as HOUSE_ID.
                    bundle.putString("HOUSE_ID", mNearbyList[position]?.id)
                    chooseintnt.putExtras(bundle)
                    startActivity(chooseintnt)
                }
            }
        })

        //推荐列表点击
        view!!.findViewById<MyListView>(R.id.lv_view_recommond).setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(parent: AdapterView<*>?, itemView: View?, position: Int, id: Long) {
                // A text_type of "1" opens the file viewer with text_src. Any other value,
                // including null, opens the web page with web_view as the url and article_brief as
                // the title.
                if (mRecommendList[position].text_type == "1") {
                    OpenFileActivity.show(activity, mRecommendList[position].text_src)
                } else {
                    startActivity(Intent(activity, WebviewActivity::class.java).putExtra("url", mRecommendList[position].web_view).putExtra("title", mRecommendList[position].article_brief))
                }
            }
        })

        //轮播图点击
        view!!.findViewById<Banner>(R.id.banner).setOnBannerListener(object : OnBannerListener {
            override fun OnBannerClick(position: Int) {
                // A banner with a hotel opens the hotel search only. Otherwise its web_view, if
                // any, opens in a web page.
                if (!mBannerList?.get(position)?.hotel.isNullOrEmpty()) {
                    // The hotel text becomes the search content with type 1. The bean is wrapped
                    // in a Bundle under SEARCH_BEAN, which is then put in the intent under
                    // BUNDLE_SEARCH_BEAN.
                    searchBean.type = 1
                    searchBean.content = mBannerList?.get(position)?.hotel
                    var intent = Intent(activity, SearchHousingActivity::class.java)
                    var bundle = Bundle()
                    bundle.putParcelable("SEARCH_BEAN", searchBean)
                    intent.putExtra("BUNDLE_SEARCH_BEAN", bundle)
                    jumpToActivity(intent)
                    return
                }
                if (mBannerList?.get(position)?.web_view == "") {
                    return
                }

                val intent = Intent(activity, WebviewActivity::class.java)
                startActivity(intent.putExtra("url", mBannerList?.get(position)?.web_view))
            }
        })
    }

    /**
     * The first call only stops the indicator. Every later call clears the three done flags and
     * reissues banner, nearby and recommend requests. The VIP and update requests are not repeated
     * by a refresh.
     */
    override fun downRefreshMore() {
        super.downRefreshMore()
        if (!isFirstRefresh) {
            resetDoneState(false)
            requestBannerIndex()
            requestNearby()
            requestRecommend()
        } else {
            stopRefresh()
        }
        isFirstRefresh = false
    }

    /**
     * Load-more is disabled in initView, so this only closes the indicator if it is ever
     * triggered.
     */
    override fun upLoadMore() {
        super.upLoadMore()
        stopRefresh()
    }

    /**
     * Sets all three done flags to the same value; downRefreshMore passes false before reissuing
     * the requests.
     */
    private fun resetDoneState(to: Boolean) {
        isBannerDone = to
        isNearbyDone = to
        isRecommendDone = to
    }

    private fun isAllDone(): Boolean {
        return isBannerDone && isNearbyDone && isRecommendDone
    }

    private fun onAllDone() {
        stopRefresh()
    }

    /**
     * check_time is today and end_time is the next calendar day, both as yyyy-MM-dd.
     * GregorianCalendar.add rolls month and year ends over, so the last day of a month is followed
     * by the first of the next.
     */
    private fun initDate() {
        val dt = Date()
        val ca = GregorianCalendar()//获取当前日期
        ca.time = dt
        val check_time = SimpleDateFormat("yyyy-MM-dd")
        searchBean.check_time = check_time.format(dt)
        // SimpleDateFormat is created on each call here, so no formatter is shared between
        // threads.
        ca.add(GregorianCalendar.DATE, +1)//日期加1天
        // dt is moved to the new day before the end date is formatted.
        dt.time = ca.time.time
        val end_time = SimpleDateFormat("yyyy-MM-dd")
        searchBean.end_time = end_time.format(dt)

    }

    /**
     * Registers mStatusReceive for Bluetooth state changes on the host activity. It does nothing
     * if the fragment is detached.
     */
    private fun registerBlueTooth() {
        activity?.registerReceiver(mStatusReceive, statusFilter)
    }

    /**
     * The search bar is padded down by the status bar height and made 40dp taller than it. For
     * example, a 24px status bar at density 3 gives 24px top padding and a height of 24 + 120 =
     * 144px. The layout params are changed in place.
     */
    private fun initStatusHeight() {
        val layoutParams = view!!.findViewById<View>(R.id.top_search).layoutParams
        view!!.findViewById<View>(R.id.top_search).setPadding(0, StatusBarUtil.getStatusBarHeight(context), 0, 0)
        layoutParams.height = StatusBarUtil.getStatusBarHeight(context) + context.dp2px(40).toInt()

    }

    /**
     * Asks PermissionUtil for the permission list with request code 0 and an empty callback. Then
     * it builds a fresh LocationClient, so a later call restarts location from scratch.
     */
    private fun currentLocation() {
        //申请所需权限
        PermissionUtil.checkPermission(activity, permission, 0, PermissionUtil.permissionInterface { })
        //初始化定位
        mLocationClient?.unRegisterLocationListener(myListener)
        // The previous client is unregistered and stopped first, so repeated calls do not leave
        // two clients delivering fixes to myListener.
        mLocationClient?.stop()
        mLocationClient = LocationClient(activity)
        //注册监听函数
        mLocationClient!!.registerLocationListener(myListener)
        // Must run after the client exists, because initLocation uses mLocationClient!!, and
        // before start(), so the options apply to this start.
        initLocation()
        mLocationClient!!.start()
    }

    //配置定位SDK参数
    private fun initLocation() {
        // With scan span 0 the client locates once per start, as the SDK comment below says, so
        // myListener gets about one fix per currentLocation call. Coordinates are bd09ll and are
        // sent to the server as received.
        val option = LocationClientOption()
        //可选，设置定位模式（高精度、低功耗、仅设备），默认高精度
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy)
        //返回的定位结果是百度经纬度，默认bd09ll
        option.setCoorType("bd09ll")
        //设置是否使用gps
        option.setOpenGps(true)
        //可选，设置是否需要地址信息，默认不需要
        option.setIsNeedAddress(true)
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setLocationNotify(true)
        //可选，默认0，即仅定位一次，设置发起连续定位请求的间隔需要大于等于1000ms才是有效的
        option.setScanSpan(0)
        //stop时不杀死定位服务进程
        option.setIgnoreKillProcess(true)
        //过滤GPS仿真结果
        option.setEnableSimulateGps(false)
        mLocationClient!!.locOption = option
    }

    /**
     * These branches test resultCode, not requestCode, so any screen started for a result that
     * returns 1 or 102 triggers them. For 102, data!! throws if no intent came back.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 1) {
            startActivity(Intent(activity, LoginActivity::class.java))
        }
        if (resultCode == 102) {
            url = data!!.getStringExtra("url")
        }
    }

    /**
     * Shows the fix's city in the search bar label; a null city clears the label.
     */
    private fun onLocationBack(bdLocation: BDLocation) {
        view?.findViewById<TextView>(R.id.search_banner_back)?.text = bdLocation.city
    }

    /**
     * banner
     */
    override fun onBannerDataBack(item: HomeBannerTopBean) {
        // The flag is set before the code check, so a failed response still counts toward ending
        // the refresh.
        isBannerDone = true
        if (isAllDone()) {
            onAllDone()
        }
        // On failure the server's info is shown as a toast, and the banner keeps its previous
        // images.
        if (item.code != "1") {
            showToast(this, item.info)
            return
        }
        mBannerList?.clear()
        item.data?.banner?.forEach {
            mBannerList?.add(it)
        }
        // update replaces the banner's images, and start resumes the carousel with the new list.
        view!!.findViewById<Banner>(R.id.banner).update(mBannerList)
        view!!.findViewById<Banner>(R.id.banner).start()
    }

    /**
     * nearby
     */
    override fun onNearbyBack(item: HomeNearbyTopBean) {
        // Counts toward ending the refresh even when the code check below fails.
        isNearbyDone = true
        if (isAllDone()) {
            onAllDone()
        }
        if (item.code != "1") {
            showToast(this, item.info)
            return
        }
        mNearbyList.clear()
        item.data?.forEach {
            // return@forEach only skips the current item, so iteration goes on but adds nothing
            // past the cap. For example, with 5 items, items 4 and 5 are skipped. A null data
            // field leaves the list empty.
            if (mNearbyList.size >= max_nearby_count) return@forEach
            mNearbyList.add(it)
        }
        mNearbyAdapter.notifyDataSetChanged()
    }

    /**
     * recommend
     */
    override fun onRecommendBack(item: HomeRecommendTopBean) {
        // Same pattern as onNearbyBack: the done flag first, then the code check, then the list
        // rebuilt in place.
        isRecommendDone = true
        if (isAllDone()) {
            onAllDone()
        }
        if (item.code != "1") {
            showToast(this, item.info)
            return
        }
        mRecommendList.clear()
        item.data?.forEach {
            // Same cap as the nearby list: at most max_recommond_count items are kept, and the
            // rest of the response is skipped.
            if (mRecommendList.size >= max_recommond_count) return@forEach
            mRecommendList.add(it)
        }
        mRecommendAdapter.notifyDataSetChanged()
    }

    override fun onSetHotelBack(response: SetHotelBean) {
        // Cleared first, so the door and guide buttons respond again whatever the code turns out
        // to be.
        isGettingLock = false
        // "0" shows the server's text, "1" starts the lock scan with the returned room data, and
        // "2" and "4" open the key dialog in its no-room or no-order mode. Any other code, such as
        // "3", does nothing here.
        when (response.code) {
            "0" -> {
                //显示服务端提示
                showToast(this, response.info)
            }
            "1" -> {
                // A success code with no room data only shows the toast; the let below then skips
                // the scan.
                if (response.data == null) {
                    showToast(this, "没有获取到房间信息, 请联系酒店")
                }
                response.data?.let {
                    //扫描门锁设备
                    BlueToothControll.getInstance().startScanDevice(true, response.data!!)
                }
            }
            "2" -> {
                //暂无房间
                val temp = SecretKeyDialogFragment()
                temp.mType = SecretKeyDialogFragment.type_No_Room
                temp.show(activity?.supportFragmentManager
                        ?: null, "")
            }
            "4" -> {
                //无订单
                val temp = SecretKeyDialogFragment()
                temp.mType = SecretKeyDialogFragment.type_No_Order
                temp.show(activity?.supportFragmentManager
                        ?: null, "")
            }
        }
    }

    /**
     * Same codes as onSetHotelBack, plus "3", which shows a toast. On success the room data is
     * cast to Parcelable and passed to the guide screen as "homeInfo".
     */
    override fun onGuideInfoBack(response: SetHotelBean) {
        isGettingLock = false
        when (response.code) {
            "0" -> {
                //显示服务端提示
                showToast(this, response.info)
            }
            "1" -> {
                if (response.data == null) {
                    showToast(this, "没有获取到房间信息, 请联系酒店")
                }
                response.data?.let {
                    val intent = Intent(context, HotelGuideActivity::class.java)
                    intent.putExtra("homeInfo", response.data as Parcelable)
                    startActivity(intent)
                }
            }
            "2" -> {
                //暂无房间
                val temp = SecretKeyDialogFragment()
                temp.mType = SecretKeyDialogFragment.type_No_Room
                temp.show(activity?.supportFragmentManager
                        ?: null, "")
            }
            "3" -> {
                //系统升级中
                showToast(this, "系统升级中,请前往酒店办理入住哦~")
            }
            "4" -> {
                //无订单
                val temp = SecretKeyDialogFragment()
                temp.mType = SecretKeyDialogFragment.type_No_Order
                temp.show(activity?.supportFragmentManager
                        ?: null, "")
            }
        }
    }

    override fun onHomeVipBack(response: HomeVipTopBean) {
        // A failed code shows the server's info and leaves the VIP block as it was. This response
        // is not part of the done flags, so refresh never waits for it.
        if (response.code != "1") {
            showToast(this, response.info)
            return
        }
        response.data?.let {
            // The VIP block is shown only when exactly two entries come back. With any other count
            // it stays as the layout left it.
            if (response.data?.size == 2) {
                view!!.findViewById<ConstraintLayout>(R.id.layout_vip_parent).visibility = View.VISIBLE
                Glide.with(activity).load(response.data?.get(0)?.ad_union_img).into(view!!.findViewById<ImageView>(R.id.vip_1))
                Glide.with(activity).load(response.data?.get(1)?.ad_union_img).into(view!!.findViewById<ImageView>(R.id.vip_2))

                // Each handler reads union_id from the captured response when tapped, so image 1
                // always opens entry 0 and image 2 opens entry 1.
                view!!.findViewById<ImageView>(R.id.vip_1).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(context, VipDetailActivity::class.java)
                        intent.putExtra("fromHome", true)
                        intent.putExtra("union_id", response.data?.get(0)?.union_id)
                        startActivity(intent)
                    }

                })

                view!!.findViewById<ImageView>(R.id.vip_2).setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        val intent = Intent(context, VipDetailActivity::class.java)
                        intent.putExtra("fromHome", true)
                        intent.putExtra("union_id", response.data?.get(1)?.union_id)
                        startActivity(intent)
                    }

                })
            }
        }

    }

    /**
     * Shows a bottom-anchored route chooser for the room's coordinates. Each map button checks for
     * its app's package first and shows a toast if it is missing. Every button dismisses the
     * dialog.
     */
    private fun showDialog(data: SetHotelBean.SetHotelData) {
        context?.let { context ->
            val dialogLoca = AlertDialog.Builder(context).create()
            dialogLoca.show()
            dialogLoca.setCanceledOnTouchOutside(true)
            // The content view is set after show(), because AlertDialog installs its own layout
            // when first shown and would replace one set earlier.
            val window: Window = dialogLoca.window!!
            // A transparent background lets the custom layout's own edges show instead of the
            // default dialog frame.
            window.setBackgroundDrawable(ColorDrawable(0))
            window.setContentView(R.layout.dialog_map)
            //设置属性
            window.setGravity(Gravity.BOTTOM)
            val map_cancle: View = dialogLoca.findViewById<View>(R.id.map_cancle)!!
            map_cancle.setOnClickListener(
                    View.OnClickListener {
                        dialogLoca.dismiss()
                    }
            )
            window.findViewById<View>(R.id.map_baidu).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    val it = Intent()
                    // The route starts at the current App.LAT/LNG, ends at the room's lat/lng and
                    // uses walking mode.
                    it.setData(Uri.parse("baidumap://map/direction?region=我的位置&origin=" + App.LAT + "," + App.LNG + "&destination=" + data.lat + "," + data.lng + "&mode=walking"))
                    if (PackageUtils.isAppInstalled(context, "com.baidu.BaiduMap")) {
                        startActivity(it)
                    } else {
                        ShowToast("没有安装百度地图客户端")
                    }
                    dialogLoca.dismiss()
                }

            })
            window.findViewById<View>(R.id.map_gaode).setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (PackageUtils.isAppInstalled(context, "com.autonavi.minimap")) {
                        // poiname is empty, so goToNaviActivity leaves it out of the URI. Null
                        // room coordinates become empty strings.
                        goToNaviActivity(
                                mContext!!,
                                "示例应用",
                                "",
                                data.lat ?: "",
                                data.lng ?: "",
                                "0",
                                "2"
                        )
                    } else {
                        ShowToast("没有安装高德地图客户端")
                    }
                    dialogLoca.dismiss()
                }

            })

        }

    }

    /**
     * Builds a route URI from the arguments and sends it only to the named package, so no app
     * chooser appears. For example, lat "30.1", lon "120.2", dev "0", style "2" and an empty
     * poiname give ...?sourceApplication=<name>&dlat=30.1&dlon=120.2&dev=0&style=2&t=2.
     */
    private fun goToNaviActivity(
            context: Context, sourceApplication: String, poiname: String,
            lat: String,
            lon: String, dev: String, style: String
    ) {
        val stringBuffer = StringBuffer("amapuri://route/plan/?")
        stringBuffer.append("sourceApplication=").append(sourceApplication)
        // poiname is appended only when non-empty; otherwise the parameter is left out of the URI.
        if (!TextUtils.isEmpty(poiname)) {
            stringBuffer.append("&poiname=").append(poiname)

        }
        stringBuffer.append("&dlat=")
                .append(lat).append("&dlon=").append(lon).append("&dev=")
                .append(dev).append("&style=").append(style)
        stringBuffer.append("&t=").append("2")

        val intent = Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()))
        // The explicit package makes startActivity fail if that app is missing, which is why the
        // caller checks that it is installed first.
        intent.setPackage("com.autonavi.minimap")
        context.startActivity(intent)

    }

    /**
     * 定位回调
     */
    inner class MyLocationListener : BDAbstractLocationListener() {
        /**
         * A null location is ignored. A fix updates the App coordinates and city, requests the two
         * lists on the first fix, refreshes the label and is posted on EventBus for other
         * subscribers.
         */
        override fun onReceiveLocation(bdLocation: BDLocation?) {
            bdLocation?.let { location ->
                App.LAT = location.latitude
                App.LNG = location.longitude
                App.CITY = location.city
                // The flag is cleared before the requests, so a quick second fix cannot request
                // the lists twice.
                if (isFrisLocation) {
                    isFrisLocation = false
                    requestNearby()
                    requestRecommend()
                }
                onLocationBack(bdLocation)
                EventBus.getDefault().post(bdLocation)
            }

        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume and assigns a new callback each time, replacing the previous one.
        // Each result handler below dismisses the dialog in temp and replaces it with one of the
        // matching type.
        BlueToothControll.init(context!!)
        BlueToothControll.getInstance().mCallBack = object : BlueToothControll.BlueToothCallBack {
            override fun onDeviceFound() {
                //找到设备
            }

            // Both "not found" outcomes show the no-Bluetooth dialog and carry the reported room
            // data as mSystemTime.
            override fun onDeviceNotFound(time: SetHotelBean.SetHotelData) {
                //未找到设备
                temp.dismiss()
                temp = SecretKeyDialogFragment()
                temp.mSystemTime = time
                temp.mType = SecretKeyDialogFragment.type_No_BlueTooth
                temp.show(activity?.supportFragmentManager
                        ?: null, "")
            }

            override fun onDeviceIsAddresNotFound(time: SetHotelBean.SetHotelData) {
                temp.dismiss()
                temp = SecretKeyDialogFragment()
                temp.mSystemTime = time
                temp.mType = SecretKeyDialogFragment.type_No_BlueTooth
                temp.show(activity?.supportFragmentManager
                        ?: null, "")
            }

            // The current dialog is dismissed only if it is added; then the no-Bluetooth dialog is
            // shown with the reported data.
            override fun onBlueToothOff(time: SetHotelBean.SetHotelData) {
                //蓝牙未开启
                if (temp.isAdded) {
                    temp.dismiss()
                }
                temp = SecretKeyDialogFragment()
                temp.mSystemTime = time
                temp.mType = SecretKeyDialogFragment.type_No_BlueTooth
                temp.show(activity?.supportFragmentManager
                        ?: null, "")
            }

            // The success dialog is shown without any room data.
            override fun onOpenDoorSuccess() {
                //成功
                temp.dismiss()
                temp = SecretKeyDialogFragment()
                temp.mType = SecretKeyDialogFragment.type_Opened
                temp.show(activity?.supportFragmentManager
                        ?: null, "")
            }

            // The failure dialog carries the reported room data as mSystemTime.
            override fun onOpenDoorFail(time: SetHotelBean.SetHotelData) {
                //失败
                temp.dismiss()
                temp = SecretKeyDialogFragment()
                temp.mSystemTime = time
                temp.mType = SecretKeyDialogFragment.type_Fail
                temp.show(activity?.supportFragmentManager
                        ?: null, "")
            }

            override fun onStartBlueTooth() {
                //正在开门
                temp = SecretKeyDialogFragment()
                // Starting the door-opening step replaces temp with the "opening" dialog, which
                // the later outcome handlers then dismiss.
                temp.mType = SecretKeyDialogFragment.type_Opening
                temp.show(activity?.supportFragmentManager
                        ?: null, "")
            }

        }
    }

    /**
     * Holds the one key dialog that the Bluetooth callbacks dismiss and replace. It is non-null
     * from the start, so each handler can use it directly.
     */
    internal var temp = SecretKeyDialogFragment()
    /**
     * Stops location delivery to myListener and tears down the BlueToothControll singleton along
     * with the fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        mLocationClient?.unRegisterLocationListener(myListener)
        mLocationClient?.stop()
        BlueToothControll.getInstance().onDestroy()
    }

    /**
     * Matches only adapter state-change broadcasts; registerBlueTooth pairs it with
     * mStatusReceive.
     */
    private var statusFilter = IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)

    /**
     * 蓝牙状态广播接收
     */
    private val mStatusReceive = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
        }
    }

    /**
     * One listener instance is kept so that registerLocationListener and
     * unRegisterLocationListener receive the same object.
     */
    private val myListener = MyLocationListener()

    /**
     * Requested together in currentLocation. Only the location entries affect the fixes this
     * fragment uses.
     */
    private val permission = arrayOf("android.permission.READ_PHONE_STATE",
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE")

    /**
     * Receives the result of requestAppUpdate; the response is not read here.
     */
    override fun onAppCanUpdaeBack(response: HomeAppUpdateTopBean) {
    }
}
