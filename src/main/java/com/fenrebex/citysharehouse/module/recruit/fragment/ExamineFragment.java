/*
 * Shows the houses still waiting for approval in a pull-to-refresh list. Pulling down calls
 * downRefreshMore, which posts the member id, state 1 and the page number thisPage to
 * HOUSE_MANAGE. The reply comes back through getSuccess, which turns the JSON array into beans in
 * the shared list and refreshes the adapter. OnlineFragment works the same way but asks for state
 * 2.
 */
package com.fenrebex.citysharehouse.module.recruit.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.ExamineAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.HouseManagerWaitApprovalBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 待审核
 */

public class ExamineFragment extends BaseFragment {


    /**
     * The key and value of the filter sent with each request; the value 1 picks the
     * waiting-for-approval records on the server side.
     */
    private  final String STATE_NAME = "state";
    private final int STATE_VALUE = 1;
    private ExamineAdapter examineAdapter;
    /**
     * This one list object is handed to the adapter in initData and then filled in place, so it
     * must never be replaced by a new list.
     */
    private List<HouseManagerWaitApprovalBean> houseManagerWaitApprovalBeanList = new ArrayList<>();
    @BindView(R.id.lv_view)
    ListView lvView;

    @Override
    protected void initData() {
        // Load-more is turned off, so only pull-down refreshes reach requestInternet.
        layoutRefreshLayout.setEnableLoadmore(false);
        examineAdapter = new ExamineAdapter(houseManagerWaitApprovalBeanList, getActivity());
        lvView.setAdapter(examineAdapter);


    }

    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_examine;
    }

    @Override
    protected void initView() {
        // The flag is set before super.initView() runs, so any read of it during that call sees
        // true.
        haveRefrsh=true;
        super.initView();
    }
    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        requestInternet();
    }

    /**
     * Only one request is sent, so the index 0 passed here is the only index getSuccess gets back.
     */
    private void requestInternet() {
        HttpParams hp = new HttpParams();
        hp.put("member_id", App.UID);
        hp.put(STATE_NAME, STATE_VALUE);
        hp.put("next", thisPage);
        postResponse(Constantssss.HOUSE_MANAGE, hp, 0,false);
    }

    @Override
    protected void getSuccess(int index, JSONArray data) {
        super.getSuccess(index, data);
        // This runs before the null check, so it is reached even when data is null.
        judgeStopRefresh(thisPage);
        if (data==null){
            return;
        }

        judgeClearList(houseManagerWaitApprovalBeanList);
        houseManagerWaitApprovalBeanList.addAll(JSONObject.parseArray(data.toJSONString(), HouseManagerWaitApprovalBean.class));
        // An empty result shows the placeholder image behind the list, and a non-empty one clears
        // it with resource 0, so each refresh sets the background again.
        if (houseManagerWaitApprovalBeanList.isEmpty()) {
            lvView.setBackgroundResource(R.mipmap.nullbeij);
        } else {
            lvView.setBackgroundResource(0);
        }
        examineAdapter.notifyDataSetChanged();
    }


}
