/*
 * Handles the second step of adding or modifying an Alipay account. It collects a name and an
 * account, requires the agreement box to be ticked, and then posts to the Payment intoInfo
 * endpoint. When isMotify is true it posts to updateInfo instead, with the password text added.
 * isMotify comes from the intent extras, defaults to false, and also picks the toolbar title and
 * the success toast. On success the screen finishes itself and asks ActivityUtil to finish
 * AddAliPayActivity and MyAliPayActivity; replies the base class routes to codeIsZero show their
 * info text as a toast.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import java.util.HashMap;

/*
 * 身份认证信息
 * */
public class AliPayAuthenticationInformationActivity extends BaseToolbarActivity {

    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.card_name)
    EditText cardName;
    @BindView(R.id.identify_num)
    EditText identifyNum;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.select_box)
    ImageView selectBox;
    @BindView(R.id.password_layout)
    LinearLayout passwordLayout;
    @BindView(R.id.password)
    TextView password;
    private String type, bank, phone;
    /**
     * Starts as false so it stays false when the intent carries no extras.
     */
    private Boolean isMotify = false;
    private String bankNum1;

    @Override
    protected int getContentView() {
        return R.layout.activity_alipay_authentication_information;
    }

    @Override
    protected void initData() {
        phone = getIntent().getStringExtra("phone");


        // Without extras, isMotify keeps its false default and the screen runs the add flow.
        if (getIntent().getExtras() != null)

            isMotify = getIntent().getExtras().getBoolean("isMotify", false);

        if (isMotify) {
            initToobar("修改支付宝");
        } else {
            initToobar("新增支付宝");
        }

    }

    @OnClick({R.id.select_box, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_box:
                // The image view's selected state serves as the agreement checkbox that initNext
                // checks.
                selectBox.setSelected(!selectBox.isSelected());
                break;
            case R.id.tv_next:
                initNext();
                break;
        }
    }

    /**
     * The checks run in the order name, account, agreement; the first failure shows its toast and
     * stops, so no request is sent.
     */
    private void initNext() {

        if (cardName.getText().toString().trim().isEmpty()) {
            ShowToast(getString(R.string.please_input_name));
            return;
        }
        if (identifyNum.getText().toString().trim().isEmpty()) {
            ShowToast("请输入支付宝账号");
            return;
        }
        if (!selectBox.isSelected()) {
            ShowToast(getString(R.string.please_chose_user_agreeing));
            return;
        }


        if (isMotify) {
            initInternet("allDataMotify");
        } else {
            initInternet("allData");
        }

    }

    private void initInternet(String tag) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        HashMap<String, Object> map = new HashMap<>();
        params.put("member_id", App.UID);
        map.put("member_id", App.UID);
        switch (tag) {
            case "allData":
                params.put("name", cardName.getText().toString().trim());
                params.put("al_info", identifyNum.getText().toString().trim());
                map.put("name", cardName.getText().toString().trim());
                map.put("al_info", identifyNum.getText().toString().trim());
                postResponse(Constantssss.httpHost + "/Payment/intoInfo.html", params, 0, true);
                break;
            case "allDataMotify":
                params.put("name", cardName.getText().toString().trim());
                params.put("al_info", identifyNum.getText().toString().trim());

                // Only the modify request carries the password, read from the password view.
                params.put("password", password.getText().toString().trim());

                map.put("name", cardName.getText().toString().trim());
                map.put("al_info", identifyNum.getText().toString().trim());
                postResponse(Constantssss.httpHost+"/Payment/updateInfo.html", params, 0, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject info, int biaoji) {
        super.getSuccess(info, biaoji);
        switch (biaoji) {
            case 0:
                // Both branches finish this screen; only the toast text differs.
                if (isMotify) {
                    ShowToast("修改成功");

                    finish();
                } else {
                    ShowToast("新增成功");

                    finish();

                }

                // After finish(), ActivityUtil is asked to close the earlier Alipay screens as
                // well.
                ActivityUtil.finishActivity(AddAliPayActivity.class);
                ActivityUtil.finishActivity(MyAliPayActivity.class);
                break;
        }

    }

    @Override
    protected void codeIsZero(String biaoji, String info) {
        super.codeIsZero(biaoji, info);
        ShowToast(info);
    }
}
