/*
 * Login screen that hides the forgot-password and register links, checks only that phone and
 * password are non-empty after trimming, and posts them to Constantssss.BORADLOGIN as request 1.
 * Replies reach two hooks: getCode shows the server message for any code other than "1", and
 * getSuccess(String, int) parses the raw JSON and, when code is "1", opens LiveDataActivity with
 * data.appkey as the "appkey" extra.
 */
package com.fenrebex.citysharehouse.module.login;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.my.activity.LiveDataActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

public class LiveActivity extends BaseToolbarActivity {


    @BindView(R.id.tv_pass_lost)
    TextView texLost;
    @BindView(R.id.tv_register)
    TextView texRegister;

    @BindView(R.id.ed_phone)
    EditText edPhone;
    @BindView(R.id.ed_passwored)
    EditText edPass;

    @Override
    protected void initData() {
        initToobar("登录");
        // The two links stay bound to onClick but are hidden, and onClick ignores their ids in any
        // case.
        texLost.setVisibility(View.GONE);
        texRegister.setVisibility(View.GONE);
    }
    @Override
    protected int getContentView() {
        return R.layout.live_login;
    }



    @OnClick({R.id.tv_pass_lost, R.id.tv_register, R.id.bt_login})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_login:
                login();
                break;
        }
    }

    public void login(){
        String phone=edPhone.getText().toString().trim();
        String password=edPass.getText().toString().trim();
        // Only emptiness is checked here; unlike LoginActivity, no RegexUtil format validation is
        // applied.
        if (phone.equals("")){
            ShowToast("请输入账号");
            return;

        }if (password.equals("")){
            ShowToast("请输入密码");
            return;
        }
        HttpParams httpParams = new HttpParams();
        httpParams.put("username", phone,new boolean[0]);
        httpParams.put("password", password, new boolean[0]);
        postResponse(Constantssss.BORADLOGIN, httpParams, 1, false);
    }

    @Override
    protected void getCode(String json_code, String json_message, int requestCode) {
        super.getCode(json_code, json_message, requestCode);
        if (!json_code.equals("1")) {
            ShowToast(json_message);
        }
    }

    @Override
    protected void getSuccess(String json, int id) {
        super.getSuccess(json, id);
        // A JSON parse error, a missing code field or a missing data object each throw inside this
        // block and end in the catch with the failure toast; a missing appkey does not throw and
        // is passed on as null.
        try{
            JSONObject jsonObject=JSONObject.parseObject(json);
            jsonObject.getString("code");
            if (jsonObject.getString("code").equals("1")) {
                startActivity(new Intent(this, LiveDataActivity.class).putExtra("appkey",jsonObject.getJSONObject("data").getString("appkey")));
            }
        }catch (Exception e){
            ShowToast("登录失败");
        }
    }
}
