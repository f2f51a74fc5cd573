/*
 * Shows a bank card that the caller passes in through Intent extras, collects the holder's name,
 * ID number and phone, checks them, and posts them to the bank-info endpoint together with the
 * member id and card number. initData fills the card labels from the extras and ticks the
 * agreement box. A tap on tv_next runs initNext, which stops at the first failed check with a
 * toast and otherwise calls initInternet. The reply tagged with request code 0 comes back through
 * getSuccess, which opens PhoneVerificationActivity with the same entered values plus the returned
 * bank_card_id.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.view.View;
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
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.RegexUtil;

/**
 * 验证银行卡信息
 */
public class AuthenticationInformationActivity extends BaseToolbarActivity {


    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.bank_name)
    TextView bankName;
    @BindView(R.id.bank_num)
    TextView bankNum;
    @BindView(R.id.card_name)
    EditText cardName;
    @BindView(R.id.identify_num)
    EditText identifyNum;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.select_box)
    ImageView selectBox;

    /**
     * Card number taken from the "bank_card" extra; it is shown in bankNum, posted in the request,
     * and forwarded again in the next Intent.
     */
    private String bankNum1;
    private String type;
    private String bank;

    @Override
    protected int getContentView() {
        return R.layout.activity_authentication_information;
    }

    @Override
    protected void initData() {
        initToobar("验证银行卡信息");
        // getStringExtra returns null when a key is absent, so a caller that omits an extra leaves
        // the matching field null.
        bankNum1 = getIntent().getStringExtra("bank_card");
        type = getIntent().getStringExtra("type");
        bank = getIntent().getStringExtra("bank");
        bankNum.setText(bankNum1);
        bankName.setText(bank);
        //默认选择协议
        selectBox.setSelected(true);
    }


    @OnClick({R.id.tv_next, R.id.select_box})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                initNext();
                break;
            case R.id.select_box:
                // This toggle is the only place the agreement state changes after initData, and
                // initNext reads it as the consent check.
                selectBox.setSelected(!selectBox.isSelected());
                break;
            default:
                break;
        }
    }

    /**
     * 校验输入后提交银行卡信息
     */
    private void initNext() {
        // Checks run in a fixed order and return at the first failure, so each tap shows at most
        // one toast: name and ID only need to be non-empty, while the phone is trimmed before it
        // is matched by RegexUtil.
        if (cardName.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_name));
            return;
        }
        if (identifyNum.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_input_identifying));
            return;
        }
        if (!RegexUtil.validateMobileNumber(phoneNum.getText().toString().trim())) {
            ShowToast(getString(R.string.please_input_right_phone_num));
            return;
        }
        // The box starts selected in initData, so this check fails only if the user has unticked
        // it.
        if (!selectBox.isSelected()) {
            ShowToast(getString(R.string.please_chose_user_agreeing));
            return;
        }
        initInternet("allData");
    }

    /**
     * 获取接口数据
     */
    private void initInternet(String type) {
        // Every request carries member_id from App.UID, and the remaining fields are added
        // according to the type string.
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID, new boolean[0]);
        switch (type) {
            case "allData":
                params.put("realname", cardName.getText().toString().trim(), new boolean[0]);
                params.put("mobile", phoneNum.getText().toString().trim(), new boolean[0]);
                params.put("id_card", identifyNum.getText().toString().trim(), new boolean[0]);
                params.put("bank_card", bankNum1, new boolean[0]);
                // Request code 0 tags this call so that the case 0 branch in getSuccess handles
                // its reply; the posted fields are trimmed the same way as the values forwarded
                // later.
                postResponse(Constantssss.IDENTIFYING_BANK_INFO, params, 0, true);
                break;
            default:
                break;
        }
    }


    @Override
    protected void getSuccess(JSONObject s, int code) {
        super.getSuccess(s, code);
        switch (code) {
            case 0:
                // The text fields are read again from the views here rather than being stored, so
                // the next screen gets whatever the views hold when the reply arrives.
                String bank_card_id = s.getString("bank_card_id");
                startActivity(new Intent(mActivity, PhoneVerificationActivity.class).
                        putExtra("mobile", phoneNum.getText().toString().trim()).
                        putExtra("realname", cardName.getText().toString().trim()).
                        putExtra("id_card", identifyNum.getText().toString().trim()).
                        putExtra("bank_card_id", bank_card_id).
                        putExtra("bank_card", bankNum1));
                break;
            default:
                break;
        }
    }
}
