/*
 * Paged transaction list that works like the sibling detail fragments; it differs by sending state
 * "3" to the account detail endpoint and passing "2" to DetailedAdapter. Pull-up and pull-down
 * both end in initInternet, which posts member_id, the current page and the state under request id
 * 0. The case 0 branch of getSuccess parses the array into SelfDetailBean items, merges them into
 * selfDetailBeen and notifies the adapter.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.DetailedAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.SelfDetailBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 保证金交易明细
 */

public class DepositFragment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refres_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private DetailedAdapter detailedAdapter;
    /**
     * This is the same list instance the adapter holds, so it is only mutated in place.
     */
    List<SelfDetailBean> selfDetailBeen = new ArrayList<>();

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_detailed;
    }

    @Override
    protected void initData() {
        Log.v("this","DepositFragment");
        detailedAdapter = new DetailedAdapter(selfDetailBeen, getActivity(), "2");
        lvView.setAdapter(detailedAdapter);
    }

    @Override
    protected void initView() {
        // Set before super.initView() so the base setup sees refresh turned on.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        initInternet("allData");
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet("allData");
    }

    private void initInternet(String flag) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        httpParams.put("next", thisPage);
        // The only request field that differs from IncomeFragment ("2") and ConsumptionFragment
        // ("1").
        httpParams.put("state", "3");
        switch (flag) {
            case "allData":
                postResponse(Constantssss.MY_ACCOUNT_DETAIL, httpParams, 0,
                        false, true);
                break;
        }
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        switch (what) {
            case 0:
                // Runs before the null check, so a response with no array still reaches it.
                judgeStopRefresh(thisPage);
                // A null array leaves the current rows and the adapter untouched.
                if (data == null) {
                    return;
                }
                judgeClearList(selfDetailBeen);
                selfDetailBeen.addAll(JSONArray.parseArray(data.toJSONString(), SelfDetailBean.class));
                detailedAdapter.notifyDataSetChanged();
                break;
        }
    }
}
