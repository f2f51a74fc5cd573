/*
 * Shows live-stream entries from the server in a two-column grid and opens NEVideoPlayerActivity
 * for a tapped entry. Resuming the screen, pull-to-refresh and load-more all call initInternet,
 * which posts thisPage and the launching intent's broadcast_type extra. The response arrives in
 * getSuccess, which parses it into ZhiBoBean items and appends them to the list. The adapter and
 * the click listener share that list, so the adapter must be notified after each change.
 */
package com.fenrebex.citysharehouse.module.zhibo;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.ZhiBoAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.ZhiBoBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class ZhiBoActivity extends BaseToolbarActivity {

    @BindView(R.id.zhibo_rv)
    RecyclerView zhiboRv;
    /**
     * Created in the constructor so that it already exists when initData passes it to the adapter;
     * the click listener indexes it by adapter position.
     */
    private List<ZhiBoBean> list;
    private GridLayoutManager manager;
    private ZhiBoAdapter zhiBoAdapter;
    @BindView(R.id.rem)
    TextView tex;
    /**
     * Passed unchanged to the player screen as decode_type and media_type.
     */
    private String decodeType = "software";
    private String mediaType = "livestream";

    public ZhiBoActivity() {
        list = new ArrayList<>();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_zhibo;
    }

    @Override
    protected void initData() {
        initToobar("直播");

        manager = new GridLayoutManager(mActivity, 2);
        zhiBoAdapter = new ZhiBoAdapter(R.layout.zhiboitem, list);
        initRv();
    }

    @Override
    protected void initView() {
        // Set before super.initView(), so the flag is already true when the base setup runs.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the request on a new background thread on every resume, so coming back to this
        // screen reloads the list.
        new Thread(new Runnable() {
            @Override
            public void run() {
                initInternet();
            }
        }).start();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        initInternet();
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet();
    }

    private void initRv() {
        zhiboRv.setLayoutManager(manager);
        zhiboRv.setHasFixedSize(true);
        zhiboRv.setAdapter(zhiBoAdapter);
        zhiBoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

                Bundle b = new Bundle();
                b.putString("media_type", mediaType);
                b.putString("decode_type", decodeType);
                // Position i is used directly as an index into list, which holds only because the
                // adapter was built on this same list.
                b.putString("videoPath", list.get(i).getHttp_pullurl());
                b.putString("phone", list.get(i).getBroadcast_user_phone());

                jumpToActivity(NEVideoPlayerActivity.class, b, false);

            }
        });
    }

    private void initInternet() {
        HttpParams p = new HttpParams();
        p.put("next", thisPage);
        // getStringExtra returns null when the launching intent has no broadcast_type extra.
        p.put("broadcast_type", getIntent().getStringExtra("broadcast_type"));
        // The 0 is the returnType that getSuccess later receives for this request.
        postResponse(Constantssss.ZHIBOLIST, p, 0, false);
    }

    @Override
    protected void getSuccess(int returnType, JSONArray data) {
        super.getSuccess(returnType, data);
        // Called before the null check, so it also runs when data is null.
        judgeStopRefresh(thisPage);
        if (data == null)
            return;
        // The list goes through judgeClearList before the new page is appended.
        judgeClearList(list);
        list.addAll(JSON.parseArray(data.toString(), ZhiBoBean.class));
        // The label is shown by default and hidden only when the list is empty, in which case the
        // placeholder background replaces it; 0 clears that background.
        tex.setVisibility(View.VISIBLE);
        if (list.isEmpty()) {
            tex.setVisibility(View.GONE);
            zhiboRv.setBackgroundResource(R.mipmap.nullbeij);
        } else {
            zhiboRv.setBackgroundResource(0);
        }
        zhiBoAdapter.notifyDataSetChanged();

    }


}
