/*
 * Paged list of account detail records requested with state "2" and drawn by DetailedAdapter in
 * mode "1", using the income layout instead of fragment_detailed. Both refresh directions call
 * initInternet, which posts member_id, the current page and the state under request id 0. The case
 * 0 branch of getSuccess parses the array into SelfDetailBean items, merges them into the shared
 * list and notifies the adapter.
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
 * 收入交易明细
 */

public class IncomeFragment extends BaseFragment {
    /**
     * Handed to the adapter in initData, so later pages change this instance in place.
     */
    List<SelfDetailBean> selfDetailBeen=new ArrayList<>();

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refres_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private DetailedAdapter detailedAdapter;
    @Override
    protected int setlayoutResID() {
        return R.layout.income;
    }

    @Override
    protected void initData() {
        Log.v("this","IncomeFragment");
        // Uses mContext from the base class, where the sibling fragments pass getActivity().
        detailedAdapter=new DetailedAdapter(selfDetailBeen,mContext,"1");
        lvView.setAdapter(detailedAdapter);
    }

    @Override
    protected void initView() {
        // Set before super.initView() so the base setup sees refresh enabled.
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
        httpParams.put("state","2");
        switch (flag) {
            case "allData":
                postResponse(Constantssss.MY_ACCOUNT_DETAIL, httpParams, 0,
                        false,true);
                break;
        }
    }
    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        switch (what){
            case 0:
                // Runs before the null check, so it is called even when no array comes back.
                judgeStopRefresh(thisPage);
                if (data == null) {
                    return;
                }
                // Called before appending, so any clearing for the current page precedes the
                // merge.
                judgeClearList(selfDetailBeen);
                selfDetailBeen.addAll(JSONArray.parseArray(data.toJSONString(),SelfDetailBean.class));
                detailedAdapter.notifyDataSetChanged();
                break;
        }
    }
}
