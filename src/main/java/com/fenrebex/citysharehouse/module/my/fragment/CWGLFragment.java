/*
 * Lists hotel income records in a pull-to-refresh RecyclerView and shows the total in texJg.
 * Refresh and load-more both call switchContent, which posts the base class's thisPage and the
 * hosting activity's hotel_home_id extra with request code 2. The string reply is parsed as GLCW,
 * its list is appended to dataBeen, and the adapter is notified.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.GlcwAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.GLCW;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class CWGLFragment extends BaseFragment {
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    @BindView(R.id.gljg)
    TextView texJg;
    GlcwAdapter glcwAdapter;
    /**
     * The adapter holds this same list, so it must be changed in place and then notified.
     */
    ArrayList<GLCW.DataBean.ListBean> dataBeen=new ArrayList<>();
    @Override
    protected int setlayoutResID() {
        return R.layout.activity_cwglfragment;
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        glcwAdapter=new GlcwAdapter(getActivity(),dataBeen);
        recyclerView.setAdapter(glcwAdapter);
    }

    @Override
    protected void initView() {
        //是否允许刷新
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        switchContent(0);
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        switchContent(0);
    }
    public void switchContent(int type){
        HttpParams params = new HttpParams();
        params.put("next",thisPage);
        // Uses the same extra name that hotelLoginActivity puts on the intent it starts after a
        // successful login.
        params.put("hotel_home_id",getActivity().getIntent().getStringExtra("hotel_home_id"));
        post(Constantssss.HOTELROOMINCOME,params,2,false);
    }


    @Override
    protected void getSuccess(String json, int requestCode) {
        super.getSuccess(json, requestCode);
        // The base class's list rule runs before the new page is appended; the total text is
        // replaced on every reply.
        judgeClearList(dataBeen);
        GLCW glcw = JSON.parseObject(json, GLCW.class);
        dataBeen.addAll(glcw.getData().getList());
        texJg.setText(glcw.getData().getTotal());
        glcwAdapter.notifyDataSetChanged();

    }
}
