/*
 * Resets a password by phone verification in two server calls. Tapping tv_get_code validates the
 * phone number and posts it to Constantssss.FORGET_PSW_CODE as request 0; when that succeeds,
 * getSuccess starts a 60-second countdown that makes tv_get_code unclickable. Tapping confirm
 * validates phone, code, password and confirmation, then posts all four to Constantssss.FORGET_PSW
 * as request 1, and success closes the screen. The countdown timer is the only state kept between
 * calls, and onDestroy cancels it.
 */
package com.fenrebex.citysharehouse.module.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.RegexUtil;

public class ForgetPasswordActivity extends BaseToolbarActivity {


    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.ed_passwored)
    EditText edPasswored;
    @BindView(R.id.ed_confirm_passwored)
    EditText edConfirmPasswored;
    private CountDownTimer countDownTimer;

    @Override
    protected void initData() {
        initToobar(getString(R.string.forget_psw));
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_forget_password;
    }


    @OnClick({R.id.confirm, R.id.tv_get_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                //点击确认按钮，先判断合格不合格，再提交重置密码
                initForget();
                break;
            case R.id.tv_get_code:
                //手机号合格后，试着获取验证码；
                initGetCode();
                break;
        }
    }
    // 校验输入并重置密码
    private void initForget() {
        // Checks run in a fixed order and stop at the first failure, so each tap shows at most one
        // toast.
        if (!RegexUtil.validateMobileNumber(phoneNum.getText().toString())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
            return;
        }
        if (edCode.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_code));
            return;
        }
        if (!RegexUtil.validatePassword(edPasswored.getText().toString())) {
            ShowToast(getString(R.string.please_input_right_psw));
            return;
        }
        if (!edPasswored.getText().toString().equals(edConfirmPasswored.getText().toString().trim())) {
            ShowToast(getString(R.string.twice_input_not_identical));
            return;
        }
        initInternet("allData");
    }

    /**
     * 获取验证码
     *
     */
    private void initGetCode() {
        if (!RegexUtil.validateMobileNumber(phoneNum.getText().toString())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
            return;
        }
        initInternet("getCode");
    }
    //实例化倒计时
    private void initDownTime() {
        // Counts 60000 ms in 1000 ms ticks; onTick shows whole seconds left by integer division,
        // for example l = 59400 gives "59s", and onFinish makes the view clickable again with the
        // get-again text.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                tvGetCode.setText(l / 1000 + "s");
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(getString(R.string.get_again));
                tvGetCode.setClickable(true);
            }
        }.start();
    }
    /**
     * type selects the request: "getCode" sends only username, while "allData" also sends yzm,
     * password and rmpassword; the request code passed along tells getSuccess which reply arrived.
     */
    private void initInternet(String type) {
        HttpParams params=new HttpParams();
        showLoadingDialog();
        if (type.equals("getCode")){
            params.put("username", phoneNum.getText().toString().trim(), new boolean[0]);
            postResponse(Constantssss.FORGET_PSW_CODE,params,0,true);
        }else if (type.equals("allData")){
            params.put("username", phoneNum.getText().toString().trim(), new boolean[0]);
            params.put("yzm",edCode.getText().toString().trim(), new boolean[0]);
            params.put("password",edPasswored.getText().toString().trim(), new boolean[0]);
            params.put("rmpassword",edConfirmPasswored.getText().toString().trim(), new boolean[0]);
            postResponse(Constantssss.FORGET_PSW,params,1,true);
        }

    }

    @Override
    protected void getSuccess(JSONObject object, int requestCode) {
        super.getSuccess(object, requestCode);
        switch (requestCode){
            case 0:
                // The countdown starts only after the server accepts the code request, so a failed
                // request leaves tv_get_code clickable for another try.
                initDownTime();
                break;
            case 1:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick calls that would touch tvGetCode after the screen is
        // gone; the null check covers a screen closed before any code was requested.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
