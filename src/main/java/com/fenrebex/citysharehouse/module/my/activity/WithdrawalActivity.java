/*
 * Withdrawal form: initData fills the bank card label and balance from intent extras and keeps
 * member_bank_card_id for the request. Tapping the tixian button rejects an empty amount with a
 * toast. Otherwise initInternet posts the member id, trimmed amount and card id to TIXIAN through
 * the base postResponse and records a "tixian" analytics event. The base class routes the reply:
 * codeIsZero shows the server message, and getSuccess closes the screen.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.text.TextUtils;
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
import com.umeng.analytics.MobclickAgent;

public class WithdrawalActivity extends BaseToolbarActivity {

    @BindView(R.id.tixian_bankcard)
    TextView tixianBankcard;
    @BindView(R.id.tixian_lingqian)
    TextView tixianLingqian;
    @BindView(R.id.tixian_shuru)
    EditText tixianShuru;
    @BindView(R.id.tixian)
    TextView tixian;


    @Override
    protected void initData() {

        initToobar("提现");

        String money = getIntent().getStringExtra("money");
        String bank_name = getIntent().getStringExtra("bank_name");
        member_bank_card_id = getIntent().getStringExtra("member_bank_card_id");
        String bank_card = getIntent().getStringExtra("bank_card");
        tixianBankcard.setText(bank_name+"("+bank_card+")");
        // A balance of exactly "0" is shown as "0.00", and any other string is shown as given; the
        // "money" extra must be present.
        tixianLingqian.setText(money.equals("0") ? "0.00" : money);
    }

    private void initInternet(String type) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (type) {
            case "tixian":
                params.put("amount_money", tixianShuru.getText().toString().trim());
                params.put("member_bank_card_id", member_bank_card_id);
                postResponse(Constantssss.TIXIAN, params, 0,true);
                MobclickAgent.onEvent(this, "tixian");
                break;
        }
    }

    @Override
    protected void codeIsZero(String code, String msg) {
        super.codeIsZero(code, msg);
        ShowToast(msg);
    }

    @Override
    protected void getSuccess(JSONObject reault, int what) {
        super.getSuccess(reault, what);
        finish();
    }

    /**
     * Filled from the intent in initData and sent with every withdrawal request.
     */
    private String member_bank_card_id = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_withdrawal;
    }


    @OnClick(R.id.tixian)
    public void onClick() {
        if (TextUtils.isEmpty(tixianShuru.getText().toString().trim())) {
            ShowToast("请输入金额");
            return;
        }
        initInternet("tixian");
    }
}
