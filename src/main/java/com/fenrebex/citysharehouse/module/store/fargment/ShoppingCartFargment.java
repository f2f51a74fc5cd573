/*
 * Runs a shopping cart list. Each row can be checked or have its quantity changed, and the footer
 * toggles all rows, calls DELSHOPCART or opens checkout, while a price label follows the checked
 * rows. Every server call goes through postData with a request code (100 load, 200 toggle one, 300
 * toggle all, 400 quantity, 500 DELSHOPCART). getSuccess branches on the same code. The tapped
 * row's view and position stay in fields between a request and its reply, and dataBeen is the list
 * shared with the adapter.
 */
package com.fenrebex.citysharehouse.module.store.fargment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.ShoppingCartAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.ShoppingCartBean;
import com.fenrebex.citysharehouse.module.store.activity.StoreOrderActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;

/**
 * Totals come from two places. totalPrice() reads selection and quantity from the on-screen rows,
 * using the item's fields, which follow each row's taps, for rows that are off screen, and
 * totalPrice(int) reads the server's is_check and num fields.
 */
public class ShoppingCartFargment extends BaseFragment {
  ShoppingCartAdapter adapter;
  @BindView(R.id.recycler) RecyclerView recyclerView;
  @BindView(R.id.refresh) TwinklingRefreshLayout layout;
  @BindView(R.id.spcf_xz) ImageView imaXz;
  /**
   * Not bound by Butter Knife: it points at the quantity text of the last row whose minus or plus
   * was tapped, and postData(400) reads it, so it must be set before that request.
   */
  TextView texSl;
  @BindView(R.id.asp_zj) TextView texZj;
  String shop_cart_id;
  String goods_id;
  String num;
  View thisview;
  int thisposition;
  ArrayList<ShoppingCartBean.DataBean> dataBeen =new ArrayList<>();

  @Override protected void initData() {
    adapter =new ShoppingCartAdapter(getActivity(),dataBeen);
    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    recyclerView.setAdapter(adapter);
  }

  /**
   * Pulling up only ends the refresh, since request 100 sends no page parameter.
   */
  @Override protected void upLoadMore() {
    super.upLoadMore();
    stopRefresh();
  }

  @Override protected void downRefreshMore() {
    super.downRefreshMore();
    postData(100,0);
  }

  @Override public void setListener() {
    super.setListener();
    adapter.setOnItemClickListener(new ShoppingCartAdapter.OnItemClickListener() {
      @Override public void onItemClick(View v, int position) {
        // Kept so the reply to request 200 can flip the checkbox, and the item, of the row that was
        // tapped.
        thisview=v;
        thisposition=position;
        // The checkbox is not flipped here; it changes only when the reply to 200 reports success.
        if (v.getId()==R.id.spc_xz) {
          postData(200,position);
        }
        // The quantity is read back from the tapped row's text, copied into the item and then
        // sent; a row showing 3 stores num "3" and posts num=3.
        if (v.getId()==R.id.soa_jian||v.getId()==R.id.soa_jia){
            texSl = (TextView) rowAt(position).findViewById(R.id.soa_sl);
            num=texSl.getText().toString();
            dataBeen.get(position).num=num;
            postData(400,position);
        }
      }
    });
  }

  /**
   * Reads the row shown for item i, or the item's fields when that row is off screen.
   * Example: quantity 2 at price 9.9 gives a total of 19.80.
   */
  public void totalPrice(){
    double sum=0;
    for (int i = 0; i <dataBeen.size() ; i++) {
      View view = rowAt(i);
      if (view == null) {
        if ("1".equals(dataBeen.get(i).getIs_check()))
          sum=sum+Integer.valueOf(dataBeen.get(i).getNum())*Double.valueOf(dataBeen.get(i).getGoods_price());
        continue;
      }
      ImageView imageView= (ImageView) view.findViewById(R.id.spc_xz);
      TextView textView= (TextView)view.findViewById(R.id.soa_sl);
      // For a visible row the checkbox state decides, not is_check, and the quantity comes from
      // the row's text; non-numeric text throws NumberFormatException to the caller.
      if (imageView.isSelected()){
        int a =Integer.valueOf(textView.getText().toString());
        double b =Double.valueOf(dataBeen.get(i).getGoods_price());
        double c =a;
        sum=sum+(b*c);
        Log.v("this",a+"-"+b+"-"+sum+"-");
      }
    }
    // Two decimals in the default locale; checked rows 2 × 9.9 and 1 × 5 give 24.80.
    String sumstr = String.format("%.2f", sum);
    texZj.setText(sumstr);
  }

  /**
   * Returns null when the position has no laid-out view, which callers treat as off screen.
   */
  private View rowAt(int position){
    return recyclerView.getLayoutManager().findViewByPosition(position);
  }

  /**
   * Reads only the items' is_check and num, and also sets the select-all icon; checked items 10 ×
   * 1 and 3 × 1 plus one unchecked give 13.00, with x=2 of 3, so the icon is off.
   */
  public void totalPrice(int a){
    double sum=0;
    int x=0;
    for (int i = 0; i <dataBeen.size() ; i++) {
      if (dataBeen.get(i).getIs_check().equals("1")){
        int c =Integer.valueOf(dataBeen.get(i).getNum());
        double b =Double.valueOf(dataBeen.get(i).getGoods_price());
        double d =c;
        sum=sum+(b*d);
        x++;
      }
    }
    String sumstr = String.format("%.2f", sum);
    texZj.setText(sumstr);
    // The size check keeps an empty cart from showing select-all as on, where x and size are both
    // 0.
    if (x==dataBeen.size()&&dataBeen.size()>0){
      imaXz.setSelected(true);
    }else {
      imaXz.setSelected(false);
    }
  }

  @OnClick({R.id.spcf_xz, R.id.spcf_js, R.id.spcf_sc})
  public void OnClick(View view) {
    switch (view.getId()) {
      case R.id.spcf_xz:
        // With an empty cart, select-all sends nothing.
        if (dataBeen.isEmpty())return;
        postData(300,0);
        break;
      case R.id.spcf_js:
        if (dataBeen.isEmpty()){
          ShowToast("暂无商品");
          return;
        }
        startActivity(new Intent(getActivity(), StoreOrderActivity.class).putExtra("isdd","d"));
        break;
      case R.id.spcf_sc:
        postData(500,0);
        break;
    }
  }

  public void postData(int streq,int position) {
    HttpParams params =new HttpParams();
    switch (streq){
      case 100:
        // Only the full load shows the loading dialog.
        showLoadingDialog();
        params.put("member_id", App.UID);
        post(Constantssss.GETSHOPCARE,params,streq,false);
        break;
      case 200:
        params.put("member_id", App.UID);
        params.put("shop_cart_id", dataBeen.get(position).getShop_cart_id());
        post(Constantssss.CHANGECHECK,params,streq,false);
        break;
      case 300:
        params.put("member_id", App.UID);
        post(Constantssss.CHANGEALLCHECK,params,streq,false);
        break;
      case 400:
        params.put("member_id", App.UID);
        params.put("shop_cart_id", dataBeen.get(position).getShop_cart_id());
        params.put("goods_id", dataBeen.get(position).getGoods_id());
        // The quantity comes from texSl, not from position, so the click handler must have set
        // texSl first.
        params.put("num", texSl.getText().toString());
        post(Constantssss.CHANGECARTNUM,params,streq,false);
        break;
      case 500:
        params.put("member_id", App.UID);
        post(Constantssss.DELSHOPCART,params,streq,false);
        break;
    }
  }

  @Override protected void getSuccess(String s, int streq) {
    super.getSuccess(s, streq);
    try {
      JSONObject jsonObject =JSONObject.parseObject(s);
      switch (streq){
        case 100:
          // The list is replaced, not appended to, and then the total and select-all icon are
          // recomputed from the server's fields.
          dataBeen.clear();
          ShoppingCartBean bean =JSON.parseObject(s,ShoppingCartBean.class);
          dataBeen.addAll(bean.getData());
          recyclerView.setBackgroundResource(R.color.background);
          if (dataBeen.isEmpty()){
            recyclerView.setBackgroundResource(R.mipmap.nullbeij);
          }
          adapter.notifyDataSetChanged();
          totalPrice(0);
          break;
        case 200:
          if (jsonObject.getString("code").equals("1")){
            // The tapped row's checkbox and its item's is_check are flipped together, so
            // totalPrice() sees the same state whether or not the row is on screen.
            ImageView imageView= (ImageView) thisview.findViewById(R.id.spc_xz);
            imageView.setSelected(!imageView.isSelected());
            dataBeen.get(thisposition).is_check="1".equals(dataBeen.get(thisposition).is_check)?"0":"1";
            // Adds one for each checked row and subtracts one for each unchecked row, using the
            // checkbox when the row is visible and is_check otherwise; select-all lights only when
            // x equals the size, so three checked rows give 3, but two checked and one not give 1.
            int x=0;
            for (int i = 0; i <dataBeen.size() ; i++) {
              View view = rowAt(i);
              ImageView imageView2= view == null ? null : (ImageView) view.findViewById(R.id.spc_xz);
              if (imageView2 == null ? "1".equals(dataBeen.get(i).getIs_check()) : imageView2.isSelected())
                x++;
              else
                x--;
            }
            if (x==dataBeen.size()){
              imaXz.setSelected(true);
            }else {
              imaXz.setSelected(false);
            }
            totalPrice();
          }
          break;
        case 300:
          if (jsonObject.getString("code").equals("1")){
            // The icon flips first and the visible checkboxes follow it, while off-screen items
            // keep their is_check; totalPrice() therefore gives an interim figure until the reply
            // to 100 recomputes it from server fields.
            imaXz.setSelected(!imaXz.isSelected());
            if (imaXz.isSelected()){
              for (int i = 0; i <dataBeen.size() ; i++) {
                View view = rowAt(i);
                if (view == null) continue;
                ImageView imageView2= (ImageView) view.findViewById(R.id.spc_xz);
                imageView2.setSelected(true);
              }
            }else {
              for (int i = 0; i <dataBeen.size() ; i++) {
                View view = rowAt(i);
                if (view == null) continue;
                ImageView imageView2= (ImageView) view.findViewById(R.id.spc_xz);
                imageView2.setSelected(false);
              }
            }
            totalPrice();
            postData(100,0);
          }
          break;
        case 400:
          if (jsonObject.getString("code").equals("1")){
            // The item's num was already set at tap time; the total is recomputed only after the
            // server accepts the change.
            totalPrice();
          }
          break;
        case 500:
          if (jsonObject.getString("code").equals("1")){
            // Reloads the cart; downRefreshMore also posts request 100, after the base class's
            // refresh handling.
            postData(100,0);
            downRefreshMore();
          }
          break;
      }
    }catch (Exception e){

    }

  }

  /**
   * Makes an entering transition load the cart only while it is false; any non-entering animation
   * clears it, so the next entry loads again.
   */
  private boolean isGetData = false;
  @Override public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
    if (enter && !isGetData) {
      isGetData = true;
      postData(100, 0);
    }else{
      isGetData = false;
    }

    return super.onCreateAnimation(transit, enter, nextAnim);
  }


  /**
   * onResume sets the flag without loading, which suppresses the next enter-triggered load until
   * an exit animation clears it.
   */
  @Override public void onResume() {
    super.onResume();
    if (!isGetData){
        isGetData=true;
    }
  }

  @Override protected void initView() {
    // Set before super.initView(), so the base class already sees it when it builds the view.
    haveRefrsh =true;
    super.initView();
  }

  @Override protected int setlayoutResID() {
    return R.layout.activity_shopping_cart_fargment;
  }
}
