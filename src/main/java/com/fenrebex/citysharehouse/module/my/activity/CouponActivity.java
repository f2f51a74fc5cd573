/*
 * Shows the member's coupons in a list with pull-to-refresh and load-more. initView sets
 * haveRefrsh before the base setup runs, and each pull gesture calls initInternet, which posts the
 * member id with request code 0. For code 0, either success handler stops the refresh state,
 * clears the list through judgeClearList, adds the parsed coupons and refreshes the adapter. It
 * sets the empty-state background when the list ends up empty.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CouponAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.CouponBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 优惠券管理
 */
public class CouponActivity extends BaseToolbarActivity {


    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.lv_view)
    ListView lvView;

    private CouponAdapter couponAdapter;
    /**
     * This list is handed to CouponAdapter in initData and then changed only in place, so the
     * adapter is notified after each change.
     */
    private List<CouponBean> couponBeen = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_coupon;
    }

    @Override
    protected void initData() {
        Log.v("this","CouponActivity");
        initToobar("优惠券管理");
        couponAdapter = new CouponAdapter(couponBeen, mActivity);
        lvView.setAdapter(couponAdapter);
    }

    @Override
    protected void initView() {
       // The flag is set before calling super.initView, so it is already true while the base setup
       // runs.
       haveRefrsh = true;
        super.initView();

    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        initInternet();
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet();
    }

    /**
     * 获取接口数据
     */
    private void initInternet() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID, new boolean[0]);
        post(Constantssss.COUPON_MANAGE, params, 0, false,true);
    }


    @Override
    protected void getSuccess(int code, JSONArray jsonArray) {
        super.getSuccess(code, jsonArray);

        switch (code) {
            case 0:
                // judgeStopRefresh runs before the null check, so the refresh state ends even when
                // the reply carries no array.
                judgeStopRefresh(thisPage);
                if(jsonArray==null){
                    return;
                }
                judgeClearList(couponBeen);
                couponBeen.addAll(JSON.parseArray(jsonArray.toJSONString(), CouponBean.class));
                // An empty list after the merge means nothing to show, so the list view gets the
                // placeholder background.
                if (couponBeen.isEmpty()) {
                    //没有数据
                    lvView.setBackgroundResource(R.mipmap.nullbeij);
                }
                couponAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }

    @Override
    protected void getSuccess(String s, int code) {
        super.getSuccess(s, code);
        // Reads the "data" array from the raw reply; a missing key gives null, which the check
        // below turns into an early return after the refresh has been stopped.
        JSONArray jsonArray = JSONObject.parseObject(s).getJSONArray("data");

        switch (code) {
            case 0:
                judgeStopRefresh(thisPage);
                if(jsonArray==null){
                    return;
                }
                judgeClearList(couponBeen);
                couponBeen.addAll(JSON.parseArray(jsonArray.toJSONString(), CouponBean.class));
                if (couponBeen.isEmpty()) {
                    //没有数据
                    lvView.setBackgroundResource(R.mipmap.nullbeij);
                }
                couponAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
