/*
 * Loads the member's current housing when the screen opens and lets the button post a cleaning
 * call for it. getData sends request code 1; its reply fills the name, the type-and-area label and
 * the image, and stores housing_id. callout sends that id with request code 2 and toasts the
 * reply's "info". housing_id is state shared between the two requests, so a tap before the first
 * reply arrives sends the empty string.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

public class CleaningActivity extends BaseToolbarActivity {
    @BindView(R.id.hometuifang_logo)
    ImageView img;
    @BindView(R.id.ac_name)
    TextView texName;
    @BindView(R.id.ac_fx)
    TextView texFx;
    @BindView(R.id.hometuifang_bt)
    Button button;

    /**
     * Only a code 1 reply whose body "code" is "1" sets this; otherwise it keeps its initial empty
     * value.
     */
    String housing_id = "";

    @Override
    protected int getContentView() {
        return R.layout.activity_cleaning2;
    }


    @Override
    protected void initData() {
        initToobar("呼叫保洁");
        getData();
        // The button's listener is set here by hand, because the binding class attaches no click
        // handler to it.
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callout();
            }
        });
    }

    public void getData() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID, new boolean[0]);
        params.put("type", "1", new boolean[0]);
        post(Constantssss.TUIFANGSHUJU, params, 1, false);
    }

    public void callout() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID, new boolean[0]);
        params.put("housing_id", housing_id, new boolean[0]);
        post(Constantssss.CALLCLEAR, params, 2, false);
    }


    @Override
    protected void getSuccess(String s, int code) {
        super.getSuccess(s, code);
        // The reply is parsed once and shared by both branches, which are told apart by the
        // request code passed to post.
        JSONObject jsonObject = JSONObject.parseObject(s);
        if (code == 1) {
            // Only a body "code" of "1" updates the views; any other value leaves them as they
            // were.
            if (jsonObject.getString("code").equals("1")) {
                housing_id = jsonObject.getJSONObject("data").getString("housing_id");
                // The label joins house_type and measure with a dash and a unit; for example, type
                // "A" and measure "45" give "A-45m²".
                texFx.setText(jsonObject.getJSONObject("data").getString("house_type") + "-" +
                        jsonObject.getJSONObject("data").getString("measure") + "m²");
                texName.setText(jsonObject.getJSONObject("data").getString("hotel_home_name"));
                String url = jsonObject.getJSONObject("data").getString("area_url");
                Glide.with(this).load(url).into(img);

            }
        }
        // The cleaning call shows the server's info text whatever the body's code value is.
        if (code==2){
            ShowToast(jsonObject.getString("info"));
        }
    }
}
