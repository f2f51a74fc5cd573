/*
 * Lists the member's orders with state "2" in a pull-to-refresh list and handles the actions on
 * each order. initInternet builds each request from a mode string and the order at thisPosition,
 * and the two getSuccess overloads act on replies by type: 0 fills the list, 1 and 2 open a detail
 * screen, and 3 and 4 reload after a refund. A type 3 refund reply with coupon_code "1" shows a
 * red-packet dialog whose share button opens a share sheet, which sends the saved url through
 * UMeng. Bargaining uses a separate RxJava call whose subscription is held in disposables until
 * the view is destroyed.
 */
package com.fenrebex.citysharehouse.module.my.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.CallBack;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.PaidAdapter;
import com.fenrebex.citysharehouse.base.BaseFragment;
import com.fenrebex.citysharehouse.bean.CutPriceTopBean;
import com.fenrebex.citysharehouse.bean.MyOrderBean;
import com.fenrebex.citysharehouse.dialog.BargainDialogFragment;
import com.fenrebex.citysharehouse.module.my.activity.HeOrderDetailsActivity;
import com.fenrebex.citysharehouse.module.my.activity.OrderDetailsActivity;
import com.fenrebex.citysharehouse.mvp.AppController;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaidFragment extends BaseFragment {
    @BindView(R.id.lv_view)
    ListView lvView;

    @BindView(R.id.layout_refresh_layout)
    TwinklingRefreshLayout layoutRefreshLayout;
    MyOrderBean myOrderBeans;
    /**
     * Shared by reference with PaidAdapter, so the type 0 handler changes it in place and then
     * calls notifyDataSetChanged; it is never reassigned.
     */
    private List<MyOrderBean> myOrderBeen = new ArrayList<>();
    private PaidAdapter paidAdapter;
    /**
     * Row index set by every click before a request; initInternet and the type 2 reply both read
     * myOrderBeen at this index, so it must be within the list.
     */
    private int thisPosition = 0;
    /**
     * clear() in onDestroyView disposes pending bargain calls but leaves the container usable if
     * the view is created again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected int setlayoutResID() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initData() {
        paidAdapter = new PaidAdapter(myOrderBeen, getActivity());
        lvView.setAdapter(paidAdapter);
    }

    @Override
    protected void initView() {
        // The flag is set before super.initView() so it is already true while the base setup runs.
        haveRefrsh = true;
        super.initView();

    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }


    /**
     * Loading more and pulling down both reload with allData; which page is sent comes from
     * thisPage, not from these methods.
     */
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
    public void setListener() {
        super.setListener();
        paidAdapter.clickBtn(new CallBack() {
            @Override
            public void send(View view, int position) {
                thisPosition = position;
                // Buttons inside a row report here with the row position, and view.getId() tells
                // which button was pressed.
                switch (view.getId()) {
                    case R.id.continue_setting:
                        // Continue-stay acts only for orders whose notmi is "1"; for any other
                        // order the tap does nothing.
                        if (myOrderBeen.get(position).getNotmi().equals("1")) {
                            initInternet("continueStay");
                        }

                        break;

                    case R.id.return_money:
                        // pos records which refund the confirm button will request: 1 (notmi "1")
                        // for gerentuifang, 2 for tarentuifang.
                        if (myOrderBeen.get(position).getNotmi().equals("1")) {
                            pos = 1;
                            Dialog();
                        } else {
                            pos = 2;
                            Dialog();
                        }

                        break;
                    case R.id.m_bargain:
                        HashMap<String, String> params = new HashMap<>();
                        final String orderNumber = myOrderBeen.get(position).getOrder_number();
                        params.put("order_number",orderNumber);
                        params.put("member_id", App.UID);
                        // The request runs on the IO scheduler and the result is handled on the
                        // main thread. The order number is taken when the request is sent.
                        disposables.add(AppController.INSTANCE.getAppService().cutPrice(params).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<CutPriceTopBean>() {
                            @Override
                            public void accept(CutPriceTopBean bean) throws Exception {
                                // A null code shows the error toast and stops. Code "8" opens the
                                // dialog as a successful cut with the reply attached, code "5"
                                // opens it as already cut without the reply, and any other code
                                // shows nothing.
                                if(bean.getCode()==null){
                                    Toast.makeText(getContext(), "砍价异常", Toast.LENGTH_SHORT).show();
                                    return;
                                }else if(bean.getCode().equals("8")){
                                    BargainDialogFragment bargainDialogFragment = new BargainDialogFragment();
                                    bargainDialogFragment.setOrderId(      orderNumber);
                                    bargainDialogFragment.setMType(BargainDialogFragment.Companion.getType_Cut_Success());
                                    bargainDialogFragment.setCutPriceTopBean(bean);
                                    bargainDialogFragment.show(getFragmentManager(),"bargain");
                                }
                                if(bean.getCode().equals("5")){
                                    BargainDialogFragment bargainDialogFragment = new BargainDialogFragment();
                                    bargainDialogFragment.setOrderId(      orderNumber);
                                    bargainDialogFragment.setMType(BargainDialogFragment.Companion.getType_Has_Cut());
                                    bargainDialogFragment.show(getFragmentManager(),"bargain");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Network or parse failures end here, with the same toast as a
                                // null code.
                                Toast.makeText(getContext(), "砍价异常", Toast.LENGTH_SHORT).show();
                            }
                        }));
                        break;
                }
            }
        });

        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Tapping a row outside its buttons also uses continueStay, so every order type
                // has its detail fetched and opened.
                thisPosition = position;
                initInternet("continueStay");
            }
        });
    }

    /**
     * Set by the return_money handler just before Dialog() and read when its confirm button is
     * pressed.
     */
    int pos = 0;

    public void Dialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("如果在预定时间当天退订会收取一定费用，您确定要退订吗？"); //设置标题
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss(); //关闭dialog

            }
        });

        // Only confirming sends a refund request; it uses the order at thisPosition at the moment
        // of confirming.
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
           @Override
           public void onClick(DialogInterface dialog, int which) {
               dialog.dismiss(); //关闭dialog
               if(pos == 1){
                   initInternet("gerentuifang");
               }else {
                   initInternet("tarentuifang");
               }

           }
       });


        //参数都设置完成了，创建并显示出来
        builder.create().show();
    }


    private void initInternet(String str) {
        HttpParams httpParams = new HttpParams();
        // member_id is left out when App.UID is empty rather than sent blank.
        if (!App.UID.isEmpty()) {
            httpParams.put("member_id", App.UID);
        }
        // A mode string that matches no case sends nothing.
        switch (str) {
            case "allData":
                // State "2" selects this list's orders and next carries the page number from
                // thisPage; the reply is tagged type 0.
                httpParams.put("state", "2");
                httpParams.put("next", thisPage);
                postResponse(Constantssss.MY_ORDER, httpParams, 0, false, true);
                break;
            case "continueStay":
                // Each order-specific mode shows the loading dialog and sends the id of the order
                // at thisPosition; the type numbers 1 to 4 are the ones getSuccess tests.
                showLoadingDialog();
                httpParams.put("id", myOrderBeen.get(thisPosition).getId());
                postResponse(Constantssss.MY_ORDER_DETAIL, httpParams, 2, false);

                break;
            case "getDetail":
                showLoadingDialog();
                httpParams.put("id", myOrderBeen.get(thisPosition).getId());
                postResponse(Constantssss.MY_ORDER_DETAIL, httpParams, 1, false);

                break;

            case "gerentuifang":
                showLoadingDialog();
                httpParams.put("id", myOrderBeen.get(thisPosition).getId());
                postResponse(Constantssss.GERENTUIFANG, httpParams, 3, true);
                break;

            case "tarentuifang":
                showLoadingDialog();
                httpParams.put("id", myOrderBeen.get(thisPosition).getId());
                postResponse(Constantssss.TARENTUIFANG, httpParams, 4, true);
                break;


        }
    }

    @Override
    protected void getSuccess(JSONObject object, int type) {
        super.getSuccess(object, type);
        // Type 1 routes by the notmi of the parsed detail itself: "1" opens OrderDetailsActivity,
        // anything else HeOrderDetailsActivity, both with index "1".
        if (type == 1) {
            MyOrderBean myOrderBean1 = JSONObject.parseObject(object.toJSONString(), MyOrderBean.class);

            if (myOrderBean1.getNotmi().equals("1")) {
                startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean1).putExtra("index", "1"));

            } else {
                startActivity(new Intent(mContext, HeOrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean1).putExtra("index", "1"));
            }

        } else if (type == 2) {
            MyOrderBean myOrderBean = JSONObject.parseObject(object.toJSONString(), MyOrderBean.class);
            // The detail is given not_member_id from the list row, and routing uses the row's
            // notmi: "1" opens OrderDetailsActivity with index "4", any other value
            // HeOrderDetailsActivity with index "1".
            myOrderBean.setNot_member_id(myOrderBeen.get(thisPosition).getNot_member_id());
            if (myOrderBeen.get(thisPosition).getNotmi().equals("1") == false) {
                startActivity(new Intent(mContext, HeOrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "1"));
            } else {
                startActivity(new Intent(mContext, OrderDetailsActivity.class).putExtra("myOrderBean", myOrderBean).putExtra("index", "4"));
            }

        } else if (type == 3) {
            // After either refund the list is reloaded; a type 3 reply with coupon_code "1" also
            // stores coupon_url for share() and shows the red-packet dialog.
            initInternet("allData");
            if (object.getString("coupon_code").equals("1")) {
                url = object.getString("coupon_url");
                showDailog();
            }


        } else if (type == 4) {
            initInternet("allData");
        }
    }

    /**
     * Link sent by share(); empty until a type 3 reply supplies coupon_url.
     */
    String url = "";

    public void showDailog() {
        AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        // show() comes before setContentView on the window so the custom layout replaces the
        // AlertDialog's own content; this dialog stays open while the share sheet opens over it.
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.getWindow().setGravity(Gravity.CENTER_HORIZONTAL);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setContentView(R.layout.layout_hongb);
        alertDialog.getWindow().findViewById(R.id.lh_fx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });

        alertDialog.getWindow().findViewById(R.id.lh_x).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

    }

    @Override
    protected void getSuccess(int type, JSONArray object) {
        super.getSuccess(type, object);
        if (type == 0) {
            // The refresh indicator is stopped before the null check so a missing array does not
            // leave it running; a null array leaves the list unchanged.
            judgeStopRefresh(thisPage);
            if (object == null) {
                return;
            }
            judgeClearList(myOrderBeen);
            myOrderBeen.addAll(JSONArray.parseArray(object.toJSONString(), MyOrderBean.class));
            // White background when rows exist, the nullbeij image when the list ends up empty,
            // for example after a refresh that returns [].
            lvView.setBackgroundResource(R.color.white);
            if (myOrderBeen.isEmpty()) {
                lvView.setBackgroundResource(R.mipmap.nullbeij);
            }
            paidAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Sends url as a web link with the logo as a scaled thumbnail and a fixed title and
     * description.
     */
    private void share(SHARE_MEDIA platform) {


        UMImage thumb = new UMImage(getActivity(), R.mipmap.logo);
        thumb.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩
        UMWeb web = new UMWeb(url);
        web.setThumb(thumb);  //缩略图
        web.setTitle("住酒店，打骨折。");//标题
        web.setDescription("悦途会员免费领红包,还有各种优惠等你抢!");//描述


        if (TextUtils.isEmpty(44444 + "")) {
            return;
        }

        // If the chosen platform's app is not installed, a toast is shown and nothing is shared.
        if (!UMShareAPI.get(getActivity()).isInstall(getActivity(), platform)) {
            ShowToast("未安装该应用");
            return;
        }

        new ShareAction(getActivity())
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(shareListener)
                .share();

    }

    /**
     * Each callback only logs the platform, plus the error in onError; the screen is not changed.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.e("TAG++onStart", platform.toString());
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.e("TAG+onResult", platform.toString());

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.e("TAG" + "+onError", platform.toString() + t.toString());

        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.e("TAG+onCancel", platform.toString());
        }
    };

    /**
     * Bottom share sheet: each platform button dismisses it first, then shares to WeChat, WeChat
     * Moments, QQ or QZone; the cancel button only dismisses.
     */
    public void showDialog() {

        final android.support.v7.app.AlertDialog alertDialog = new AlertDialog.Builder(getActivity()).create();
        alertDialog.show();
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.getWindow().setGravity(Gravity.BOTTOM);
        alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        alertDialog.getWindow().setContentView(R.layout.dialog_invitefriend);
        alertDialog.getWindow().findViewById(R.id.invitefriend_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog.findViewById(R.id.share_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                share(SHARE_MEDIA.WEIXIN);
            }
        });
        alertDialog.findViewById(R.id.share_circle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                share(SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        alertDialog.findViewById(R.id.share_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                share(SHARE_MEDIA.QQ);
            }
        });
        alertDialog.findViewById(R.id.share_zone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
                UMShareAPI.get(getActivity()).isInstall(getActivity(), SHARE_MEDIA.QQ);
                share(SHARE_MEDIA.QZONE);
            }
        });

    }


}
