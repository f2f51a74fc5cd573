/*
 * Lists the member's evaluated orders and sends order detail responses to one of two detail
 * screens. Refresh gestures call initInternet("allData"), which posts the current page to
 * GET_ESTIMATE_LIST under request id 0. The array reply is parsed into OrderBeans.DataBean rows
 * that feed EvaluatedAdapter. Object replies with id 1 are parsed into MyOrderBean and open a
 * detail activity. The list view's background serves as an empty-state marker and is set again
 * after every non-null page.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.content.Intent;
import android.util.Log;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.EvaluatedAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.bean.OrderBeans;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 已评论
 */

public class EvaluatedFragment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private EvaluatedAdapter evaluatedAdapter;
    /**
     * Shared with EvaluatedAdapter by reference, so it is only mutated in place.
     */
    private List<OrderBeans.DataBean> myOrderBeen=new ArrayList<>();
    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
        evaluatedAdapter=new EvaluatedAdapter(myOrderBeen,getActivity());
        lvView.setAdapter(evaluatedAdapter);
    }

    @Override
    protected void initView() {
        haveRefrsh=true;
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
        // member_id is left out completely when App.UID is empty, instead of being sent as a blank
        // value.
        if (!App.UID.isEmpty())
        httpParams.put("member_id", App.UID);
        switch (flag) {
            case "getDetail":
                showLoadingDialog();
                postResponse(Constantssss.MY_ORDER_DETAIL, httpParams, 1,false);
                break;
            case "allData":
                httpParams.put("next",thisPage);
                // Request id 0 sends the reply to getSuccess(int, JSONArray).
                postResponse(Constantssss.GET_ESTIMATE_LIST,httpParams,0,false,true);
                break;
        }
    }
    @Override
    protected void getSuccess(JSONObject object,int what) {
        super.getSuccess(object, what);
        switch (what){
            case 1:
                MyOrderBean myOrderBean = JSONObject.parseObject(object.toJSONString(), MyOrderBean.class);
                // A notmi value of "1" opens OrderDetailsActivity and any other value opens
                // HeOrderDetailsActivity; both get the whole bean as the "myOrderBean" extra plus
                // index "3".
                if (myOrderBean.getNotmi().equals("1")) {
                    startActivity(new Intent(mContext,OrderDetailsActivity.class).
                            putExtra("myOrderBean",myOrderBean).putExtra("index","3"));
                } else {
                    startActivity(new Intent(mContext,HeOrderDetailsActivity.class).
                            putExtra("myOrderBean",myOrderBean).putExtra("index","3"));
                }
                break;
        }
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        switch (what) {
            case 0:
                // Runs before the null check, so it is reached even when the reply has no array.
                judgeStopRefresh(thisPage);
                if (data == null) {
                    return;
                }
                judgeClearList(myOrderBeen);
                Log.v("this",data.toJSONString());
                myOrderBeen.addAll(JSONArray.parseArray(data.toJSONString(),OrderBeans.DataBean.class));
                // The background is reset to white first so a leftover empty-state image is
                // removed. For example, a page that leaves 3 rows stays white, while a list that
                // is still empty after the merge switches to nullbeij.
                lvView.setBackgroundResource(R.color.white);
                if (myOrderBeen.isEmpty()) {
                    lvView.setBackgroundResource(R.mipmap.nullbeij);
                }
                evaluatedAdapter.notifyDataSetChanged();
                break;
        }
    }
}
