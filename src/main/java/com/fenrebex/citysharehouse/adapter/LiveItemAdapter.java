/*
 * Shows the live streams of one category in the zhiboitem layout, with rows built by ZhiBoAdapter.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;

import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.bean.LiveListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个直播分类下的直播格子，行同直播列表
 */
public class LiveItemAdapter extends ZhiBoAdapter {
    public LiveItemAdapter(ArrayList<LiveListBean.DataBean.BroadcastListBean> data, Context context) {
        // The raw List cast passes the typed ArrayList on unchecked.
        super(R.layout.zhiboitem, (List) data);
    }
}
