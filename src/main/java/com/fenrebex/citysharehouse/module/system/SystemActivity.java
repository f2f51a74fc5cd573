/*
 * Shows a paged list of system news messages in a pull-to-refresh ListView. Pull-down and pull-up
 * both go through initInternet, which posts the member id and the page value thisPage to the
 * system-news endpoint under request type 0. getSuccess parses the returned array into SystemBean
 * rows, appends them to systemBeen (the list handed to the adapter), then notifies the adapter. It
 * shows an empty-state background when the list has no rows.
 */
package com.fenrebex.citysharehouse.module.system;

import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.SystemAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.SystemBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class SystemActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    private List<SystemBean> systemBeen = new ArrayList<>();
    private SystemAdapter systemAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activity_system;
    }

    @Override
    protected void initData() {
        initToobar(getString(R.string.system_news));
        systemAdapter = new SystemAdapter(systemBeen, mActivity);
        lvView.setAdapter(systemAdapter);
    }

    @Override
    protected void initView() {
        // The flag is set before super.initView() so the base class already sees it when it runs.
        haveRefrsh = true;
        super.initView();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        initInternet();
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet();
    }

    private void initInternet() {
        HttpParams params = new HttpParams();
        // A guest with an empty UID sends no member_id at all, only the page.
        if (!App.UID.isEmpty()) {
            params.put("member_id", App.UID);
        }
        params.put("next", thisPage);
        postResponse(Constantssss.SYSTEM_NEWS, params, 0, false);
    }

    @Override
    protected void getSuccess(int type, JSONArray data) {
        super.getSuccess(type, data);
        // Called before the null check, so it is reached even when the response carries no array.
        judgeStopRefresh(thisPage);
        if (data == null) {
            return;
        }
        if (type == 0) {
            // Runs on systemBeen before the new rows are appended to it.
            judgeClearList(systemBeen);
            List<SystemBean> system = JSON.parseArray(data.toString(), SystemBean.class);
            systemBeen.addAll(system);
            if (systemBeen.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            } else {
                lvView.setBackgroundResource(0);
            }
            systemAdapter.notifyDataSetChanged();
        }
    }

}
