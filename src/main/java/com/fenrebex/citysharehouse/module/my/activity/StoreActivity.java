/*
 * Lists products from the GOODSNEWGOODS endpoint in a vertical RecyclerView with pull-to-refresh.
 * A pull-down calls getData, the base class posts the request, and the body comes back to
 * getSuccess. getSuccess parses it as StoreA and appends its items to the list shared with
 * StoreAdapter. Pulling up does not fetch; it only ends both loading states on the refresh layout.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.StoreAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.StoreA;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class StoreActivity extends BaseToolbarActivity {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.twink)
    TwinklingRefreshLayout layout;
    StoreAdapter adapter;
    ArrayList<StoreA.DataBean> arrayList = new ArrayList<>();
    @Override
    protected void initData() {
        initToobar("旅游特产");
        adapter = new StoreAdapter(arrayList,this);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }
    public void getData(){
        HttpParams params = new HttpParams();

        post(Constantssss.GOODSNEWGOODS,params,1,false);
    }
    @Override
    protected void getSuccess(String result, int what) {
        super.getSuccess(result, what);

        judgeClearList(arrayList);
        StoreA storeA = JSON.parseObject(result,StoreA.class);
        // Items go into the same list instance the adapter was built with, so notifyDataSetChanged
        // is enough to redraw.
        arrayList.addAll(storeA.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();

        layout.finishLoadmore();
        layout.finishRefreshing();
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();

        getData();
    }

    @Override
    protected void initView() {
        // Set before super.initView so the base setup already sees the refresh flag.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_store;
    }
}
