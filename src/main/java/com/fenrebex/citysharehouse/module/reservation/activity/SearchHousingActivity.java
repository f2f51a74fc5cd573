/*
 * Runs a paged search for hotels or residential communities, chosen by the type in the SearchBean
 * passed in through the intent. initData picks the adapter and list for that type, fires the first
 * request, and wires the search button, row clicks and pull-to-refresh. Each of those resets or
 * advances the bean's page number and then calls internet. internet turns the bean into request
 * parameters and posts them to one of two endpoints. getSuccess parses the returned JSON array
 * into the matching list, replacing or appending according to isrefresh, then updates the list and
 * ends both refresh animations.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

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
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HotelAdapter;
import com.fenrebex.citysharehouse.adapter.HouseAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.base.MBaseAdapter;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.bean.PinzhixiaoquBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索页面
 */

public class SearchHousingActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;

    private MBaseAdapter adapter;
    private SearchBean searchBean;
    /**
     * Either "onRefresh" or "onLoadMore". It is set before each request and read in getSuccess to
     * decide whether old results are cleared first.
     */
    public String isrefresh = "onRefresh";
    @BindView(R.id.ok)
    TextView tvOk;
    /**
     * Type 1 results fill this list and other types fill the next one; the adapter built in
     * initData wraps only one of them.
     */
    private List<AvailabilityBean> availabilityBeanList = new ArrayList<>();
    private List<PinzhixiaoquBean> pinzhixiaoquBeanList = new ArrayList<>();

    @Override
    protected void initData() {
        // Expects the intent to carry a bundle under BUNDLE_SEARCH_BEAN holding a SearchBean under
        // SEARCH_BEAN; if the bundle is absent, the next line throws.
        Bundle bundle = getIntent().getBundleExtra("BUNDLE_SEARCH_BEAN");
        searchBean = bundle.getParcelable("SEARCH_BEAN");
        // Type 1 means hotels. Any other value is treated as a community search, which also
        // changes the hint.
        if (searchBean.getType() == 1) {
            adapter = new HotelAdapter(availabilityBeanList, mActivity);
        } else {
            edtSearch.setHint("小区名,地址");
            adapter = new HouseAdapter(pinzhixiaoquBeanList, mActivity);
        }
        lvView.setAdapter(adapter);
        // Each new search starts from page 1.
        searchBean.setNext(1);
        internet();
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed text replaces the bean's content, and the mode is set to onRefresh
                // so that getSuccess discards the previous results.
                String content = edtSearch.getText().toString().trim();
                searchBean.setContent(content);
                searchBean.setNext(1);
                isrefresh = "onRefresh";
                internet();
            }
        });
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle b = new Bundle();

                // Type 1 rows open HotelDetailsActivity and other rows open CheckDetailsActivity.
                // Both get the row's id as HOUSE_ID plus the search bean.
                if (searchBean.getType() == 1) {
                    //宾馆
                    searchBean.setType(1);
                    // An exception while filling detail, searchBean or flicker is swallowed, and
                    // the bundle goes on with whatever was put before it. The id lookup below is
                    // outside the try.
                    try {
                        b.putString("detail", "detail");
                        b.putParcelable("searchBean", searchBean);
                        b.putString("flicker", availabilityBeanList.get(position).getFlicker());
                    } catch (Exception e) {

                    }
                    b.putString("HOUSE_ID", availabilityBeanList.get(position).getId());
                    startActivity(new Intent(SearchHousingActivity.this, HotelDetailsActivity.class).putExtras(b));
                } else {
                    try {
                        b.putString("detail", "detail");
                        b.putParcelable("searchBean", searchBean);
                        b.putString("flicker", pinzhixiaoquBeanList.get(position).getFlicker());
                    } catch (Exception e) {

                    }
                    b.putString("HOUSE_ID", pinzhixiaoquBeanList.get(position).getId());
                    startActivity(new Intent(SearchHousingActivity.this, CheckDetailsActivity.class).putExtras(b));
                }
            }
        });
        SinaRefreshView headerView = new SinaRefreshView(mActivity);
        headerView.setArrowResource(R.mipmap.arrow_down);
        headerView.setTextColor(0xff745D5C);
        layoutRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(mActivity);
        layoutRefreshLayout.setBottomView(loadingView);
        layoutRefreshLayout.setEnableLoadmore(true);
        layoutRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                isrefresh = "onRefresh";
                searchBean.setNext(1);
                internet();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more moves to the next page and appends; for example, after two pages, next
                // goes from 2 to 3.
                int next = searchBean.getNext();
                isrefresh = "onLoadMore";
                searchBean.setNext(next + 1);
                internet();
            }
        });
    }

    @Override
    protected void initBase() {
        super.initBase();
        isShowToolBar = false;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_search_housing;
    }

    @OnClick(R.id.layout_back)
    public void onClick() {
        finish();
    }

    /**
     * Builds parameters from the bean and posts them. Two zeros are appended to the price fields,
     * and the type decides which endpoint and which extra fields are used.
     */
    private void internet() {
        HttpParams params = new HttpParams();
        try {
            // Both prices at "0" means no price filter. Worked cases: min "0" and max "3" send
            // max_price "300" and min_price "0"; min "2" and max "0" send max_price "0" and
            // min_price "200". If a price getter returns null, the exception is caught before any
            // price field is put, so no price field is sent.
            if (searchBean.getMinPrice().equals("0") && searchBean.getMaxPrice().equals("0")) {
            } else {
                if(!searchBean.getMaxPrice().equals("0")&&searchBean.getMinPrice().equals("0")){
                    params.put("max_price", searchBean.getMaxPrice()+"00");
                    params.put("min_price", searchBean.getMinPrice());
                }
                if(!searchBean.getMinPrice().equals("0")&&!searchBean.getMaxPrice().equals("0")){
                    params.put("max_price", searchBean.getMaxPrice()+"00");
                    params.put("min_price", searchBean.getMinPrice()+"00");
                }
                if(searchBean.getMaxPrice().equals("0")) {
                    params.put("max_price", "0");
                    if (searchBean.getMinPrice().equals("0")) {
                        params.put("min_price", searchBean.getMinPrice());
                    } else {
                        params.put("min_price", searchBean.getMinPrice() + "00");
                    }
                }else if(searchBean.getMaxPrice().equals("6")){
                    params.put("max_price", "0");
                    if (searchBean.getMinPrice().equals("0")) {
                        params.put("min_price", searchBean.getMinPrice());
                    } else {
                        params.put("min_price", searchBean.getMinPrice() + "00");
                    }
                }
            }
        } catch (Exception e) {

        }
        // A hotel search also sends city, type, community, distance and house_type; house_type is
        // included even when it is zero.
        if (searchBean.getType() == 1) {
            //宾馆
            params.put("city", searchBean.getCity());
            params.put("type", searchBean.getType());
            params.put("community", searchBean.getCommunity());
            params.put("check_time", searchBean.getCheck_time());
            params.put("end_time", searchBean.getEnd_time());
            params.put("content", searchBean.getContent());
            params.put("next", searchBean.getNext());
            params.put("lat", App.LAT);
            params.put("lng", App.LNG);

            params.put("km", searchBean.getKm());
            params.put("house_type", searchBean.getHouseType());

            showLoadingDialog();
            // Request code 0 is used for both searches; getSuccess tells them apart by the bean's
            // type instead.
            postResponse(Constantssss.SEARCH_COUNTRY, params, 0, false);

        } else {
            //小区
            if (searchBean.getHouseType() != 0) {
                params.put("house_type", searchBean.getHouseType());
            }
            params.put("check_time", searchBean.getCheck_time());
            params.put("end_time", searchBean.getEnd_time());
            params.put("content", searchBean.getContent());
            params.put("next", searchBean.getNext());
            params.put("lat", App.LAT);
            params.put("lng", App.LNG);
            showLoadingDialog();
            postResponse(Constantssss.SEARCH_XIAOU, params, 0, false);
        }


    }

    @Override
    protected void getSuccess(int code, JSONArray response) {
        super.getSuccess(code, response);
        // On refresh both lists are emptied, not just the one in use.
        if (isrefresh.equals("onRefresh")) {
            availabilityBeanList.clear();
            pinzhixiaoquBeanList.clear();
        }
        if (searchBean.getType() == 1) {
            List<AvailabilityBean> tar = JSON.parseArray(response.toString(), AvailabilityBean.class);
            availabilityBeanList.addAll(tar);
            // An empty result after merging shows a placeholder background; resource 0 removes it.
            if (availabilityBeanList.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            } else {
                lvView.setBackgroundResource(0);
            }
        } else {
            judgeClearList(pinzhixiaoquBeanList);
            List<PinzhixiaoquBean> tar = JSON.parseArray(response.toString(), PinzhixiaoquBean.class);
            pinzhixiaoquBeanList.addAll(tar);
            if (pinzhixiaoquBeanList.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            } else {
                lvView.setBackgroundResource(0);
            }
        }
        adapter.notifyDataSetChanged();
        // Both finish calls run, whichever gesture started the request.
        layoutRefreshLayout.finishRefreshing();
        layoutRefreshLayout.finishLoadmore();
    }
}
