/*
 * Shows a paged list of the member's houses with an empty-state image, loading pages on pull
 * refresh and on load more. Each response is merged into myHouseBeenList through the base helpers,
 * and the image is toggled afterwards. Tapping a row marks only that row selected and opens
 * TodayMingXiActivity with the row's id and its hotel home name as the title.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.MyHouseAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.MyHouseBean;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.List;

public class MyIncomeActivity extends BaseToolbarActivity {

    @BindView(R.id.lv_view)
    ListView lvView;

    @BindView(R.id.inc_img)
    ImageView imageView;
    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;

    private List<MyHouseBean> myHouseBeenList = new ArrayList<>();
    private MyHouseAdapter myHouseAdapter;

    @Override
    protected void initData() {
        initToobar("房屋管理");
        myHouseAdapter=new MyHouseAdapter(myHouseBeenList,mActivity);
        lvView.setAdapter(myHouseAdapter);
    }
    @Override
    protected void initView() {
        // The flag is set before super.initView so it is already in place when the base
        // initialization runs.
        haveRefrsh = true;
        super.initView();
    }


    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        initInternet();
    }

    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        initInternet();
    }
    @Override
    public void setListener() {
        super.setListener();
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Clearing every row first and then marking the tapped one keeps exactly one row
                // selected after the adapter redraws.
                for (MyHouseBean myHouseBean:myHouseBeenList){
                    myHouseBean.setSelcter(false);
                }
                // The click position i is used directly as the list index.
                myHouseBeenList.get(i).setSelcter(true);

                myHouseAdapter.notifyDataSetChanged();
                Bundle bundle=new Bundle();
                bundle.putString("id",myHouseBeenList.get(i).getId());
                bundle.putString("title",myHouseBeenList.get(i).getHotel_home_name());
                jumpToActivity(TodayMingXiActivity.class,bundle,false);
            }
        });
    }

    private void initInternet() {
        HttpParams httpParams=new HttpParams();
        // TextUtils.isEmpty covers both null and empty, and in either case member_id is left out
        // of the request.
        if (!TextUtils.isEmpty(App.UID)){
            httpParams.put("member_id", App.UID);
        }
        httpParams.put("next", thisPage);
        postResponse(Constantssss.MYHOUSELIST, httpParams, 0, false);
    }
    @Override
    protected void getSuccess(int tag, JSONArray jsonArray) {
        super.getSuccess(tag, jsonArray);
        judgeStopRefresh(thisPage);
        // A null array leaves the list and the empty-state image as they were.
        if (jsonArray==null){
            return;
        }
        judgeClearList(myHouseBeenList);
        myHouseBeenList.addAll(JSON.parseArray(jsonArray.toString(),MyHouseBean.class));
        myHouseAdapter.notifyDataSetChanged();
        // The empty-state image is shown when the list ends up empty and hidden again
        // once rows arrive.
        if (myHouseBeenList.isEmpty()){
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_my_income;
    }
}
