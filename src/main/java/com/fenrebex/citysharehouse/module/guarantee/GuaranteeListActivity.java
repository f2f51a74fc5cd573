/*
 * Lists repair requests page by page and opens a detail screen for a tapped row. Both refresh
 * hooks send "allData" with thisPage, and the id 0 array reply fills guaranteeListBeen. A row tap
 * saves its index in thisPosition and requests that record's detail. The id 1 object reply is
 * parsed into a GetLeanListBean.DetailsBean and passed to CleaningDetailsActivity. The toolbar is
 * hidden, so layout_back closes the screen, while tv_add opens GuaranteeDetailedActivity.
 */
package com.fenrebex.citysharehouse.module.guarantee;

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
import com.fenrebex.citysharehouse.adapter.GuaranteeListAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.GetLeanListBean;
import com.fenrebex.citysharehouse.bean.GuaranteeListBean;
import com.fenrebex.citysharehouse.module.cleaning.CleaningDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class GuaranteeListActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.layout_refrsh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    @BindView(R.id.layout_back)
    RelativeLayout layoutBack;
    private GuaranteeListAdapter guaranteeListAdapter;
    private List<GuaranteeListBean> guaranteeListBeen = new ArrayList<>();
    /**
     * Index of the most recently tapped row, read by the "getDetail" request to pick the record
     * id.
     */
    private int thisPosition = 0;
    /**
     * Holds the most recently parsed detail reply, which is the object put into the outgoing
     * Intent.
     */
    private GetLeanListBean.DetailsBean getLeanListBean = new GetLeanListBean.DetailsBean();

    @Override
    protected int getContentView() {
        return R.layout.activity_guarantee_list;
    }


    @Override
    protected void initData() {
        guaranteeListAdapter = new GuaranteeListAdapter(guaranteeListBeen, mActivity);
        lvView.setAdapter(guaranteeListAdapter);
    }

    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position is saved for initInternet; it must still be a valid index into
                // guaranteeListBeen when the request is built.
                thisPosition = position;
                initInternet("getDetail");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK reply for request code 101 starts a refresh on the base class's refresh
        // layout.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            ptrLayout.startRefresh();
        }
    }

    @Override
    protected void initView() {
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
    protected void initBase() {
        super.initBase();
        // Assigned after super.initBase() returns; with the toolbar hidden, layout_back handles
        // going back.
        isShowToolBar = false;
    }

    @OnClick({R.id.tv_add, R.id.layout_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add:
                jumpToActivity(GuaranteeDetailedActivity.class, false);
                break;
            case R.id.layout_back:
                finish();
                break;
        }
    }

    private void initInternet(String type) {
        HttpParams params = new HttpParams();
        // member_id is sent only when the user id is non-empty.
        if (!App.UID.isEmpty()) {
            params.put("member_id", App.UID);
        }
        switch (type) {
            case "allData":
                // The page number comes from thisPage, which the base refresh hooks handle before
                // this call.
                params.put("next", thisPage);
                postResponse(Constantssss.CALL_REPAIR, params, 0, false);
                break;
            case "getDetail":
                showLoadingDialog();
                // The record id comes from the row saved in thisPosition, so a tap on the third
                // row sends the id of guaranteeListBeen.get(2).
                params.put("id", guaranteeListBeen.get(thisPosition).getId());
                // Request id 1 routes the reply to the JSONObject getSuccess below.
                postResponse(Constantssss.CLEANING_DETAIL, params, 1, false);
                break;
        }
    }

    /**
     * 解析数据用的
     *
     * @param data
     */
    @Override
    protected void getSuccess(int id, JSONArray data) {
        super.getSuccess(id, data);
        switch (id) {
            case 0:
                // Stops the indicator before the null check, so a reply with no array still ends
                // the refresh or load-more.
                judgeStopRefresh(thisPage);
                if (data == null) {
                    return;
                }
                // judgeClearList decides whether existing rows are dropped before the parsed page
                // is appended.
                judgeClearList(guaranteeListBeen);
                guaranteeListBeen.addAll(JSONArray.parseArray(data.toJSONString(), GuaranteeListBean.class));

                guaranteeListAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject data, int id) {
        super.getSuccess(data, id);
        switch (id) {
            case 1:
                if (data == null) {
                    return;
                }
                // The reply is serialized again and parsed into GetLeanListBean.DetailsBean. That
                // bean is then sent as the "getLeanListBean" extra together with index "0".
                getLeanListBean = JSONObject.parseObject(data.toJSONString(), GetLeanListBean.DetailsBean.class);
                startActivity(new Intent(mActivity, CleaningDetailsActivity.class)
                        .putExtra("getLeanListBean", getLeanListBean)
                        .putExtra("index", "0")
                );
                break;
        }
    }
}
