/*
 * Shows the goods of one catalog in a three-column grid; the toolbar title and catalog id come
 * from the "name" and "id" intent extras. Pull-down and pull-up both call getData, which sends
 * catalog_id and the base class page counter thisPage as "next" to GETMOREGOODS. getSuccess parses
 * the body as StoreList, lets judgeClearList handle the list, then appends the items and redraws.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.StoreListAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.StoreList;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class StoreListActivity extends BaseToolbarActivity {

    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.twink)
    TwinklingRefreshLayout layout;

    StoreListAdapter adapter;
    ArrayList<StoreList.DataBean> dataBeen = new ArrayList<>();
    @Override
    protected void initData() {
        initToobar(getIntent().getStringExtra("name"));
        recyclerView.setLayoutManager(new GridLayoutManager(this,3));
        adapter = new StoreListAdapter(this,dataBeen);
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        getData();
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        getData();
    }

    @Override
    protected void initView() {
        haveRefrsh = true;
        super.initView();
    }

    public void getData(){
        HttpParams params = new HttpParams();
        // The "id" extra is read on every request, so the catalog stays the same for the whole
        // life of the screen.
        params.put("catalog_id",getIntent().getStringExtra("id"));


        params.put("next", thisPage);


        post(Constantssss.GETMOREGOODS,params,1,false);
    }
    @Override
    protected void getSuccess(String result, int what) {
        super.getSuccess(result, what);

        judgeClearList(dataBeen);
        StoreList list = JSON.parseObject(result,StoreList.class);
        // dataBeen is the list instance handed to StoreListAdapter, so adding here and notifying
        // is what updates the grid.
        dataBeen.addAll(list.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_store_list;
    }
}
