/*
 * Takes a bank card number, sends it with the current member id to the IDENTIFYING_BANK_CARD
 * endpoint, and on success opens AuthenticationInformationActivity with the bank_card, type,
 * nature and bank fields from the reply. Control runs from the tv_next click through initInternet
 * to the base class's postResponse, and the reply comes back to getSuccess under marker 0.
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

public class AddCardActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.bank_num)
    EditText bankNum;

    @Override
    protected int getContentView() {
        return R.layout.activity_add_card;
    }

    @Override
    protected void initData() {
        initToobar("添加银行卡");
    }

    @OnClick(R.id.tv_next)
    public void onClick() {
        // Empty input shows a toast and sends nothing.
        if (bankNum.getText().toString().isEmpty()){
            ShowToast(getString(R.string.please_input_right_bank_num));
            return;
        }
        initInternet("allData");
    }
    private void initInternet(String tag) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (tag) {
            case "allData":
                params.put("bank_card", bankNum.getText().toString().trim());
                // Marker 0 ties this request to case 0 in getSuccess; the final true is passed
                // through to the base request helper.
                postResponse(Constantssss.IDENTIFYING_BANK_CARD, params, 0, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject info, int biaoji) {
        super.getSuccess(info, biaoji);
        switch (biaoji) {
            case 0:
                // A null reply body stops here and leaves the user on this screen.
                if (info == null)
                    return;
                startActivity(new Intent(mActivity,AuthenticationInformationActivity.class)
                        .putExtra("bank_card",info.getString("bank_card"))
                        .putExtra("type",info.getString("type"))
                        .putExtra("nature",info.getString("nature"))
                        .putExtra("bank",info.getString("bank"))
                        );
                break;
        }



    }
}
