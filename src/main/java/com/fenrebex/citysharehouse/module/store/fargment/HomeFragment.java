/*
 * Shows a list of goods fetched with a parameterless request to the GOODSNEWGOODS endpoint.
 * Pull-down refetches the whole list. Pull-up only stops the loading indicators, because no paging
 * value is sent. The back layout closes the host activity.
 */
package com.fenrebex.citysharehouse.module.store.fargment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.StoreAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.StoreA;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment {
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.twikling)
    TwinklingRefreshLayout layout;
    StoreAdapter adapter;
    ArrayList<StoreA.DataBean> arrayList = new ArrayList<>();


    @Override
    protected int setlayoutResID() {
        return R.layout.activity_store;
    }

    @Override
    protected void initData() {
       // The adapter shares arrayList, which getSuccess fills in place before notifying.
       adapter = new StoreAdapter(arrayList,getActivity());
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

    }
    @OnClick({R.id.layout_fanhui})
    public void OnClick(View view){
        if (view.getId()==R.id.layout_fanhui){
            getActivity().finish();
        }
    }

    public void getData(){
        HttpParams httpParams  = new HttpParams();
        // Request code 1 is the only one this fragment sends, so getSuccess does not check what.
        post(Constantssss.GOODSNEWGOODS,httpParams,1,false);
    }

    @Override
    protected void getSuccess(String info, int what) {
        super.getSuccess(info, what);
        judgeClearList(arrayList);
        // Every response is parsed as StoreA and its data appended after judgeClearList has seen
        // the list.
        StoreA store = JSON.parseObject(info,StoreA.class);
        arrayList.addAll(store.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // No paging exists here, so both indicators are ended at once to stop the pull-up spinner.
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
        // Must be set before super.initView so the base setup sees refresh enabled.
        haveRefrsh = true;
        super.initView();
    }
}
