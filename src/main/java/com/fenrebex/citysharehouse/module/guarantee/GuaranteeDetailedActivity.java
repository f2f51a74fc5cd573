/*
 * Shows a pull-to-refresh list of repair detail records, loaded page by page. initView turns on
 * the base class's refresh support. The load-more and pull-down hooks both send the same "allData"
 * request, carrying the current page in "next". The array reply for request id 0 stops the refresh
 * indicator, lets the base decide whether to clear detailsBeen, then appends the parsed rows and
 * redraws the list.
 */
package com.fenrebex.citysharehouse.module.guarantee;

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
import com.fenrebex.citysharehouse.adapter.GuaranteeDetailedAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.GuaranteeListBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 家电保修明细
 */
public class GuaranteeDetailedActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refrsh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;

    private GuaranteeDetailedAdapter guaranteeDetailedAdapter;
    /**
     * Backing list shared with GuaranteeDetailedAdapter; only the id 0 array reply changes it.
     */
    private List<GuaranteeListBean.DetailsBean> detailsBeen = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_guarantee_detailed;
    }

    @Override
    protected void initData() {
        initToobar("保修明细");
        guaranteeDetailedAdapter = new GuaranteeDetailedAdapter(detailsBeen, mActivity);
        lvView.setAdapter(guaranteeDetailedAdapter);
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

    @Override
    protected void initView() {
        // Set before super.initView() so that the flag is already true when the base setup runs.
        haveRefrsh = true;
        super.initView();
    }


    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // Runs after the base step, so the request carries whatever thisPage value that step left.
        initInternet("allData");
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet("allData");
    }

    private void initInternet(String type) {
        HttpParams params = new HttpParams();
        // member_id is sent only when the user id is non-empty.
        if (!App.UID.isEmpty()) {
            params.put("member_id", App.UID);
        }
        switch (type) {
            case "allData":
                params.put("next", thisPage);
                postResponse(Constantssss.CALL_REPAIR_DETAIL, params, 0, false, true);
                break;
            case "getDetail":
                showLoadingDialog();
                postResponse(Constantssss.MY_ORDER_DETAIL, params, 1, false);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject data, int id) {
        super.getSuccess(data, id);
    }

    @Override
    protected void getSuccess(int id, JSONArray data) {
        super.getSuccess(id, data);
        switch (id) {
            case 0:
                // Runs before the null check, so the refresh or load-more indicator stops even
                // when the reply carries no array.
                judgeStopRefresh(thisPage);
                if (data == null) {
                    return;
                }
                // judgeClearList decides whether the list is cleared; the new rows are then
                // appended after whatever it keeps.
                judgeClearList(detailsBeen);
                detailsBeen.addAll(JSONArray.parseArray(data.toJSONString(), GuaranteeListBean.DetailsBean.class));

                guaranteeDetailedAdapter.notifyDataSetChanged();
                break;
        }
    }
}
