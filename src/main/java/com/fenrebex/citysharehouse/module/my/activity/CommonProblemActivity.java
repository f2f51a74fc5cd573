/*
 * Lists common questions for the member. initData attaches an adapter to a shared list and then
 * requests the questions. The array reply tagged with request code 0 replaces the list contents
 * and refreshes the adapter.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.CommonProblemAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.NormalProblemBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

/**
 * 常见问题
 */
public class CommonProblemActivity extends BaseToolbarActivity {


    @BindView(R.id.lv_view)
    ListView lvView;

    private CommonProblemAdapter commonProblemAdapter;
    /**
     * This list is passed to the adapter when it is built and is then refilled in place, with
     * notifyDataSetChanged called after each change.
     */
    private List<NormalProblemBean> normalProblemBeen = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_common_problem;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.normal_problem));
        // The adapter is created and attached before initInternet, because the reply handler calls
        // notifyDataSetChanged on it.
        commonProblemAdapter = new CommonProblemAdapter(normalProblemBeen, mActivity);
        lvView.setAdapter(commonProblemAdapter);
        initInternet();
    }

    /**
     * 获取接口数据
     */
    private void initInternet() {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID, new boolean[0]);
        // Request code 0 is what the case 0 branch of the array handler matches.
        postResponse(Constantssss.NORMAL_PROBLEM, params, 0, false);
    }

    @Override
    protected void getSuccess(JSONObject s, int code) {
        super.getSuccess(s, code);

    }

    @Override
    protected void getSuccess(int code, JSONArray jsonArray) {
        super.getSuccess(code, jsonArray);
        switch (code) {
            case 0:
                // Clearing before addAll makes a repeated reply replace the list instead of
                // appending to it; the array is turned back into text and parsed into
                // NormalProblemBean objects.
                normalProblemBeen.clear();
                normalProblemBeen.addAll(JSON.parseArray(jsonArray.toJSONString(), NormalProblemBean.class));
                commonProblemAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }
}
