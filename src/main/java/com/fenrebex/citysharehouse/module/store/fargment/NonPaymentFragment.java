/*
 * Shows the member's unpaid orders, those with status "1", in a pull-to-refresh list. The pay
 * button opens StorePayActivity with the row's order number and total. The cancel button sends a
 * cancel request for that row. postData type 100 loads the page and type 200 cancels. getSuccess
 * branches on the same code, and a successful cancel triggers a fresh load.
 */
package com.fenrebex.citysharehouse.module.store.fargment;

import android.content.Intent;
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
import com.fenrebex.citysharehouse.module.store.activity.StorePayActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class NonPaymentFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * This layout uses the refresh id rather than the twikling id bound in the other order
     * fragments.
     */
    @BindView(R.id.refresh)
    TwinklingRefreshLayout layout;

    ShipmentsAdapter adapter;
    /**
     * Shared with the adapter; rows are replaced or appended in place and the adapter is notified.
     */
    ArrayList<AccountPaidBean.DataBean> arrayList = new ArrayList<>();

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_non_payment;
    }

    @Override
    protected void initData() {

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
                if (view.getId() == R.id.apa_ckwl) {
                    // Both extras are read from arrayList at the tapped position, so the list must
                    // match the displayed rows.
                    jumpToActivity(new Intent(getActivity(), StorePayActivity.class).putExtra("order_number", arrayList.get(position).getOrder_number()).putExtra("total", arrayList.get(position).getTotal()));

                }

                if (view.getId() == R.id.apa_qx) {
                    postData(200, position);
                }

            }
        });

    }

    /**
     * position is read only by case 200; load calls pass 0, which is never used.
     */
    public void postData(int type, int position) {
        HttpParams params = new HttpParams();
        switch (type) {
            case 100:
                params.put("member_id", App.UID);
                // thisPage is the paging value held by the base class.
                params.put("next", thisPage);
                params.put("status", "1");
                post(Constantssss.GETORDERINFO, params, type, false);
                break;
            case 200:
                params.put("order_number", arrayList.get(position).getOrder_number());
                params.put("member_id", App.UID);
                post(Constantssss.CANCELORDER, params, type, false);
                break;
        }
    }


    @Override
    protected void getSuccess(String info, int what) {
        super.getSuccess(info, what);
        try {
            // Parsed up front for the 200 branch; malformed text throws here and ends in the toast
            // below.
            JSONObject json = JSONObject.parseObject(info);
            if (what==100){
                    AccountPaidBean paidBean = JSON.parseObject(info, AccountPaidBean.class);
                    judgeClearList(arrayList);
                    arrayList.addAll(paidBean.getData());
                    // The background is reset before checking for emptiness, so the placeholder
                    // image appears only when no rows remain.
                    recyclerView.setBackgroundResource(R.color.background);
                    if (arrayList.isEmpty()) {
                        recyclerView.setBackgroundResource(R.mipmap.nullbeij);
                    }
                    adapter.notifyDataSetChanged();
                }
            if (what==200){
                // Only code "1" reloads the list; other codes are ignored without a message.
                if (json.getString("code").equals("1")){
                    postData(100,0);

                }
            }
        }catch (Exception e){
            // Any failure while parsing or reading the response ends here with a generic toast.
            e.printStackTrace();
            ShowToast("数据异常，请稍后重试");
        }

    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // Pull-up and pull-down send the same request; only the thisPage value at send time
        // differs.
        postData(100, 0);
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        postData(100, 0);
    }


    @Override
    protected void initView() {
        haveRefrsh = true;
        // Set before super.initView so the base setup already runs with refresh enabled.
        super.initView();
    }
}
