/*
 * Hotel login screen. It fills the phone and password boxes from the stored user info and checks
 * that both are non-empty when the button is pressed. It then saves them and posts them to the
 * hotel login endpoint. On a success code it opens HotelGlActivity with the returned
 * hotel_home_id.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.UserManage;

public class hotelLoginActivity extends BaseToolbarActivity {

    @BindView(R.id.bt_login)
    Button button;
    @BindView(R.id.ed_phone)
    EditText editPhone;
    @BindView(R.id.ed_passwored)
    EditText editPas;
    @Override
    protected int getContentView() {
        return R.layout.activity_hotel_login;
    }

    @Override
    protected void initData() {
        // initData pre-fills from UserManage, so the values saved by Login reappear the next time
        // this screen opens.
        Log.v("this",UserManage.getInstance().getUserInfo(this).getUserName() );
        editPhone.setText(UserManage.getInstance().getUserInfo(this).getUserName());
        editPas.setText(UserManage.getInstance().getUserInfo(this).getPassword());
    }
    public void Login(){
        // Saved before the request is sent, so the typed values are kept even when the server
        // rejects them.
        UserManage.getInstance().saveUserInfo(this,editPhone.getText().toString(),editPas.getText().toString());
        HttpParams params = new HttpParams();
        params.put("username",editPhone.getText().toString());
        params.put("password",editPas.getText().toString());
        post(Constantssss.HOTELROOMLOGIN,params,1,false);

    }
    @Override
    protected void getSuccess(String json, int requestCode) {
        super.getSuccess(json, requestCode);
        JSONObject jsonObject = JSONObject.parseObject(json);
        // Only code "1" counts as success; any other code shows the server's info text as a toast.
        if (jsonObject.getString("code").equals("1")){
            startActivity(new Intent(this,HotelGlActivity.class).putExtra("hotel_home_id",jsonObject.getJSONObject("data").getString("hotel_home_id")));
        }else {
            ShowToast(jsonObject.getString("info"));
        }

    }
    @OnClick(R.id.bt_login)
    public void onClick(View v) {
       // Only an exactly empty string is rejected; a value made of spaces still reaches Login.
       if (editPhone.getText().toString().equals("")){
           ShowToast("账号不能为空");
   return;
       }
       if (editPas.getText().toString().equals("")){
           ShowToast("密码不能为空");
           return;
       }
       Login();
    }
}
