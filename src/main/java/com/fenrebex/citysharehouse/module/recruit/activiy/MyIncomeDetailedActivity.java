/*
 * Shows income-detail rows in a ListView inside a TwinklingRefreshLayout that has a Sina-style
 * pull-down header and a LoadingView footer. initData sets up the layout and attaches an adapter
 * built from Utilssss.getListString(10). initInternet shows the loading dialog and posts member_id
 * for the "allData" case. Responses arrive in getSuccess, which passes them to the base class
 * first and returns at once on null data.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.MyIncomeDetailedAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.Utilssss;

/**
 * 我的收入明细
 */
public class MyIncomeDetailedActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private MyIncomeDetailedAdapter myIncomeDetailedAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_income_detailed;
    }

    @Override
    protected void initData() {
        initToobar("明细");
        SinaRefreshView headerView = new SinaRefreshView(mContext);
        headerView.setArrowResource(R.mipmap.arrow_down);
        // The literal is a fully opaque ARGB colour for the header text.
        headerView.setTextColor(0xff745d5c);
        layoutRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(mContext);
        layoutRefreshLayout.setBottomView(loadingView);
        // Load-more is switched off, so only the pull-down header can start a refresh even though
        // a bottom view is set.
        layoutRefreshLayout.setEnableLoadmore(false);

        // The adapter starts from the list that Utilssss.getListString(10) returns, not from a
        // server response.
        myIncomeDetailedAdapter = new MyIncomeDetailedAdapter(Utilssss.getListString(10), mActivity);
        lvView.setAdapter(myIncomeDetailedAdapter);
    }


    /**
     * 刷新数据
     */
    private void initInternet(String type) {
        // The dialog is shown before the request is built, whichever type is passed.
        showLoadingDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        // Only "allData" sends a request; any other type string falls through the switch without
        // posting anything.
        switch (type) {
            case "allData":     // 刷新数据
                postResponse(Constantssss.MY_BANK_CARD, httpParams, 0, true);
                break;
        }
    }


    @Override
    protected void getSuccess(int flag, JSONArray data) {
        // The base handling runs before the null check, so it also sees a null data array.
        super.getSuccess(flag, data);
        if (data == null) {
            return;
        }
    }
}
