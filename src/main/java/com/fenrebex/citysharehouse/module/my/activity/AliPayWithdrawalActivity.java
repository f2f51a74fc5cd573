/*
 * Withdraws an entered amount. initData shows the account as phone(name) and the balance from the
 * money extra, and tapping tixian posts amount_money with the member id to the TIXIAN endpoint. A
 * successful reply finishes the screen; a reply routed to codeIsZero shows its info text instead.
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

/*
 * 提现
 * */
public class AliPayWithdrawalActivity extends BaseToolbarActivity {

    @BindView(R.id.tixian_bankcard)
    TextView tixianBankcard;
    @BindView(R.id.tixian_shuru)
    EditText tixianShuru;
    @BindView(R.id.tixian_lingqian)
    TextView tixianLingqian;
    @BindView(R.id.tixian)
    TextView tixian;
    private String member_bank_card_id = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_alipay_withdrawal;
    }

    @Override
    protected void initData() {
        initToobar("提现");
        String tmpMoney = getIntent().getStringExtra("money");
        String tmpName = getIntent().getStringExtra("name");
        String tmpNum = getIntent().getStringExtra("phone");
        // Shows the phone and then the name in parentheses; for example, extras x and y give x(y),
        // and a missing extra appears as the text null.
        tixianBankcard.setText(tmpNum + "(" + tmpName + ")");
        // A balance of exactly "0" is shown as 0.00; any other string, such as 0.5, is shown as
        // given.
        tixianLingqian.setText(tmpMoney.equals("0") ? "0.00" : tmpMoney);
    }

    private void initInternet(String tag) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (tag) {
            case "tixian":
                params.put("amount_money", tixianShuru.getText().toString().trim());
                postResponse(Constantssss.TIXIAN, params, 0, true);
                break;
        }
    }

    @Override
    protected void codeIsZero(String biaoji, String info) {
        super.codeIsZero(biaoji, info);
        ShowToast(info);
    }

    @Override
    protected void getSuccess(JSONObject info, int biaoji) {
        super.getSuccess(info, biaoji);
        // Closes the screen for any success marker without checking which one it is.
        finish();
    }

    @OnClick(R.id.tixian)
    public void onClick() {
        // The trimmed amount is sent as typed; no numeric check is made here.
        if (!TextUtils.isEmpty(tixianShuru.getText().toString().trim())) {
            initInternet("tixian");
        } else {
            ShowToast("请输入金额");
        }

    }
}
