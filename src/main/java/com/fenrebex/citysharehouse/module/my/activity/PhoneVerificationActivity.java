/*
 * Runs the SMS check step for a bank card. initData reads the mobile number and card data from the
 * launching intent and shows a masked prompt. The code button requests an SMS, and the next button
 * submits the typed code. Both requests go through initInternet with a request id, 0 to send and 1
 * to verify. getSuccess uses that id to either start a 60-second resend countdown or close this
 * screen and the two earlier ones.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;

public class PhoneVerificationActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.phone_num)
    TextView phoneNum;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.code)
    TextView code;

    /**
     * A new timer is created on each successful send, and onDestroy cancels it so later ticks stop
     * updating a destroyed view.
     */
    private CountDownTimer countDownTimer;
    private String phoneNum1 = "";
    private String name = "";
    private String ID = "";
    private String bank_list = "";
    private String bankCardId = "";

    @Override
    protected void initData() {
        initToobar("手机短信验证");
        phoneNum1 = getIntent().getStringExtra("mobile");
        name = getIntent().getStringExtra("realname");
        bankCardId = getIntent().getStringExtra("bank_card_id");
        ID = getIntent().getStringExtra("id_card");
        bank_list = getIntent().getStringExtra("bank_card");
        // Keeps the first three and last four characters, so 13800001234 becomes 138*****1234. The
        // mobile extra must be present and at least seven characters long.
        phoneNum.setText("请输入手机"+phoneNum1.substring(0,3)+"*****"+phoneNum1.substring(phoneNum1.length()-4,phoneNum1.length())+"收到的短信验证码");
    }

    @OnClick({R.id.code, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.code:
                initInternet("getCode");
                break;
            case R.id.tv_next:
                // A code that is empty or only whitespace is rejected here, so no verify request
                // is sent.
                if (etCode.getText().toString().trim().isEmpty()){
                    ShowToast(getString(R.string.please_input_code));
                    return;
                }
                initInternet("identifyCode");
                break;
        }
    }

    private void initDownTime() {
        // The timer runs for 60000 ms and ticks every 1000 ms. onTick shows whole seconds left by
        // integer division, so 42500 ms shows (42). It keeps the button unclickable until onFinish
        // enables it again.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                code.setText("(" + millisUntilFinished / 1000 + ")" + getString(R.string.get_again));
                code.setClickable(false);
            }

            @Override
            public void onFinish() {
                code.setText(getString(R.string.get_again));
                code.setClickable(true);
            }
        }.start();
    }

    private void initInternet(String method){
        showLoadingDialog();
        HttpParams params = new HttpParams();
        // Every request carries the current member id, and the switch then adds the fields for
        // that method.
        params.put("member_id", App.UID);
        switch (method) {
            case "getCode":
                params.put("mobile", phoneNum1);
                params.put("bank_card_id", bankCardId);
                postResponse(Constantssss.BANK_CARD_SEND_CODE,params,0,true);
                break;
            case "identifyCode":
                params.put("mobile", phoneNum1);
                params.put("yzm", etCode.getText().toString().trim());
                postResponse(Constantssss.BANK_CARD_IDENTIFY_CODE, params, 1, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        // what mirrors the id passed to postResponse: 0 means the code was sent and 1 means it was
        // accepted.
        if (what == 0) {
            initDownTime();
        } else if (what == 1) {
            // The earlier add-card screens are finished as well, so closing this one does not fall
            // back to them.
            ActivityUtil.finishActivity(AuthenticationInformationActivity.class);
            ActivityUtil.finishActivity(AddCardActivity.class);
            finish();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_phone_verification;
    }

    @Override
    protected void onDestroy() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
