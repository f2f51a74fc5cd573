/*
 * Shows a list of recommended houses that the server returns for the current member, page and
 * location. Pull-down refresh and load-more both send the same request again. The search criteria
 * in searchBean start out as today and tomorrow, formatted as yyyy-MM-dd. Tapping a row adds the
 * house type to the bean and marks it; a type 1 house then opens the hotel details screen with the
 * bean and the house ID. chooseDate lets the user replace the two dates through a bottom popup and
 * then opens the same screen for the last tapped house.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HomeRecommendListAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.MainRemoendHouseBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.view.DatePop;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;

public class RecommendFargment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;
    /**
     * Rows shown by the list; they are handed to the adapter in initData and refilled in
     * getSuccess, so each change is followed by notifyDataSetChanged.
     */
    private List<MainRemoendHouseBean> mainRecommendHouseBeen = new ArrayList<>();
    private HomeRecommendListAdapter homeRecommendListAdapter;
    private SearchBean searchBean = new SearchBean();//用于存储搜索条件
    /**
     * ID of the most recently tapped house; chooseDate's finished callback reuses it, so it stays
     * empty until a row has been tapped.
     */
    private String ID = "";
    private String TodayCalendar;//本地日期
    private String TommoCalendar;//明天

    @Override
    protected int setlayoutResID() {
        return R.layout.activity_recommend_fargment;
    }

    @Override
    protected void initView() {
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // Refresh and load-more send the identical request; only the inherited thisPage value can
        // differ between them.
        getData();
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        getData();
    }

    @Override
    protected void initData() {
        homeRecommendListAdapter = new HomeRecommendListAdapter(mainRecommendHouseBeen, getActivity());
        lvView.setAdapter(homeRecommendListAdapter);
        // getData does not read searchBean, so filling in the dates after the request has gone out
        // does not change that request.
        getData();
        getDate();
    }

    private void getDate() {
        Date date = new Date();
        Calendar cal = new GregorianCalendar();
        cal.setTime(date);
        Date dats = cal.getTime();
        // Calendar.add rolls over month and year, so on the last day of a month the second string
        // is the first day of the next month.
        TodayCalendar = new SimpleDateFormat("yyyy-MM-dd").format(dats);
        cal.add(Calendar.DATE, 1);
        Date tomorrow = cal.getTime();
        TommoCalendar = new SimpleDateFormat("yyyy-MM-dd").format(tomorrow);
        searchBean.setCheck_time(TodayCalendar);
        searchBean.setEnd_time(TommoCalendar);
    }

    public void getData() {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("next", thisPage);
        params.put("lat", App.LAT);
        params.put("lng", App.LNG);
        // Tag 0 is the value getSuccess checks before treating the reply as this list.
        postResponse(Constantssss.INDEX, params, 0, false);

    }

    @Override
    protected void getSuccess(int postionID, JSONArray jsonArray) {
        super.getSuccess(postionID, jsonArray);
        // A null array leaves the current rows and background unchanged.
        if (jsonArray == null) {
            return;
        }
        if (postionID == 0) {
            judgeClearList(mainRecommendHouseBeen);
            mainRecommendHouseBeen.addAll(JSON.parseArray(jsonArray.toString(), MainRemoendHouseBean.class));
            homeRecommendListAdapter.notifyDataSetChanged();
            // An empty result shows the placeholder image as the list background; resource 0
            // removes any background once rows exist.
            if (mainRecommendHouseBeen.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            } else {
                lvView.setBackgroundResource(0);
            }
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Log.v("this", "onItemClick");
                ID = mainRecommendHouseBeen.get(position).getId();
                // Integer.valueOf throws NumberFormatException if the row's type string is not a
                // whole number.
                searchBean.setType(Integer.valueOf(mainRecommendHouseBeen.get(position).getType()));
                Bundle bundle = new Bundle();
                bundle.putString("detail", "detail");
                searchBean.setIsdt("1");
                bundle.putParcelable("searchBean", searchBean);
                // Rows of any other type only update searchBean and open nothing.
                if (searchBean.getType() == 1) {//旅店
                    bundle.putString("HOUSE_ID", ID);
                    startActivity(new Intent(getActivity(), HotelDetailsActivity.class).putExtras(bundle));
                }
            }
        });
    }

    private void chooseDate() {
        DatePop.Builder builder = new DatePop.Builder(getActivity());
        builder.setOnChangeDateListener(new DatePop.Builder.OnChangeDateListener() {

            @Override
            public void startDate(String startDate, String startCalendar) {
                searchBean.setCheck_time(startDate);
            }

            @Override
            public void endDate(String endDate, String endCalendar) {
                searchBean.setEnd_time(endDate);
            }

            @Override
            public void finished(String days) {
                // The popup's end date must be non-empty; otherwise a toast asks the user to
                // choose one and nothing opens.
                if (!TextUtils.isEmpty(searchBean.getEnd_time())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("detail", "detail");
                    searchBean.setIsdt("1");
                    bundle.putParcelable("searchBean", searchBean);
                    if (searchBean.getType() == 1) {//旅店
                        bundle.putString("HOUSE_ID", ID);
                        startActivity(new Intent(getActivity(), HotelDetailsActivity.class).putExtras(bundle));
                    }
                } else {
                    ShowToast("请选择结束日期");
                }
            }
        });
        builder.setHeight(0.7f, 1f);
        builder.create().showAtLocation(lvView, Gravity.BOTTOM, 0, 0);
    }

}
