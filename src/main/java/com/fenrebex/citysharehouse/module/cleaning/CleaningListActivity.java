/*
 * Shows the current member's cleaning orders in a pull-to-refresh list and opens an order's
 * details when a row is tapped. Both refresh directions call initInternet with "allData". Its
 * reply comes back as a JSON array through the array form of getSuccess with code 0 and is added
 * to the backing list. A tap records the row position and posts a detail request with code 1. Its
 * JSON object reply is parsed into a DetailsBean and handed to CleaningDetailsActivity. The
 * adapter is built over the same list object that getSuccess fills.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CleaningListAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.GetLeanListBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class CleaningListActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.layout_refreshLayout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private CleaningListAdapter cleaningListAdapter;
    /**
     * The rows shown by the adapter, indexed by thisPosition when details are requested.
     */
    private List<GetLeanListBean> getLeanListBeen = new ArrayList<>();
    private GetLeanListBean.DetailsBean getLeanListBean = new GetLeanListBean.DetailsBean();
    /**
     * The index of the last tapped row, read by initInternet("getDetail") to pick the order id.
     */
    private int thisPosition = 0;

    @Override
    protected void initData() {
        cleaningListAdapter = new CleaningListAdapter(getLeanListBeen, mActivity);
        lvView.setAdapter(cleaningListAdapter);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cleaning_list;
    }

    @Override
    protected void initView() {
        // Set before super.initView runs, so the base setup sees refresh as enabled.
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
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply for request code 101 starts a refresh, which reloads the list through
        // downRefreshMore or upLoadMore.
        if (resultCode == RESULT_OK && requestCode == 101) {
            ptrLayout.startRefresh();
        }
    }

    @Override
    protected void initBase() {
        super.initBase();
        // Turns off the base toolbar. The layout's own back and add views are bound instead.
        isShowToolBar = false;
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                thisPosition = position;
                initInternet("getDetail");
            }
        });
    }

    @OnClick({R.id.layout_back, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.tv_add:
                jumpToActivity(CleaningDetailedActivity.class,false);
                break;
        }
    }

    private void initInternet(String from) {
        HttpParams params = new HttpParams();
        // Both requests identify the member by App.UID.
        params.put("member_id", App.UID);
        switch (from) {
            case "allData":
                // Code 0 sends the array reply to the array form of getSuccess.
                postResponse(Constantssss.GET_CLEAN, params, 0, false, true);
                break;
            case "getDetail":
                showLoadingDialog();
                // Takes the id of the tapped row by thisPosition. Code 1 later sends the object
                // reply to the object form of getSuccess.
                params.put("id", getLeanListBeen.get(thisPosition).getId());
                postResponse(Constantssss.CLEANING_DETAIL, params, 1, true);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject jsonObject, int which) {
        super.getSuccess(jsonObject, which);
        switch (which) {
            case 1:
                // A null reply ends handling without opening the details screen.
                if (jsonObject == null) return;
                // Round-trips through JSON text into a DetailsBean. It is passed as the
                // "getLeanListBean" extra together with index "1".
                getLeanListBean = JSONObject.parseObject(jsonObject.toJSONString(), GetLeanListBean.DetailsBean.class);
                startActivity(new Intent(mActivity, CleaningDetailsActivity.class)
                        .putExtra("getLeanListBean", getLeanListBean)
                        .putExtra("index", "1"));

                break;
        }
    }

    @Override
    protected void getSuccess(int which, JSONArray array) {
        super.getSuccess(which, array);
        switch (which) {
            case 0:
                // Called before the null check, so it still runs when the reply carries no array.
                judgeStopRefresh(thisPage);
                if (array == null) return;
                // judgeClearList runs first. Then the parsed page is appended, and the adapter is
                // told to redraw.
                judgeClearList(getLeanListBeen);
                getLeanListBeen.addAll(JSONArray.parseArray(array.toJSONString(), GetLeanListBean.class));
                cleaningListAdapter.notifyDataSetChanged();
                break;
        }
    }
}
