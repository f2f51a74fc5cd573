/*
 * Shows one booked order, passed in as a parcelable MyOrderBean, and drives what can be done with
 * it. An "index" extra picks the status mode: unpaid, paid, completed, cancelled or stay
 * extension. That mode, and the pay button's text, decide what the buttons do. A countdown to the
 * order's deadline can switch an unpaid order to cancelled on screen. Server calls are told apart
 * by request code: 0 submits an extension order, 1 loads the dates that can be extended, 2 fetches
 * a share link and 3 quotes the extension price. The two getSuccess overrides and getCode handle
 * their replies.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.Godate;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;
import com.fenrebex.citysharehouse.utils.TimeChoseUtil;
import com.fenrebex.citysharehouse.utils.TimeUtil;
import com.fenrebex.citysharehouse.view.DatePop;
import com.fenrebex.citysharehouse.view.DatePops;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.json.JSONObject;

/**
 * 订单详情
 */
public class OrderDetailsActivity extends BaseToolbarActivity {
    @BindView(R.id.m_status)
    TextView mStatus;
    @BindView(R.id.cell_name)
    TextView cellName;
    @BindView(R.id.cell_address)
    TextView cellAddress;
    @BindView(R.id.house_type)
    TextView houseType;
    @BindView(R.id.check_time)
    TextView checkTime;
    @BindView(R.id.house_equip)
    TextView houseEquip;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.plane_time)
    TextView planeTime;
    @BindView(R.id.invoice)
    TextView invoice;
    @BindView(R.id.order_num)
    TextView orderNum;
    @BindView(R.id.order_time)
    TextView orderTime;
    @BindView(R.id.end_pay_time)
    TextView endPayTime;
    @BindView(R.id.btn_brd)
    TextView btnBrd;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.total_days)
    TextView totalDays;
    @BindView(R.id.ll_chose_time)
    RelativeLayout llChoseTime;
    @BindView(R.id.dead_time)
    LinearLayout deadTime;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.layoutfp)
    LinearLayout layoutFp;
    @BindView(R.id.aod_fenx)
    RelativeLayout laFenx;
    @BindView(R.id.layout_fanhui)
    RelativeLayout layoutFanhui;
    @BindView(R.id.in)
    TextView in;
    @BindView(R.id.ll_look_road)
    LinearLayout llLookRoad;
    @BindView(R.id.aod_tzr)
    TextView texTzr;
    @BindView(R.id.aod_la_tzr)
    LinearLayout laTzr;
    @BindView(R.id.out)
    TextView out;
    @BindView(R.id.look_house_type)
    LinearLayout lookHouseType;

    /**
     * Created only when the deadline is still ahead; onDestroy cancels it so ticks stop touching
     * views after the screen is gone.
     */
    private CountDownTimer countDownTimer;
    public MyOrderBean myOrderBean = new MyOrderBean();
    private PayOrderBean payOrderBean = new PayOrderBean();
    /**
     * Status mode from the intent ("0" to "4"); setBtn rewrites it to "3", and the deadline checks
     * read it later.
     */
    private String index = "0";
    /**
     * year, month and day hold today's date, set by getDate(); month is zero-based as Calendar
     * gives it, which is the form DatePickerDialog takes.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Collects the check-in and end dates chosen in the date pop-ups, for re-booking or for the
     * extension price check.
     */
    private SearchBean searchBean = new SearchBean();
    /**
     * Dates allowed for extension, replaced in full by each code-1 reply before the extension date
     * pop-up opens.
     */
    ArrayList<Godate.DataBean> godates = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_order_details;
    }

    @Override
    protected void initData() {
        Log.d("this", "OrderDetailsActivity");
        // Runs first so the picker defaults are set before any view work, including the early
        // return further down.
        getDate();
        myOrderBean = (MyOrderBean) getIntent().getParcelableExtra("myOrderBean");
        index = getIntent().getStringExtra("index");
        // Mode "4" (extension) keeps the status hidden and shows the end-date row instead of the
        // deadline. The new stay starts where the old one ended, so end_time_housing is shown as
        // the check-in date.
        switch (index) {
            case "0":
                btnPay.setText(getString(R.string.pay_1));
                mStatus.setText(getString(R.string.waite_pay));
                deadTime.setVisibility(View.VISIBLE);
                break;
            case "1":
                btnPay.setText(getString(R.string.plane_again));
                btnPay.setTextColor(ContextCompat.getColor(mActivity, R.color.dake));
                mStatus.setText(getString(R.string.already_pay_money));
                deadTime.setVisibility(View.GONE);
                break;
            case "2":
                btnPay.setText(getString(R.string.plane_again));
                btnPay.setTextColor(ContextCompat.getColor(mActivity, R.color.dake));
                mStatus.setText(getString(R.string.already_complete));
                deadTime.setVisibility(View.GONE);
                break;
            case "3":
                setBtn(3);
                break;
            case "4":
                //续住
                in.setText(myOrderBean.getEnd_time_housing());
                // initBtn matches this literal text to send the extension order, so the two
                // strings must stay equal.
                btnPay.setText("确认支付");
                btnPay.setTextColor(ContextCompat.getColor(mActivity, R.color.dake));
                mStatus.setVisibility(View.GONE);
                TimeChoseUtil.getInstance().initHotelTime(mActivity);
                deadTime.setVisibility(View.GONE);
                llChoseTime.setVisibility(View.VISIBLE);
                break;
        }
        Log.v("this", "getState:" + myOrderBean.getState());
        // Pay and book-again buttons only appear when notmi is "1", whatever the mode set above.
        btnPay.setVisibility(myOrderBean.getNotmi().equals("1") ? View.VISIBLE : View.GONE);
        btnBrd.setVisibility(myOrderBean.getNotmi().equals("1") ? View.VISIBLE : View.GONE);
        cellName.setText(myOrderBean.getCell_address());
        cellAddress.setText(myOrderBean.getDeta_address());
        houseType.setText(myOrderBean.getHouse_type());
        checkTime.setText("入住：" + myOrderBean.getCheck_time() + " 离店：" + myOrderBean.getEnd_time());
        houseEquip.setText(myOrderBean.getEquip());
        name.setText(myOrderBean.getResident());
        phoneNum.setText(myOrderBean.getPhone());
        planeTime.setText(myOrderBean.getCheck_time());
        // Invoice type "0" hides the invoice row. Otherwise type "1" reads as paper and any other
        // value as electronic, and invoice "1" as company, else personal. So type "2" with invoice
        // "0" shows electronic (personal).
        if (!myOrderBean.getInvoice_type().equals("0")) {
            String type, introduce;
            type = myOrderBean.getInvoice_type().equals("1") ? "纸质发票" : "电子发票";
            introduce = myOrderBean.getInvoice().equals("1") ? "单位" : "个人";
            invoice.setText(type + "(" + introduce + ")");
        } else
            layoutFp.setVisibility(View.GONE);

        orderNum.setText(myOrderBean.getOrder_number());
        orderTime.setText(myOrderBean.getOrder_time());
        // An order with notmi "2" in state "3" gets no share entry.
        if (myOrderBean.getNotmi().equals("2") && myOrderBean.getState().equals("3")) {
            laFenx.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(myOrderBean.getCo_resident())) {
            laTzr.setVisibility(View.GONE);
        } else {
            texTzr.setText(myOrderBean.getCo_resident());
        }
        try {
            // del_time is a millisecond timestamp string; Long.decode also takes hex forms, and a
            // non-numeric value lands in the NumberFormatException branch, which shows the
            // time-over text. The difference from now to that deadline is positive while time
            // remains.
            Long timeDifference = TimeUtil.getTimeDifferenceMSecond(TimeUtil.getNowTime(), TimeUtil.getDateToString(Long.decode(myOrderBean.getDel_time())));
            L.e("时间相差毫秒值：" + timeDifference);
            L.e("当前时间戳转换后的时间：" + TimeUtil.getDateToString(TimeUtil.getNowTimeSD()));
            if (timeDifference == null) {
                endPayTime.setText(getString(R.string.time_over));
                // Returning here skips the countdown and leaves the status as set above.
                return;
            }
            // The Long is unboxed and passed to Math.round through float, giving the int
            // millisecond count the timer takes.
            int times = Math.round(timeDifference);
            // A past deadline shows time-over at once, and an unpaid (or cancelled) order is shown
            // as cancelled, just as when the timer runs out.
            if (times < 0) {
                endPayTime.setText(getString(R.string.time_over));
                if (index.equals("0") | index.equals("3")) {
                    setBtn(3);
                }
            } else {
                initDownTime(times);
            }
        } catch (NumberFormatException n) {
            n.printStackTrace();
            L.e(n.toString());
            endPayTime.setText(getString(R.string.time_over));
        }
    }

    private void getDate() {
        final Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
    }

    /*redo按钮*/
    private void setBtn(int i) {
        index = "" + i;
        btnPay.setText(getString(R.string.plane_again));
        btnPay.setTextColor(ContextCompat.getColor(mActivity, R.color.dake));
        mStatus.setText(getString(R.string.already_cancel));
        mStatus.setTextColor(ContextCompat.getColor(mActivity, R.color.gray_normal));
        deadTime.setVisibility(View.GONE);
    }

    /**
     * Counts down every second. Minutes are whole minutes and are not capped at 60, so 125000 ms
     * shows "02:05" and 6000000 ms shows "100:00".
     */
    private void initDownTime(int millisInFuture) {
        countDownTimer = new CountDownTimer(millisInFuture, 1000) {
            @Override
            public void onTick(long l) {
                long mi = l / 60000;
                long se = (l / 1000) % 60;

                endPayTime.setText((mi >= 10 ? mi : "0" + mi) + ":" + (se >= 10 ? se : "0" + se) + "");
            }

            @Override
            public void onFinish() {
                //修改状态
                endPayTime.setText(getString(R.string.time_over));
                // Once the deadline passes on screen, an unpaid or cancelled order is shown as
                // cancelled and the pay button turns into re-booking.
                if (index.equals("0") | index.equals("3")) {
                    setBtn(3);
                }
            }
        }.start();
    }

    @Override
    protected void initBase() {
        // Set before super.initBase(), which presumably reads the status colour. The toolbar flag
        // is set after it.
        stateColor = R.color.white;
        super.initBase();
        isShowToolBar = false;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @OnClick(R.id.layout_fanhui)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.btn_brd, R.id.btn_pay, R.id.ll_chose_time, R.id.ll_look_road, R.id.aod_fenx, R.id.look_house_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aod_fenx:
                //分享订单：先取分享链接
                HttpParams params = new HttpParams();
                params.put("member_id", App.UID);
                params.put("order_number", myOrderBean.getOrder_number());
                // The share dialog opens only after the code-2 reply gives the link to share.
                post(Constantssss.ORDERSHARE, params, 2, false);
                break;
            case R.id.btn_brd:
                // Book-again searches near the order's address for a stay from today (getDate(0))
                // to tomorrow (getDate(1)).
                Intent intent = new Intent(OrderDetailsActivity.this, SearchActivity.class);
                intent.putExtra("check_time", getDate(0));
                intent.putExtra("end_time", getDate(1));
                intent.putExtra("content", myOrderBean.getDeta_address());
                intent.putExtra("lat", myOrderBean.getLat());
                intent.putExtra("lng", myOrderBean.getLng());
                startActivity(intent);
                break;
            case R.id.btn_pay:
                //支付、重新预定
                initBtn();
                break;
            case R.id.ll_chose_time:
                //选择结束时间
                getGodate();
                break;
            case R.id.ll_look_road:
                //查看路线
                startActivity(new Intent(this, MapPathActivity.class)
                        .putExtra("lat", myOrderBean.getLat())
                        .putExtra("lng", myOrderBean.getLng())
                        .putExtra("address", myOrderBean.getCell_address())
                );
                break;
        }
    }

    private void chooseDate() {
        // end_time_housing is read as yyyy-MM-dd: the last two characters give the day and
        // characters 5–6 the month. With "yyyy-MM-dd" that is "dd" and "MM". A value shorter than
        // seven characters would throw here.
        String submit_time = myOrderBean.getEnd_time_housing();
        DatePops.Builder builder = new DatePops.Builder(this, godates,
                submit_time.substring(submit_time.length() - 2, submit_time.length()),
                submit_time, submit_time.substring(5, 7));
        builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String start, String end) {
                Log.v("this", start);
            }

            @Override
            public void endDate(String start, String end) {
                Log.v("this", start + "endDate");
                /*设置结束时间*/
                myOrderBean.setEnd_time(start);
                searchBean.setEnd_time(start);
                out.setText(start);
            }

            @Override
            public void finished(String dates) {

                // The price is only requested once an end date has been picked; the reply comes
                // back as request 3.
                if (TextUtils.isEmpty(searchBean.getEnd_time())) {
                    ShowToast("请选择结束日期");
                    return;
                }
                HttpParams params = new HttpParams();
                params.put("member_id", App.UID);
                params.put("order_number", myOrderBean.getOrder_number());
                params.put("end_time", out.getText().toString());
                // The price covers the span from the current stay's end to the new end date.
                params.put("check_time", myOrderBean.getEnd_time_housing());
                params.put("housing_id", myOrderBean.getHousing_id());

                postResponse(Constantssss.HOTELMoney, params, 3, false);
            }
        });
        builder.setHeight(0.7f, 1f);
        // The pop-up is anchored to any view in the window; the order number view is used.
        builder.create().showAtLocation(orderNum, Gravity.BOTTOM, 0, 0);

    }

    public void getGodate() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("order_number", myOrderBean.getOrder_number());
        post(Constantssss.HOTELRENEW, params, 1, false);
    }

    @Override
    protected void getSuccess(String result, int requestCode) {
        super.getSuccess(result, requestCode);
        try {
            JSONObject object = new JSONObject(result);
            // Replies whose code is not "1" are ignored here, and any parse error is swallowed, so
            // a bad reply just leaves the screen as it was.
            if (object.getString("code").equals("1")) {
                if (requestCode == 1) {
                    Godate godate = JSON.parseObject(result, Godate.class);
                    ArrayList<Godate.DataBean> list = (ArrayList<Godate.DataBean>) godate.getData();
                    godates.clear();
                    // The list is cleared and refilled in place, so the pop-up built next sees
                    // only the latest dates.
                    godates.addAll(list);
                    chooseDate();
                } else if (requestCode == 2) {
                    // The fetched link replaces the default url, so the share built next points to
                    // it.
                    url = object.getJSONObject("data").getString("url");
                    showDialog();
                }
            }
        } catch (Exception e) {

        }
    }


    /**
     * Returns today plus num days as yyyy-MM-dd; 0 gives today and 1 gives tomorrow. Calendar
     * rolls over month and year ends.
     */
    public String getDate(int num) {
        Date dat = new Date();
        GregorianCalendar gca = new GregorianCalendar();
        gca.setTime(dat);
        gca.add(GregorianCalendar.DAY_OF_MONTH, num);
        Date date = gca.getTime();
        SimpleDateFormat dformat = new SimpleDateFormat("yyyy-MM-dd");
        String dateOK = dformat.format(date);
        Log.v("this", dateOK);
        return dateOK;
    }

    private void initChoseTime() {
        DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // monthOfYear is zero-based, so 1 is added. The string is not zero-padded, so the
                // first of a month looks like "yyyy-M-1". A date on or before the current stay's
                // end is rejected.
                if (TimeUtil.compare_date(String.valueOf(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth), myOrderBean.getEnd_time_housing())
                        <= 0) {
                    ShowToast("请重新选择日期");
                    return;
                }
                out.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
                // Shows the number of days from the current stay's end to the chosen date.
                totalDays.setText("共（" + TimeUtil.getTimeDifference(myOrderBean.getEnd_time_housing(), String.valueOf(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth)) + ")");
            }
        };

        DatePickerDialog pickerDialog = new DatePickerDialog(mActivity, 0,
                dateListener, year, month, day);
        pickerDialog.show();
    }

    private void initBtn() {
        // The button text set by initData, setBtn or mode "4" is the only state read here. Unpaid
        // orders go to payment, re-book opens the date pop-up, and extension sends the order once
        // an end date is set.
        String btn = btnPay.getText().toString();
        if (btn.equals(getString(R.string.pay_1))) {
            AppManager.getInstance().jumpPayActivity(mActivity, "1", myOrderBean);
        } else if (btn.equals(getString(R.string.plane_again))) {
            //重新预定
            choicTime();
        } else if (btn.equals("确认支付")) {
            if (TextUtils.isEmpty(out.getText().toString())) {
                ShowToast("请选择结束日期");
                return;
            }
            initIntenet("xufang");
        }
    }

    /**
     * Re-book: the pop-up fills searchBean with new dates. Once done, it opens hotel details for
     * order type "1" and the other details page for any other type, passing the housing id and the
     * dates.
     */
    private void choicTime() {
        DatePop.Builder mBuilder = new DatePop.Builder(mActivity);
        mBuilder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String start, String end) {
                searchBean.setCheck_time(start);
            }

            @Override
            public void endDate(String start, String end) {
                searchBean.setEnd_time(start);
            }

            @Override
            public void finished(String dates) {
                Bundle bundle = new Bundle();
                bundle.putString("detail", "detail");
                bundle.putString("HOUSE_ID", myOrderBean.getHousing_id());
                bundle.putParcelable("searchBean", searchBean);
                if (myOrderBean.getType().equals("1"))
                    jumpToActivity(HotelDetailsActivity.class, bundle, false);
                else
                    jumpToActivity(CheckDetailsActivity.class, bundle, false);
            }
        });
        mBuilder.setHeight(0.7f, 1f);
        DatePop mDatePop = mBuilder.create();
        mDatePop.showAtLocation((View) findViewById(R.id.pop_content), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shows the loading dialog, then sends the extension order as request 0. Its reply opens
     * payment through the fastjson getSuccess.
     */
    private void initIntenet(String type) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (type) {
            case "xufang":
                //续住
                params.put("order_number", myOrderBean.getOrder_number());
                // An empty end date is left out rather than sent blank; initBtn already blocks
                // this path when it is empty.
                if (!TextUtils.isEmpty(out.getText().toString()))
                    params.put("end_time", out.getText().toString());
                postResponse(Constantssss.XUFEIORDER, params, 0, false);
                break;
        }
    }

    @Override
    protected void getSuccess(com.alibaba.fastjson.JSONObject jsonObject, int requestCode) {
        super.getSuccess(jsonObject, requestCode);
        if (jsonObject == null)
            return;
        // Code 3 is the extension price. Every other reply reaching this override, in practice the
        // request-0 extension order, is parsed as a payment order and handed to the payment
        // screen.
        if (requestCode == 3) {
            totalMoney.setText(":￥" + jsonObject.getString("hotel_money"));
        } else {
            payOrderBean = JSON.parseObject(jsonObject.toString(), PayOrderBean.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("payOrderBean", payOrderBean);
            jumpToActivity(OrderPayActivity.class, bundle, false);
        }
    }

    @Override
    protected void getCode(String code, String msg, int requestCode) {
        super.getCode(code, msg, requestCode);
        // Codes "2" and "3" show the server message only for the extension order. Other requests
        // with these codes show nothing from this screen.
        if (code.equals("2")) {
            if (requestCode == 0)
                ShowToast(msg);
        }
        if (code.equals("3")) {
            if (requestCode == 0)
                ShowToast(msg);
        }
    }

    /**
     * Default share link, used until a code-2 reply replaces it.
     */
    String url = Constantssss.httpHost + "WedView/share/order_number/DI201815234339633863/token/YOUR_SHARE_TOKEN";
    /**
     * Only logs share progress; it does not change the screen.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("TAG++onStart", platform.toString());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("TAG+onResult", platform.toString());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("TAG+onError", platform.toString() + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("TAG+onCancel", platform.toString());
        }
    };


    /**
     * Builds a web share of url with the app logo as a scaled thumbnail. If the target app is not
     * installed it shows a toast instead of sharing.
     */
    private void share(SHARE_MEDIA share_media) {
        UMImage image = new UMImage(mActivity, R.mipmap.logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;

        UMWeb web = new UMWeb(url);
        web.setThumb(image);
        web.setTitle("这是标题！！！！");//标题
        web.setDescription("这是描述！！！！！！！！");//描述

        if (TextUtils.isEmpty("44444")) {
            return;
        }
        boolean install = UMShareAPI.get(mActivity).isInstall(mActivity, share_media);
        if (!install) {
            ShowToast("未安装该应用");
            return;
        }

        new ShareAction(mActivity).withMedia(web)
                .setPlatform(share_media).setCallback(shareListener)
                .share();

    }

    /**
     * A bottom-aligned dialog with a transparent background, so only the custom layout shows.
     */
    public void showDialog() {
        Log.v("this", "showDialog");
        final AlertDialog mAlertDialog = new AlertDialog.Builder(mActivity).create();
        mAlertDialog.show();
        mAlertDialog.setCanceledOnTouchOutside(true);
        mAlertDialog.getWindow().setGravity(Gravity.BOTTOM);
        mAlertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // The layout is put on the window after show(), once the dialog's own content exists, so
        // the lookups below find the custom buttons.
        mAlertDialog.getWindow().setContentView(R.layout.dialog_invitefriend);
        mAlertDialog.getWindow().findViewById(R.id.invitefriend_cancel).
                setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mAlertDialog.dismiss();
                    }
                });
        mAlertDialog.findViewById(R.id.share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        mAlertDialog.findViewById(R.id.share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        mAlertDialog.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                share(SHARE_MEDIA.QQ);
            }
        });
        // The Qzone button shares through QZONE after checking that QQ is installed; share() then
        // checks QZONE itself.
        mAlertDialog.findViewById(R.id.share_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAlertDialog.dismiss();
                boolean install = UMShareAPI.get(mActivity).isInstall(mActivity, SHARE_MEDIA.QQ);
                share(SHARE_MEDIA.QZONE);

            }
        });

    }


}
