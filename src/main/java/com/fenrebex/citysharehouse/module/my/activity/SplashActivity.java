/*
 * Shows a launch screen, fetches a launch image URL, then moves the user on after a 5-second delay
 * or when the skip text is tapped. Both paths make the same choice: if the preferences file has no
 * key for the current version code, the key is stored and FirstWelcomActivity opens; otherwise
 * MainFargmentActivity opens. Two chained timers reveal the skip text after 2 seconds, count down
 * the remaining 3, and load the image on each tick once urls is set. autoJump stops the delayed
 * jump after a tap, and onDestroy cancels the pending callback and both timers.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.StatusBarUtil;
import com.fenrebex.citysharehouse.view.activity.FirstWelcomActivity;

import okhttp3.Call;
import okhttp3.Response;

public class SplashActivity extends AppCompatActivity  {

    /**
     * Holds only the delayed 5-second jump; onDestroy removes every callback on it.
     */
    private Handler handler = new Handler();
    protected int stateColor = R.color.colorPrimary;
    private MyCountDownTimer countDownTimer;
    private MyCountDownTimers countDownTimers;
    /**
     * Cleared by the skip tap, so the delayed Runnable does nothing if it still runs.
     */
    boolean autoJump = true;
    Activity activity;
    ImageView imageView;
    /**
     * Empty until the STARTPAPE request succeeds; the countdown ticks only load an image once it
     * is non-empty.
     */
    public String urls = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.INSTANCE.setTranslucent(this);
        setContentView(R.layout.activity_splash);
        getData();
        activity = this;
        imageView = findViewById(R.id.sp_img);
        ActivityUtil.addActivity(activity);

        textView = findViewById(R.id.sp_btn);
        // The 2000 ms here plus the 3000 ms second timer started in onFinish add up to the 5000 ms
        // delay posted below.
        countDownTimer = new MyCountDownTimer(2000, 1000);
        countDownTimer.start();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (autoJump){
                    // The key is the version code as text, so version 12 stores "12" = "true".
                    // Each new version code therefore counts as a first launch and shows the
                    // welcome screen once.
                    SharedPreferences sharedPreferences = getSharedPreferences("share_preference", Context.MODE_PRIVATE);
                    String appCode = getAppCode().toString();

                    if (!sharedPreferences.contains(appCode)) {
                        sharedPreferences.edit().putString(appCode,"true").apply();
                        Intent intent = new Intent(SplashActivity.this, FirstWelcomActivity.class);
                        finish();
                        startActivity(intent);
                    }else {
                        Intent intent = new Intent(SplashActivity.this, MainFargmentActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }
        },5000);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Set before navigating so the 5-second Runnable cannot open a second screen if it
                // fires before onDestroy removes it.
                autoJump = false;
                SharedPreferences sharedPreferences = getSharedPreferences("share_preference", Context.MODE_PRIVATE);
                String appCode = getAppCode().toString();

                if (!sharedPreferences.contains(appCode)) {
                    sharedPreferences.edit().putString(appCode,"true").apply();
                    Intent intent = new Intent(SplashActivity.this, FirstWelcomActivity.class);
                    finish();
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(SplashActivity.this, MainFargmentActivity.class);
                    startActivity(intent);
                    countDownTimer.cancel();
                    finish();
                }
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
        countDownTimer.cancel();
        if (countDownTimers != null) {
            countDownTimers.cancel();
        }
    }
    /**
     * On API 28+ this returns getLongVersionCode, and on older levels it widens the int
     * versionCode. If the package lookup throws, 0 is returned and "0" becomes the preferences
     * key.
     */
    private Long getAppCode() {
        try {
            if (Build.VERSION.SDK_INT >= 28) {
                return getPackageManager().getPackageInfo(getPackageName(), 0).getLongVersionCode();
            } else {
                return (long)getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return 0L;
        }
    }
    /**
     * On API 19+ this tries BaseToolbarActivity.MIUISetStatusBarLightMode, then
     * FlymeSetStatusBarLightMode, then, on API 23+, the light status bar flag. It returns 1, 2 or
     * 3 for the first that succeeds, or 0 if none does.
     */
    public static int StatusBarLightMode(Activity activity) {
        int result = 0;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (BaseToolbarActivity.MIUISetStatusBarLightMode(activity, true)) {
                result = 1;
            } else if (BaseToolbarActivity.FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                result = 2;
            } else if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            }
        }
        return result;
    }


    public TextView textView;
    class MyCountDownTimer extends CountDownTimer{


        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The skip text is made visible only here, after the first 2 seconds.
            textView.setVisibility(View.VISIBLE);
            countDownTimers = new MyCountDownTimers(3000,1000);
            countDownTimers.start();
        }
    }
    class MyCountDownTimers extends CountDownTimer{


        public MyCountDownTimers(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The label shows whole seconds left, e.g. 2400 ms gives 2. Reloading on each tick
            // lets a URL that arrives mid-countdown still be shown.
            textView.setText("跳转("+millisUntilFinished / 1000+")");
            if (!urls.equals("")){
                Glide.with(activity).load(urls).asBitmap().into(imageView);
            }
        }

        @Override
        public void onFinish() {
            textView.setText("正在跳转");

        }
    }

    public void getData(){
        HttpParams params = new HttpParams();

        post(Constantssss.STARTPAPE,params,1,false);
    }
    public void post(String url, HttpParams httpParams, final int what, final boolean must, boolean... isManyTask) {
        Log.v("this",url+"?"+httpParams.toString()+" ,what=="+what);
        OkGo.post(url)
                .tag(this)
                .params(httpParams)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.v("this", what + "-" + s);
                        try {

                            JSONObject jsonObject = JSON.parseObject(s);
                            // Keeps data.imgSrc from the response; a parse failure or missing data
                            // object is swallowed and urls keeps its previous value.
                            urls = jsonObject.getJSONObject("data").getString("imgSrc");
                        }catch (Exception e){

                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);

                    }
                });
    }

}
