/*
 * Shows the member's balance and deposit and routes to the account actions. Each request posts
 * member_id App.UID through initInternet, and getSuccess switches on what. Case 0 fills balance
 * and deposit, case 1 opens a withdrawal screen, and case 2 follows a deposit refund by requesting
 * case 0 again.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

/**
 * 我的账户：余额、押金；充值、银行卡、支付宝、提现、退押金，右上角明细
 */
public class MyAccountActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_up)
    TextView tvUp;
    @BindView(R.id.tv_withdrawal)
    TextView tvWithdrawal;
    @BindView(R.id.tv_deposit)
    TextView tvDeposit;
    @BindView(R.id.tv_deposit_refund)
    TextView tvDepositRefund;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_account;
    }

    @Override
    protected void initData() {
        initToobar("我的账户", "明细", 0);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Requested in onStart rather than initData, so the figures reload each time the screen
        // returns to the front.
        initInternet(Constantssss.MY_ACCOUNT, 0, false);
    }

    @Override
    public void RightOnClick() {
        super.RightOnClick();
        jumpToActivity(DetailedActivity.class, false);
    }

    /**
     * showT is passed straight to postResponse; among these calls, only the deposit refund sets it
     * true.
     */
    private void initInternet(String url, int what, boolean showT) {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        postResponse(url, params, what, showT);
    }

    /**
     * tv_alipay_acount takes clicks here without a bound field.
     */
    @OnClick({R.id.tv_card, R.id.tv_up, R.id.tv_withdrawal, R.id.tv_deposit_refund, R.id.tv_alipay_acount})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_card:
                jumpToActivity(MyBankCardActivity.class, false);
                break;
            case R.id.tv_up:
                jumpToActivity(RechargeActivity.class, false);
                break;
            case R.id.tv_alipay_acount:
                jumpToActivity(MyAliPayActivity.class, false);
                break;
            case R.id.tv_withdrawal:
                //提现页面数据：有银行卡提到银行卡，否则提到支付宝
                initInternet(Constantssss.TIXIANMONEY, 1, false);
                break;
            case R.id.tv_deposit_refund:
                // The refund reply is not shown itself; on success, case 2 requests the account
                // again, so the deposit figure updates.
                initInternet(Constantssss.TUIYAJIN, 2, true);
                break;
        }
    }

    @Override
    protected void codeIsZero(String code, String info) {
        super.codeIsZero(code, info);
        ShowToast(info);
    }

    @Override
    protected void getSuccess(JSONObject object, int what) {
        super.getSuccess(object, what);
        // A successful reply with no body changes nothing.
        if (object == null) {
            return;
        }
        switch (what) {
            case 0:
                // Values are shown as received; a missing key passes null, and TextView shows that
                // as empty text.
                tvMoney.setText(object.getString("money"));
                tvDeposit.setText(object.getString("deposit"));
                break;
            case 1:
                Intent intent;
                // A non-null member_bank_card_id selects the bank-card screen, so
                // {member_bank_card_id: "7", ...} opens WithdrawalActivity with bank name and
                // card. Without that key, AliPayWithdrawalActivity opens with name and phone.
                if (object.getString("member_bank_card_id") != null) {
                    intent = new Intent(this, WithdrawalActivity.class)
                            .putExtra("bank_name", object.getString("bank_name"))
                            .putExtra("bank_card", object.getString("bank_card"))
                            .putExtra("member_bank_card_id", object.getString("member_bank_card_id"));
                } else {
                    intent = new Intent(this, AliPayWithdrawalActivity.class)
                            .putExtra("name", object.getString("name"))
                            .putExtra("phone", object.getString("phone"));
                }
                // Either screen gets the money extra from the same reply.
                startActivity(intent.putExtra("money", object.getString("money")));
                break;
            case 2:
                initInternet(Constantssss.MY_ACCOUNT, 0, false);
                break;
        }
    }
}
