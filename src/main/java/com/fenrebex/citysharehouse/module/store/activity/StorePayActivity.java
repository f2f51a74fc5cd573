/*
 * Pays a shop order. Tapping WeChat or Alipay records pay_type and marks that choice. The pay
 * button posts the member id, order number and pay_type with request id 0 for Alipay or 1 for
 * WeChat. For Alipay the answer becomes a signed order string, which the SDK runs on a worker
 * thread; its result map reaches mHandler on the main thread. For WeChat the request is built by
 * OrderPayActivity.wxPayReq and sent.
 */
package com.fenrebex.citysharehouse.module.store.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.alipay.OrderInfoUtil2_0;
import com.fenrebex.citysharehouse.module.alipay.PayResult;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * 商城订单付款：选微信或支付宝后请求 GoodsOrder/pay（extra order_number、total）。
 * 支付宝返回 9000 即付款成功：关闭下单的页面，重开商城并显示订单页（App.OPY = 1）
 */
public class StorePayActivity extends BaseToolbarActivity implements View.OnClickListener {
    /**
     * Set as the what field of the Alipay result message.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * pay_type stays null until a method is tapped, and the pay button refuses to post while it is
     * null.
     */
    private String order_number, pay_type;
    private View wechat, aliPay;
    private IWXAPI api;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ShowToast("支付成功");
                App.OPY = 1;
                // Closes the order, detail and shop screens that led here, so back navigation does
                // not return to them after the shop reopens.
                ActivityUtil.finishActivity(StoreOrderActivity.class);
                ActivityUtil.finishActivity(DetailsActivity.class);
                ActivityUtil.finishActivity(StoreManageActivity.class);
                jumpToActivity(new Intent(mActivity, StoreManageActivity.class).putExtra("gwc", "0"), true);
            } else {
                ShowToast("支付失败");
            }
        }
    };

    @Override
    protected int getContentView() {
        return R.layout.activity_store_pay;
    }

    @Override
    protected void initData() {
        initToobar("付款");
        order_number = getIntent().getStringExtra("order_number");
        ((TextView) findViewById(R.id.sp_ddh)).setText("订单号：" + order_number);
        ((TextView) findViewById(R.id.sp_zj)).setText("￥" + getIntent().getStringExtra("total"));
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        wechat = findViewById(R.id.sp_wx);
        aliPay = findViewById(R.id.sp_zfb);
        wechat.setOnClickListener(this);
        aliPay.setOnClickListener(this);
        findViewById(R.id.sp_zf).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The two method views and the pay button share this listener, so any other clicked view
        // is the pay button.
        if (v == wechat || v == aliPay) {
            pay_type = v == wechat ? "wx_pay" : "al_pay";
            wechat.setSelected(v == wechat);
            aliPay.setSelected(v == aliPay);
        } else if (pay_type == null) {
            ShowToast("请选择支付方式");
        } else {
            showLoadingDialog();
            HttpParams params = new HttpParams();
            params.put("member_id", App.UID);
            params.put("order_number", order_number);
            params.put("pay_type", pay_type);
            // Request id 0 means Alipay and 1 means WeChat; getSuccess branches on it.
            postResponse(Constantssss.GOODSORDERPAY, params, pay_type.equals("al_pay") ? 0 : 1, false);
        }
    }

    @Override
    protected void getSuccess(JSONObject response, int what) {
        super.getSuccess(response, what);
        if (what == 0) {
            String ase = response.getString("ASE");
            // An empty ASE key ends the Alipay flow with no message.
            boolean rsa2 = (ase.length() > 0);
            if (!rsa2) {
                return;
            }
            Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(response.getString("appid"), rsa2,
                    response.getString("order_number"), response.getString("total"),
                    response.getString("timeout_express"), response.getString("notify_url"));
            // The parameters and the signature are built from the same map and joined with &.
            final String orderInfo = OrderInfoUtil2_0.buildOrderParam(params) + "&" + OrderInfoUtil2_0.getSign(params, ase, rsa2);
            // 必须异步调用
            new Thread(new Runnable() {
                @Override
                public void run() {
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    // payV2 blocks until the Alipay flow finishes; true asks the SDK to show its
                    // loading view.
                    msg.obj = new PayTask(StorePayActivity.this).payV2(orderInfo, true);
                    // Sending to mHandler moves the result onto the main thread for the toasts and
                    // navigation.
                    mHandler.sendMessage(msg);
                }
            }).start();
        } else if (what == 1) {
            // Without WeChat installed only a toast is shown. The request is signed the same way
            // as for booked orders.
            if (!api.isWXAppInstalled()) {
                ShowToast("未安装微信");
            } else {
                api.sendReq(OrderPayActivity.wxPayReq(response));
            }
        }
    }
}
