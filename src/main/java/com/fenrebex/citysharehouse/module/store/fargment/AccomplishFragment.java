/*
 * Shows the member's orders with status "4" in a pull-to-refresh list. From a row, the user can
 * call customer service or delete that order. postData builds a request for a numeric type: 100
 * loads the order page, 400 fetches the member's info for the hotline number, and 500 deletes one
 * order. That type doubles as the request code, which getSuccess branches on. A successful delete
 * issues a fresh 100 load, so the list reflects the server.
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
import com.fenrebex.citysharehouse.adapter.ShipmentsAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.AccountPaidBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class AccomplishFragment  extends BaseFragment{
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.twikling)
    TwinklingRefreshLayout layout;
    ShipmentsAdapter adapter;
    /**
     * The same list object is handed to the adapter; getSuccess mutates it in place and then
     * notifies the adapter, so the field must not be reassigned.
     */
    ArrayList<AccountPaidBean.DataBean> arrayList = new ArrayList<>();
    /**
     * Kept in a field because the dialog's confirm callback runs later and reads it then.
     */
    String phone = "";

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_accomplish_fragment;
    }

    @Override
    protected void initData() {
        // setListener dereferences adapter, so it relies on initData having run first.
        adapter = new ShipmentsAdapter(getActivity(), arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        adapter.setOnItemClickListener(new ShipmentsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The hotline lookup does not depend on the row, so position 0 is passed and never
                // read by case 400.
                if (view.getId() == R.id.apa_ckwl){
                        postData(400, 0);
                }
                if (view.getId() == R.id.apa_qx){
                   // position indexes arrayList, so it must match the displayed rows; a stale
                   // position makes get throw in case 500.
                   postData(500,position);
                }
            }

        });
    }

    public void postData(int type, int position) {
        HttpParams httpParams = new HttpParams();
        // Any type other than 100, 400 or 500 sends no request.
        switch (type) {
            case 100:
                httpParams.put("member_id", App.UID);
                httpParams.put("status", "4");
                // thisPage is the paging value kept by the base class; this is the only place the
                // fragment sends it.
                httpParams.put("next", thisPage);
                post(Constantssss.GETORDERINFO, httpParams, type, false);
                break;
            case 400:
                httpParams.put("member_id", App.UID);
                post(Constantssss.GET_SELF_INFO, httpParams, type, false);
                break;
            case 500:
                httpParams.put("order_number", arrayList.get(position).getOrder_number());
                httpParams.put("member_id", App.UID);
                post(Constantssss.GOODSDELORDER, httpParams, type, false);
                break;
        }
    }


    @Override
    protected void getSuccess(String info, int what) {
        super.getSuccess(info, what);
        try {
            // Parsed once for the 400 and 500 branches; malformed text throws here and ends in the
            // toast below.
            JSONObject json = JSONObject.parseObject(info);
            if (what==100){
                    AccountPaidBean accountPaidBean = JSON.parseObject(info, AccountPaidBean.class);
                    judgeClearList(arrayList);
                    arrayList.addAll(accountPaidBean.getData());
                    // The plain background is restored on every load before the empty-state image
                    // is chosen, so the placeholder disappears once rows arrive.
                    recyclerView.setBackgroundResource(R.color.background);
                    if (arrayList.isEmpty()) {
                        recyclerView.setBackgroundResource(R.mipmap.nullbeij);
                    }
                    adapter.notifyDataSetChanged();
                }

                if (what==400){
                    // A response without a data object or phone field fails or yields null here;
                    // the first case ends in the catch toast.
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
                            // ACTION_DIAL only opens the dialer with the number filled in; the
                            // user still places the call.
                            Uri data = Uri.parse("tel:" + phone);
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
                    builder.create().show();

                }
                if (what==500){
                    // Only code "1" counts as success; any other code is ignored with no message,
                    // and the list is not reloaded.
                    if (json.getString("code").equals("1")){
                        postData(100,0);

                    }
                }


        } catch (Exception e) {
            e.printStackTrace();
            ShowToast("数据异常，请稍后重试");
        }


    }


    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // Pull-up and pull-down send the identical request; they differ only in the thisPage value
        // read when postData runs.
        postData(100, 0);
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        postData(100, 0);
    }

    @Override
    protected void initView() {
        // Set before super.initView so the base setup already sees refresh enabled.
        haveRefrsh = true;
        super.initView();
    }
}
