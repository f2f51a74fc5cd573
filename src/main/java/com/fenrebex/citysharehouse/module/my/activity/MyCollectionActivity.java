/*
 * Lists the member's saved listings and lets the user open one or delete it. initData fills
 * searchBean with today and tomorrow, then binds the adapter to collectionBeen, which every reply
 * edits in place. Refresh and load-more both send "allData" with the base class's thisPage, and
 * its reply (what 0) refills the list. A delete tap stores thisPosition before sending a request
 * (what 1) whose reply removes that row. Replies arrive through three getSuccess overloads: array,
 * object and raw string.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.Adapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MyCollectionBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.view.RecycleViewDivider;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MyCollectionActivity extends BaseToolbarActivity implements Adapter.IonSlidingViewClickListener {
    /**
     * The adapter is built with this same list instance, so the list is cleared and refilled,
     * never reassigned, and each change is followed by notifyDataSetChanged.
     */
    private List<MyCollectionBean> collectionBeen = new ArrayList<>();
    private Adapter adapter;
    @BindView(R.id.my_recycler_view)
    RecyclerView myRecyclerView;
    /**
     * Carries today as check time and tomorrow as end time; it is handed to either detail screen
     * as a Parcelable.
     */
    private SearchBean searchBean = new SearchBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_my_collection;
    }

    @Override
    protected void initData() {
        initToobar("我的收藏");
        getDate();
        myRecyclerView.setLayoutManager(new LinearLayoutManager(myRecyclerView.getContext()));
        myRecyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 10, R.color.background));
        myRecyclerView.setAdapter(adapter = new Adapter(this, collectionBeen));
    }

    /**
     * Date parts have no zero padding, so the fifth day of the ninth month becomes "<year>-9-5".
     */
    private String year;
    private String month;
    private String day;
    private String TodayCalendar;
    private String TommoCalendar;
    private String day1;


    private void getDate() {
        Calendar now = Calendar.getInstance();
        year = String.valueOf(now.get(Calendar.YEAR));
        // Calendar.MONTH counts from 0, so one is added.
        month = String.valueOf(now.get(Calendar.MONTH) + 1);
        day = String.valueOf(now.get(Calendar.DAY_OF_MONTH));
        // next day, carried across month and year ends
        Calendar tomorrow = (Calendar) now.clone();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        day1 = String.valueOf(tomorrow.get(Calendar.DAY_OF_MONTH));
        TodayCalendar = year + "-" + month + "-" + day;
        // Year and month are read from tomorrow itself rather than from today's fields, so on the
        // last day of the twelfth month the end date is the next year, month 1, day 1.
        TommoCalendar = tomorrow.get(Calendar.YEAR) + "-" + (tomorrow.get(Calendar.MONTH) + 1) + "-" + day1;
        searchBean.setCheck_time(TodayCalendar);
        searchBean.setEnd_time(TommoCalendar);
    }

    @Override
    protected void initView() {
        // The flag is set before super.initView() runs, so it already holds true during that call.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // Load-more and pull-down refresh send the same request; the page fetched depends only on
        // the base-class field thisPage.
        initInternet("allData");
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet("allData");
    }

    @Override
    public void onItemClick(View view, int position) {
        Bundle bundle = new Bundle();
        // Type "1" opens hotel details and type "2" opens check details, each with the housing id,
        // a "detail" marker and searchBean; any other type ignores the tap.
        if ("1".equals(collectionBeen.get(position).getType())) {
            bundle.putString("HOUSE_ID", collectionBeen.get(position).getHousing_id());
            bundle.putString("detail", "detail");
            App.OUTTYPE = "";
            bundle.putParcelable("searchBean", searchBean);
            jumpToActivity(HotelDetailsActivity.class, bundle, false);
        } else if ("2".equals(collectionBeen.get(position).getType())) {
            bundle.putString("detail", "detail");
            bundle.putParcelable("searchBean", searchBean);
            bundle.putString("HOUSE_ID", collectionBeen.get(position).getHousing_id());
            jumpToActivity(CheckDetailsActivity.class, bundle, false);
        }
    }

    /**
     * Index of the last row whose delete button was tapped; read when building the delete request
     * and again when its reply removes the row.
     */
    private int thisPosition;

    @Override
    public void onDeleteBtnCilck(View view, int position) {
        thisPosition = position;
        initInternet("delete");
    }

    /**
     * member_id is added only when App.UID is non-empty; an unknown tag builds params but sends
     * nothing.
     */
    private void initInternet(String tag) {
        HttpParams params = new HttpParams();
        if (!App.UID.isEmpty()) {
            params.put("member_id", App.UID);
        }
        switch (tag) {
            case "allData":
                params.put("next", thisPage);
                post(Constantssss.MY_COLLECTION, params, 0, false, true);
                break;
            case "delete":
                showLoadingDialog();
                // The delete request identifies the entry by its housing id.
                params.put("id", collectionBeen.get(thisPosition).getHousing_id());
                post(Constantssss.MY_COLLECTION_DELETE, params, 1, true);
                break;
        }
    }

    @Override
    protected void getSuccess(int what, JSONArray jsonObject) {
        super.getSuccess(what, jsonObject);
        Log.v("this", "getSuccess");
        switch (what) {
            case 0:
                judgeStopRefresh(thisPage);
                if (jsonObject == null) {
                    return;
                }
                // judgeClearList, from the base class, decides whether old rows are dropped before
                // the new page is appended.
                judgeClearList(collectionBeen);
                collectionBeen.addAll(JSON.parseArray(jsonObject.toJSONString(), MyCollectionBean.class));
                adapter.notifyDataSetChanged();
                // An empty list shows the nullbeij image as background; otherwise the background
                // is white.
                if (collectionBeen.size() == 0) {
                    myRecyclerView.setBackgroundResource(R.mipmap.nullbeij);
                } else {
                    myRecyclerView.setBackgroundResource(R.color.white);
                }
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int what) {
        super.getSuccess(jsonObject, what);
        Log.v("this", "getSuccess1");
        switch (what) {
            case 1:
                collectionBeen.remove(thisPosition);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void getSuccess(String body, int what) {
        super.getSuccess(body, what);
        // The "data" array is read for every reply but used only by what 0; what 1 skips the first
        // switch and reaches the row removal in the second.
        JSONObject jsonObject = JSONObject.parseObject(body);
        JSONArray jsonArray = jsonObject.getJSONArray("data");
        switch (what) {
            case 0:
                judgeStopRefresh(thisPage);
                if (jsonArray == null) {
                    return;
                }
                judgeClearList(collectionBeen);
                collectionBeen.addAll(JSON.parseArray(jsonArray.toJSONString(), MyCollectionBean.class));
                adapter.notifyDataSetChanged();
                if (collectionBeen.size() == 0) {
                    myRecyclerView.setBackgroundResource(R.mipmap.nullbeij);
                } else {
                    myRecyclerView.setBackgroundResource(R.color.white);
                }
                break;
        }
        switch (what) {
            case 1:
                collectionBeen.remove(thisPosition);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
