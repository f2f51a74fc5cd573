/*
 * Form for offering a property for partnership, with two modes picked by the first two tabs of
 * main_table. Tab 0 sets type 1 (hotel) and hides floor, room number and house type. Tab 1 sets
 * type 2 (community) and shows those fields. The city arrives from CityListActivity through
 * onActivityResult into code; the area comes from AreaPopupWindow into communityCode and can be
 * picked only after a city. Tapping ok validates fields for the current type, then internet posts
 * them to RECRUIT_LANDLORD; getSuccess closes the screen.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.example.city_list_library.activity.CityListActivity;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.AreaBean;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.RegexUtil;
import com.fenrebex.citysharehouse.view.AreaPopupWindow;

/**
 * 发布房屋信息
 */
public class ReleaseActivity extends BaseToolbarActivity {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    /**
     * 1 means hotel and 2 means community; the value is sent as the "type" parameter and decides
     * which fields are checked and posted.
     */
    private int type = 1;
    @BindView(R.id.ok)
    TextView texOk;
    @BindView(R.id.main_table)
    LinearLayout mainTable;
    @BindView(R.id.ll_floor)
    LinearLayout llFloor;
    @BindView(R.id.ll_room_code)
    LinearLayout llRoomCode;
    @BindView(R.id.edt_community_name)
    EditText edtCommunityName;
    @BindView(R.id.edt_fangxing)
    EditText edtFangxing;
    @BindView(R.id.edt_room_code)
    EditText edtRoomCode;
    @BindView(R.id.tv_community_name)
    TextView tvCommunityName;
    @BindView(R.id.tv_community_address)
    TextView tvCommunityAddress;
    @BindView(R.id.edt_community_address)
    EditText edtCommunityAddress;
    @BindView(R.id.edt_floor)
    EditText edtFloor;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.rl_house_type)
    LinearLayout rlHouseType;
    /**
     * code holds the city code from the city list and communityCode the id of the chosen area.
     * Both stay empty until chosen, and communityCode is reset whenever the city code changes.
     */
    private String code = "";
    private String communityCode = "";

    @Override
    protected void initView() {
        // Sets the house-type row from the current type; every later switchContent call sets this
        // row again.
        if (type == 2) {
            rlHouseType.setVisibility(View.GONE);
        } else {
            rlHouseType.setVisibility(View.VISIBLE);
        }
    }



    @Override
    protected int getContentView() {
        return R.layout.activity_release;
    }

    @Override
    protected void initData() {
        initToobar("房源合作");
        // Each child of main_table gets a listener that carries its index. TabHostClickListener
        // reads children 0 and 1, so the table needs at least two children.
        for (int i = 0; i < mainTable.getChildCount(); i++) {
            View view = mainTable.getChildAt(i);
            view.setOnClickListener(new TabHostClickListener(i));
        }
        // The form opens on tab 0, so type becomes 1 and the hotel fields show.
        mainTable.getChildAt(0).setSelected(true);
        switchContent(0);
    }

    public void switchContent(int mode) {
        // The ok button is made clickable again on every tab switch.
        texOk.setClickable(true);
        // Switching mode clears community or hotel name, address, floor and room code, so text
        // typed in one mode is not submitted in the other. Name, phone and edtFangxing keep their
        // text.
        if (!edtCommunityName.getText().toString().isEmpty()) {
            edtCommunityName.getText().clear();
        }
        if (!edtCommunityAddress.getText().toString().isEmpty()) {
            edtCommunityAddress.getText().clear();
        }
        if (!edtFloor.getText().toString().isEmpty()) {
            edtFloor.getText().clear();
        }
        if (!edtRoomCode.getText().toString().isEmpty()) {
            edtRoomCode.getText().clear();
        }
        // Mode 0 gives type 1; any other mode index gives type 2.
        if (mode == 0) {        //旅馆类型
            type = 1;
            tvCommunityName.setText(getResources().getString(R.string.hotel_name));
            tvCommunityAddress.setText(getResources().getString(R.string.hotel_address));
            edtCommunityName.setHint(getResources().getString(R.string.hotel_name));
            edtCommunityAddress.setHint(getResources().getString(R.string.hotel_address));
            llFloor.setVisibility(View.GONE);
            llRoomCode.setVisibility(View.GONE);
            rlHouseType.setVisibility(View.GONE);
        } else {        //小区
            type = 2;
            tvCommunityName.setText(getResources().getString(R.string.community_name));
            tvCommunityAddress.setText(getResources().getString(R.string.community_address));
            edtCommunityName.setHint(getResources().getString(R.string.community_name));
            edtCommunityAddress.setHint(getResources().getString(R.string.community_address));
            llFloor.setVisibility(View.VISIBLE);
            llRoomCode.setVisibility(View.VISIBLE);
            rlHouseType.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ok, R.id.rl_choose_city, R.id.rl_choose_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_city:
                // Request code 10 is paired with result code 11 in onActivityResult; any other
                // result is ignored.
                Intent intent = new Intent(mActivity, CityListActivity.class);
                intent.putExtra("LOCATION_CITY", App.CITY);
                startActivityForResult(intent, 10);
                break;
            case R.id.rl_choose_area:
                popupAreaWindow();
                break;

            case R.id.ok:
                // Checks run in order and stop at the first failure with a toast: name, phone,
                // city, area, then the type-specific fields. For example, in hotel mode an empty
                // floor passes because floor is never checked.
                if (!RegexUtil.validateName(edtName.getText().toString().trim())) {
                    ShowToast(getString(R.string.please_input_right_name));
                    return;
                }
                if (!RegexUtil.validateMobileNumber(edtPhone.getText().toString())) {
                    ShowToast(getString(R.string.please_input_right_phone_num));
                    return;
                }
                // City and area are judged by their displayed text, which onActivityResult and the
                // area popup fill in.
                if (tvCity.getText().toString() == null || tvCity.getText().toString().isEmpty()) {
                    ShowToast(getString(R.string.please_choose_city));
                    return;
                }
                if (tvArea.getText().toString() == null || tvArea.getText().toString().isEmpty()) {
                    ShowToast(getString(R.string.please_choose_area));
                    return;
                }
                // Community name and address pass through the same validateName check as the
                // person's name; floor, room code and house type only need to be non-empty.
                if (type == 2) {
                    if (!RegexUtil.validateName(edtCommunityName.getText().toString().trim())) {
                        ShowToast(getString(R.string.please_input_community_name));
                        return;
                    }
                    if (!RegexUtil.validateName(edtCommunityAddress.getText().toString().trim())) {
                        ShowToast(getString(R.string.please_input_community_address));
                        return;
                    }
                    if (edtFloor.getText().toString().isEmpty()) {
                        ShowToast(getString(R.string.please_input_floor));
                        return;
                    }
                    if (edtRoomCode.getText().toString().isEmpty()) {
                        ShowToast(getString(R.string.please_input_room_code));
                        return;
                    }
                    if (edtFangxing.getText().toString().isEmpty()) {
                        ShowToast(getString(R.string.please_input_room_type));
                        return;
                    }
                } else {
                    // Hotel mode checks only the name and address fields, with hotel-specific
                    // messages.
                    if (!RegexUtil.validateName(edtCommunityName.getText().toString().trim())) {
                        ShowToast(getString(R.string.please_input_hotel_name));
                        return;
                    }
                    if (!RegexUtil.validateName(edtCommunityAddress.getText().toString().trim())) {
                        ShowToast(getString(R.string.please_input_hotel_address));
                        return;
                    }
                }
                internet();
                break;
        }

    }

    /**
     * Returns false with a login toast and sends nothing when App.UID is empty. Otherwise it shows
     * the loading dialog, posts the form and returns true.
     */
    public boolean internet() {
        HttpParams httpParams = new HttpParams();
        if (App.UID.isEmpty()) {
            ShowToast(getString(R.string.please_login));
            return false;
        }
        showLoadingDialog();
        httpParams.put("member_id", App.UID);
        httpParams.put("cont", edtName.getText().toString().trim());
        httpParams.put("phone", edtPhone.getText().toString().trim());
        httpParams.put("city", code);
        httpParams.put("community", communityCode);
        httpParams.put("type", type);
        // The community or hotel name goes in cell_address and its address in deta_address.
        httpParams.put("cell_address", edtCommunityName.getText().toString().trim());
        httpParams.put("deta_address", edtCommunityAddress.getText().toString().trim());
        // floor and room number only exist for the community type
        if (type == 2) {
            httpParams.put("floor", edtFloor.getText().toString().trim());
            httpParams.put("house_num", edtRoomCode.getText().toString().trim());
            httpParams.put("house_type", edtFangxing.getText().toString().trim());
        }
        postResponse(Constantssss.RECRUIT_LANDLORD, httpParams, 0, true);
        return true;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 选择区域
     */
    private void popupAreaWindow() {
        // The area list depends on the city code, so an area cannot be chosen before a city is
        // set.
        if (tvCity.getText().toString() == null || tvCity.getText().toString().isEmpty()) {
            ShowToast(getString(R.string.please_choose_city));
            return;
        }
        // The popup is built with the current city code and the "BIG" argument.
        final AreaPopupWindow area = new AreaPopupWindow(mActivity, code, "BIG");
        area.setHeight(0.5f, 1f);
        area.showAtLocation(findViewById(R.id.pop_content),
                Gravity.BOTTOM, 0, 0, tvCity.getText().toString(), 0);
        area.setOnChooseItemlistener(new AreaPopupWindow.OnChooseItemListener() {

            @Override
            public void chooseItem(AreaBean bigBean, AreaBean smlBean) {
                // Only the first bean is used; smlBean is ignored, so the area is stored at that
                // level alone.
                tvArea.setText(bigBean.getTitie());
                communityCode = bigBean.getId();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The extras are read only when the request code is 10 and the result code is 11.
        if (requestCode == 10 && resultCode == 11) {      //  城市
            String city = data.getStringExtra("CITY");
            String newCode = data.getStringExtra("code");
            // For example, switching from city code A to B clears the area text and communityCode
            // so an old area is not sent with the new city. Picking the same city again keeps
            // them.
            if (!TextUtils.equals(code, newCode)) {
                tvArea.setText("");
                communityCode = "";
            }
            code = newCode;
            tvCity.setText(city);
        }
    }

    @Override
    protected void getCode(String code, String msg, int flag) {
        super.getCode(code, msg, flag);
        // The parameter code here hides the city-code field; any response code other than "1"
        // shows the server's message.
        if (!code.equals("1")) {
            ShowToast(msg);
        }

    }

    @Override
    protected void getSuccess(JSONObject obj, int flag) {
        super.getSuccess(obj, flag);
        // The form closes as soon as this callback runs, after the base handling.
        finish();
    }

    /**
     * tab标签点击事件
     */
    class TabHostClickListener implements View.OnClickListener {
        /**
         * Index of the tab this listener was attached to, fixed when the listener is created.
         */
        int index;

        TabHostClickListener(int index) {
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Exactly one of the first two tabs ends up selected; an index above 1 would deselect
            // both while switchContent still treats it as community mode.
            mainTable.getChildAt(0).setSelected(index == 0);
            mainTable.getChildAt(1).setSelected(index == 1);
            switchContent(index);
        }
    }
}
