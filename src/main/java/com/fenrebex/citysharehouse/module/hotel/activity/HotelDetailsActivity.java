/*
 * Shows one bookable room: its photos, price, facilities, map location and collection state, and
 * drives the booking checks that follow. initData reads the intent extras and starts Baidu
 * location updates, and onResume asks the server for details through initInternet. Each request
 * carries a request code, and the base class replies through getSuccess or getCode, so codes tie
 * each request to its reply branch: 0 and 3 toggle the collection star, 1 fills the screen, 109
 * checks that the chosen dates are free, 2 runs the deposit and admittance checks, 4 opens credit
 * authorisation and 11 opens deposit payment. houseBean, memberBean, lat and lng are filled by the
 * detail reply and read later by clicks, the map and the location listener.
 */
package com.fenrebex.citysharehouse.module.hotel.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.SuperKotlin.pictureviewer.ImagePagerActivity;
import com.SuperKotlin.pictureviewer.PictureConfig;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.example.city_list_library.activity.CityListActivity;
import com.loonggg.rvbanner.lib.RecyclerViewBanner;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CheckSingleDetailsConfigureAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.CloseHouseBean;
import com.fenrebex.citysharehouse.bean.HotelDetail;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.check.VideoPlayActivity;
import com.fenrebex.citysharehouse.module.community.CommunityActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.module.login.RealNameAuthenticationActivity;
import com.fenrebex.citysharehouse.module.my.activity.DepositActivity;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyOrderActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.module.nearbystay.NearByStayActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.HouseDetailsActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.ReservationActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.SearchHousingActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.ZhiMaSearchActivity;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.GlideImageLoader;
import com.fenrebex.citysharehouse.view.DatePop;
import com.fenrebex.citysharehouse.view.DialogConfirmCancelInt;
import com.fenrebex.citysharehouse.view.DialogRealNameView;
import com.fenrebex.citysharehouse.view.NoScrollGridView;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HotelDetailsActivity extends BaseToolbarActivity implements OnBannerListener {

    /**
     * Views bound by ButterKnife from activity_hotel_details. The map view is looked up by hand in
     * initData.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.jiudian_name)
    TextView jiudianName;
    @BindView(R.id.jiudian_fen)
    TextView jiudianFen;
    @BindView(R.id.jiudina_dianpin)
    TextView jiudinaDianpin;
    @BindView(R.id.jiudina_bianhao)
    TextView jiudinaBianhao;
    @BindView(R.id.jiudina_dizhi)
    TextView jiudinaDizhi;
    @BindView(R.id.jiudian_daxiao)
    TextView jiudianDaxiao;
    @BindView(R.id.jiudian_jiage)
    TextView jiudianJiage;
    @BindView(R.id.jiudian_louceng)
    TextView jiudianLouceng;
    @BindView(R.id.jiudian_fangjian)
    TextView jiudianFangjian;
    @BindView(R.id.jiudian_num)
    TextView texPhone;
    @BindView(R.id.jiudian_zhuangtai)
    TextView jiudianZhuangtai;
    @BindView(R.id.kaiye)
    TextView kaiye;
    @BindView(R.id.jiudian_video)
    RelativeLayout jiudianVideo;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.jiudian_shoucang)
    ImageView jiudianShoucang;

    @BindView(R.id.recy_banner_top)
    RecyclerViewBanner recyBannerTop;
    @BindView(R.id.sorollview)
    ScrollView scrollView;
    private MapView jiudian_map;
    /**
     * Starts as an empty bean and is replaced by the reply to request 1 or 109. The video click,
     * setLocalData and showHouseOnMap all read whichever bean arrived last.
     */
    private CloseHouseBean houseBean = new CloseHouseBean();
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.layout_review)
    LinearLayout layoutReview;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.layout_fl)
    TagFlowLayout tagFlowLayout;
    private CheckSingleDetailsConfigureAdapter checkSingleDetailsConfigureAdapter;
    /**
     * The grid adapter and the banner read these lists, so replies refill them in place with clear
     * and addAll instead of assigning new lists. The adapter holds the faciBeen reference it was
     * built with and would not see a new list.
     */
    private ArrayList<CloseHouseBean.ImgBean> imgBeen = new ArrayList<>();
    private ArrayList<CloseHouseBean.FaciBean> faciBeen = new ArrayList<>();
    /**
     * Comes from the detail reply (request 1). The preview reply (code 2) and codeIsEight use its
     * deposit, admittance and auth flags, and until the first detail arrives it is an empty bean.
     */
    private CloseHouseBean.MemberBean memberBean = new CloseHouseBean.MemberBean();
    /**
     * Parsed from the preview reply (code 2) and passed whole to HouseDetailsActivity together
     * with dataBean.
     */
    private CloseHouseBean closeHouseBean = new CloseHouseBean();
    private ArrayList<CloseHouseBean.CouponBean> coupon;
    public HotelDetail.DataBean dataBean = new HotelDetail.DataBean();
    private String house_id;
    private String detail;
    private SearchBean searchBean;
    private BaiduMap baiduMap;
    private LocationClient client = null;
    private BDLocationListener bdLocationListener = new MyBdLocationListener();
    /**
     * Set by codeIsTwoThree and codeIsZero from the base class's code and message.
     */
    private String preCode = "";
    private String noticeTitle = "";

    /**
     * Image URLs built by setRecyBanner. OnBannerClick passes the same list to the full-screen
     * viewer, so positions match the banner.
     */
    List<String> stringList;
    List<?> images = new ArrayList<>();
    String flicker = "";
    /**
     * "1" only when the incoming searchBean has isdt "1". Booking then opens the date picker first
     * instead of going straight to preview.
     */
    String isdt = "";
    @Override
    protected void initData() {
        Log.v("this", "HotelDetailsActivity");
        // Both calls start the page at the top.
        scrollView.scrollTo(0, 0);
        scrollView.fullScroll(ScrollView.FOCUS_UP);

        jiudian_map = findViewById(R.id.jiudian_map);

        // Needs jiudian_map from the line above, because initMap reads the map from it and starts
        // location updates.
        initMap();
        house_id = getIntent().getStringExtra("HOUSE_ID");
        detail = getIntent().getStringExtra("detail");
        flicker = getIntent().getStringExtra("flicker");
        searchBean = getIntent().getParcelableExtra("searchBean");
        checkSingleDetailsConfigureAdapter = new CheckSingleDetailsConfigureAdapter(faciBeen, mActivity);
        grView.setAdapter(checkSingleDetailsConfigureAdapter);
        // A "flicker" extra of "0" shows 否 and any other value shows 是. A missing extra throws on
        // equals, and the catch also shows 否.
        try {
            if(flicker.equals("0")){
                jiudinaBianhao.setText("闪住: 否");
            }else {
                jiudinaBianhao.setText("闪住: 是");
            }
        }catch (Exception e){
            jiudinaBianhao.setText("闪住: 否");
        }
        // A null searchBean or isdt throws here. The catch leaves isdt at "" and booking goes
        // straight to preview.
        try {
            if(searchBean.getIsdt().equals("1")){
                isdt = "1";
            }
        }catch (Exception e){}

    }

    private void initMap() {
        // Location fixes arrive on bdLocationListener from here until onDestroy unregisters it and
        // stops the client.
        baiduMap = jiudian_map.getMap();
        jiudian_map.showScaleControl(false);//隐藏比例尺
        jiudian_map.showZoomControls(false); // 隐藏缩放按钮
        // 进入时开始定位
        client = new LocationClient(getApplicationContext());
        client.registerLocationListener(bdLocationListener);
        client.start();

    }

    @Override
    protected void initBase() {
        super.initBase();
        // Set after super.initBase(), so this screen has no base toolbar and provides its own back
        // button (layout_back).
        isShowToolBar = false;
    }

    //初始化banner
    private void setRecyBanner() {
        // Rebuilds the URL list from imgBeen on every detail reply, so the banner always matches
        // the latest images.
        stringList = new ArrayList<>();
        for (int i = 0;i<imgBeen.size();i++){
            stringList.add(imgBeen.get(i).getImg());
        }

        // Copies the strings into an object list for the banner. With 3 images the counter starts
        // at "1/3".
        List<Object> list = Arrays.asList(stringList.toArray());
        images = new ArrayList<>(list);

        tvNumber.setText("1/" + images.size());
        banner.setImages(images,tvNumber)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();

    }
    @Override
    public void OnBannerClick(int position ) {
        // Converts the zero-based position to the counter text. A click on position 2 of 3 images
        // shows "3/3" before the viewer opens.
        tvNumber.setText((position+1)+"/"+imgBeen.size());
        // The viewer starts at the clicked position and shows the index, and needDownload enables
        // saving to the "pictureviewer" path.
        PictureConfig pictureConfig = new PictureConfig.Builder()
                .setListData((ArrayList<String>) stringList)
                .setPosition(position)
                .setDownloadPath("pictureviewer")
                .setIsShowNumber(true)
                .needDownload(true)
                .build();
        ImagePagerActivity.startActivity(mContext, pictureConfig);
    }
    /**
     * Date picker used when isdt is "1". The start and end dates go straight into searchBean, and
     * finishing with an end date starts the availability check.
     */
    private void chooseDate() {
        DatePop.Builder builder = new DatePop.Builder(this);
        builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String startData ,String startTime) {
                searchBean.setCheck_time(startData);
            }
            @Override
            public void endDate(String endDate ,String endTime) {
                searchBean.setEnd_time(endDate);
            }

            @Override
            public void finished(String startTime) {
                // A picker closed without an end date only shows a toast and sends nothing, so the
                // check needs both dates.
                if (TextUtils.isEmpty(searchBean.getEnd_time())) {
                    Toast.makeText(HotelDetailsActivity.this, "请选择结束日期", Toast.LENGTH_LONG).show();
                    return;
                }
                // Leads to request 109. If the dates are free, its reply starts the preview (code
                // 2).
                initInternet("isdt");
            }
        });
        builder.setHeight(0.7f, 1.0f);
        DatePop popupWindow = builder.create();
        // Anchored at the bottom of the activity's content root.
        popupWindow.showAtLocation((View) findViewById(R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        jiudian_map.onResume();
        // The tag comes from the "detail" extra, so the request sent is whatever that extra names.
        // It runs on every resume, so the page reloads after returning from another screen, with
        // member_id added if App.UID has been set meanwhile.
        initInternet(detail);
    }

    @Override
    protected void onPause() {
        super.onPause();
        jiudian_map.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the listener and stops the client, so no fixes reach baiduMap after the map
        // view is destroyed.
        client.unRegisterLocationListener(bdLocationListener);
        client.stop();
        jiudian_map.onDestroy();
    }

    private void initInternet(String tag) {
        // The loading dialog opens before the branch is chosen. Each branch that needs a login
        // closes it again before sending the user to LoginActivity.
        showLoadingDialog();
        HttpParams params = new HttpParams();
        switch (tag) {
            //添加房屋收藏
            case "collection":
                // Collect needs a logged-in member. Its reply (code 0) toggles the star instead of
                // reading the server's state.
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                    params.put("id", house_id);
                    postResponse(Constantssss.ADD_COLLECTION, params, 0, true);
                } else {
                    cancelLoadingDialog();
                    jumpToActivity(LoginActivity.class, false);
                    return;
                }
                break;
            //房屋详情
            case "detail":
                // Login is optional here, and without App.UID the request goes out with only the
                // house id. Dates are added only when a searchBean was passed in.
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                }
                params.put("id", house_id);
                if (searchBean != null) {
                    params.put("check_time", searchBean.getCheck_time());
                    params.put("end_time", searchBean.getEnd_time());
                }
                postResponse(Constantssss.HOUSE_DETAIL, params, 1, false);
                break;
            //房屋预览
            case "pre":
                // Preview needs a login and reads dates from searchBean with no null check, so it
                // assumes the screen was opened with a searchBean.
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                    // notmi is "2" when App.OUTTYPE equals "帮人订房" and "1" otherwise.
                    if ("帮人订房".equals(App.OUTTYPE)) {
                        params.put("notmi", "2");
                    } else {
                        params.put("notmi", "1");
                    }
                    params.put("id", house_id);
                    params.put("check_time", searchBean.getCheck_time());
                    params.put("end_time", searchBean.getEnd_time());
                    postResponse(Constantssss.PREVIEW_ORDER, params, 2, false);
                } else {
                    cancelLoadingDialog();
                    jumpToActivity(LoginActivity.class, false);
                    return;
                }
                break;
            //房屋取消收藏
            case "del_collection":
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                    params.put("id", house_id);
                    postResponse(Constantssss.DEL_COLLECTION, params, 3, true);
                } else {
                    cancelLoadingDialog();
                    jumpToActivity(LoginActivity.class, false);
                    return;
                }
                break;
            //针对可以预订的房屋,直接请求芝麻鉴权
            case "zhima":
                // No login check here. This tag is only sent from the dialog in the code 2 reply,
                // and the preview that leads there needs a login.
                params.put("member_id", App.UID);
                postResponse(Constantssss.ZHIMA, params, 4, false);
                break;
            // 选择日期后重新查询房屋是否空闲
            case "isdt":
                // Hits the same detail endpoint as "detail", but with code 109. The reply
                // therefore takes the availability branch in getSuccess and does not redraw the
                // page.
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                }
                params.put("id", house_id);
                params.put("check_time", searchBean.getCheck_time());
                params.put("end_time", searchBean.getEnd_time());
                postResponse(Constantssss.HOUSE_DETAIL, params, 109, false);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.layout_back, R.id.jiudian_shoucang, R.id.tv_appointment, R.id.ruzhu_daohang, R.id.jiudian_video,R.id.layout_review,R.id.hotel_sy})
    public void onClick(View view) {
        switch (view.getId()) {
            // Closes the listed screens, this one included, and then calls
            // ActivityUtil.AppointActivity with MainFargmentActivity.
            case R.id.hotel_sy:
                ActivityUtil.finishActivity(HouseDetailsActivity.class);
                ActivityUtil.finishActivity(CheckDetailsActivity.class);
                ActivityUtil.finishActivity(MyOrderActivity.class);
                ActivityUtil.finishActivity(CommunityActivity.class);
                ActivityUtil.finishActivity(HotelDetailsActivity.class);
                ActivityUtil.finishActivity(HotelActivity.class);
                ActivityUtil.finishActivity(ReservationActivity.class);
                ActivityUtil.finishActivity(HeOrderDetailsActivity.class);
                ActivityUtil.finishActivity(OrderDetailsActivity.class);
                ActivityUtil.finishActivity(HotelScreenActivity.class);
                ActivityUtil.finishActivity(CityListActivity.class);
                ActivityUtil.finishActivity(SearchHousingActivity.class);
                ActivityUtil.finishActivity(NearByStayActivity.class);

                ActivityUtil.AppointActivity(MainFargmentActivity.class, MainFargmentActivity.class);
                break;
            //收藏 / 取消收藏
            case R.id.jiudian_shoucang:
                // The star's selected state stands for "already collected", so a selected star
                // sends the remove request and an unselected one sends the add request.
                if (jiudianShoucang.isSelected()) {
                    initInternet("del_collection");
                } else {
                    initInternet("collection");
                }
                break;
            case R.id.jiudian_video:
                // Checks the video of the last loaded houseBean. Without one the player does not
                // open.
                if (houseBean.getVideo().isEmpty()) {
                    ShowToast(getString(R.string.not_video));
                    return;
                }
                // Sets both values stored under "time" to "0" before VideoPlayActivity starts.
                spUtils.put("time", "stratTime", "0");
                spUtils.put("time", "time", "0");
                Intent intent = new Intent(mActivity, VideoPlayActivity.class).putExtra("videoUrl", houseBean.getVideo());
                startActivity(intent);
                break;
            case R.id.layout_review:
                //酒店评价页面
                Intent intent2 = new Intent(this,HotelCommentActivity.class);
                intent2.putExtra("id",house_id);
                jumpToActivity(intent2,false);
                break;
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_appointment:
                // Booking needs a login. The analytics event "yuding" is logged only after that
                // check passes.
                if(TextUtils.isEmpty(App.UID)){
                    jumpToActivity(LoginActivity.class,false);
                    return;
                }
                //房屋预订
                MobclickAgent.onEvent(this, "yuding");
                // With isdt "1" the dates are picked and checked (request 109) before preview.
                // Otherwise preview uses the dates already in searchBean.
                if(isdt.equals("1")){
                    chooseDate();
                }else {
                    initInternet("pre");
                }

                break;
            case R.id.ruzhu_daohang:
                showDialog();
                break;
        }
    }

    @Override
    protected void codeIsTwoThree(String code, String message) {
        super.codeIsTwoThree(code, message);
        this.preCode = code;
        this.noticeTitle = message;
    }

    String address;
    // 房屋的经纬度
    String lat = "";
    String lng = "";

    /**
     * Bottom sheet offering walking directions in Baidu Maps or route planning in Amap to the
     * house at lat/lng.
     */
    public void showDialog() {
        final AlertDialog dialog_loca = new AlertDialog.Builder(this).create();
        // show() comes before setContentView, so the dialog_map layout replaces the content the
        // AlertDialog installs when it is first shown, and the lookups below can find its views.
        dialog_loca.show();
        dialog_loca.setCanceledOnTouchOutside(true);
        // A transparent background lets only the custom layout show.
        dialog_loca.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog_loca.getWindow().setContentView(R.layout.dialog_map);
        dialog_loca.getWindow().setGravity(Gravity.BOTTOM);
        dialog_loca.findViewById(R.id.map_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_loca.dismiss();

            }
        });
        //是否安装百度地图
        dialog_loca.getWindow().findViewById(R.id.map_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent loca = new Intent();
                // Origin is the app-wide App.LAT/App.LNG and destination the house's lat/lng, so
                // it works only after the detail reply has filled lat and lng.
                loca.setData(Uri.parse("baidumap://map/direction?" +
                        "region=我的位置&origin=" + App.LAT + "," + App.LNG + "&destination=" + lat + "," + lng + "&mode=walking"));
                // The intent starts only if the Baidu Maps package is installed. Either way the
                // sheet closes afterwards.
                if (isAppInstalled(HotelDetailsActivity.this, "com.baidu.BaiduMap")) {
                    startActivity(loca);//启动
                } else {
                    ShowToast("没有安装百度地图客户端");
                }
                dialog_loca.dismiss();
            }
        });
        //是否安装高德地图
        dialog_loca.getWindow().findViewById(R.id.map_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAppInstalled(HotelDetailsActivity.this, "com.autonavi.minimap")) {
                    // Passes the house address as the destination name and the house coordinates
                    // as the destination.
                    goToNaviActivity(mContext, "示例应用", address, lat, lng, "0", "2");
                } else {
                    ShowToast("没有安装高德地图客户端");
                }
                dialog_loca.dismiss();
            }
        });

    }

    // 打开高德地图导航
    private void goToNaviActivity(Context ctx, String sName, String dName, String sLat, String sLon, String style, String action) {
        // sName is appended right after "?" as sourceApplication. The style argument is written as "dev"
        // and action as "style"; the call site passes "0" and "2".
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?");
        stringBuffer.append("sourceApplication=").append(sName);
        // An empty or null address leaves out poiname and keeps only the coordinates.
        if (!TextUtils.isEmpty(dName)) {
            stringBuffer.append("&poiname=").append(dName);
        }
        stringBuffer.append("&dlat=").append(sLat)
                .append("&dlon=").append(sLon)
                .append("&dev=").append(style)
                .append("&style=").append(action)
                .append("&t=").append("2");

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        // The package is set so the intent opens only in Amap. Callers check isAppInstalled first.
        intent.setPackage("com.autonavi.minimap");
        ctx.startActivity(intent);
    }

    /**
     * 检查APP是否安装
     *
     * @param context
     * @param packageName
     * @return
     */
    private boolean isAppInstalled(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();
        PackageInfo packageInfo = null;
        try {
            // getPackageInfo throws NameNotFoundException for an app that is not installed.
            // packageInfo then stays null and the method returns false.
            packageInfo = packageManager.getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo != null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void codeIsZero(String code, String message) {
        super.codeIsZero(code, message);
        this.preCode = code;
        this.noticeTitle = message;
    }

    @Override
    protected void getSuccess(JSONObject object, int requestCode) {
        super.getSuccess(object, requestCode);
        Log.v("this","getSuccess");
        if(requestCode == 109){
            // An is_free of "0" stops the flow with a toast. Any other value goes on to preview,
            // so request 109 is followed by request 2.
            houseBean = JSON.parseObject(object.toString(), CloseHouseBean.class);
            if(houseBean.getIs_free().equals("0")){
                //is_free 0:已被预定
                ShowToast("您选择的时间段已被其他用户预订");
            }else {
                initInternet("pre");

            }
        }
        if (requestCode == 0) {

            // Add and remove (code 3) both just flip the star after success, so the star matches
            // the server only if it started in sync via setLocalData.
            jiudianShoucang.setSelected(!jiudianShoucang.isSelected());
        } else if (requestCode == 1) {//房屋详情
            // The member, image and facility data are replaced before setLocalData redraws, so
            // adapter counts and banner images match this reply.
            houseBean = JSON.parseObject(object.toString(), CloseHouseBean.class);
            memberBean = houseBean.getMember();
            imgBeen.clear();
            faciBeen.clear();
            imgBeen.addAll(houseBean.getImg());
            faciBeen.addAll(houseBean.getFaci());
            setLocalData();
        } else if (requestCode == 2) {//房屋预约
            dataBean = JSONObject.parseObject(object.toJSONString(), HotelDetail.DataBean.class);
            closeHouseBean = JSONObject.parseObject(object.toJSONString(), CloseHouseBean.class);
            coupon = closeHouseBean.getCoupon();

            // Decision by memberBean from the last detail reply. A deposits value other than "0"
            // goes straight to HouseDetailsActivity. For "0", admittance "Y" also goes there, "B"
            // offers the deposit payment (request 11), and any other value offers credit
            // authorisation (request 4).
            if(memberBean.getDeposits().equals("0")){
                if ("B".equals(memberBean.getIs_admittance()) || "Y".equals(memberBean.getIs_admittance())){  //审核成功
                    if("Y".equals(memberBean.getIs_admittance())){  //正常用户
                        Intent intent1 = new Intent(this, HouseDetailsActivity.class);
                        // HouseDetailsActivity gets both parsed forms of the preview reply, the
                        // coupons and the check-in and check-out dates from searchBean.
                        intent1.putExtra("closeHouseBean", closeHouseBean).putExtra("hotel_home_name", closeHouseBean.getHotel_home_name()).putExtra("couponBeen", closeHouseBean.getCoupon()).putExtra("starTimes", searchBean.getCheck_time()).putExtra("dataBean", dataBean).putExtra("stopTimes", searchBean.getEnd_time());
                        startActivity(intent1);
                    }else {  //新用户
                        DialogRealNameView.getInstance()
                                .initRealNameDialog(mActivity
                                        , getString(R.string.new_user_need_money)
                                        , new DialogConfirmCancelInt() {
                                            @Override
                                            public void clickConfirmBtn() {
                                                HttpParams params = new HttpParams();
                                                params.put("member_id", App.UID);
                                                // Uses post rather than postResponse, so the reply
                                                // comes back as a raw string in getSuccess(String,
                                                // int) under code 11.
                                                post(Constantssss.JIAOYAJIN, params, 11, false);
                                            }

                                            @Override
                                            public void clickCancelBtn() { }
                                        });
                    }
                }else {
                    Log.v("this","DialogRealNameView");
                    DialogRealNameView.getInstance()
                            .initRealNameDialog(mActivity
                                    , getString(R.string.zhima)
                                    , new DialogConfirmCancelInt() {
                                        @Override
                                        public void clickConfirmBtn() {
                                            initInternet("zhima");
                                        }

                                        @Override
                                        public void clickCancelBtn() { }
                                    });
                }
            }else {
                Intent intent1 = new Intent(this, HouseDetailsActivity.class);
                intent1.putExtra("closeHouseBean", closeHouseBean).putExtra("hotel_home_name", closeHouseBean.getHotel_home_name()).putExtra("couponBeen", closeHouseBean.getCoupon()).putExtra("starTimes", searchBean.getCheck_time()).putExtra("dataBean", dataBean).putExtra("stopTimes", searchBean.getEnd_time());
                startActivity(intent1);
            }

        } else if (requestCode == 3) {//房屋取消收藏
            jiudianShoucang.setSelected(!jiudianShoucang.isSelected());
        } else if (requestCode == 4) {//芝麻鉴权地址
            // The reply's "url" is passed to ZhiMaSearchActivity as "zhimaUrl".
            String url = object.getString("url");
            Bundle bundle = new Bundle();
            bundle.putString("zhimaUrl", url);
            jumpToActivity(ZhiMaSearchActivity.class, bundle, false);
        }
    }


    @Override
    protected void getSuccess(String object, int requestCode) {
        super.getSuccess(object, requestCode);
        // Deposit order reply. Only a body code of "1" opens DepositActivity with order_number and
        // total, and any other code does nothing here.
        if (requestCode == 11) {
            JSONObject object1 = JSONObject.parseObject(object);
            if (object1.getString("code").equals("1")) {
                String order_number = object1.getJSONObject("data").getString("order_number");
                String total = object1.getJSONObject("data").getString("total");
                Bundle bundle = new Bundle();
                bundle.putString("order_number", order_number);
                bundle.putString("total", total);
                jumpToActivity(DepositActivity.class, bundle, false);
            }
        }
    }

    @Override
    protected void getCode(String code, String message, int requestCode) {
        super.getCode(code, message, requestCode);
        // Any non-"1" preview code shows the server message. Code "7" also sends a detail request
        // without member_id under code 2, so its reply runs the preview branch of getSuccess
        // again.
        if (requestCode == 2 && !code.equals("1")) {
            ShowToast(message);
        }
        if (requestCode == 2 && code.equals("7")) {
            Log.v("this","7未交押金");
            HttpParams params = new HttpParams();
            params.put("id", house_id);
            params.put("check_time", searchBean.getCheck_time());
            params.put("end_time", searchBean.getEnd_time());
            postResponse(Constantssss.HOUSE_DETAIL, params, 2, false);
        }
    }

    /**
     * Redraws the page from houseBean after a detail reply. It also sets lat, lng and address,
     * which the navigation sheet and the location listener depend on.
     */
    private void setLocalData() {
        checkSingleDetailsConfigureAdapter.notifyDataSetChanged();
        setRecyBanner();
        jiudianName.setText(houseBean.getHotel_home_name() + "-" + houseBean.getHouse_type());
        // A collection value of 1 marks the star selected, which sets which request the star click
        // sends next.
        jiudianShoucang.setSelected(houseBean.getCollection() == 1 ? true : false);//收藏
        jiudianDaxiao.setText(houseBean.getMeasure() + getString(R.string.m2));//尺寸
        jiudianJiage.setText("￥" + houseBean.getPrice());//价格
        jiudianLouceng.setText("房型： " + houseBean.getHouse_type());//房型
        // An empty phone shows "联系电话：无". is_free "1" shows 空闲, and any other value shows 已出租.
        texPhone.setText(houseBean.getHotel_phone().equals("") ? "联系电话：无" : "联系电话：" + houseBean.getHotel_phone());
        jiudianZhuangtai.setText("房屋状态： " + (houseBean.getIs_free().equals("1") ? "空闲" : "已出租") + "");//房屋状态
        kaiye.setText("酒店开业时间：" + houseBean.getOpen() + "开业");//酒店开业时间
        jiudianFen.setText( houseBean.getScore() + "分");//评分
        jiudinaDianpin.setText(houseBean.getNum() +"点评");//点评数

        // Runs after the score was set, so a server score of "0" is shown as "5分" instead of "0分".
        if (houseBean.getScore().equals("0")) {
            jiudianFen.setText("5分");
        }

        jiudinaDizhi.setText(houseBean.getDeta_address());
        // The numeric coordinates are turned into strings for the navigation URIs. From here on
        // lat is non-empty, which lets location fixes redraw the house marker.
        lat = houseBean.getLat() + "";
        lng = houseBean.getLng() + "";
        address = houseBean.getDeta_address();
        showHouseOnMap();

        // Only the first facility name goes into tvContent, while the flow layout below shows them
        // all.
        tvContent.setText(houseBean.getConf().get(0).getConf());
        tagFlowLayout.setAdapter(new TagAdapter<CloseHouseBean.ConfBean>(houseBean.getConf()) {

            @Override
            public View getView(FlowLayout parent, int position, CloseHouseBean.ConfBean s) {
                TextView tv = new TextView(mActivity);
                tv.setTextSize(12);
                // Reads the name from houseBean's list by position instead of the passed item.
                // Both come from the same list.
                tv.setText(houseBean.getConf().get(position).getConf());
                tv.setPadding(3,0,3,0);
                tv.setTextColor(mActivity.getResources().getColor(R.color.text_color));
                tv.setBackgroundDrawable(mActivity.getResources().getDrawable(R.drawable.xiangq_bk));
                return tv;
            }
        });

        if(houseBean.getFast().equals("1")){
            jiudianFangjian.setText("早餐：有");
        }else{
            jiudianFangjian.setText("早餐：无");
        }



    }

    private void showHouseOnMap() {
        LatLng latLng = new LatLng(houseBean.getLat(), houseBean.getLng());
        // Centres on the house at zoom level 16 with an animation.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 16);
        baiduMap.animateMapStatus(mapStatusUpdate);

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
        MarkerOptions options = new MarkerOptions().position(latLng).icon(bitmapDescriptor);
        // Overlays are cleared before the marker is added. Each location fix calls this again, so
        // without the clear the map would pile up one marker per fix.
        baiduMap.clear();
        baiduMap.addOverlay(options);
    }

    @Override
    protected void onStart() {
        super.onStart();
        //开始轮播
        banner.startAutoPlay();
    }

    @Override
    protected void onStop() {
        super.onStop();
        //结束轮播
        banner.stopAutoPlay();
    }

    @Override
    protected void codeIsEight(String code, String message) {
        super.codeIsEight(code, message);
        if(TextUtils.isEmpty(memberBean.getAuth())){
            return;
        }
        if (memberBean.getAuth().equals("0")) {
            DialogRealNameView.getInstance()
                    .initRealNameDialog(mActivity
                            , getString(R.string.you_not_real_name)
                            , new DialogConfirmCancelInt() {
                                @Override
                                public void clickConfirmBtn() {
                                    jumpToActivity(RealNameAuthenticationActivity.class, false);
                                }

                                @Override
                                public void clickCancelBtn() {
                                }
                            });
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_hotel_details;
    }


    /**
     * Receives the Baidu location fixes started in initMap and stops getting them when onDestroy
     * unregisters it.
     */
    private class MyBdLocationListener implements BDLocationListener {

        /**
         * Holds the latest fix, rebuilt on every callback.
         */
        private MyLocationData locData;

        /**
         * Runs on every fix. Once the detail response has arrived, it centres on the house at zoom
         * 16 and replaces the marker at houseBean's coordinates.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            //构造定位数据
            locData = new MyLocationData.Builder().latitude(location.getLatitude()).longitude(location.getLongitude()).build();
            //设置定位数据
            baiduMap.setMyLocationData(locData);

            if (!TextUtils.isEmpty(lat)) {
                showHouseOnMap();
            }

        }

    }
}
