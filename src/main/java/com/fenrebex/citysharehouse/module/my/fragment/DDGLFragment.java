/*
 * Lists room entries for one hotel home, whose id comes from the hosting activity's Intent extra
 * "hotel_home_id". Both refresh gestures call switchContent(0), which posts the current page under
 * request id 1. getSuccess(String, int) parses the raw response text as GLDD and appends its data
 * list to the ArrayList that GLListAdapter received in initData, then redraws the list.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.GLListAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.GLDD;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class DDGLFragment extends BaseFragment {
    @BindView(R.id.layout_refres_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.ddlistview)
    ListView listView;
    GLListAdapter adapter;
    /**
     * Shared by reference with the adapter, so it is only ever mutated, never replaced.
     */
    ArrayList<GLDD.DataBean.ListBean>gldds=new ArrayList<>();
    @Override
    protected int setlayoutResID() {
        return R.layout.activity_ddglfragment;
    }

    @Override
    protected void initData() {
        adapter=new GLListAdapter(getActivity(),gldds);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initView() {
        // Set before super.initView() so the flag is in place while the base setup runs.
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
    /**
     * Only type 0 sends a request; any other value returns without doing anything.
     */
    public void switchContent(int type){
        if (type==0){
            HttpParams params=new HttpParams();
            params.put("next",thisPage);
            // Read through getActivity() at call time, so the fragment must be attached to an
            // activity whose Intent carries this extra.
            params.put("hotel_home_id",getActivity().getIntent().getStringExtra("hotel_home_id"));
            post(Constantssss.HOTELROOM,params,1,false);
        }
    }
    @Override
    protected void getSuccess(String success, int type) {
        super.getSuccess(success, type);
        switch (type) {
            case 1:
                // Called before the parsed rows are appended, so any clearing for the current page
                // comes first.
                judgeClearList(gldds);
                GLDD gldd=JSON.parseObject(success,GLDD.class);
                gldds.addAll(gldd.getData().getList());
                adapter.notifyDataSetChanged();
                break;
        }
    }
}
