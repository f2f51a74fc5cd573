/*
 * Settings screen. It shows the cached account name at once, and each time it comes into view it
 * fetches the member's info to fill in the account name and the support hotline. Rows open screens
 * for changing phone or password, about, feedback and common questions. The hotline row asks
 * before opening the dialer, and the exit button asks before logging out. The hotline number lives
 * in the phone field, which stays empty until a fetch succeeds, so the hotline row does nothing
 * until then.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.login.LoginActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.view.activity.SetMotifyPasswordActivity;

public class SetActivity extends BaseToolbarActivity {


    @BindView(R.id.layout_set_phone)
    RelativeLayout layoutSetPhone;
    @BindView(R.id.layout_set_password)
    RelativeLayout layoutSetPassword;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.layout_about)
    RelativeLayout layoutAbout;
    @BindView(R.id.layout_feedback)
    RelativeLayout layoutFeedback;
    @BindView(R.id.layout_common)
    RelativeLayout layoutCommon;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.phone)
    TextView texPhone;
    /**
     * Holds the hotline number from the last successful fetch; an empty value means it is not yet
     * known.
     */
    String phone = "";

    @Override
    protected void initData() {
        initToobar("设置");

        // App.PHONE is shown right away and is later replaced by the username that getSuccess
        // fetches.
        tvPhone.setText(App.PHONE);
    }
    public  void getData(){
        HttpParams params = new HttpParams();
        params.put("member_id",App.UID);
        // Uses request code 0; the reply arrives as raw text in getSuccess(String, int).
        post(Constantssss.GET_SELF_INFO, params, 0, false);
    }
    @OnClick({R.id.layout_about, R.id.layout_common, R.id.bt_exit, R.id.layout_set_phone, R.id.layout_set_password, R.id.layout_feedback, R.id.layout_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_set_phone:
                jumpToActivity(ChangePhoneNumActivity.class, false);
                break;
            case R.id.layout_set_password:
                jumpToActivity(SetMotifyPasswordActivity.class, false);
                break;
            case R.id.layout_about:
                jumpToActivity(AboutUsActivity.class, false);
                break;
            case R.id.layout_feedback:
                jumpToActivity(FeedbackActivity.class, false);
                break;
            case R.id.layout_common:
                jumpToActivity(CommonProblemActivity.class, false);
                break;
            case R.id.layout_phone:
                // With no number yet, the tap is ignored and no message is shown.
                if (!phone.equals("")) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("是否拨打客服热线？");
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            // ACTION_DIAL only opens the dialer with the number filled in. The
                            // user still places the call, so no call permission is needed.
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
                    builder.create().show();
                }
                break;
            case R.id.bt_exit:
                Dialog();
                break;
        }

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_set;
    }

    @Override
    protected void getSuccess(String object, int what) {
        super.getSuccess(object, what);
        try {
            // The steps run in order, so a failure partway keeps whatever was already set. Any
            // failure, such as bad JSON or a missing data object, lands in the catch and shows one
            // toast.
            JSONObject object1= JSONObject.parseObject(object);
            phone= object1.getJSONObject("data").getString("admin_phone");
            texPhone.setText(object1.getJSONObject("data").getString("admin_phone"));
            // App.PHONE gets the username field, not admin_phone, and that is the value initData
            // shows next time.
            App.PHONE= object1.getJSONObject("data").getString("username");
            tvPhone.setText(object1.getJSONObject("data").getString("username"));
        }catch (Exception e){
            ShowToast("获取客服热线失败");
        }

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Because this runs on every onStart, the info is fetched again each time the screen comes
        // back into view.
        getData();
    }
    /**
     * 注销
     */
    public void Dialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("是否注销本次登录？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                // Logout runs in this order: UID is emptied first, then savaData is called, then
                // every activity is finished and the login screen is opened.
                App.UID = "";
                AppManager.getInstance().savaData(mContext);
                ActivityUtil.finishAllActivity();
                jumpToActivity(LoginActivity.class, false);
            }
        });
        builder.create().show();
    }
}
