/*
 * Shows housing search results. On open, and on each tap of the OK button, it posts a search with
 * the typed text, or with the caller's content extra when the box is blank. The dates and location
 * from the starting intent are sent as well. Each array reply replaces the list behind the
 * adapter, and tapping a row opens that house's detail screen with the same dates. The refresh
 * layout only supplies header and footer views: pulling starts no request and load-more is off.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HotelAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.bean.PinzhixiaoquBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseToolbarActivity {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.ok)
    TextView tvOk;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    /**
     * The adapter holds this same list, so results must be changed in place with clear and addAll,
     * never by assigning a new list.
     */
    private List<AvailabilityBean> availabilityBeanList = new ArrayList<>();
    private List<PinzhixiaoquBean> pinzhixiaoquBeanList = new ArrayList<>();
    private MBaseAdapter adapter;
    /**
     * One bean is reused across clicks, and each click overwrites its dates and type before it is
     * parcelled.
     */
    SearchBean searchBean = new SearchBean();
    @Override
    protected void initData() {
        adapter = new HotelAdapter(availabilityBeanList, mActivity);
        lvView.setAdapter(adapter);
        // The first search runs at once, before the user types, so it uses the intent's content
        // extra.
        internet();
        tvOk.setOnClickListener((v) -> {
                    internet();
        });
        SinaRefreshView sinaRefreshView = new SinaRefreshView(mActivity);
        sinaRefreshView.setArrowResource(R.mipmap.arrow_down);
        sinaRefreshView.setTextColor(0xff745d5c);
        layoutRefreshLayout.setHeaderView(sinaRefreshView);
        LoadingView loadingView = new LoadingView(mActivity);
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more is disabled and both callbacks are empty, so a pull shows the header but
        // requests nothing.
        layoutRefreshLayout.setEnableLoadmore(false);
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
            }
        });
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The dates come from the intent, not the search box. Type 1 is set before the
                // bean is parcelled into the extras with the chosen row's id.
                searchBean.setCheck_time(getIntent().getStringExtra("check_time"));
                searchBean.setEnd_time(getIntent().getStringExtra("end_time"));
                searchBean.setType(1);
                Bundle bundle = new Bundle();
                bundle.putString("detail","detail");
                // position indexes availabilityBeanList directly, which matches the rows because
                // the adapter wraps that same list.
                bundle.putString("HOUSE_ID", availabilityBeanList.get(position).getId());
                bundle.putParcelable("searchBean", searchBean);
                startActivity(new Intent(SearchActivity.this,HotelDetailsActivity.class).putExtras(bundle));
            }
        });

    }

    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }


    public void internet() {
        String content="";
        // For example, an empty or all-space box sends the caller's "content" extra, while "  abc
        // " sends "abc".
        if(edtSearch.getText().toString().trim().equals("")){
            content=getIntent().getStringExtra("content");
        }else{
            content=edtSearch.getText().toString().trim();
        }
        HttpParams params = new HttpParams();
        params.put("check_time", getIntent().getStringExtra("check_time"));
        params.put("end_time", getIntent().getStringExtra("end_time"));
        params.put("content", content);
        // The request always asks for page 1, and no later page is ever requested.
        params.put("next", "1");
        params.put("lat", getIntent().getStringExtra("lat"));
        params.put("lng", getIntent().getStringExtra("lng"));
        showLoadingDialog();
        postResponse(Constantssss.SEARCH_COUNTRY, params, 0, false);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initBase() {
        super.initBase();
        // isShowToolBar is turned off after the base setup. The layout brings its own back button
        // and search field.
        isShowToolBar=false;
    }

    @Override
    protected void getSuccess(int postCode, JSONArray arrayData) {
        super.getSuccess(postCode, arrayData);
        // Results replace the list rather than being appended, which fits requests that always ask
        // for page 1.
        availabilityBeanList.clear();
        availabilityBeanList.addAll(JSON.parseArray(arrayData.toString(), AvailabilityBean.class));
        adapter.notifyDataSetChanged();
        // Any refresh or load-more indicator still running is stopped once data arrives.
        layoutRefreshLayout.finishRefreshing();
        layoutRefreshLayout.finishLoadmore();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_housing;
    }
}
