/*
 * Loads the live categories once with an empty request and shows them in a vertical list, with
 * each category bound by LiveListAdapter.
 */
package com.fenrebex.citysharehouse.module.zhibo;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.LiveListAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.LiveListBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

/**
 * 直播分类：各分类下的直播，“更多”进入该分类的直播列表
 */
public class LiveListActivity extends BaseToolbarActivity {

    @Override
    protected int getContentView() {
        return R.layout.activity_live_list;
    }

    @Override
    protected void initData() {
        initToobar("直播");
        // Request id 0 is not checked; getSuccess builds the list for any array answer.
        postResponse(Constantssss.BROADCASTLISTINFO, new HttpParams(), 0, false);
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        // The layout manager and adapter are set anew on each answer, so a repeated answer
        // replaces the list rather than adding to it.
        RecyclerView list = (RecyclerView) findViewById(R.id.live_list);
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(new LiveListAdapter(mActivity, new ArrayList<>(JSON.parseArray(data.toString(), LiveListBean.DataBean.class))));
    }
}
