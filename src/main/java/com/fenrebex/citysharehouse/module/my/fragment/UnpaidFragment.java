/*
 * Shows the member's unpaid orders by requesting the list with state 0 and the current page on
 * every pull-down refresh or load-more. Tapping a row stores its position in thisPosition and
 * requests that order's details. The reply is parsed and opens one of two detail screens,
 * depending on the notmi field. Row buttons reported through the adapter's callback cancel the
 * order after a confirmation and then reload the list, open the pay screen, or open a bargain web
 * page for the order number. Requests are told apart by tags 0, 1 and 11, which the two getSuccess
 * overloads check.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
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
import com.fenrebex.citysharehouse.adapter.UnpaidAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.network.AppManager;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.view.activity.BargainWebViewActivity;

import java.util.ArrayList;
import java.util.List;

public class UnpaidFragment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;
    private UnpaidAdapter unpaidAdapter;
    private List<MyOrderBean> myOrderBeen = new ArrayList<>();//用于存储订单信息
    private MyOrderBean myOrderBean;//用于存储订单信息
    /**
     * Position of the last tapped row; the getDetail branch of initInternet reads it to pick the
     * order ID.
     */
    private int thisPosition = 0;
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;

    @Override
    protected void initData() {
        Log.v("this", "UnpaidFragment");
        // No request is sent here; rows only arrive through initInternet("allData") from the
        // refresh and load-more hooks.
        unpaidAdapter = new UnpaidAdapter(myOrderBeen, getActivity());
        lvView.setAdapter(unpaidAdapter);
    }

    @Override
    protected void initView() {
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

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is saved in a field because initInternet takes only the request
                // name.
                thisPosition = position;
                initInternet("getDetail");
            }
        });
        // unpaidAdapter is created in initData, so this line needs initData to have run before
        // setListener.
        unpaidAdapter.clickBtn(new CallBack() {
            @Override
            public void send(View v, int position) {
                switch (v.getId()) {
                    case R.id.quxai:
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("是否取消该订单？");
                        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        });
                        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                HttpParams params = new HttpParams();
                                params.put("member_id", App.UID);
                                // The cancel request is tagged 11; its success reloads the whole
                                // list rather than removing the row locally.
                                params.put("order_id", myOrderBeen.get(position).getId());
                                Log.v("this", myOrderBeen.get(position).getOrder_number());
                                postResponse(Constantssss.CANCELLATION, params, 11, false);
                            }
                        });
                        builder.create().show();
                        break;
                    case R.id.ll_pay:
                        App.TYPE="我的订单";
                        AppManager.getInstance().jumpPayActivity(mContext,"1", myOrderBeen.get(position));
                        break;
                    case R.id.ll_bargain:
                        Intent intent = new Intent(getContext(), BargainWebViewActivity.class);
                        intent.putExtra("title", "砍价");
                        // The order number is sent both as the oderId extra and appended to the
                        // page address as its query value.
                        intent.putExtra("oderId", myOrderBeen.get(position).getOrder_number());
                        intent.putExtra("url", Constantssss.host("http://web.sharehouse-api.example/api.php/CutPrice/targetWeb.html?order_number=") + myOrderBeen.get(position).getOrder_number());
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    public void Dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("是否取消该订单？");
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.create().show();
    }

    private void initInternet(String index) {
        HttpParams params = new HttpParams();
        // member_id is only sent when the user ID is non-empty; any index other than the two cases
        // below sends nothing.
        if (!App.UID.isEmpty()) {
            params.put("member_id", App.UID);
        }
        switch (index) {
            case "allData":
                params.put("state", "0");
                params.put("next", thisPage);
                postResponse(Constantssss.WEIFUKUAN, params, 0, false, true);
                break;
            case "getDetail":
                // The loading dialog is shown before the detail request; the order ID comes from
                // the row saved in thisPosition.
                showLoadingDialog();
                params.put("id", myOrderBeen.get(thisPosition).getId());
                postResponse(Constantssss.MY_ORDER_DETAIL, params, 1, false);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int postionID) {
        super.getSuccess(jsonObject, postionID);
        if (postionID == 1) {
            myOrderBean = JSONObject.parseObject(jsonObject.toJSONString(), MyOrderBean.class);
            // Not_member_id is forced to "1" on every parsed detail before it is passed to either
            // screen.
            myOrderBean.setNot_member_id("1");
            // getNotmi must be non-null, since equals is called on it; any value other than "1"
            // opens HeOrderDetailsActivity.
            if(myOrderBean.getNotmi().equals("1")){
                startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "0"));
            }else{
                startActivity(new Intent(mContext, HeOrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "0"));
            }

        }
        if (postionID == 11) {//取消订单
            // After a successful cancel, the list is requested again with the same page value.
            initInternet("allData");//刷新页面
        }
    }

    @Override
    protected void getSuccess(int postionID, JSONArray jsonArray) {
        super.getSuccess(postionID, jsonArray);
        if (postionID == 0) {
            // judgeStopRefresh runs before the null check, so it is called for every tag 0 reply,
            // including one with no array.
            judgeStopRefresh(thisPage);
            if (jsonArray == null) {
                return;
            }
            judgeClearList(myOrderBeen);//根据当前情况清空list
            myOrderBeen.addAll(JSONArray.parseArray(jsonArray.toJSONString(), MyOrderBean.class));
            // White is set first so that an earlier placeholder is replaced when rows come back;
            // the placeholder is applied only when the list stays empty.
            lvView.setBackgroundResource(R.color.white);
            if (myOrderBeen.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            }
            unpaidAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_order;
    }
}
