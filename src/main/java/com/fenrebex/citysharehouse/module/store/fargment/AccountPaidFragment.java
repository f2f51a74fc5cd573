/*
 * Shows the member's orders with status "2" in a pull-to-refresh list. postData builds requests by
 * type: 100 loads the order page, 200 cancels an order, 300 looks up its express details, and 400
 * fetches the hotline number. The type is also the request code, which getSuccess branches on. Row
 * taps either show a local reminder dialog or start the hotline lookup. A successful 300 response
 * opens StoreExpressActivity with the tracking values, and a successful cancel reloads the list.
 */
package com.fenrebex.citysharehouse.module.store.fargment;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.AccountPaidAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.AccountPaidBean;
import com.fenrebex.citysharehouse.module.store.activity.StoreExpressActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class AccountPaidFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    @BindView(R.id.twikling)
    TwinklingRefreshLayout layout;

    AccountPaidAdapter adapter;
    ArrayList<AccountPaidBean.DataBean> arrayList = new ArrayList<>();
    /**
     * Stored so the dialog's confirm callback, which runs later, can read the number.
     */
    String phone = "";

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_account_paid_fragment;
    }

    @Override
    protected void initData() {
        adapter = new AccountPaidAdapter(getActivity(), arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        adapter.setOnItemClickListener(new AccountPaidAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.apa_ckwl) {
                    // This button sends no request; it only shows a local acknowledgment dialog.
                    Dialog();
                }
                if (view.getId() == R.id.apa_qx) {
                    // The row's order number is passed along, but case 400 sends only member_id.
                    postData(400, arrayList.get(position).getOrder_number());
                }
            }
        });

    }

    /**
     * number is read only by cases 200 and 300, which is why the load calls pass an empty string.
     */
    public void postData(int type, String number) {
        HttpParams httpParams = new HttpParams();
        switch (type) {
            case 100:
                httpParams.put("member_id", App.UID);
                httpParams.put("status", "2");
                // thisPage comes from the base class and is the only paging input sent.
                httpParams.put("next", thisPage);
                post(Constantssss.GETORDERINFO, httpParams, type, false);
                break;
            case 200:
                httpParams.put("order_number", number);
                httpParams.put("member_id", App.UID);
                post(Constantssss.CANCELORDER, httpParams, type, false);
                break;
            case 300:
                httpParams.put("order_number", number);
                httpParams.put("member_id", App.UID);
                post(Constantssss.GETEXPRESS, httpParams, type, false);
                break;
            case 400:
                httpParams.put("member_id", App.UID);
                post(Constantssss.GET_SELF_INFO, httpParams, type, false);
                break;
        }
    }

    @Override
    protected void getSuccess(String info, int what) {
        super.getSuccess(info, what);
        try {
            // Parsed once for the 200, 300 and 400 branches; malformed text throws here and ends
            // in the catch toast.
            JSONObject json = JSONObject.parseObject(info);
            if (what == 100) {
                    AccountPaidBean accountPaidBean = JSON.parseObject(info, AccountPaidBean.class);
                    judgeClearList(arrayList);
                    arrayList.addAll(accountPaidBean.getData());
                    // The plain background is reset before checking for emptiness, so the
                    // empty-state image shows only while the list has no rows.
                    recyclerView.setBackgroundResource(R.color.background);
                    if (arrayList.isEmpty()) {
                        recyclerView.setBackgroundResource(R.mipmap.nullbeij);
                    }
                    adapter.notifyDataSetChanged();


            }


            if (what == 200) {
                    // On code "1" the current page is reloaded; any other code shows the server's
                    // info text instead.
                    if (json.getString("code").equals("1")) {
                        postData(100, "");
                    } else {
                        ShowToast(json.getString("info"));
                    }
                }

                if (what == 300) {
                    if (json.getString("code").equals("1")) {
                        Intent intent = new Intent(getActivity(), StoreExpressActivity.class);
                        // Both extras come from the response's data object; if data is absent,
                        // getJSONObject yields null, the call throws and the catch toast is shown.
                        intent.putExtra("type", json.getJSONObject("data").getString("type"));
                        intent.putExtra("postid", json.getJSONObject("data").getString("postid"));
                        jumpToActivity(intent);
                    } else {
                        ShowToast(json.getString("info"));
                    }
                }
                if (what == 400) {
                    phone = json.getJSONObject("data").getString("admin_phone");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle("是否拨打客服热线？");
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
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            // ACTION_DIAL only pre-fills the dialer; the user still has to place
                            // the call.
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
                    builder.create().show();

                }


        } catch (Exception e) {
            e.printStackTrace();
            ShowToast("数据异常，请稍后重试");

        }


    }

    /**
     * Shows a one-button acknowledgment that sends nothing to the server.
     */
    public void Dialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("已提醒商家为您尽快安排发货");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();

    }

    @Override
    protected void initView() {
        // Set before super.initView so the base setup already runs with refresh enabled.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // Pull-up and pull-down send the same request; only the thisPage value read at send time
        // differs.
        postData(100, "");
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        postData(100, "");
    }
}
