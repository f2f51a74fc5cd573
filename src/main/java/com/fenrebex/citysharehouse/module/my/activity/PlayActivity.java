/*
 * Plays one video described by intent extras (URL, title, text, cover image, id and top flag) and
 * lets the member like it. initData styles the status bar, sets up the player, and hides the like
 * area when there is no member id. A click on the like icon or its layout calls isLike. Its post
 * request parses the JSON reply and passes code and info to getCode, which switches the icon to
 * the liked image when code is "1". onStop releases the player, and onDestroy cancels pending
 * requests tagged with this activity.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.StatusBar;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import okhttp3.Call;
import okhttp3.Response;

public class PlayActivity extends AppCompatActivity {
    @BindView(R.id.nice_video_player)
    NiceVideoPlayer mNiceVideoPlayer;
    @BindView(R.id.cont)
    TextView texCont;
    @BindView(R.id.pl_dinaz_la)
    RelativeLayout layout;
    Activity activity;
    @BindView(R.id.pl_dianz)
    ImageView imageView;
    protected int stateColor = R.color.colorPrimary;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        ButterKnife.bind(this);
        initData();
    }

    public void initData() {
        activity = this;
        // The translucent flag is cleared so that the background color set on the next line
        // applies to an opaque status bar.
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        StatusBar.setBackgroundResource(this, stateColor);
        StatusBarLightMode(activity);
        init();
        // With no member id the like request would have no member_id value to send, so the like
        // controls are hidden.
        if (App.UID.isEmpty()) {
            layout.setVisibility(View.GONE);
        }
        // When the is_top extra is "1", the icon starts with the same image that getCode sets
        // after a successful like.
        if (getIntent().getStringExtra("is_top").equals("1")) {
            Glide.with(this).load(R.mipmap.dianzy).into(imageView);
        }
    }

    public void init() {
        mNiceVideoPlayer.setPlayerType(111); // IjkPlayer
        mNiceVideoPlayer.setUp(getIntent().getStringExtra("videoUrl"), null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(getIntent().getStringExtra("v_name"));
        texCont.setText(getIntent().getStringExtra("v_content"));
        controller.setLenght(98000);
        Glide.with(this).load(getIntent().getStringExtra("imgUrl")).crossFade().into(controller.imageView());
        mNiceVideoPlayer.setController(controller);
        controller.startPlay();
        controller.setOnClickListener(new TxVideoPlayerController.OnClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @OnClick({R.id.pl_dianz, R.id.pl_dinaz_la})
    public void onClick(View view) {
        // The icon and its surrounding layout both send the same like request.
        switch (view.getId()) {
            default:
                break;
            case R.id.pl_dinaz_la:
                isLike();
                break;
            case R.id.pl_dianz:
                isLike();
                break;
        }
    }

    /**
     * 改变状态栏字体颜色（MIUI、Flyme 或 Android 6.0+），返回所用方式，0 表示未改变
     */
    public static int StatusBarLightMode(Activity activity) {
        // Each approach is tried in turn. On API 23, if neither vendor helper succeeds, the decor
        // view gets the light-status-bar flag and 3 is returned. Below API 19 nothing is tried and
        // 0 is returned.
        int result = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            if (BaseToolbarActivity.MIUISetStatusBarLightMode(activity, true)) {
                result = 1;
            } else if (BaseToolbarActivity.FlymeSetStatusBarLightMode(activity.getWindow(), true)) {
                result = 2;
            } else if (Build.VERSION.SDK_INT >= 23) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                result = 3;
            }
        }
        return result;
    }

    public void isLike() {
        HttpParams httpParams = new HttpParams();
        httpParams.put("v_id", getIntent().getStringExtra("v_id"));
        httpParams.put("member_id", App.UID);
        post(Constantssss.LIKEVIDEO, httpParams, 1, false);
    }

    protected void getCode(String code, String info, int what) {
        if (code.equals("1")) {
            Glide.with(this).load(R.mipmap.dianzy).into(imageView);
        }

    }

    public void post(String url, HttpParams params, final int what, final boolean isshow, boolean... isMultipart) {
        Log.v("this", url + "?" + params.toString() + " ,what==" + what);
        // Tagging the request with this activity is what lets onDestroy cancel it through
        // cancelTag.
        PostRequest req = OkGo.post(url).tag(this).params(params);
        req.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.v("this", s);
                try {
                    Log.v("this", what + "--" + s);
                    JSONObject json = JSONObject.parseObject(s);
                    // The reply must parse as a JSON object. Its code and info strings go to
                    // getCode, so the icon changes only when the server answers with code "1".
                    getCode(json.getString("code"), json.getString("info"), what);
                } catch (Exception e) {

                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
            }
        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Releasing the player in onStop stops playback as soon as the activity is hidden, not
        // only when it is destroyed.
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the first chance at a back press, and when it returns true the
        // activity stays open.
        if (NiceVideoPlayerManager.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
