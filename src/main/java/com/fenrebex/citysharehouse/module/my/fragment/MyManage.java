/*
 * Shows the signed-in member's profile header and a tappable menu, opening a different screen for
 * each row. Name, masked phone and avatar come from App fields in onResume, while the menu is
 * rebuilt in getSuccess from the self-info reply, whose system_count is passed to HomeLeftAdapter.
 * The same self-info request, keyed by App.UID, is sent from initData, from onCreateAnimation when
 * the fragment animates in, and from onResume. App.isStoreColl is read both when choosing the menu
 * and in the row click handler, so the rows shown and the screens their positions open change
 * together.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HomeLeftAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.module.cleaning.CleaningListActivity;
import com.fenrebex.citysharehouse.module.guarantee.GuaranteeListActivity;
import com.fenrebex.citysharehouse.module.my.activity.CleaningActivity;
import com.fenrebex.citysharehouse.module.my.activity.CouponActivity;
import com.fenrebex.citysharehouse.module.my.activity.InvoiceInformationListActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyAccountActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyCollectionActivity;
import com.fenrebex.citysharehouse.module.my.activity.MyQrCodeActivity;
import com.fenrebex.citysharehouse.module.my.activity.PersonalActivity;
import com.fenrebex.citysharehouse.module.my.activity.SetActivity;
import com.fenrebex.citysharehouse.module.recruit.activiy.RecruitActivity;
import com.fenrebex.citysharehouse.module.staynavagation.StayNavagationActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoreAddressxzActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoreCollectActivity;
import com.fenrebex.citysharehouse.module.store.activity.StoreManageActivity;
import com.fenrebex.citysharehouse.module.system.SystemActivity;
import com.fenrebex.citysharehouse.module.zhibo.LiveListActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.GlideCircleTransform;
import com.fenrebex.citysharehouse.utils.Utilssss;

public class MyManage extends BaseFragment{

    /**
     * Replaced with a new instance on every self-info reply rather than updated, so the ListView
     * shows the adapter built from the latest response.
     */
    private HomeLeftAdapter homeLeftAdapter;
    @BindView(R.id.lv_personal_view)
    ListView lvPersonalView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    /**
     * Count handed to the adapter; starts as "0" and is overwritten by system_count from each
     * reply before the new adapter is built.
     */
    String num = "0";

    /**
     * Guards the fetch in onCreateAnimation: set when an entering animation sends the request, and
     * cleared on any non-entering animation and in onPause so the next entry fetches again.
     */
    private boolean isGetData = false;

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_my_manage;
    }

    @Override
    protected void initData() {
        // Posts member_id to the self-info endpoint as request type 2 with false as the last flag;
        // onCreateAnimation and onResume send the identical request.
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        postResponse(Constantssss.GET_SELF_INFO, httpParams, 2, false);
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void getSuccess(JSONObject object, int type) {
        super.getSuccess(object, type);
        num = object.getString("system_count");
        // App.isStoreColl equal to 1 selects the 6-entry menu (getListString(6)); any other value
        // selects the 15-entry one.
        if (App.isStoreColl == 1) {
            homeLeftAdapter = new HomeLeftAdapter(Utilssss.getListString(6), getActivity(), num);
        } else {
            homeLeftAdapter = new HomeLeftAdapter(Utilssss.getListString(15), getActivity(), num);
        }
        lvPersonalView.setAdapter(homeLeftAdapter);

    }


    /**
     * Tapping the profile header (layout_personal) opens PersonalActivity; the generated binding
     * class wires this click.
     */
    @OnClick(R.id.layout_personal)
    public void onClick(View view) {
        jumpToActivity(PersonalActivity.class, false);
    }


    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // Only an entering animation with no fetch pending sends the request: enter=true with
        // isGetData false sends it and sets the flag, while an exit animation just resets the
        // flag.
        if (enter && !isGetData) {
            isGetData = true;
            HttpParams httpParams = new HttpParams();
            httpParams.put("member_id", App.UID);
            postResponse(Constantssss.GET_SELF_INFO, httpParams, 2, false);
        } else {
            isGetData = false;
        }
        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    @Override
    public void setListener() {
        super.setListener();

        lvPersonalView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions index the menu chosen in getSuccess. Cases 1, 3, 4 and 5 branch on
                // App.isStoreColl, so one position opens different screens per mode: position 4
                // opens MyQrCodeActivity when the flag is 1 and StoreAddressxzActivity otherwise.
                // Positions 6 to 14 only match rows of the 15-entry menu.
                switch (position) {
                    case 0:
                        jumpToActivity(SystemActivity.class, false);
                        break;
                    case 1:
                        if (App.isStoreColl == 1) {
                            jumpToActivity(StoreCollectActivity.class, false);
                        } else
                            jumpToActivity(MyCollectionActivity.class, false);
                        break;
                    case 2:
                        jumpToActivity(MyAccountActivity.class, false);

                        break;

                    case 3:
                          if (App.isStoreColl == 1) {
                              Intent intent = new Intent(getActivity(), StoreAddressxzActivity.class);
                              // The isMy extra "my" is passed whenever StoreAddressxzActivity is
                              // opened from this menu, in either mode.
                              intent.putExtra("isMy", "my");
                              jumpToActivity(intent);
                          } else
                              jumpToActivity(CouponActivity.class, false);
                        break;
                    case 4:
                        if (App.isStoreColl == 1) {
                            jumpToActivity(MyQrCodeActivity.class, false);
                        } else {
                            Intent intent = new Intent(getActivity(), StoreAddressxzActivity.class);
                            intent.putExtra("isMy", "my");
                            jumpToActivity(intent);
                        }

                        break;

                    case 5:
                        if (App.isStoreColl == 1) {
                            // SetActivity is started for a result with request code 1, here and in
                            // case 7.
                            Intent intent = new Intent(getActivity(), SetActivity.class);
                            startActivityForResult(intent, 1);
                        } else
                            jumpToActivity(InvoiceInformationListActivity.class, false);
                        break;
                    case 6:
                        jumpToActivity(MyQrCodeActivity.class, false);
                        break;
                    case 7:
                        Intent intent = new Intent(getActivity(), SetActivity.class);
                        startActivityForResult(intent, 1);
                        break;
                    case 8:
                        jumpToActivity(StayNavagationActivity.class, false);
                        break;
                    case 9:
                        jumpToActivity(CleaningListActivity.class, false);
                        break;
                    case 10:
                        jumpToActivity(CleaningActivity.class, false);
                        break;
                    case 11:
                        jumpToActivity(GuaranteeListActivity.class, false);
                        break;
                    case 12:
                        jumpToActivity(LiveListActivity.class, false);
                        break;
                    case 13:
                        // StoreManageActivity receives the gwc extra as the string "0".
                        jumpToActivity(new Intent(getActivity(), StoreManageActivity.class).putExtra("gwc", "0"));
                        break;
                    case 14:
                        jumpToActivity(RecruitActivity.class, false);
                        break;
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("this","onResume");
        if (!isGetData) {
            isGetData = true;


        }
        // Name, phone and avatar are reread from App fields on every resume, so changes made on
        // other screens show when the user returns.
        tvName.setText(App.NICKNAME);
        String str = App.PHONE;
        // Values longer than 9 characters keep the first 4 characters and everything from index 8
        // on, with **** in place of indices 4 to 7: "12345678901" becomes "1234****901". Shorter
        // values are shown unchanged.
        if (str.length() > 9) {
            String s1 = str.substring(0, 4);
            String s2 = str.substring(8, App.PHONE.length());
            str = s1 + "****" + s2;
        }
        tvPhone.setText(str);

        // The avatar is center-cropped and made round by GlideCircleTransform, with ic_y_icon as
        // placeholder; DiskCacheStrategy.ALL keeps both the source and the transformed image on
        // disk.
        Glide.with(mContext).load(App.IMG)
                .diskCacheStrategy(DiskCacheStrategy.ALL)

                .centerCrop().transform(new GlideCircleTransform(mContext))
                .placeholder(R.mipmap.ic_y_icon)
                .into(ivIcon);

        // Sent on every resume whatever isGetData holds, so the menu count is refreshed each time
        // the screen returns.
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        postResponse(Constantssss.GET_SELF_INFO, httpParams, 2, false);


    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing the flag lets the next entering animation fetch again.
        isGetData = false;

    }


}
