/*
 * Shows one rentable house from the server and lets the user save it, book it, navigate to it, or
 * view its photos and video. initData reads the intent extras and starts the map and location
 * client. onResume then sends the request named by the "detail" extra. Each request carries an
 * integer tag, and getSuccess and getCode branch on the same numbers: 1 loads details, 109 checks
 * a single-day range, 2 previews an order, 0 and 3 toggle the collection, 4 fetches the zhima link
 * and 11 creates a deposit order. Responses overwrite the shared houseBean, memberBean and the
 * image and facility lists, and setLocalData copies them into the views.
 */
package com.fenrebex.citysharehouse.module.check;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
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
import com.fenrebex.citysharehouse.bean.MonthTimeBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.community.CommunityActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelCommentActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelScreenActivity;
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
import com.fenrebex.citysharehouse.utils.Utilssss;
import com.fenrebex.citysharehouse.view.DatePop;
import com.fenrebex.citysharehouse.view.DialogConfirmCancelInt;
import com.fenrebex.citysharehouse.view.DialogRealNameView;
import com.fenrebex.citysharehouse.view.NoScrollGridView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Implements OnBannerListener so that taps on the Banner photo carousel arrive in OnBannerClick.
 */
public class CheckDetailsActivity extends BaseToolbarActivity implements OnBannerListener {
    @BindView(R.id.iv_collection)
    ImageView ivCollection;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.ll_collection)
    LinearLayout llCollection;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_appointment)
    TextView tvAppointment;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.recy_banner_top)
    RecyclerViewBanner recyBannerTop;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.layout_time)
    RelativeLayout layoutTime;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.room_num)
    TextView roomNum;
    @BindView(R.id.room_else)
    TextView roomElse;
    @BindView(R.id.floor)
    TextView floor;
    @BindView(R.id.m_status)
    TextView mStatus;
    @BindView(R.id.house_num)
    TextView houseNum;
    @BindView(R.id.address_detail)
    TextView addressDetail;
    @BindView(R.id.gr_view)
    NoScrollGridView grView;
    @BindView(R.id.sorollview)
    ScrollView scrollView;
    @BindView(R.id.ck_date)
    TextView texCkDe;
    @BindView(R.id.ck_dps)
    TextView texCkDps;
    @BindView(R.id.ck_ps)
    TextView texCkPs;
    @BindView(R.id.phone)
    TextView texPhone;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_video)
    RelativeLayout llVideo;
    @BindView(R.id.more_info)
    TextView moreInfo;

    /**
     * The MapView is looked up by hand in initData rather than bound, and initMap takes baiduMap
     * from it, so initMap must run after that lookup.
     */
    private MapView map;
    private BaiduMap baiduMap;

    private ArrayList<MonthTimeBean> datas = new ArrayList<>();
    private CheckSingleDetailsConfigureAdapter checkSingleDetailsConfigureAdapter;
    /**
     * Starts as an empty bean and is replaced by the tag 1 and tag 109 responses; setLocalData,
     * the video click and the location listener all read whichever instance is current.
     */
    private CloseHouseBean houseBean = new CloseHouseBean();

    /**
     * The adapter and banners hold these same list instances, so responses clear and refill them
     * in place instead of assigning new lists.
     */
    private ArrayList<CloseHouseBean.ImgBean> imgBeen = new ArrayList<>();

    private ArrayList<CloseHouseBean.FaciBean> faciBeen = new ArrayList<>();
    /**
     * Taken from the tag 1 detail response; its deposit, admittance and auth fields later decide
     * the booking branch in getSuccess tag 2 and the dialog in codeIsEight.
     */
    private CloseHouseBean.MemberBean memberBean = new CloseHouseBean.MemberBean();

    private String house_id = "";
    /**
     * Names the request type that onResume passes to initInternet; a value of "detail" sends the
     * tag 1 detail request.
     */
    private String detail = "";
    /**
     * Supplies check_time and end_time to the detail and preview requests and to
     * HouseDetailsActivity; chooseDate writes new dates into it.
     */
    private SearchBean searchBean;
    private LocationClient client = null;
    // 声明LocationListener监听函数
    private BDLocationListener bdLocationListener = new MyBdLocationListener();
    /**
     * Parsed from the tag 2 preview response and passed on to HouseDetailsActivity with its name
     * and coupons.
     */
    private CloseHouseBean closeHouseBean;
    /**
     * preCode and noticeTitle keep the latest code and notice delivered to codeIsZero or
     * codeIsTwoThree.
     */
    private String preCode = "";
    private String noticeTitle = "";
    private AlertDialog alertDialog;
    /**
     * Parsed from the same preview response as closeHouseBean, but as a HotelDetail.DataBean, and
     * forwarded as the "dataBean" extra.
     */
    public HotelDetail.DataBean dataBean = new HotelDetail.DataBean();
    /**
     * "1" marks single-day mode, in which the booking button opens the date picker instead of
     * previewing at once.
     */
    String isdt = "";

    @Override
    protected void initBase() {
        super.initBase();
        isShowToolBar = false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_check_details;
    }

    @Override
    protected void initData() {
        Log.v("this", "CheckDetailsActivity");
        // Both calls reset the scroll position so the screen opens at the top banner.
        scrollView.scrollTo(0, 0);
        scrollView.fullScroll(ScrollView.FOCUS_UP);
        house_id = getIntent().getStringExtra("HOUSE_ID");
        detail = getIntent().getStringExtra("detail");
        searchBean = (SearchBean) getIntent().getParcelableExtra("searchBean");
        //初始化地图
        map = (MapView) findViewById(R.id.map);
        initMap();
        // The adapter wraps faciBeen itself, which is why setLocalData only has to call
        // notifyDataSetChanged after the list is refilled.
        checkSingleDetailsConfigureAdapter = new CheckSingleDetailsConfigureAdapter(faciBeen, mActivity);
        grView.setAdapter(checkSingleDetailsConfigureAdapter);

        // If searchBean or its isdt value is missing, the exception is swallowed and isdt stays
        // "", so booking takes the direct "pre" path.
        try {
            if (searchBean.getIsdt().equals("1")) {
                // 是单天
                isdt = "1";
            }
        } catch (Exception e) {

        }

    }

    /**
     * Hides the scale and zoom controls and starts a LocationClient on the application context;
     * the listener is registered before start() so that every fix reaches MyBdLocationListener.
     */
    private void initMap() {
        //获取地图
        baiduMap = map.getMap();
        //设置比例尺是否显示
        map.showScaleControl(false);
        map.showZoomControls(false);

        client = new LocationClient(getApplicationContext());
        client.registerLocationListener(bdLocationListener);
        client.start();

    }

    /**
     * Sends the request again on every resume, so coming back from login or booking screens
     * reloads price and collection state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
        initInternet(detail);
    }

    /**
     * The client always exists here because initData runs initMap; the listener is unregistered
     * before the client is stopped.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        client.unRegisterLocationListener(bdLocationListener);
        client.stop();
        map.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    public void setListener() {
        super.setListener();
    }

    /**
     * Runs only after a tag 1 response, and it also caches the address and coordinates that the
     * navigation dialog uses later.
     */
    private void setLocalData() {
        checkSingleDetailsConfigureAdapter.notifyDataSetChanged();
        setRecyBanner();
        // Type "1" shows the cell address as the title; any other type shows the hotel home name.
        name.setText(houseBean.getType().equals("1") ? houseBean.getCell_address() : houseBean.getHotel_home_name());
        // A collection value of 1 selects the icon, and that selection decides whether the
        // collection click adds or deletes.
        ivCollection.setSelected(houseBean.getCollection() == 1);
        type.setText(houseBean.getHouse_type() + "-" + houseBean.getMeasure() + getString(R.string.m2));
        // roomElse is made visible only when single_type has text; this code does not hide it
        // again.
        if (!houseBean.getSingle_type().isEmpty()) {
            roomElse.setVisibility(View.VISIBLE);
            roomElse.setText(houseBean.getSingle_type() + "");
        }

        tvMoney.setText(houseBean.getPrice() + "/天");

        // For example, week 700, month 2500 and quarter 7000 give "700/周、2500/月、7000/季".
        tvContent.setText(houseBean.getWeek_price() + "/周、" + houseBean.getMon_price() + "/月、" + houseBean.getQua_price() + "/季");


        houseNum.setText("详细地址: " + houseBean.getFloor() + houseBean.getHouse_num());

        floor.setText("楼层： " + houseBean.getFloor() + "层");

        // is_free "1" shows 空闲 (free); any other value shows 已出租 (rented).
        mStatus.setText("房屋状态： " + (houseBean.getIs_free().equals("1") ? "空闲" : "已出租") + "");
        roomNum.setText("房间： " + houseBean.getHouse_num() + "号");
        addressDetail.setText(houseBean.getDeta_address());


        texCkDe.setText(houseBean.getApply_time() + "发布");
        texCkDps.setText(houseBean.getScore() + "分");
        texCkPs.setText(houseBean.getNum() + "份点评");
        // An empty phone string shows 联系电话：无 instead of a number.
        texPhone.setText(houseBean.getHousing_phone().equals("") ? "联系电话：无" : "联系电话:" + houseBean.getHousing_phone());
        address = houseBean.getDeta_address();
        // Coordinates are turned into strings by concatenation so they can be placed directly into
        // the navigation URIs.
        lat = houseBean.getLat() + "";
        lng = houseBean.getLng() + "";

    }

    /**
     * Builds stringList from the image URLs, copies it into images for the Banner and sets the
     * counter to "1/n"; OnBannerClick reuses stringList, so this must run before any banner tap.
     */
    private void setRecyBanner() {

        stringList = new ArrayList<>();
        for (int i = 0; i < imgBeen.size(); i++) {
            stringList.add(imgBeen.get(i).getImg());

        }

        List list = Arrays.asList(stringList.toArray());
        images = new ArrayList(list);

        tvNumber.setText("1/" + images.size());

        banner.setImages(images, tvNumber)
                .setImageLoader(new GlideImageLoader())
                .setOnBannerListener(this)
                .start();


        // The RecyclerViewBanner gets the same image beans, and its switch callback loads each
        // page itself and rewrites the counter.
        recyBannerTop.setRvBannerData(imgBeen);
        recyBannerTop.setOnSwitchRvBannerListener(new RecyclerViewBanner.OnSwitchRvBannerListener() {
            @Override
            public void switchBanner(int index, AppCompatImageView imageBanner) {
                // 加载当前图片到imageBanner
                Utilssss.setImag(mActivity, imgBeen.get(index).getImg(), imageBanner);

                // For example, index 0 of 5 images with apply_time 3 gives "3天前发布    1/5".
                tvNumber.setText(houseBean.getApply_time() + "天前发布    " + (index + 1) + "/" + imgBeen.size());

            }
        });
    }

    /**
     * position is zero-based, so tapping the third of 5 images shows "3/5" and opens the picture
     * viewer at that image with numbering and downloads turned on; the cast holds because
     * setRecyBanner assigns an ArrayList.
     */
    @Override
    public void OnBannerClick(int position) {
        tvNumber.setText((position + 1) + "/" + imgBeen.size());
        com.SuperKotlin.pictureviewer.ImagePagerActivity.startActivity(this,
                new PictureConfig.Builder().setListData((ArrayList<String>) stringList)
                        .setPosition(position).setDownloadPath("pictureviewer")
                        .setIsShowNumber(true).needDownload(true).build());
    }

    /**
     * Filled by setLocalData and read by the navigation dialog; lat and lng start as "", so
     * navigating before details load sends empty destination coordinates.
     */
    String address;
    String lat = "";
    String lng = "";

    @OnClick({2131297368, 2131296644, 2131296457, 2131297167, 2131296824, 2131296790, 2131296921, 2131297044,
            2131296901})
    public void onClick(View view) {

        // Dispatches on the clicked view's id against the R.id constants listed in the cases.
        switch (view.getId()) {
            case R.id.ck_dianp: {
                // 去评论
                Intent intent = new Intent(this, HotelCommentActivity.class);
                intent.putExtra("id", house_id);
                jumpToActivity(intent, false);
                break;
            }

            case R.id.hotel_sy: {
                // Finishes every tracked booking and hotel screen class, including this one,
                // before ActivityUtil.AppointActivity is called with MainFargmentActivity.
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
            }

            case R.id.layout_back: {
                finish();
                break;
            }
            case R.id.ll_collection: {
                // The icon's current selection chooses the request; the icon flips only when the
                // tag 0 or tag 3 response succeeds.
                if (ivCollection.isSelected()) {
                    //取消收藏
                    initInternet("del_collection");

                } else {
                    //收藏
                    initInternet("collection");
                }
                break;
            }
            case R.id.tv_appointment:
                // Single-day mode collects dates first and goes through the tag 109 availability
                // check; otherwise the preview uses the dates already in searchBean.
                if (isdt.equals("1")) {
                    // 去选择日期
                    chooseDate();
                } else {
                    initInternet("pre");
                }
                break;
            case R.id.ruzhu_daohang:
                showDialog();
                break;

            case R.id.ll_video:
                // An empty video URL shows a toast and returns before the "time" preference
                // entries are reset to "0" and the player starts.
                if (houseBean.getVideo().isEmpty()) {
                    ShowToast(getString(R.string.not_video));
                    return;
                }
                spUtils.put("time", "stratTime", "0");
                spUtils.put("time", "time", "0");
                startActivity(new Intent(mActivity, VideoPlayActivity.class)
                        .putExtra("videoUrl", houseBean.getVideo()));
                break;
            default:
                break;
        }
    }

    /**
     * Opens a DatePop anchored to the bottom of R.id.content, whose callbacks write the chosen
     * start and end dates straight into searchBean.
     */
    private void chooseDate() {
        DatePop.Builder builder = new DatePop.Builder(this);
        builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String date, String dateStr) {
                searchBean.setCheck_time(date);
            }

            @Override
            public void endDate(String date, String dateStr) {
                searchBean.setEnd_time(date);
            }

            @Override
            public void finished(String date) {

                // With no end date chosen, the user gets a toast asking for one; otherwise the
                // "isdt" check request is sent.
                if (TextUtils.isEmpty(searchBean.getEnd_time())) {
                    Toast.makeText(CheckDetailsActivity.this, "请选择结束日期", Toast.LENGTH_LONG).show();
                } else {
                    initInternet("isdt");
                }


            }
        });

        builder.setHeight(.7f, 1.0f);
        builder.create().showAtLocation((View) findViewById(R.id.content), Gravity.BOTTOM, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 101 with RESULT_OK reloads the details, through the tag 1 request.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            initInternet("detail");
        }
    }

    /**
     * Shows the loading dialog first, so each early return to LoginActivity must cancel it again;
     * "isdt" and "detail" send identical parameters and differ only in tag, 109 against 1.
     */
    private void initInternet(String type) {
        showLoadingDialog();
        HttpParams params = new HttpParams();

        switch (type) {
            case "zhima":
                params.put("member_id", App.UID);
                postResponse(Constantssss.ZHIMA, params, 4, false);
                break;
            case "isdt":
                // member_id is optional for the detail queries, whereas pre, collection and
                // del_collection require a logged-in UID and redirect to login without one.
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                }
                params.put("id", house_id);
                params.put("check_time", searchBean.getCheck_time());
                params.put("end_time", searchBean.getEnd_time());

                postResponse(Constantssss.HOUSE_DETAIL, params, 109, false);
                break;
            case "detail":
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                }
                params.put("id", house_id);
                params.put("check_time", searchBean.getCheck_time());
                params.put("end_time", searchBean.getEnd_time());

                postResponse(Constantssss.HOUSE_DETAIL, params, 1, false);
                break;
            case "pre":
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                    // When OUTTYPE is "帮人订房" (booking for someone else), notmi is "2"; in every
                    // other case it is "1".
                    if ("帮人订房".equals(App.OUTTYPE))
                        params.put("notmi", "2");
                    else
                        params.put("notmi", "1");
                } else {
                    cancelLoadingDialog();
                    jumpToActivity(LoginActivity.class, false);
                    return;
                }
                params.put("id", house_id);
                params.put("check_time", searchBean.getCheck_time());
                params.put("end_time", searchBean.getEnd_time());
                postResponse(Constantssss.PREVIEW_ORDER, params, 2, true);
                break;
            case "collection":
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                } else {
                    cancelLoadingDialog();
                    jumpToActivity(LoginActivity.class, false);
                    return;
                }
                params.put("id", house_id);
                postResponse(Constantssss.ADD_COLLECTION, params, 0, true);
                break;
            case "del_collection":
                if (!TextUtils.isEmpty(App.UID)) {
                    params.put("member_id", App.UID);
                } else {
                    cancelLoadingDialog();
                    jumpToActivity(LoginActivity.class, false);
                    return;
                }
                params.put("id", house_id);
                postResponse(Constantssss.DEL_COLLECTION, params, 3, true);
            default:

                break;
        }
    }

    @Override
    protected void codeIsTwoThree(String code, String notice) {
        super.codeIsTwoThree(code, notice);
        this.preCode = code;
        this.noticeTitle = notice;
    }

    @Override
    protected void codeIsZero(String code, String notice) {
        super.codeIsZero(code, notice);
        this.preCode = code;
        this.noticeTitle = notice;
    }

    @Override
    protected void getSuccess(JSONObject data, int outTime) {
        super.getSuccess(data, outTime);

        // Tag 109 replaces houseBean without calling setLocalData, so the views keep the earlier
        // details; is_free "0" means the chosen range is taken, and any other value continues with
        // the preview.
        if (outTime == 109) {
            houseBean = JSON.parseObject(data.toString(), CloseHouseBean.class);
            if (houseBean.getIs_free().equals("0")) {
                ShowToast("您选择的时间段已被其他用户预订");
            } else {
                initInternet("pre");
            }

        }
        // Tags 0 and 3 both just invert the icon, which keeps it matched to the add or delete call
        // that succeeded.
        if (outTime == 0) {
            ivCollection.setSelected(!ivCollection.isSelected());
        } else if (outTime == 1) {
            // The lists are refilled in place before setLocalData so that the adapter and banners
            // see the new data.
            houseBean = JSON.parseObject(data.toString(), CloseHouseBean.class);
            memberBean = houseBean.getMember();
            imgBeen.clear();
            faciBeen.clear();
            imgBeen.addAll(houseBean.getImg());
            faciBeen.addAll(houseBean.getFaci());

            setLocalData();
        } else if (outTime == 2) {
            dataBean = JSONObject.parseObject(data.toJSONString(), HotelDetail.DataBean.class);
            closeHouseBean = JSONObject.parseObject(data.toJSONString(), CloseHouseBean.class);


            // memberBean comes from the last tag 1 response, not from this preview, and deposits
            // "0" means unpaid; admittance "Y" proceeds like a paid deposit, "B" offers the
            // deposit dialog (tag 11), and any other value offers the zhima dialog (tag 4).
            if (memberBean.getDeposits().equals("0")) {
                // 未交押金
                if ("B".equals(memberBean.getIs_admittance()) || "Y".equals(memberBean.getIs_admittance())) {
                    if ("Y".equals(memberBean.getIs_admittance())) {
                        Intent intent = new Intent(this, HouseDetailsActivity.class);
                        intent.putExtra("closeHouseBean", closeHouseBean)
                                .putExtra("hotel_home_name", closeHouseBean.getHotel_home_name())
                                .putExtra("couponBeen", closeHouseBean.getCoupon())
                                .putExtra("starTimes", searchBean.getCheck_time()).putExtra("dataBean", dataBean)
                                .putExtra("stopTimes", searchBean.getEnd_time());
                        startActivity(intent);
                    } else {
                        DialogRealNameView.getInstance().initRealNameDialog(mActivity, getString(R.string.new_user_need_money), new DialogConfirmCancelInt() {
                            @Override
                            public void clickConfirmBtn() {
                                HttpParams params = new HttpParams();
                                params.put("member_id", App.UID);
                                // Sent through post rather than postResponse, so the tag 11 result
                                // arrives in the String overload of getSuccess.
                                post(Constantssss.JIAOYAJIN, params, 11, false);
                            }

                            @Override
                            public void clickCancelBtn() {

                            }
                        });
                    }

                } else {
                    Log.v("this", "DialogRealNameView");
                    DialogRealNameView.getInstance().initRealNameDialog(mActivity, getString(R.string.zhima), new DialogConfirmCancelInt() {
                        @Override
                        public void clickConfirmBtn() {
                            initInternet("zhima");
                        }

                        @Override
                        public void clickCancelBtn() {

                        }
                    });
                }


            } else {
                //已交押金
                Intent intent = new Intent(this, HouseDetailsActivity.class);
                intent.putExtra("closeHouseBean", closeHouseBean)
                        .putExtra("hotel_home_name", closeHouseBean.getHotel_home_name())
                        .putExtra("couponBeen", closeHouseBean.getCoupon())
                        .putExtra("starTimes", searchBean.getCheck_time()).putExtra("dataBean", dataBean)
                        .putExtra("stopTimes", searchBean.getEnd_time());
                startActivity(intent);
            }
        } else if (outTime == 3) {
            ivCollection.setSelected(!ivCollection.isSelected());
        } else if (outTime == 4) {
            // Tag 4 passes the returned url to ZhiMaSearchActivity as "zhimaUrl".
            String url = data.getString("url");
            Bundle bundle = new Bundle();
            bundle.putString("zhimaUrl", url);
            jumpToActivity(ZhiMaSearchActivity.class
                    , bundle, false);
        }

    }

    @Override
    protected void getSuccess(String object, int outTime) {
        super.getSuccess(object, outTime);
        // 押金订单（tag 11）：去交押金
        if (outTime == 11) {
            JSONObject object1 = JSONObject.parseObject(object);
            // Only code "1" continues, passing the order number and total from data to
            // DepositActivity.
            if (object1.getString("code").equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("order_number", object1.getJSONObject("data").getString("order_number"));
                bundle.putString("total", object1.getJSONObject("data").getString("total"));
                jumpToActivity(DepositActivity.class, bundle, false);
            }
        }
    }

    @Override
    protected void getCode(String code, String msg, int outTime) {
        super.getCode(code, msg, outTime);
        // Any preview code other than "1" shows the server message.
        if (outTime == 2) {
            if (!code.equals("1")) {
                ShowToast(msg);
            }
        }

        // Code "7" also re-sends HOUSE_DETAIL under tag 2 without member_id, so its success runs
        // the deposit branch of getSuccess for tag 2.
        if (outTime == 2 && code.equals("7")) {
            Log.v("this", "7未交押金");
            HttpParams params = new HttpParams();
            params.put("id", house_id);
            params.put("check_time", searchBean.getCheck_time());
            params.put("end_time", searchBean.getEnd_time());
            postResponse(Constantssss.HOUSE_DETAIL, params, 2, false);
        }
    }


    /**
     * A bottom dialog with a transparent window; its content layout is set after show(), once the
     * dialog's window has been set up.
     */
    public void showDialog() {
        final AlertDialog dialog_loca = new AlertDialog.Builder(this).create();
        dialog_loca.show();
        dialog_loca.setCanceledOnTouchOutside(true);
        dialog_loca.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        dialog_loca.getWindow().setContentView(R.layout.dialog_map);
        Window window = dialog_loca.getWindow();
        window.setGravity(Gravity.BOTTOM);
        dialog_loca.findViewById(R.id.map_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_loca.dismiss();
            }
        });


        //唤醒百度导航
        dialog_loca.getWindow().findViewById(R.id.map_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // For example, origin 30.1,120.2 and destination 30.3,120.4 give
                // "...origin=30.1,120.2&destination=30.3,120.4&mode=walking".
                intent.setData(Uri.parse("baidumap://map/direction?region=我的位置&origin=" + App.LAT + "," + App.LNG + "&destination=" + lat + "," + lng + "&mode=walking"));
                //如果安装了百度地图客户端则可以直接启动，否则给用户提示
                if (isAppInstalled(CheckDetailsActivity.this, "com.baidu.BaiduMap")) {
                    startActivity(intent);
                } else {
                    ShowToast("没有安装百度地图客户端");
                }
                dialog_loca.dismiss();
            }
        });

        //唤醒高德导航
        dialog_loca.getWindow().findViewById(R.id.map_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //如果安装了高德地图客户端则可以直接启动，否则给用户提示
                if (isAppInstalled(CheckDetailsActivity.this, "com.autonavi.minimap")) {
                    // Uses the cached address and coordinates, with dev "0" and style "2" fixed by
                    // this call.
                    goToNaviActivity(mContext, "示例应用", address, lat + "", lng + "", "0", "2");
                } else {
                    ShowToast("没有安装高德地图客户端");
                }
                dialog_loca.dismiss();
            }
        });
    }

    private void goToNaviActivity(Context context, String sname, String address, String slat, String slon, String dev, String style) {
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?");
        stringBuffer.append("sourceApplication=").append(sname);
        // poiname is added only when an address is known.
        if (!TextUtils.isEmpty(address)) {
            stringBuffer.append("&poiname=").append(address);
        }
        stringBuffer.append("&dlat=").append(slat)
                .append("&dlon=").append(slon)
                .append("&dev=").append(dev)
                .append("&style=").append(style)
                .append("&t=").append("2");

        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * Both are assigned by setRecyBanner; stringList also feeds the picture viewer in
     * OnBannerClick.
     */
    List<String> stringList;
    List<?> images = new ArrayList<>();

    /**
     * getPackageInfo throws NameNotFoundException for an absent package, which is caught and
     * turned into false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * An empty auth value does nothing; "0" offers to open RealNameAuthenticationActivity, and any
     * other value shows no dialog.
     */
    @Override
    protected void codeIsEight(String code, String notice) {
        super.codeIsEight(code, notice);

        if (TextUtils.isEmpty(memberBean.getAuth())) return;

        if (memberBean.getAuth().equals("0")) {
            DialogRealNameView.getInstance().initRealNameDialog(mActivity, getString(R.string.you_not_real_name), new DialogConfirmCancelInt() {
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

    /**
     * On each fix it moves the user's location marker, then animates the camera to the house's
     * coordinates at zoom 16, so the view stays centred on the house rather than on the user.
     */
    private class MyBdLocationListener implements BDLocationListener {
        private MyLocationData locData;

        //接收位置信息
        @Override
        public void onReceiveLocation(BDLocation location) {
            locData = new MyLocationData.Builder()
                    .latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            baiduMap.setMyLocationData(locData);
            //设置更新地图状态
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(new LatLng(houseBean.getLat(), houseBean.getLng()), 16);
            baiduMap.animateMapStatus(mapStatusUpdate);
        }
    }
}
