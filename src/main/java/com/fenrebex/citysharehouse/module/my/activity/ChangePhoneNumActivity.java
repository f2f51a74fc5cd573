/*
 * Changes the member's phone number in two requests: a GET that asks for a verification code for
 * the entered number, then a POST that sends that number with the code. Both buttons go through
 * onViewClicked to a validator, which toasts and returns on bad input, and initInternet picks the
 * endpoint and request code from its type string. When request 0 succeeds, getSuccess starts a
 * 60-second countdown on tv_get_code; after request 1 it moves to FinishChangePhoneNumActivity.
 * onDestroy cancels the timer.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.os.CountDownTimer;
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
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.RegexUtil;

/**
 * 更换手机号码
 */
public class ChangePhoneNumActivity extends BaseToolbarActivity {
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.bt_registered)
    Button btRegistered;

    /**
     * Holds the running countdown so that onDestroy can cancel it; it stays null until a code
     * request has succeeded.
     */
    private CountDownTimer countDownTimer;

    @Override
    protected int getContentView() {
        return R.layout.activity_change_phone_num;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.bind_phone_num));
    }


    @OnClick({R.id.tv_get_code, R.id.bt_registered})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                initGetCode();
                break;
            case R.id.bt_registered:
                initRegister();
                break;
            default:
                break;
        }
    }

    /**
     * 判断注册信息是否真确
     */
    private void initRegister() {
        // Checks run locally in this order: the phone must pass RegexUtil, then the code must be
        // non-empty, and the first failure ends the tap with a toast.
        if (!RegexUtil.validateMobileNumber(phoneNum.getText().toString())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
            return;
        }
        if (edCode.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_code));
            return;
        }
        initInternet("allData");
    }


    /**
     * 判断是否可以发送验证码
     */
    private void initGetCode() {
        if (!RegexUtil.validateMobileNumber(phoneNum.getText().toString())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
            return;
        }
        initInternet("getCode");
    }

    /**
     * 开始倒计时
     */
    private void initDownTime() {
        // The timer runs for 60 * 1000 ms with 1000 ms ticks, and onTick gets the remaining
        // milliseconds, so integer division drops the fraction; for example, 59400 / 1000 shows
        // "59s".
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
                // Clickability is turned off on every tick, so no new code can be requested until
                // onFinish turns it back on.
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
     * 获取接口数据
     */
    private void initInternet(String type) {
        HttpParams params = new HttpParams();
        showLoadingDialog();
        params.put("member_id", App.UID, new boolean[0]);
        // Both branches send the number as "username". getCode uses GET with request code 0 and
        // allData uses POST with request code 1, which getSuccess maps to the countdown and the
        // finish screen.
        if (type.equals("getCode")) {
            //获取验证码
            params.put("username", phoneNum.getText().toString().trim(), new boolean[0]);
            getResponse(Constantssss.CHANGE_PHONE_CODE, params, 0, true);
        } else if (type.equals("allData")) {
            //提交新手机号和验证码
            params.put("username", phoneNum.getText().toString().trim(), new boolean[0]);
            params.put("yzm", edCode.getText().toString().trim(), new boolean[0]);
            postResponse(Constantssss.CHANGE_PHONE, params, 1, true);
        }
    }

    @Override
    protected void getSuccess(JSONObject s, int code) {
        super.getSuccess(s, code);
        switch (code) {
            case 0:
                //验证码获取成功，开始倒计时
                initDownTime();
                break;
            case 1:
                //更换成功。 直接跳转新的页面
                jumpToActivity(FinishChangePhoneNumActivity.class, true);
                break;
            default:
                break;
        }
    }

    public void personal() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID, new boolean[0]);
        post(Constantssss.GET_SELF_INFO, params, 5, false);
    }

    @Override
    protected void getSuccess(String s, int code) {
        super.getSuccess(s, code);

    }

    @Override
    protected void onDestroy() {
        // A live timer would keep writing to tvGetCode after the screen closes, so it is cancelled
        // before super.onDestroy; the null check covers a screen closed before any code was sent.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
