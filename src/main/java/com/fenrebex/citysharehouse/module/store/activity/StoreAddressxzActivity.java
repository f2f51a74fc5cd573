/*
 * Lists the member's shipping addresses from GETALLADDRESS. The list reloads on start, on
 * pull-down refresh and in onRestart, so an address added on the StoteAddressRedact screen appears
 * on return. When the screen is opened with extra "isMy" set to "m", tapping a row returns that
 * address's fields to the caller and closes the screen.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.StoreAddressAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.AddressXz;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class StoreAddressxzActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    StoreAddressAdapter addressAdapter;
    @BindView(R.id.layout)
    TwinklingRefreshLayout layout;
    /**
     * The same list the adapter shows; every response replaces its whole content.
     */
    ArrayList<AddressXz.DataBean> arrayList = new ArrayList<>();
    /**
     * Used as the result code given to setResult, so the caller must test for 100 rather than
     * RESULT_OK.
     */
    static int REQUESTCODE = 100;

    @Override
    protected int getContentView() {
        return R.layout.activity_store_addressxz;
    }

    @Override
    protected void initData() {
        initToobar("收货地址管理");
        addressAdapter = new StoreAddressAdapter(this, arrayList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(addressAdapter);
        postData();
        setReconClick();
    }

    public void setReconClick() {
        addressAdapter.setOnItemClickListener(new StoreAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent data = new Intent();
                data.putExtra("id", arrayList.get(position).getId());
                data.putExtra("city", arrayList.get(position).getCity());
                data.putExtra("address_details", arrayList.get(position).getAddress_details());
                data.putExtra("tel_phone", arrayList.get(position).getTel_phone());
                data.putExtra("consignee", arrayList.get(position).getConsignee());

                // Outside the "m" mode a tap still builds the intent but does nothing with it.
                if (getIntent().getStringExtra("isMy").equals("m")) {
                    setResult(REQUESTCODE, data);
                    finish();
                }
            }
        });
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // The address list has no paging, so pull-up only ends the refresh animation.
        stopRefresh();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        postData();
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        postData();

    }

    @Override
    protected void initView() {
        // Assigned before super.initView so that the flag is already true when the base setup
        // runs.
        haveRefrsh = true;
        super.initView();
    }

    @OnClick({R.id.asa_bc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.asa_bc:
                jumpToActivity(new Intent(this, StoteAddressRedact.class).putExtra("bord", "添加"), false);
                break;
        }
    }

    public void postData() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        post(Constantssss.GETALLADDRESS, params, 100, false);
    }

    @Override
    protected void getSuccess(String result, int requestCode) {
        super.getSuccess(result, requestCode);
        AddressXz address = JSON.parseObject(result, AddressXz.class);
        arrayList.clear();
        arrayList.addAll(address.getData());
        // Reset to white first so that an earlier empty-state image does not stay once rows
        // arrive; an empty list then puts the nullbeij placeholder back.
        recyclerView.setBackgroundResource(R.color.white);
        if (arrayList.isEmpty()) {
            recyclerView.setBackgroundResource(R.mipmap.nullbeij);
        }
        addressAdapter.notifyDataSetChanged();
    }
}
