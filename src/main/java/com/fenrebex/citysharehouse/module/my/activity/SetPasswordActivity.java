/*
 * Final step of changing the login password. It collects a new password and its confirmation and
 * checks them locally. It then posts them with the member id and the verification code handed over
 * by the previous screen. The base class's postResponse delivers the reply to getSuccess or
 * getCode, tagged with the request code 0 used here.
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
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.RegexUtil;

public class SetPasswordActivity extends BaseToolbarActivity {
    /**
     * Overwritten in initData from the "phone" and "code" extras, which leaves them null if an
     * extra is absent; only mCode is sent to the server.
     */
    private String phoneNum = "";
    private String mCode = "";

    @BindView(R.id.old_psw)
    EditText oldPsw;
    @BindView(R.id.new_psw)
    EditText newPsw;
    @BindView(R.id.confirm_new_psw)
    EditText confirmNewPsw;
    @BindView(R.id.tv_ok)
    TextView tvOk;


    @Override
    protected int getContentView() {
        return R.layout.activity_set_password;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.change_psw));

        phoneNum = getIntent().getStringExtra("phone");
        mCode = getIntent().getStringExtra("code");
    }

    @OnClick(R.id.tv_ok)
    public void onViewClicked() {
        // Checks run in order: first the format of the new password, then equality with the
        // confirmation, and a request is sent only when both pass. The confirmation is trimmed
        // before comparing but the new password is not, so a new password ending in a space never
        // matches.
        if (!RegexUtil.validatePassword(newPsw.getText().toString())) {
            ShowToast(getString(R.string.please_input_right_psw));
        } else if (!newPsw.getText().toString().equals(confirmNewPsw.getText().toString().trim())) {
            ShowToast(getString(R.string.twice_input_not_identical));
        } else {
            initInternet("allData");
        }
    }

    private void initInternet(String code) {
        HttpParams params = new HttpParams();
        showLoadingDialog();
        switch (code) {
            case "allData":
                params.put("member_id", App.UID);
                params.put("yzm", mCode);
                params.put("password", newPsw.getText().toString().trim());
                params.put("rmpassword", confirmNewPsw.getText().toString().trim());
                // Request code 0 is what getSuccess switches on; both password values are sent
                // trimmed.
                postResponse(Constantssss.CHANGE_PSW, params, 0, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject result, int code) {
        super.getSuccess(result, code);
        switch (code) {
            // On success App.UID is cleared and MainFargmentActivity is opened with the "bz" extra, so the
            // user continues as logged out.
            case 0:
                ActivityUtil.finishActivity();
                finish();
                // App.UID is emptied before AppManager.savaData runs, so that call sees the
                // cleared id.
                App.UID="";
                AppManager.getInstance().savaData(this);
                startActivity(new Intent(this, MainFargmentActivity.class).putExtra("bz", "修改密码"));
                break;
        }
    }

    @Override
    protected void getCode(String status, String msg, int code) {
        super.getCode(status, msg, code);
        // The message the base class passes along with a status is shown as a toast, and the
        // screen stays open for another try.
        ShowToast(msg);
    }

}
