/*
 * Takes a payment password from a PasswordView and routes it by the "index" extra. Index "0" adds
 * a bank card. For indexes "1" to "3", isSetPsw "3" verifies a payment and isSetPsw "2" sets a new
 * payment password. Setting needs two matching entries and verifying needs one, and the
 * finish-input callback tracks which entry is in progress with firstInput. initInternet picks the
 * endpoint and request code; getSuccess closes this screen, and in the bank-card flow several
 * earlier ones too.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.OnPasswordInputFinish;
import com.fenrebex.citysharehouse.view.PasswordView;

public class SetPaymentPasswordActivity extends BaseToolbarActivity {

    @BindView(R.id.m_psw)
    PasswordView mPsw;

    /**
     * firstInput is true while waiting for the first entry; firstPsw and secondPsw hold the two
     * entries that are compared before a request is sent.
     */
    private boolean firstInput = true;
    private String firstPsw = "";
    private String secondPsw = "";

    private String phoneNum1 = "";
    private String name = "";
    private String ID = "";
    private String bank_list = "";
    private String index = "";

    private PayOrderBean payOrderBean = new PayOrderBean();
    /**
     * Keeps its default "2" for index "0", because that case never reads the extra.
     */
    private String isSetPsw = "2";//2：重置支付密码;3：其它

    private String orderNumber = "";
    private String type = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_set_payment_password;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.psw_identify));


        index = getIntent().getStringExtra("index");
        // The Intent must carry "index": a switch on a null String throws NullPointerException,
        // and any other value leaves every field at its default.
        switch (index) {
            case "0":
                //从绑定银行卡界面跳转过来的
                phoneNum1 = getIntent().getStringExtra("phone");
                name = getIntent().getStringExtra("name");
                ID = getIntent().getStringExtra("ID");
                bank_list = getIntent().getStringExtra("bank_list");
                break;
            case "1":
                type = "1";
                //从提交订单界面跳转过来的
                payOrderBean = getIntent().getParcelableExtra("payOrderBean");
                isSetPsw = getIntent().getStringExtra("isSetPsw");
                // For index "1" the "payOrderBean" extra must be present, since its order number
                // is read here.
                orderNumber = payOrderBean.getOrder_number();

                mPsw.setPayPswAlarm(isSetPsw.equals("2") ? getString(R.string.please_set_pay_psw) : getString(R.string.please_input_pay_psw));
                break;
            case "2":
                type = "2";


                isSetPsw = getIntent().getStringExtra("isSetPsw");
                orderNumber = getIntent().getStringExtra("orderNumber");
                mPsw.setPayPswAlarm(isSetPsw.equals("2") ? getString(R.string.please_set_pay_psw) : getString(R.string.please_input_pay_psw));

                break;
            case "3":
                type = "3";
                isSetPsw = getIntent().getStringExtra("isSetPsw");
                orderNumber = getIntent().getStringExtra("orderNumber");
                mPsw.setPayPswAlarm(isSetPsw.equals("2") ? getString(R.string.please_set_pay_psw) : getString(R.string.please_input_pay_psw));

                break;
        }
        mPsw.setOnFinishInput(new OnPasswordInputFinish() {
            @Override
            public void inputFinish() {

                if (firstInput) {
                    firstInput = false;
                    firstPsw = mPsw.getStrPassword();
                    // | binds tighter than &&, so this reads as isSetPsw "3" and index one of "1"
                    // to "3". A verification needs only one entry, so firstInput is reset and the
                    // request goes out at once.
                    if (isSetPsw.equals("3") && index.equals("1") | index.equals("2") | index.equals("3")) {
                        firstInput = true;
                        initInternet("bindBankCard");
                    } else if (isSetPsw.equals("2") && index.equals("1") | index.equals("2") | index.equals("3")) {
                        mPsw.setPayPswAlarm(getString(R.string.please_input_again_confirm));
                    } else {
                        // Reached for index "0", where isSetPsw keeps "2" but the index test
                        // fails; it asks for a second entry in the same way.
                        mPsw.setPayPswAlarm(getString(R.string.please_input_again_confirm));
                    }
                } else {
                    secondPsw = mPsw.getStrPassword();
                    // firstInput and the prompt are reset before comparing, so a mismatch starts
                    // over from a fresh first entry.
                    firstInput = true;
                    mPsw.setPayPswAlarm(getString(R.string.please_set_pay_psw));
                    if (firstPsw.equals(secondPsw))
                        initInternet("bindBankCard");
                    else ShowToast(getString(R.string.twice_input_not_identical));
                }
            }
        });
    }

    private void initInternet(String code) {

        showLoadingDialog();
        HttpParams params = new HttpParams();
        // member_id goes with every request.
        params.put("member_id", App.UID);
        switch (code) {
            case "bindBankCard":
                // Request codes are 0 for adding a bank card, 1 for verifying a payment and 2 for
                // setting the payment password, and getSuccess branches on them. If isSetPsw is
                // neither "2" nor "3", nothing is posted.
                if (index.equals("0")) {
                    params.put("phone", phoneNum1);
                    params.put("name", name);
                    params.put("IDS", ID);
                    params.put("bank_list", bank_list);
                    params.put("password", firstPsw);
                    // For a bank card both entries are sent; the inputFinish callback has already
                    // checked that they are equal.
                    params.put("paypassword", secondPsw);
                    postResponse(Constantssss.ADD_BANK_CARD, params, 0, true);
                } else if (index.equals("1") | index.equals("2") | index.equals("3")) {
                    if (isSetPsw.equals("3")) {
                        params.put("type", type);
                        params.put("order_number", orderNumber);
                        params.put("paypassword", firstPsw);
                        postResponse(Constantssss.PAY_IDENTIFY_PSW, params, 1, true);
                    } else if (isSetPsw.equals("2")) {
                        params.put("password", firstPsw);
                        params.put("towpassword", secondPsw);
                        postResponse(Constantssss.SET_PAY_PSW, params, 2, true);
                    }

                }

                break;
        }

    }

    @Override
    protected void getSuccess(JSONObject result, int code) {
        super.getSuccess(result, code);
        if (code == 0) {
            finish();
            // After a bank card is added, the earlier screens of that flow are closed along with
            // this one.
            ActivityUtil.finishActivity(PhoneVerificationActivity.class);
            ActivityUtil.finishActivity(AuthenticationInformationActivity.class);
            ActivityUtil.finishActivity(AddCardActivity.class);
        } else if (code == 1) {
            // Both payment outcomes return RESULT_OK with an empty Intent to the activity that
            // started this one for a result.
            setResult(RESULT_OK, new Intent());
            finish();
        } else if (code == 2) {
            setResult(RESULT_OK, new Intent());
            finish();
        }
    }
}
