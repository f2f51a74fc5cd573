/*
 * Fills one shipping address form. In add mode id stays null, the default switch toggles only
 * locally, and its state is saved with the address. In edit mode the stored fields are shown, the
 * delete button is wired up, and tapping the switch posts right away. postData sends the member
 * id, plus id when editing, to the endpoint picked by type. getSuccess shows the server's info
 * text, turns the switch on after 200, and closes the screen after any other success.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.fastjson.JSONObject;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.lzy.okgo.model.HttpParams;

/**
 * 添加或编辑收货地址（extra bord："添加"/"编辑"；编辑时带上该地址的各字段）。
 * 保存走 addAddress（编辑时带 id），删除走 delAddress；编辑时点“默认”即 changeAddress 设为默认地址
 */
public class StoteAddressRedact extends BaseToolbarActivity {
    EditText edSjh;
    EditText adShr;
    EditText edSzdz;
    EditText esXxdz;
    ImageView imgMor;
    Button button;
    /** 编辑的地址 id，添加时为 null */
    private String id;

    @Override
    protected int getContentView() {
        return R.layout.activity_stote_address_redact;
    }

    @Override
    protected void initData() {
        // The title is the bord extra followed by the noun, e.g. 编辑 gives 编辑收货地址.
        initToobar(getIntent().getStringExtra("bord") + "收货地址");
        if ("编辑".equals(getIntent().getStringExtra("bord"))) {
            id = getIntent().getStringExtra("id");
            adShr.setText(getIntent().getStringExtra("consignee"));
            edSjh.setText(getIntent().getStringExtra("tel_phone"));
            edSzdz.setText(getIntent().getStringExtra("city"));
            esXxdz.setText(getIntent().getStringExtra("address_details"));
            // Only is_default "1" turns the switch on; any other or missing value leaves it off.
            imgMor.setSelected("1".equals(getIntent().getStringExtra("is_default")));
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    postData(300);
                }
            });
        } else {
            // In add mode there is nothing to delete, so the delete button is hidden.
            button.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ar_mor:
            case R.id.v_mor:
                // When adding, the switch only toggles locally. When editing, an address that is
                // not yet default is set at once, and tapping an address that already is default
                // does nothing, so it cannot be unset here.
                if (id == null) {
                    imgMor.setSelected(!imgMor.isSelected());
                } else if (!imgMor.isSelected()) {
                    postData(200);
                }
                break;
            case R.id.ar_xj:
                // All four fields must be non-empty. The check uses the raw text, so spaces pass
                // here but are trimmed before sending.
                if (TextUtils.isEmpty(adShr.getText()) || TextUtils.isEmpty(edSjh.getText())
                        || TextUtils.isEmpty(edSzdz.getText()) || TextUtils.isEmpty(esXxdz.getText())) {
                    ShowToast("请填写完整的收货信息");
                    return;
                }
                postData(100);
                break;
        }
    }

    /**
     * 100 保存，200 设为默认，300 删除
     */
    public void postData(int type) {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        // When editing, the id goes with every request, so save, set-default and delete all target
        // this address.
        if (id != null) {
            params.put("id", id);
        }
        if (type == 100) {
            params.put("consignee", adShr.getText().toString().trim());
            params.put("tel_phone", edSjh.getText().toString().trim());
            params.put("city", edSzdz.getText().toString().trim());
            params.put("address_details", esXxdz.getText().toString().trim());
            params.put("is_default", imgMor.isSelected() ? "1" : "0");
        }
        // Request ids 100, 200 and 300 pick ADDADDRESS, CHANGEADDRESS and DELADDRESS; any other
        // value picks delete.
        post(type == 100 ? Constantssss.ADDADDRESS : type == 200 ? Constantssss.CHANGEADDRESS : Constantssss.DELADDRESS, params, type, false);
    }

    @Override
    protected void getSuccess(String json, int type) {
        super.getSuccess(json, type);
        JSONObject jsonObject = JSONObject.parseObject(json);
        ShowToast(jsonObject.getString("info"));
        // Only code "1" counts as success. Otherwise the info toast is the only feedback and the
        // screen stays open.
        if (jsonObject.getString("code").equals("1")) {
            // Setting the default keeps the screen open and turns the switch on only after the
            // server agrees; save and delete close the screen.
            if (type == 200) {
                imgMor.setSelected(true);
            } else {
                finish();
            }
        }
    }
}
