/*
 * Shows the current member's cancelled orders in a pull-to-refresh list and opens an order's
 * details when a row is tapped. Refresh and load-more both post the base class's thisPage to the
 * TUIKUAN endpoint with request code 0. The reply arrives in the array getSuccess, which fills
 * myOrderBeen and, through it, the CompletedAdapter built in initData. A row tap records its index
 * and requests that order's details with code 1, handled in the object getSuccess.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CompletedAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 已取消
 */

public class AlreadyCancelFragment extends BaseFragment {


    /**
     * Shared with the adapter by reference: the field is changed in place and the adapter is
     * notified, never reassigned.
     */
    private List<MyOrderBean> myOrderBeen = new ArrayList<>();
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private CompletedAdapter completedAdapter;
    /**
     * Index of the tapped row, read again when the detail request is built.
     */
    private int thisPosition = 0;

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
        Log.v("this","AlreadyCancelFragment");
        completedAdapter = new CompletedAdapter(myOrderBeen, getActivity(), "3");
        lvView.setAdapter(completedAdapter);
    }

    @Override
    protected void initView() {
        //是否允许刷新
        haveRefrsh = true;
        // haveRefrsh is set before super.initView so the base setup runs with refreshing already
        // enabled.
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

    @Override
    public void setListener() {
        super.setListener();

        completedAdapter.clickBtn(new CallBack() {
            @Override
            public void send(View v, int position) {

            }
        });
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                thisPosition = position;
                initInternet("getDetail");
            }
        });
    }

    private void initInternet(String str) {
        HttpParams params = new HttpParams();
        // member_id is sent only when a user id is known; otherwise the request goes without it.
        if (!App.UID.isEmpty())
            params.put("member_id", App.UID);
        switch (str) {
            case "allData":
                params.put("next", thisPage);
                postResponse(Constantssss.TUIKUAN, params, 0, false, true);
                break;
            case "getDetail":
                // The loading dialog is shown only for the detail request.
                showLoadingDialog();
                params.put("id", myOrderBeen.get(thisPosition).getId());
                postResponse(Constantssss.MY_ORDER_DETAIL, params, 1, false);
                break;
            default:
                break;
        }

    }

    @Override
    protected void getSuccess(JSONObject object, int requestCode) {
        super.getSuccess(object, requestCode);
        if (requestCode == 1) {
            MyOrderBean myOrderBean = JSONObject.parseObject(object.toJSONString(), MyOrderBean.class);
            // The choice uses the notmi flag of the fetched detail: "1" opens
            // OrderDetailsActivity, anything else HeOrderDetailsActivity, both with index "3".
            if (myOrderBean.getNotmi().equals("1"))
            startActivity(new Intent(mContext,OrderDetailsActivity.class).putExtra("myOrderBean",myOrderBean).putExtra("index","3"));
            else
                startActivity(new Intent(mContext,HeOrderDetailsActivity.class).putExtra("myOrderBean",myOrderBean).putExtra("index","3"));
        }
    }

    @Override
    protected void getSuccess(int requestCode, JSONArray array) {
        super.getSuccess(requestCode, array);
        if (requestCode == 0) {
            // Called before the null check so the refresh state is handled even when no array came
            // back.
            judgeStopRefresh(thisPage);
            if (array == null) return;
            judgeClearList(myOrderBeen);
            myOrderBeen.addAll(JSONArray.parseArray(array.toJSONString(), MyOrderBean.class));
            // White is set first so a later non-empty page replaces the empty-state background
            // left by an earlier empty one.
            lvView.setBackgroundResource(R.color.white);
            if (myOrderBeen.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            }
            completedAdapter.notifyDataSetChanged();
        }
    }

}
