/*
 * First step of changing the login password. It shows the stored phone number, requests a
 * verification code for the logged-in member, and passes the typed code on to SetPasswordActivity.
 * A successful code request (request code 0) starts a 60-second countdown that blocks new requests
 * until it ends, and onDestroy cancels it. This screen does not check the code; it only requires
 * it to be non-empty.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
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

public class SetPasswordIdentifyPhoneActivity extends BaseToolbarActivity {

    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.next)
    Button next;
    private CountDownTimer countDownTimer;


    @Override
    protected int getContentView() {
        return R.layout.activity_change_psw_identify_phone;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.change_psw));
        phoneNum.setText(App.PHONE);
    }

    @OnClick({R.id.tv_get_code, R.id.next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                initGetCode();
                break;
            case R.id.next:
                // Emptiness is tested before trimming, so a code of only spaces passes here and
                // arrives as an empty string after trim.
                if (edCode.getText().toString().isEmpty()) {
                    ShowToast(getString(R.string.please_input_code));
                } else {
                    startActivity(new Intent(mContext, SetPasswordActivity.class).
                            putExtra("phone", phoneNum.getText().toString().trim()).putExtra("code", edCode.getText().toString().trim()));
                }
                break;
        }
    }

    //获取验证码
    private void initGetCode() {
        initInternet("getCode");

    }

    private void initDownTime() {
        // Counts 60 000 ms in 1 000 ms steps, and integer division shows, for example, 42 500 ms
        // left as "42s". Turning off clickability on each tick keeps tvGetCode from sending
        // another request while the count runs.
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

    @Override
    protected void onDestroy() {
        // Cancelling stops further onTick and onFinish calls, so they do not update views of a
        // destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initInternet(String code) {
        HttpParams params = new HttpParams();
        showLoadingDialog();
        switch (code) {
            case "getCode":
                params.put("member_id", App.UID);
                postResponse(Constantssss.CHANGE_PSW_CODE, params, 0, true);
                break;
            case "allData":
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject result, int code) {
        super.getSuccess(result, code);
        switch (code) {
            case 0:
                // The countdown starts only after the server accepts the request, not on the tap
                // itself.
                initDownTime();
                break;
            default:
                break;
        }
    }
}
