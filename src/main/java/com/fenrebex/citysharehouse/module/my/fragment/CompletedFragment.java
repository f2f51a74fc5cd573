/*
 * Shows the member's completed orders (state "3") in a pull-to-refresh list, opens an order's
 * details on a row tap, and lets the user review or delete an order from the row's buttons. Every
 * request goes through initInternet with one of three keys. Replies come back by request code: 0
 * for the page list in the array getSuccess, 1 for details in the object getSuccess, and 5 for
 * deletion in the string getSuccess. thisPosition links each action to the row it was started
 * from.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CompletedAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.module.my.activity.EstimatedActivity;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完成
 */

public class CompletedFragment extends BaseFragment {

    /**
     * Shared by reference with the CompletedAdapter built in initData, so it is only ever changed
     * in place.
     */
    private List<MyOrderBean> myOrderBeen = new ArrayList<>();
    @BindView(R.id.lv_view)
    ListView lvView;
    private CompletedAdapter completedAdapter;
    private int thisPosition = 0;

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initView() {
        //是否允许刷新
        haveRefrsh = true;
        // haveRefrsh is set before the base initView runs so that call sees refreshing enabled.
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
    protected void initData() {

        completedAdapter = new CompletedAdapter(myOrderBeen, getActivity(), "2");
        lvView.setAdapter(completedAdapter);
    }


    @Override
    public void setListener() {
        super.setListener();
        completedAdapter.clickBtn(new CallBack() {
            @Override
            public void send(View v, int position) {
                // The row index is stored first because the confirm dialog sends the delete later
                // and reads the index from here.
                thisPosition = position;
                // The delete button asks for confirmation; any other button from the adapter opens
                // EstimatedActivity with that order, cast to Parcelable.
                if (v.getId() == R.id.delete) {
                    Log.v("this", "删除");
                    Dialog();
                } else {
                    startActivity(new Intent(mContext, EstimatedActivity.class).putExtra("myOrderBean", (Parcelable) myOrderBeen.get(position)));
                }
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
        if (!App.UID.isEmpty())
            params.put("member_id", App.UID);
        switch (str) {
            case "allData":
                // The list request always asks for state "3" plus the current page.
                params.put("state", "3");
                params.put("next", thisPage);
                postResponse(Constantssss.MY_ORDER, params, 0, false, true);
                break;
            case "getDetail":
                showLoadingDialog();
                params.put("id", myOrderBeen.get(thisPosition).getId());
                postResponse(Constantssss.MY_ORDER_DETAIL, params, 1, false);
                break;
            case "delete":
                params.put("order_id", myOrderBeen.get(thisPosition).getId());
                // Deletion uses post with code 5, so its reply goes to the string getSuccess
                // rather than the JSONObject one.
                post(Constantssss.DELORDER, params, 5, false,true);
                break;
            default:
                break;
        }

    }

    @Override
    protected void getSuccess(String json, int requestCode) {
        super.getSuccess(json, requestCode);
        if (requestCode==5){
            JSONObject object = JSONObject.parseObject(json);
            // The server's info text is shown whatever the outcome; only code "1" reloads the
            // list, using the page already in thisPage.
            ShowToast(object.getString("info"));
            if (object.getString("code").equals("1"))
            initInternet("allData");
        }
    }

    @Override
    protected void getSuccess(JSONObject object, int requestCode) {
        super.getSuccess(object, requestCode);
        if (requestCode == 1) {
            MyOrderBean myOrderBean = JSONObject.parseObject(object.toJSONString(), MyOrderBean.class);
            // not_member_id is copied from the list entry into the fetched detail before the
            // detail is passed on.
            myOrderBean.setNot_member_id(myOrderBeen.get(thisPosition).getNot_member_id());
            // Unlike the cancelled-orders screen, the choice uses the list entry's notmi: "1"
            // opens OrderDetailsActivity, anything else HeOrderDetailsActivity, each with index
            // "2".
            if (!myOrderBeen.get(thisPosition).getNotmi().equals("1"))
                startActivity(new Intent(mContext,HeOrderDetailsActivity.class).putExtra("myOrderBean",myOrderBean).putExtra("index","2"));
            else
                startActivity(new Intent(mContext,OrderDetailsActivity.class).putExtra("myOrderBean",myOrderBean).putExtra("index","2"));
        }
    }

    @Override
    protected void getSuccess(int requestCode, JSONArray array) {
        super.getSuccess(requestCode, array);
        if (requestCode == 0) {
            judgeStopRefresh(thisPage);
            // A null array stops after the refresh check and leaves the list and its background
            // unchanged.
            if (array == null) return;
            judgeClearList(myOrderBeen);
            myOrderBeen.addAll(JSONArray.parseArray(array.toJSONString(), MyOrderBean.class));
            // White is set first, so a non-empty page clears the empty-state background that an
            // earlier empty reply set.
            lvView.setBackgroundResource(R.color.white);
            if (myOrderBeen.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            }
            completedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Asks before deleting the order at thisPosition: cancel only closes the dialog, while confirm
     * closes it and sends the delete request.
     */
    public void Dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("是否删除该订单？");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                initInternet("delete");
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }
}
