/*
 * Shows the houses that are already online in a pull-to-refresh list, reusing the same layout as
 * the waiting-for-approval screen. Pulling down calls downRefreshMore, which posts the member id,
 * state 2 and thisPage to HOUSE_MANAGE. getSuccess then parses the JSON array into
 * HouseManagerAlreadyApprovalBean objects in the list the adapter reads from and redraws it.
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
import com.fenrebex.citysharehouse.adapter.OnlineAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.HouseManagerAlreadyApprovalBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 已上线
 */

public class OnlineFragment extends BaseFragment {

    private final String STATE_NAME = "state";
    /**
     * The value 2 is the only difference from ExamineFragment's request, which sends 1 to the same
     * endpoint.
     */
    private final int STATE_VALUE = 2;
    @BindView(R.id.lv_view)
    ListView lvView;
    private OnlineAdapter onlineAdapter;
    /**
     * The adapter gets this exact list in initData, so getSuccess fills it in place and then calls
     * notifyDataSetChanged.
     */
    private List<HouseManagerAlreadyApprovalBean> houseManagerBeanList = new ArrayList<>();

    @Override
    protected void initData() {
        layoutRefreshLayout.setEnableLoadmore(false);
        onlineAdapter = new OnlineAdapter(houseManagerBeanList, getActivity());
        lvView.setAdapter(onlineAdapter);


    }

    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;

    @Override
    protected int setlayoutResID() {
        // This reuses the examine layout, so it must keep the lv_view and layout_refresh_layout
        // ids the bindings need.
        return R.layout.fragment_examine;
    }

    @Override
    protected void initView() {
        // The flag is assigned before super.initView() so that the base call sees pull-to-refresh
        // as on.
        haveRefrsh = true;
        super.initView();



    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        requestInternet();
    }

    private void requestInternet() {
        HttpParams hp = new HttpParams();
        hp.put("member_id", App.UID);
        hp.put(STATE_NAME, STATE_VALUE);
        hp.put("next", thisPage);
        postResponse(Constantssss.HOUSE_MANAGE, hp, 0, false);
    }

    @Override
    protected void getSuccess(int index, JSONArray data) {
        super.getSuccess(index, data);
        // Called before the null check, so it runs for a null reply as well.
        judgeStopRefresh(thisPage);
        if (data == null) {
            return;
        }

        judgeClearList(houseManagerBeanList);
        houseManagerBeanList.addAll(JSONObject.parseArray(data.toJSONString(), HouseManagerAlreadyApprovalBean.class));
        // Sets the placeholder image when there are no rows and resets it to 0 otherwise, so it
        // never keeps a stale state from the last refresh.
        if (houseManagerBeanList.isEmpty()) {
            lvView.setBackgroundResource(R.mipmap.nullbeij);
        } else {
            lvView.setBackgroundResource(0);
        }
        onlineAdapter.notifyDataSetChanged();
    }

}
