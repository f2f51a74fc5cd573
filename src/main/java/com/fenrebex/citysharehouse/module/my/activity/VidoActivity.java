/*
 * Video browser with a tab row of categories and a two-column video grid. initData makes a first
 * request with what=1, and its response rebuilds the tabs from data.type. Tab selection, pull-down
 * and pull-up all call getDatas with what=2, and that response refills the grid from data.video.
 * Both requests send App.UID, the page counter thisPage and, once a tab has been picked, its type
 * id, which the type field shares between them.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.VideoAdapter;
import com.fenrebex.citysharehouse.adapter.VidoFlAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.VideoBeans;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class VidoActivity extends BaseToolbarActivity {

    @BindView(R.id.vodi_rec)
    RecyclerView recyclerView;
    @BindView(R.id.twink)
    TwinklingRefreshLayout refreshLayout;
    ArrayList<VideoBeans.DataBean.VideoBean> dataBeen = new ArrayList<>();
    VideoAdapter adapter;
    @BindView(R.id.vodi_x)
    RecyclerView recycler;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    VidoFlAdapter flAdapter;
    ArrayList<VideoBeans.DataBean.TypeBean> typeBeen = new ArrayList<>();
    /**
     * With tabCount fixed at 6, which exceeds 4, initView always picks scrollable tab mode.
     */
    public static final int MOVABLE_COUNT = 4;
    private int tabCount = 6;
    String type = "";
    int num = 0;
    @Override
    protected void initData() {


        initToobar("奇趣视频");
        recyclerView.setLayoutManager(new GridLayoutManager(this,2));
        adapter = new VideoAdapter(dataBeen,this);
        recyclerView.setAdapter(adapter);

        // Horizontal list bound to VidoFlAdapter over typeBeen, the same list that drives the
        // tabs.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        flAdapter = new VidoFlAdapter(this,typeBeen);
        recycler.setAdapter(flAdapter);
        getData();
    }


    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        getDatas();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        getDatas();
    }

    @Override
    protected void initView() {
        haveRefrsh = true;
        super.initView();
        // The listener is attached before getSuccess adds any tabs. Adding the first tab to an
        // empty TabLayout selects it and fires onTabSelected, which loads that category's videos.
        setTabClick();
        tabLayout.setTabMode(tabCount > MOVABLE_COUNT ? TabLayout.MODE_SCROLLABLE : TabLayout.MODE_FIXED);
    }

    public void getData(){
        HttpParams params = new HttpParams();
        params.put("member_id",App.UID);
        params.put("next",thisPage);
        // type starts empty, so the initial request carries no type filter.
        if(!type.equals("")){
            params.put("type",type);
        }

        post(Constantssss.GETVIDEO,params,1,false);
    }

    public void getDatas(){
        HttpParams params = new HttpParams();
        params.put("member_id",App.UID);
        params.put("next",thisPage);
        if(!type.equals("")){
            params.put("type",type);
        }

        post(Constantssss.GETVIDEO,params,2,false);

    }
    public void setTabClick(){
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.v("this","onTabSelected");
                // Resets to page 1 and sets isDownRefresh so the result replaces the grid. The tab
                // position indexes typeBeen, which matches because both are built in the same
                // loop.
                thisPage = 1;
                type = typeBeen.get(tab.getPosition()).getT_id();
                isDownRefresh = true;
                getDatas();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }
    @Override
    protected void getSuccess(String result, int what) {
        super.getSuccess(result, what);
        // Any parse failure or missing field ends the handler silently, leaving lists and tabs as
        // far as they got.
        try {
            VideoBeans bean = JSON.parseObject(result,VideoBeans.class);
            if(what == 2){
                judgeClearList(dataBeen);
                dataBeen.addAll(bean.getData().getVideo());
                adapter.notifyDataSetChanged();

                // An empty list shows the nullbeij placeholder background instead of white.
                if(dataBeen.size() == 0){
                    recyclerView.setBackgroundResource(R.mipmap.nullbeij);
                }else {
                    recyclerView.setBackgroundResource(R.color.white);
                }

            }
            if(what == 1){
                judgeClearList(typeBeen);

                // Removing every tab first keeps tab positions aligned with typeBeen indexes after
                // the refill.
                tabLayout.removeAllTabs();
                typeBeen.addAll(bean.getData().getType());
                for (int i = 0; i < typeBeen.size(); i++) {
                    tabLayout.addTab(tabLayout.newTab().setCustomView(R.layout.vido_fl_item));
                    // Each tab uses the vido_fl_item layout, and its text view gets the category
                    // name at 13sp.
                    TextView t = tabLayout.getTabAt(i).getCustomView().findViewById(R.id.text);
                    t.setText(typeBeen.get(i).getT_name());
                    t.setTextSize(13);
                }

            }

        }catch (Exception e){

        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_vido;
    }
}
