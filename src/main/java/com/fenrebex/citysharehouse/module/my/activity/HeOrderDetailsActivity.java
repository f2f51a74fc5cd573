/*
 * Shows the details of one order passed in the Intent and lets the user pay, rebook, view the
 * route or share it. initData reads the "myOrderBean" and "index" extras and fills the views. It
 * sets the status labels from the index and then from the bean's state, and starts a per-second
 * countdown to the payment deadline. The pay button's label then serves as state for initBtn, and
 * the paid flag gates sharing. Sharing is a two-step chain: sharedata posts to the server,
 * getSuccess stores the returned url and opens a platform picker, and share sends the link through
 * UMeng.
 */
package com.fenrebex.citysharehouse.module.my.activity;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;
import com.fenrebex.citysharehouse.utils.TimeUtil;
import com.fenrebex.citysharehouse.view.DatePop;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.json.JSONObject;

public class HeOrderDetailsActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_fanhui)
    RelativeLayout layoutFanhui;
    @BindView(R.id.bg_iv)
    ImageView bgIv;
    @BindView(R.id.end_pay_time)
    TextView endPayTime;
    @BindView(R.id.tv_1)
    TextView tv1;
    @BindView(R.id.total_money)
    TextView totalMoney;
    @BindView(R.id.m_status)
    TextView mStatus;
    @BindView(R.id.btn_pay)
    TextView btnPay;
    @BindView(R.id.cell_name)
    TextView cellName;
    @BindView(R.id.cell_address)
    TextView cellAddress;
    @BindView(R.id.ll_look_road)
    LinearLayout llLookRoad;
    @BindView(R.id.house_type)
    TextView houseType;
    @BindView(R.id.look_house_type)
    LinearLayout lookHouseType;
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
    @BindView(R.id.dead_time)
    LinearLayout deadTime;
    @BindView(R.id.oda_tzr)
    TextView texTzr;
    /**
     * Order shown on this screen; initData replaces it with the "myOrderBean" Parcelable extra, so
     * every later handler reads the Intent's copy.
     */
    private MyOrderBean myOrderBean=new MyOrderBean();
    /**
     * Status tab code from the "index" extra. setBtn rewrites it to "3" once the order is shown as
     * cancelled, and only "0" and "3" get the deadline checks.
     */
    private String index="";
    /**
     * Collects the check-in and leave dates picked in the date picker; it is handed to the details
     * screen when rebooking.
     */
    private SearchBean searchBean=new SearchBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_he_order_details;
    }
    @Override
    protected void initData() {
        Log.d("this","HeOrderDetailsActivity");
        myOrderBean=getIntent().getParcelableExtra("myOrderBean");
        index=getIntent().getStringExtra("index");
        // Hides the share entry when not_member_id parses to a positive integer; a null or
        // non-numeric value throws inside the try and is ignored, leaving the entry visible.
        try{
           //判断是否是分享的
            if(Integer.valueOf(myOrderBean.getNot_member_id())>0){
                fxLayout.setVisibility(View.GONE);
            }
        }catch (Exception e){

        }


        // Sets labels from the tab index first. The state switch below runs after it and writes
        // the same views, so for states "1" to "3" the state wins; the index alone decides only
        // when the state matches no case.
        switch (index){
            case "0":
                // paid stays true unless this order awaits payment, here or through state "1"; the
                // share click checks it.
                paid=false;
                btnPay.setText(getString(R.string.pay_1));
                mStatus.setText(getString(R.string.waite_pay));
                deadTime.setVisibility(View.VISIBLE);
                break;
            case "1":
                btnPay.setText(getString(R.string.plane_again));
                btnPay.setTextColor(ContextCompat.getColor(mActivity,R.color.dake));
                mStatus.setText(getString(R.string.already_pay_money));
                deadTime.setVisibility(View.GONE);
                break;
            case "2":
                btnPay.setText(getString(R.string.plane_again));
                btnPay.setTextColor(ContextCompat.getColor(mActivity,R.color.dake));
                mStatus.setText(getString(R.string.already_complete));
                deadTime.setVisibility(View.GONE);
                break;
            case "3":
                setBtn(3);
                break;
        }

        switch (myOrderBean.getState()){
            case "1":
                paid=false;
                btnPay.setText(getString(R.string.pay_1));
                mStatus.setText(getString(R.string.waite_pay));
                deadTime.setVisibility(View.VISIBLE);
                break;
            case "2":
                btnPay.setText(getString(R.string.plane_again));
                btnPay.setTextColor(ContextCompat.getColor(mActivity,R.color.dake));
                mStatus.setText(getString(R.string.already_pay_money));
                deadTime.setVisibility(View.GONE);
                break;
            case "3":
                btnPay.setText(getString(R.string.plane_again));
                btnPay.setTextColor(ContextCompat.getColor(mActivity,R.color.dake));
                mStatus.setText(getString(R.string.already_complete));
                deadTime.setVisibility(View.GONE);
                break;
            default:
                break;
        }





        // The pay or rebook button appears only when notmi is "1", whatever label the switches
        // gave it.
        if(myOrderBean.getNotmi().equals("1")){
            btnPay.setVisibility(View.VISIBLE);
        }else{
            btnPay.setVisibility(View.GONE);
        }
        totalMoney.setText("￥"+myOrderBean.getTotal());

        //加载图片
        Glide.with(mActivity).load(myOrderBean.getArea_url()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.mipmap.beijs).into(bgIv);
        cellName.setText(myOrderBean.getCell_address());
        cellAddress.setText(myOrderBean.getDeta_address());
        houseType.setText(myOrderBean.getHouse_type());
        checkTime.setText("入住："+myOrderBean.getCheck_time()+" 离店："+myOrderBean.getEnd_time());
        houseEquip.setText(myOrderBean.getEquip());
        name.setText(myOrderBean.getResident());
        phoneNum.setText(myOrderBean.getPhone());
        planeTime.setText(myOrderBean.getCheck_time());
        // Invoice code "0" shows no invoice and hides the invoice block below, "1" shows company,
        // and any other value shows personal.
        invoice.setText(myOrderBean.getInvoice().equals("0")?"没有发票":(myOrderBean.getInvoice().equals("1")?"单位":"个人"));
        if(myOrderBean.getInvoice().equals("0")){
            layoutFp.setVisibility(View.GONE);
        }
        orderNum.setText(myOrderBean.getOrder_number());
        orderTime.setText(myOrderBean.getOrder_time());
        texTzr.setText(myOrderBean.getCo_resident());

        //获取到现在和待付款未付款时间差的毫秒值
        try{
        // Milliseconds from now to the payment deadline. del_time is parsed with Long.decode, so
        // it may be decimal, 0x hex or leading-zero octal; it is formatted as a date string and
        // diffed against the current time. A deadline ten minutes ahead gives 600000, and a past
        // deadline gives a negative value.
        Long aLong=TimeUtil.getTimeDifferenceMSecond(TimeUtil.getNowTime(),TimeUtil.getDateToString(Long.decode(myOrderBean.getDel_time())));
        L.e("时间相差毫秒值："+aLong);
            // Math.round takes the value as a float and returns an int, the type initDownTime
            // expects.
            int count=Math.round(aLong);
            // An expired deadline shows the time-over text, and for tabs "0" or "3" also switches
            // to the cancelled look; other tabs keep their labels and start no timer.
            if(count<0){
                endPayTime.setText(getString(R.string.time_over));

                if(index.equals("0")|index.equals("3")){
                    setBtn(3);
                }

            }else if(index.equals("0")|index.equals("3")){
                initDownTime(count);
            }
        }catch (java.lang.NumberFormatException | NullPointerException e){
            e.printStackTrace();
            endPayTime.setText(getString(R.string.time_over));
        }
    }

    /**
     * Switches the screen to the cancelled look: rebook label, gray status and hidden deadline
     * row. It also writes the number into index so later checks see the new state; every call site
     * passes 3.
     */
    private void setBtn(int i){
        index=""+i;
        btnPay.setText(getString(R.string.plane_again));
        btnPay.setTextColor(ContextCompat.getColor(mActivity,R.color.dake));
        mStatus.setText(getString(R.string.already_cancel));
        mStatus.setTextColor(ContextCompat.getColor(mActivity,R.color.gray_normal));
        deadTime.setVisibility(View.GONE);
    }

    private CountDownTimer countDownTimer;
    //付款倒计时
    private void initDownTime(int count){
        // Counts down count milliseconds, firing onTick once per second.
        countDownTimer = new CountDownTimer(count, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Formats the remaining time as mm:ss. For 125000 ms, second is 125, mill is 2 and
                // sec is 5, shown as "02:05". Minutes are not capped, so 6000000 ms shows
                // "100:00".
                long second = millisUntilFinished / 1000;
                long mill = second / 60;
                long sec = second % 60;


                endPayTime.setText((mill >= 10 ? mill : "0" + mill) + ":" + (sec >= 10 ? sec : "0" + sec)+ "");
                endPayTime.setClickable(false);
            }

            @Override
            public void onFinish() {// 计时完毕时触发
                // When the deadline passes while the screen is open, the order switches to the
                // cancelled look.
                endPayTime.setText(getString(R.string.time_over));
                setBtn(3);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Stops the timer so its callbacks no longer write to this screen's views after it is
        // destroyed.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
        super.onDestroy();
    }



    @Override
    protected void initBase() {
        // The status bar color is set before the base setup runs, and the toolbar is turned off
        // after it.
        stateColor=R.color.lv_color;
        super.initBase();
        isShowToolBar=false;
    }
    //返回
    @OnClick(R.id.layout_fanhui)
    public void onClick() {
            finish();
    }
    /**
     * Starts true; initData lowers it for orders awaiting payment, and the share click refuses
     * while it is false.
     */
    boolean paid=true;
    @OnClick({R.id.btn_pay, R.id.ll_look_road, R.id.look_house_type,R.id.aod_fenx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aod_fenx:
                if(!paid){//需要支付订金才能分享
                    ShowToast("请先支付");
                    return;
                }
               sharedata(myOrderBean.getOrder_number());
                break;
            case R.id.btn_pay:
                initBtn();
                break;
            case R.id.ll_look_road:
                Log.v("this","ll_look_road");
                startActivity(new Intent(this, MapPathActivity.class)
                        .putExtra("lat",myOrderBean.getLat())
                        .putExtra("lng",myOrderBean.getLng()).putExtra("address",myOrderBean.getCell_address()));
                break;
        }
    }
    @BindView(R.id.aod_fenx)
    RelativeLayout fxLayout;
    /**
     * Asks the server for a share link for this order. The reply reaches getSuccess with flag 0,
     * which opens the share dialog.
     */
    public void sharedata(String num){
        HttpParams params=new HttpParams();
        params.put("member_id",App.UID);
        params.put("order_number",num);
        post(Constantssss.ORDERSHARE,params,0,false);
    }
     String url=Constantssss.httpHost+"WedView/share/order_number/DI201815234339633863/token/YOUR_TOKEN";
     /**
      * Handles every successful post from this screen, whatever the flag. It reads data.url as the
      * link to share and opens the platform picker; a reply without that field is swallowed and no
      * dialog appears.
      */
     @Override
     protected void getSuccess(String result, int flag) {
         super.getSuccess(result, flag);
         try{
             JSONObject jsonObject=new JSONObject(result);
             JSONObject jsonObject1=jsonObject.getJSONObject("data");
             url=jsonObject1.getString("url");
             showDialog();
         }catch (Exception e){

         }
     }
    /**
     * Uses the button's current label as the order state. The pay label opens the payment screen
     * with code "1", the rebook label opens the date picker, and any other label does nothing.
     */
    private void initBtn(){
        String str=btnPay.getText().toString();
        if(str.equals(getString(R.string.pay_1))){//状态：未支付
            AppManager.getInstance().jumpPayActivity(mActivity,"1",myOrderBean);
        }else if(str.equals(getString(R.string.plane_again))){//再次下单//选择时间
             choicTime();
        }
    }
    /**
     * Opens a date picker from the bottom. Its start and end callbacks store their first argument
     * as the check-in and leave dates in searchBean, and finished opens the listing with those
     * dates.
     */
    private void choicTime(){//选择日子和时间
        DatePop.Builder builder= new DatePop.Builder(mActivity);
        builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {
            @Override
            public void startDate(String year, String yuefen) {
                //入住时间
                searchBean.setCheck_time(year);
            }

            @Override
            public void endDate(String year, String yuefen) {
                //离店时间
                searchBean.setEnd_time(year);
            }

            @Override
            public void finished(String str) {
                Bundle bundle=new Bundle();
                bundle.putString("detail","detail");
                bundle.putString("HOUSE_ID",myOrderBean.getHousing_id());
                bundle.putParcelable("searchBean",searchBean);
                //判断是酒店还是去长租好
                if(myOrderBean.getType().equals("1")){
                    jumpToActivity(HotelDetailsActivity.class,bundle,false);
                }else{
                    jumpToActivity(CheckDetailsActivity.class,bundle,false);
                }
            }
        });
        builder.setHeight(0.7f,1.0f);
        // The popup is anchored at the bottom of the pop_content view.
        builder.create().showAtLocation((View) findViewById(R.id.pop_content),Gravity.BOTTOM,0,0);
    }
    @BindView(R.id.fab)
    LinearLayout layoutFp;

    /**
     * Builds a web link card from url with the logo as a scaled thumbnail and a fixed title and
     * text. If the chosen app is not installed it shows a toast and shares nothing; otherwise
     * UMeng shares the card and reports to shareListener.
     */
    private void share(SHARE_MEDIA media){
        UMImage image = new UMImage(mActivity, R.mipmap.logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(url);
        web.setThumb(image);  //缩略图
        web.setTitle("你住房我买单!");//标题
        web.setDescription("Hi 朋友,我在悦居app为你定了一个房，点击入住。");
        if (TextUtils.isEmpty("44444")){

        }else {
            if(!UMShareAPI.get(mActivity).isInstall(mActivity,media)){
                ShowToast("未安装该应用");
                return;
            }
            new ShareAction(mActivity).withMedia(web)
                    .setPlatform(media)
                    .setCallback(shareListener).share();

        }
    }


    /**
     * Only logs each share outcome; success, error and cancel change no state.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

            Log.e("TAG++onStart",share_media.toString());
        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Log.e("TAG+onResult",share_media.toString());

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            Log.e("TAG+onError",share_media.toString()+throwable.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Log.e("TAG+onCancel",share_media.toString());
        }
    };
    public void showDialog(){
        Log.v("this","showDialog");
        // show() runs before the window gets its layout, so the custom invite layout replaces the
        // default alert content; the share ids are then looked up in it.
        final AlertDialog dialog = new AlertDialog.Builder(mActivity).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setContentView(R.layout.dialog_invitefriend);
        // Tapping outside or on cancel dismisses the dialog. Each platform button dismisses it
        // first and then calls share with its platform.
        dialog.getWindow().findViewById(R.id.invitefriend_cancel).setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.share_wx).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        dialog.findViewById(R.id.share_circle).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        dialog.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.QQ);
            }
        });
        dialog.findViewById(R.id.share_zone).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                UMShareAPI.get(mActivity).isInstall(mActivity,SHARE_MEDIA.QQ);
                share(SHARE_MEDIA.QZONE);
            }
        });
    }



}
