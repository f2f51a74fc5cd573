/*
 * Shows the current member's orders with status 3, and lets each row fetch its shipment tracking
 * or confirm receipt. Every request goes through postData with a request code (100 list, 300
 * tracking, 400 confirm). getSuccess branches on that same code. initData builds the adapter over
 * arrayList, the list that replies to 100 refill, and both pull directions send request 100 again.
 */
package com.fenrebex.citysharehouse.module.store.fargment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.ShipmentsAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.AccountPaidBean;
import com.fenrebex.citysharehouse.module.store.activity.StoreExpressActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

public class ShipmentsFragment extends BaseFragment {
  @BindView(R.id.recycler) RecyclerView recyclerView;
  @BindView(R.id.refresh) TwinklingRefreshLayout layout;
  /**
   * Backing list shared with the adapter; replies change it in place, so the rows update only
   * after notifyDataSetChanged.
   */
  ArrayList<AccountPaidBean.DataBean> arrayList = new ArrayList<>();
  ShipmentsAdapter adapter;

  @Override protected void initData() {
    adapter =new ShipmentsAdapter(getActivity(),arrayList);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
  }

  /**
   * The adapter must already exist here, since initData creates it; a null adapter would throw.
   */
  @Override public void setListener() {
    super.setListener();
    adapter.setOnItemClickListener(new ShipmentsAdapter.OnItemClickListener() {
      @Override public void onItemClick(View v, int position) {
        // The two id checks are independent, and a view matching neither sends nothing; both
        // requests read the order number at position, so position must index arrayList.
        if (v.getId()==R.id.apa_ckwl){
            postData(400,position);
        }
        if (v.getId()==R.id.apa_qx){
            postData(300,position);
        }
      }
    });
  }

  public void postData(int streq,int position) {
    HttpParams params =new HttpParams();
    switch (streq){
      case 100:
        params.put("member_id", App.UID);
        params.put("status","3");
        // thisPage is inherited from the base class and sent as next.
        params.put("next",thisPage);
        post(Constantssss.GETORDERINFO,params,streq,false);
        break;
      case 300:
        params.put("order_number",arrayList.get(position).getOrder_number());
        params.put("member_id",App.UID);
        post(Constantssss.GETEXPRESS,params,streq,false);
        break;
      case 400:
        params.put("member_id",App.UID);
        params.put("order_number",arrayList.get(position).getOrder_number());
        post(Constantssss.SUREORDER,params,streq,false);
        break;
    }
  }

  @Override protected void getSuccess(String s, int streq) {
    super.getSuccess(s, streq);
    try {
      // A malformed body throws here and lands in the catch, which logs it and shows the generic
      // retry toast.
      JSONObject fastJSONObject =JSONObject.parseObject(s);
      switch (streq){
        case 100:
          AccountPaidBean bean =JSON.parseObject(s,AccountPaidBean.class);
          // The inherited judgeClearList gets the list before the new data is appended; a null
          // data array would make addAll throw into the catch.
          judgeClearList(arrayList);
          arrayList.addAll(bean.getData());
          // The plain background is set first, so an earlier empty-state image goes away once
          // items arrive.
          recyclerView.setBackgroundResource(R.color.background);
          if (arrayList.isEmpty()){
            recyclerView.setBackgroundResource(R.mipmap.nullbeij);
          }
          adapter.notifyDataSetChanged();
          break;
        case 300:
          // getString returns null when code is absent, so equals throws and the catch shows the
          // toast.
          if (fastJSONObject.getString("code").equals("1")){
              Intent intent =new Intent(getActivity(), StoreExpressActivity.class);
              intent.putExtra("type",fastJSONObject.getJSONObject("data").getString("type"));
              intent.putExtra("postid",fastJSONObject.getJSONObject("data").getString("postid"));
              jumpToActivity(intent);
          }else {
              ShowToast(fastJSONObject.getString("info"));
          }
          break;
        case 400:
          if (fastJSONObject.getString("code").equals("1")){
              // A confirmed receipt reloads the list; request 100 ignores the position argument.
              postData(100,0);
          }
          break;
      }
    }catch (Exception e) {
      e.printStackTrace();
      ShowToast("数据异常，请稍后重试");
    }
  }

  /**
   * Both pull directions send the same request 100; only the inherited thisPage can differ between
   * them.
   */
  @Override protected void upLoadMore() {
    super.upLoadMore();
    postData(100,0);
  }

  @Override protected void downRefreshMore() {
    super.downRefreshMore();
    postData(100,0);
  }

  @Override protected void initView() {
    // Set before super.initView(), so the base class already sees it when it builds the view.
    haveRefrsh =true;
    super.initView();
  }

  @Override protected int setlayoutResID() {
    return R.layout.activity_shipments_fragment;
  }
}
