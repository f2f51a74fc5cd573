/*
 * Shows the member's QR code and shares an invite link through a bottom dialog of social
 * platforms. initData sets a toolbar with a share button and requests MYQRCODE with member_id. The
 * reply loads the qr_code image with Glide and stores url. The toolbar button opens showDialog;
 * each platform button dismisses the dialog and calls share. share proceeds only when url is
 * non-empty and the platform's app is installed, and its outcomes are only logged.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class MyQrCodeActivity extends BaseToolbarActivity {
    private ImageView code;
    String urls="";
    @Override
    protected int getContentView() {
        return R.layout.activity_myqrcode;
    }

    @Override
    protected void initData() {
        initToobar("我的二维码","分享",R.mipmap.youbiao);
        code = (ImageView) findViewById(R.id.code);
        initInternet();
    }
    private void initInternet() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        // The reply reaches getSuccess(JSONObject, int), which handles it without checking what.
        postResponse(Constantssss.MYQRCODE, params, 0, false);
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        showDialog();
    }
    /**
     * Stays empty until the QR reply arrives; a share started earlier is skipped.
     */
    String url="";
    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        // The image address is Constantssss.image followed by the returned qr_code path, decoded
        // as a bitmap into code.
        Glide.with(mActivity).load(Constantssss.image+jsonObject.getString("qr_code")).asBitmap().into(code);
        url = jsonObject.getString("url");
        Log.v("this",url);
    }
    /**
     * The thumbnail, title and description are fixed; only the link comes from the server.
     */
    private void share(SHARE_MEDIA plat) {
        UMImage image = new UMImage(mActivity, R.mipmap.logo);//资源文件
        image.compressStyle = UMImage.CompressStyle.SCALE;
        UMWeb web = new UMWeb(url);
        web.setThumb(image);
        web.setTitle("客字在手，住房不愁！");//标题
        web.setDescription("超越鞋城，pig in sky的低价，你值得拥有 ");//描述
        // An empty url returns with no message; a missing platform app shows a toast instead of
        // sharing.
        if (TextUtils.isEmpty(url)) {
            return;
        }else if (!UMShareAPI.get(mActivity).isInstall(mActivity, plat)) {
            ShowToast("未安装该应用");
            return;
        }
        new ShareAction(mActivity).withMedia(web)
                .setPlatform(plat)
                .setCallback(shareListener).share();

    }
    public void showDialog() {
        Log.v("this","showDialog");
        // show() runs before the window is configured because an AlertDialog installs its own
        // layout when first shown, and the custom layout set afterwards replaces it.
        final AlertDialog dialog= new AlertDialog.Builder(mActivity).create();
        dialog.show();
        dialog.setCanceledOnTouchOutside(true);
        // Bottom gravity plus a transparent window background let the custom layout sit along the
        // screen's lower edge.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setContentView(R.layout.dialog_invitefriend);
        dialog.getWindow().findViewById(R.id.invitefriend_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        dialog.findViewById(R.id.share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        dialog.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                share(SHARE_MEDIA.QQ);
            }
        });
        dialog.findViewById(R.id.share_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                UMShareAPI.get(mActivity).isInstall(mActivity,SHARE_MEDIA.QQ);
                share(SHARE_MEDIA.QZONE);
            }
        });
    }
    /**
     * Each share phase is only logged with the platform name; the user gets no feedback from here.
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
}
