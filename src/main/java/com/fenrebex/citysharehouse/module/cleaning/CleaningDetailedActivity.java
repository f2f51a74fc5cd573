/*
 * Shows a pull-to-refresh list of the member's cleaning orders. Both pull-down and load-more call
 * initInternet("allData") with the base class page counter thisPage. The array response is parsed
 * into MyOrderBean items in myOrderBeen, which CleaningDetailedAdapter displays. Item clicks
 * currently do nothing.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CleaningDetailedAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class CleaningDetailedActivity extends BaseToolbarActivity {
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    /**
     * The same list instance is shared with the adapter and changed in place, so
     * notifyDataSetChanged shows the new rows.
     */
    List<MyOrderBean> myOrderBeen = new ArrayList<>();

    private CleaningDetailedAdapter cleaningDetailedAdapter;


    @Override
    protected void initData() {
        initToobar("保洁明细");
        cleaningDetailedAdapter = new CleaningDetailedAdapter(myOrderBeen, mActivity);
        lvView.setAdapter(cleaningDetailedAdapter);
    }

    @Override
    protected void initView() {
        // Set before super.initView() so the base setup sees that this screen uses refreshing.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        initInternet("allData");
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet("allData");
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    private void initInternet(String index) {
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (index) {
            case "allData":
                // Page requested, taken from the base class page counter.
                params.put("next", thisPage);
                // Type 0 responses arrive as an array in getSuccess(int, JSONArray).
                postResponse(Constantssss.GET_CLEAN_DET, params, 0, false, true);
                break;
            case "getDetail":
                showLoadingDialog();
                postResponse(Constantssss.CLEANING_DETAIL, params, 1, true);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cleaning_detailed;
    }

    @Override
    protected void getSuccess(JSONObject body, int type) {
        super.getSuccess(body, type);
        if (type == 0) {
            if (body == null) {
                return;
            }
        }
    }

    @Override
    protected void getSuccess(int type, JSONArray body) {
        super.getSuccess(type, body);
        if (type == 0) {
            // Runs before the null check, so a null body still ends the refresh or load-more
            // state.
            judgeStopRefresh(thisPage);
            if (body == null) {
                return;
            }
            // The base class's judgeClearList runs before the append; new items go after whatever
            // remains in the list.
            judgeClearList(myOrderBeen);
            // Converts the array to JSON text and back to map each element onto MyOrderBean.
            myOrderBeen.addAll(JSONArray.parseArray(body.toJSONString(), MyOrderBean.class));
            cleaningDetailedAdapter.notifyDataSetChanged();
        }
    }
}
