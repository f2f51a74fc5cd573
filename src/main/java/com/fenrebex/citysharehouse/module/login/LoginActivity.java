/*
 * Signs a user in with phone and password and routes them onward. initLogin validates both with
 * RegexUtil, and initInternet posts them to Constantssss.LOGIN as request 0; getSuccess copies id,
 * img, auth and nickname into App's static fields, adds the typed phone, and persists them with
 * AppManager.savaData. Toolbar back, system back, and a successful login whose state is not "0"
 * all end the same way: the activity stack is cleared and MainFargmentActivity opens. The register
 * link sets App.RENAL_TYPE to "注册", which FaceAuthenticationActivity later reads to send the user
 * to RegisterActivity.
 */
package com.fenrebex.citysharehouse.module.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.my.activity.MainFargmentActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.RegexUtil;

public class LoginActivity extends BaseToolbarActivity {


    @BindView(R.id.tv_pass_lost)
    TextView tvPassLost;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.bt_login)
    Button btLogin;

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_passwored)
    EditText edPasswored;

    @Override
    protected void initData() {
        initToobar("登录");
    }


    @Override
    public void LeftOnClick() {
        super.LeftOnClick();
        finish();
        ActivityUtil.finishAllActivity();
        // This is the same exit sequence as onBackPressed and a successful login, so every way out
        // of this screen lands on MainFargmentActivity.
        jumpToActivity(MainFargmentActivity.class, false);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_pass_lost, R.id.tv_register, R.id.bt_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_pass_lost:
                jumpToActivity(ForgetPasswordActivity.class, false);
                break;
            case R.id.tv_register:
                // Must be set before the jump, because the certification flow that follows
                // branches on this global value.
                App.RENAL_TYPE = "注册";
                jumpToActivity(RealNameAuthenticationActivity.class, false);
                break;
            case R.id.bt_login:
                initLogin();
                break;
        }
    }

    private void initLogin() {
        //先判断手机号和密码是否合格，如果合格就登录，不合格就提示；
        if (!RegexUtil.validateMobileNumber(edPhone.getText().toString().trim())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
            return;
        } else if (!RegexUtil.validatePassword(edPasswored.getText().toString().trim())) {
            ShowToast(getString(R.string.please_input_right_psw));
            return;
        }
        initInternet();
    }

    private void initInternet() {
        showLoadingDialog();
        HttpParams params=new HttpParams();
        params.put("username", edPhone.getText().toString().trim(), new boolean[0]);
        params.put("password", edPasswored.getText().toString().trim(), new boolean[0]);
        postResponse(Constantssss.LOGIN, params, 0, true);
    }

    @Override
    protected void codeIsZero(String json_code, String json_message) {
        super.codeIsZero(json_code, json_message);
        ShowToast(json_message);
    }

    @Override
    protected void getSuccess(JSONObject object, int requestCode) {
        super.getSuccess(object, requestCode);
        // A null payload returns before any App field is touched, so the previous session values
        // stay as they were.
        if (object == null){
            return;
        }
        App.UID=object.getString("id");
        App.IMG=object.getString("img");
        App.AUTH=object.getString("auth");
        App.NICKNAME=object.getString("nickname");
        App.PHONE=edPhone.getText().toString().trim();
        /**
         * 保存登录用户信息；
         */
        AppManager.getInstance().savaData(mContext);
        String state=object.getString("state");
        object.getString("auth");
        // With state "0" the user data is already saved but the screen stays open; any other state
        // finishes it and moves on.
        if (state.equals("0")){
            return;
        }
        finish();
        ActivityUtil.finishAllActivity();
        jumpToActivity(MainFargmentActivity.class, false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        ActivityUtil.finishAllActivity();
        jumpToActivity(MainFargmentActivity.class, false);
    }

}
