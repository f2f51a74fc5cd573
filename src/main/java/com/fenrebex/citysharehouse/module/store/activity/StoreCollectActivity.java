/*
 * Pages through the member's collected goods from GETCOLRCTINFO, sending the base class's thisPage
 * as "next". Pull-down and pull-up both post code 100, and judgeClearList decides whether the list
 * is cleared before the new page is appended. The adapter calls back here for row taps and delete
 * buttons. A delete posts code 200 with that row's goods id, and a success code of "1" reloads
 * through code 100.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.StoreCollectAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.StoreCollectBean;
import com.fenrebex.citysharehouse.module.my.activity.SpecialtyActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.view.RecycleViewDivider;

import java.util.ArrayList;

public class StoreCollectActivity extends BaseToolbarActivity implements StoreCollectAdapter.IonSlidingViewClickListener {
    @BindView(R.id.my_recycler_view)
    RecyclerView recyclerView;
    StoreCollectAdapter adapter;
    /**
     * The adapter shows this same list, so changes become visible only after notifyDataSetChanged.
     */
    ArrayList<StoreCollectBean.DataBean> dataBeen = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_store_collect;
    }

    @Override
    protected void initData() {
        initToobar("商品收藏");
        adapter = new StoreCollectAdapter(this, dataBeen);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 10, R.color.background));
        recyclerView.setAdapter(adapter);
    }


    @Override
    protected void upLoadMore() {
        super.upLoadMore();
        // The second argument is used only by code 200, so the 1 here has no effect.
        postData(100, 1);
    }

    @Override
    protected void downRefreshMore() {
        super.downRefreshMore();
        postData(100, 1);
    }


    @Override
    public void onItemClick(View v, int position) {
      // Rows with is_self "2" open their goods_url in SpecialtyActivity; any other value opens
      // DetailsActivity, which reads the goods id from the "id" extra.
      if (dataBeen.get(position).getIs_self().equals("2")) {
            startActivity(new Intent(this, SpecialtyActivity.class).putExtra("url", dataBeen.get(position).getGoods_url()));
        } else {
            startActivity(new Intent(this, DetailsActivity.class).putExtra("id", dataBeen.get(position).getGoods_id()));

        }
    }


    @Override
    public void onDeleteBtnCilck(View view, int position) {
        postData(200, position);

    }

    /**
     * poition must be a valid index into dataBeen for code 200, because the goods id is read from
     * that row when the request is built.
     */
    public void postData(int requestCode, int poition) {
        HttpParams params = new HttpParams();
        switch (requestCode) {
            case 100:
                params.put("next", thisPage);
                params.put("member_id", App.UID);
                params.put("next", thisPage);
                post(Constantssss.GETCOLRCTINFO, params, requestCode, false);
                break;
            case 200:
                params.put("member_id", App.UID);
                params.put("goods_id", dataBeen.get(poition).getGoods_id());
                post(Constantssss.CHANGECLIIECTION, params, requestCode, false);
                break;
        }
    }

    @Override
    protected void getSuccess(String result, int requestCode) {
        super.getSuccess(result, requestCode);
        try {
            JSONObject jsonObject = JSONObject.parseObject(result);
            if (requestCode == 100) {
                StoreCollectBean collectBean = JSON.parseObject(result, StoreCollectBean.class);
                // The list is cleared or kept by the base class's rule before the page is
                // appended, so the emptiness check below sees the combined list.
                judgeClearList(dataBeen);
                dataBeen.addAll(collectBean.getData());
                // The placeholder follows the accumulated list, so nullbeij is set only when no
                // rows remain displayed.
                if (dataBeen.size() == 0) {
                    recyclerView.setBackgroundResource(R.mipmap.nullbeij);
                } else {
                    recyclerView.setBackgroundResource(R.color.white);
                }
                adapter.notifyDataSetChanged();
            }
            if (requestCode == 200) {
                // A code of "1" means the delete succeeded; any other code shows the server's info
                // text.
                if (jsonObject.getString("code").equals("1")) {
                    // The row is not removed locally; the reload uses the current thisPage, and
                    // the 0 is ignored by code 100.
                    postData(100, 0);
                } else {
                    ShowToast(jsonObject.getString("info"));
                }
            }
        } catch (Exception e) {

        }

    }

    @Override
    protected void initView() {
        // Assigned before super.initView so that the flag is already true when the base setup
        // runs.
        haveRefrsh = true;
        super.initView();
    }
}
