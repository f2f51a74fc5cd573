/*
 * Registers an account in two server steps: a verification-code request to
 * Constantssss.REGISTER_CODE as request type 0, then the registration itself to
 * Constantssss.REGISTER as type 1. Both go through initInternet, which picks the step by a tag
 * string, and the local checks in initGetCode and initRegister must pass first. Results come back
 * through the base class callbacks. A type 0 success starts a 60-second resend lockout on the code
 * link, and a type 1 success closes this screen along with RealNameAuthenticationActivity. The
 * identity fields sent depend on App.REAL_TYPE and on a RealNameBean passed in the intent.
 */
package com.fenrebex.citysharehouse.module.login;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.RealNameBean;
import com.fenrebex.citysharehouse.module.my.activity.ProtocolActivity;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.RegexUtil;

public class RegisterActivity extends BaseToolbarActivity {


    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.ed_code)
    EditText edCode;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.ed_passwored)
    EditText edPasswored;
    @BindView(R.id.textView4)
    TextView textView4;
    @BindView(R.id.ed_confirm_passwored)
    EditText edConfirmPasswored;
    @BindView(R.id.bt_registered)
    Button btRegistered;
    @BindView(R.id.iv_alarm)
    ImageView imgAla;
    private CountDownTimer countDownTimer;
    /**
     * These stay empty; they are what the NOAUTO branch sends as cert_name and cert_no.
     */
    private String cert_name = "";
    private String cert_no = "";
    private RealNameBean realNameBean = new RealNameBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {
        initToobar("注册");
        // Replaces the default bean. getParcelableExtra returns null when the extra is absent,
        // which the NOAUTO path tolerates because it never reads the bean.
        realNameBean = getIntent().getParcelableExtra("realNameBean");
    }

    @OnClick({R.id.tv_get_code, R.id.bt_registered, R.id.iv_alarm,R.id.tv_in})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                initGetCode();
                break;
            case R.id.bt_registered:
                initRegister();
                break;
            case R.id.iv_alarm:
                // The image's selected state acts as the agreement checkbox that initRegister
                // checks first.
                imgAla.setSelected(!imgAla.isSelected());
                break;
            case R.id.tv_in:
                jumpToActivity(ProtocolActivity.class,false);
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: agreement, phone
     * format, a non-empty code, password format, then the confirmation match.
     */
    private void initRegister() {
        if(!imgAla.isSelected()){
            ShowToast("请阅读并勾选用户协议");
            return;
        }
        if (!RegexUtil.validateMobileNumber(phoneNum
                .getText().toString())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
            return;
        }
        if (edCode.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_code));
            return;
        }
        if (!RegexUtil.validatePassword(edPasswored.getText()
                .toString())) {
            ShowToast(getString(R.string.please_input_right_psw));
            return;
        }
        if (!edPasswored.getText().toString()
                .equals(edConfirmPasswored.getText().toString().trim())) {
            ShowToast(getString(R.string.twice_input_not_identical));
            return;
        }
        initInternet("allData");
    }

    private void initGetCode() {
        if (!RegexUtil.validateMobileNumber(phoneNum
                .getText().toString())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
            return;
        }
        initInternet("getCode");
    }

    private void initDownTime() {
        // Ticks every second for 60 seconds; with 59850 ms left it shows "59s", because the
        // division drops the remainder. The link stays unclickable on each tick and is enabled
        // again only in onFinish.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
                tvGetCode.setClickable(false);
            }

            @Override
            public void onFinish() {
                tvGetCode.setText(RegisterActivity.this
                        .getString(R.string.get_again));
                tvGetCode.setClickable(true);
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops pending ticks from updating tvGetCode after the activity is destroyed;
        // the timer stays null until the first code request succeeds.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    private void initInternet(String tag) {
        HttpParams params = new HttpParams();
        // The loading dialog appears for both tags, before any parameters are built.
        showLoadingDialog();
        if (tag.equals("getCode")) {
            params.put("username", phoneNum.getText().toString().trim());
            postResponse(Constantssss.REGISTER_CODE, params, 0, true);
        } else if (tag.equals("allData")) {
            // Any REAL_TYPE other than "NOAUTO" reads the bean, so the bean must be non-null on
            // that path.
            if(App.REAL_TYPE.equals("NOAUTO")){
                params.put("type",App.REAL_TYPE);
                params.put("cert_name",cert_name);
                params.put("cert_no",cert_no);
            }else {
                params.put("type",App.REAL_TYPE);
                params.put("cert_name",realNameBean.getRealName());
                params.put("cert_no",realNameBean.getRealNum());
            }

            params.put("username", phoneNum.getText().toString().trim());
            params.put("yzm", edCode.getText().toString().trim());
            params.put("password", edPasswored.getText().toString().trim());
            params.put("rmpassword", edConfirmPasswored.getText().toString().trim());
            // Type 1 lets getSuccess tell this reply apart from the code request.
            postResponse(Constantssss.REGISTER, params, 1, true);
        }
    }

    @Override
    protected void codeIsTwoThree(String message, String result) {
        super.codeIsTwoThree(message, result);
        ShowToast(result);
    }

    @Override
    protected void getCode(String message, String result, int type) {
        super.getCode(message, result, type);
        // Only the code request's message text is shown here; this method does not toast
        // registration results.
        if(type==0){
            ShowToast(result);
        }
    }

    @Override
    protected void getSuccess(JSONObject object, int type) {
        super.getSuccess(object, type);
        switch (type) {
            case 0:
                initDownTime();
                break;
            case 1:
                // After a successful registration, closes the earlier identity step as well as
                // this screen.
                ActivityUtil.finishActivity(RealNameAuthenticationActivity.class);
                finish();
                break;
        }
    }
}
