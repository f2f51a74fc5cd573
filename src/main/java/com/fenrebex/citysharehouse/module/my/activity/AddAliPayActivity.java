/*
 * Collects a phone number as the first step of adding an Alipay account and passes it to
 * AliPayAuthenticationInformationActivity. The isMotify flag from this screen's own intent is
 * forwarded unchanged, defaulting to false, so the next screen can choose between adding and
 * modifying. The class also holds a request that posts the entered text as bank_card with the
 * current member id. Its success handler forwards the bank_card, type, nature and bank fields of
 * the reply to that same next screen.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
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

public class AddAliPayActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.bank_num)
    EditText bankNum;

    @Override
    protected int getContentView() {
        return R.layout.activity_alipay_add_card;
    }

    @Override
    protected void initData() {
        initToobar("添加支付宝账户");

    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // Only an empty field is rejected; the text is neither trimmed nor checked for format
        // before it is passed on.
        if (bankNum.getText().toString().isEmpty()){
            ShowToast("请输入正确的手机号");
            return;
        }
        startActivity(new Intent(mActivity,AliPayAuthenticationInformationActivity.class)
                .putExtra("phone",bankNum.getText().toString())
                .putExtra("isMotify",getIntent().getBooleanExtra("isMotify",false))

        );
    }

    /**
     * Only the allData tag adds bank_card and posts; marker 0 sends the reply to case 0 of
     * getSuccess.
     */
    private void initInternet(String tag) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (tag) {
            case "allData":
                params.put("bank_card", bankNum.getText().toString().trim());
                postResponse(Constantssss.IDENTIFYING_BANK_CARD, params, 0, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject info, int biaoji) {
        super.getSuccess(info, biaoji);
        switch (biaoji) {
            case 0:
                // A null payload ends handling without opening the next screen.
                if (info == null)
                    return;
                startActivity(new Intent(mActivity, AliPayAuthenticationInformationActivity.class)
                        .putExtra("bank_card", info.getString("bank_card"))
                        .putExtra("type", info.getString("type"))
                        .putExtra("nature", info.getString("nature"))
                        .putExtra("bank", info.getString("bank")));
                break;
        }


    }
}
