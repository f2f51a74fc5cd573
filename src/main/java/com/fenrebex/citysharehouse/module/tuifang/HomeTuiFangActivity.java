/*
 * Lets a tenant check out of the room described by a HomeTuiFangBean passed in the intent.
 * initData fills the image, title and size from the bean, and the button opens a confirmation
 * dialog whose positive choice sends member_id and the order id to the check-out endpoint. On
 * success the screen finishes, first returning result code 102 with the coupon URL when the
 * response flags a coupon. The url field written there is also the link that share() sends through
 * UMeng to WeChat, Moments, QQ or Qzone from the dialogs built by showDailog and showDialog.
 */
package com.fenrebex.citysharehouse.module.tuifang;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.HomeTuiFangBean;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class HomeTuiFangActivity extends BaseToolbarActivity {
    @BindView(R.id.hometuifang_logo)
    ImageView hometuifangLogo;
    @BindView(R.id.hometuifang_title)
    TextView hometuifangTitle;
    @BindView(R.id.hometuifang_size)
    TextView hometuifangSize;
    @BindView(R.id.hometuifang_bt)
    Button hometuifangBt;

    private HomeTuiFangBean homeTuiFangBean = new HomeTuiFangBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_hometuifang;
    }

    @Override
    protected void initData() {
        initToobar("退房");
        // Replaces the default bean. getParcelableExtra returns null when the extra is absent, and
        // the guard below then leaves the views unfilled.
        homeTuiFangBean = getIntent().getParcelableExtra("homeTuiFangBean");

        if (homeTuiFangBean == null) {
            return;
        }
        Glide.with(mActivity).load(homeTuiFangBean.getArea_url()).asBitmap().into(hometuifangLogo);

        // Type "1" gives name-houseType-number, e.g. "A-B-101"; any other type puts the community
        // first and the floor before the number, e.g. "C-A-3-101".
        hometuifangTitle.setText(homeTuiFangBean.getType().equals("1") ? homeTuiFangBean.getHotel_home_name() + "-" + homeTuiFangBean.getHouse_type() + "-" + homeTuiFangBean.getHouse_num() : homeTuiFangBean.getCommunity() + "-" + homeTuiFangBean.getHotel_home_name() + "-" + homeTuiFangBean.getFloor() + "-" + homeTuiFangBean.getHouse_num());
        // Type "1" shows only the area, e.g. "35㎡"; other types prefix the house type, e.g.
        // "B-35㎡".
        hometuifangSize.setText(homeTuiFangBean.getType().equals("1") ? homeTuiFangBean.getMeasure() + "㎡" : homeTuiFangBean.getHouse_type() + "-" + homeTuiFangBean.getMeasure() + "㎡");
    }

    @OnClick(R.id.hometuifang_bt)
    public void onClick() {
        // The title asks the user to confirm check-out; the cancel button only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(HomeTuiFangActivity.this);
        builder.setTitle("请确认是否退房？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only this button sends the request, and the dialog is closed first.
                dialog.dismiss();
                initInternet();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    private void initInternet() {
        // Guards against initData having received no bean, so confirming then sends nothing.
        if (homeTuiFangBean == null) {
            return;
        }
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("id", homeTuiFangBean.getOrder_id());
        postResponse(Constantssss.GERENTUIFANG, params, 0, true);
    }

    @Override
    protected void getSuccess(JSONObject data, int type) {
        super.getSuccess(data, type);
        // Only coupon_code "1" returns data to the caller: the URL goes both into the url field
        // and into extra "url" with result code 102. Any other value just finishes without setting
        // a result here.
        if (data.getString("coupon_code").equals("1")) {
            url = data.getString("coupon_url");
            Intent intent = new Intent();
            intent.putExtra("url", url);
            setResult(102, intent);
            finish();
        } else {
            finish();
        }
    }

    @Override
    protected void getCode(String msg, String code, int type) {
        super.getCode(msg, code, type);
        // The toast shows the code argument, not msg.
        ShowToast(code);
    }

    /**
     * Opens a centred dialog with the layout_hongb content over a transparent background, so only
     * the layout is visible. lh_fx opens the share sheet on top without closing this dialog, and
     * lh_x closes it.
     */
    public void showDailog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setContentView(R.layout.layout_hongb);
        dialog.getWindow().findViewById(R.id.lh_fx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        dialog.getWindow().findViewById(R.id.lh_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Holds the coupon URL from getSuccess and is the link share() sends. It stays empty until a
     * response with coupon_code "1" arrives.
     */
    String url = "";

    private void share(SHARE_MEDIA platform) {
        // A scaled app logo becomes the thumbnail of the shared web page.
        UMImage image = new UMImage(this, R.mipmap.logo);
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(url);
        web.setThumb(image);
        web.setTitle("这是标题！！！！");//标题
        web.setDescription("这是描述！！！！！！！！");//描述
        if (TextUtils.isEmpty("44444")) {
            return;
        }
        // If the chosen platform's client is not installed, a toast says the app is not installed
        // and nothing is shared.
        if (!UMShareAPI.get(this).isInstall(this, platform)) {
            ShowToast("未安装该应用");
            return;
        }
        // Results are reported to shareListener.
        new ShareAction(this).withMedia(web).setPlatform(platform).setCallback(shareListener).share();
    }

    /**
     * Each callback only logs the platform, plus the throwable for onError; the user sees no
     * feedback from it.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            /*开始分享*/
            Log.e("TAG++onStart", platform.toString());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            /*分享成功*/
            Log.e("TAG+onResult", platform.toString());
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            /*分享失败*/
            Log.e("TAG+onError", platform.toString() + t.toString());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            /*分享取消*/
            Log.e("TAG+onCancel", platform.toString());
        }
    };

    /**
     * Opens a bottom-aligned invite dialog. Cancel closes it, and each platform button closes it
     * before calling share with that platform, which does its own install check.
     */
    public void showDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().setContentView(R.layout.dialog_invitefriend);
        dialog.getWindow().findViewById(R.id.invitefriend_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN);
            }
        });

        dialog.findViewById(R.id.share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        dialog.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                share(SHARE_MEDIA.QQ);
            }
        });

        dialog.findViewById(R.id.share_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                UMShareAPI.get(HomeTuiFangActivity.this).isInstall(HomeTuiFangActivity.this, SHARE_MEDIA.QQ);
                share(SHARE_MEDIA.QZONE);
            }
        });
    }
}
