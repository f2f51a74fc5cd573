/*
 * Runs a wallet top-up. The entered amount is posted to create a recharge order, and the returned
 * order number is posted again with the chosen pay method to get payment parameters. For Alipay,
 * the reply is built into a signed order string and paid through the Alipay SDK on a worker
 * thread. The result comes back to the main thread through mHandler, which reports success to the
 * server. For WeChat, the reply becomes a request sent through the WeChat API. The request code
 * given to postResponse (0 to 3) selects the getSuccess branch for each reply, and pay_type
 * decides which request follows order creation.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.model.HttpParams;
import com.nostra13.universalimageloader.utils.L;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.alipay.OrderInfoUtil2_0;
import com.fenrebex.citysharehouse.module.alipay.PayResult;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.Map;

public class RechargeActivity extends BaseToolbarActivity {
    /**
     * Only MySelecte sets this, to "al_pay" or "wx_pay". It stays null until an option is tapped,
     * and while null initInternet sends no payment request.
     */
    private String pay_type;
    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;
    @BindView(R.id.recharge_chongzhi)
    EditText rechargeChongzhi;
    @BindView(R.id.chongzhi)
    TextView chongzhi;

    /**
     * These payment fields are overwritten from each request-code-1 reply and feed the Alipay
     * order string. orderNumber is also reused when the Alipay result is reported back.
     */
    private String orderNumber;
    private String total;
    private String appid;
    /**
     * A non-empty ASE value serves both as the RSA2 switch and as the signing key.
     */
    private String ase;
    private String timeoutExpress;
    private String huidiaoAddress;

    /**
     * The pay thread tags its message with this, but handleMessage never checks the tag, so every
     * message is read as an Alipay result.
     */
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;
    /**
     * The handler is created with no looper argument while the activity is built on the main
     * thread, so handleMessage runs on the main looper. This is how the worker thread's pay result
     * reaches the UI.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                ShowToast("支付成功");
                // Only status "9000" is reported back: the order number and raw result are posted
                // under request code 2, whose reply closes this screen.
                initAlPay(orderNumber, resultInfo);
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                ShowToast("支付失败");
            }
        }
    };

    @OnClick(R.id.chongzhi)
    public void onClick() {
        if (TextUtils.isEmpty(rechargeChongzhi.getText().toString())) {
            ShowToast("请输入金额");
            return;
        }
        showLoadingDialog();
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        httpParams.put("total", rechargeChongzhi.getText().toString().trim());
        // With request code 0, the reply's order_number goes through getSuccess into initInternet.
        postResponse(Constantssss.CHONGZHI, httpParams, 0, false);
    }

    @Override
    protected void getSuccess(JSONObject object, int what) {
        super.getSuccess(object, what);
        // The branch matches the request code given to postResponse: 0 is the created order, 1 the
        // Alipay parameters, 2 an accepted result and 3 the WeChat parameters.
        if (what == 0) {
            orderNumber = object.getString("order_number");
            initInternet(orderNumber, "");
        } else if (what == 1) {
            ase = object.getString("ASE");
            orderNumber = object.getString("order_number");
            appid = object.getString("appid");
            total = object.getString("total");
            timeoutExpress = object.getString("timeout_express");
            huidiaoAddress = object.getString("notify_url");
            L.e("==orderNumber==", orderNumber);
            // Signing goes ahead only when the reply has a non-empty ASE value. With an empty one
            // the method returns and no payment starts.
            boolean rsa2 = (ase.length() > 0);
            //rsa2判断
            if (!rsa2) {
                return;
            }
            final Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(appid, rsa2, orderNumber, total, timeoutExpress, huidiaoAddress);
            final String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
            Log.e("==orderParam",orderParam);
            // The order string is the encoded parameters, then "&", then a signature over the same
            // map made with the ASE value as key.
            final String orderInfo = orderParam + "&" + OrderInfoUtil2_0.getSign(params, rsa2 ? ase : "", rsa2);
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(RechargeActivity.this);
                    // payV2 blocks until the Alipay flow ends, which is why it runs on its own
                    // thread. The true argument asks the SDK to show its loading indicator.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.e("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // sendMessage queues the result for handleMessage on the main thread, where
                    // toasts and the follow-up request can run.
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if (what == 2) {
            // Code 2 means the server accepted the payment result, so the account screen is closed
            // along with this one.
            ActivityUtil.finishActivity(MyAccountActivity.class);
            finish();
        } else if (what == 3) {
            // For code 3, the reply is sent to WeChat only when the app is installed and its API
            // level reaches the pay-support constant. Otherwise a toast says why.
            if (!api.isWXAppInstalled()) {
                ShowToast("未安装微信");
            } else if (api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
                ShowToast("当前版本微信不支持支付功能");
            }else{
                api.sendReq(OrderPayActivity.wxPayReq(object));
            }
        }
    }

    private void initInternet(String order_number, String result) {
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        // Every branch posts the member id and order number, each to its own endpoint under its
        // own request code. A pay_type matching no branch, including null, sends nothing.
        if ("al_pay".equals(pay_type)) {
            httpParams.put("order_number", order_number);
            httpParams.put("pay_type", pay_type);
            postResponse(Constantssss.ZHIFU, httpParams, 1, true);
        } else if ("huidiao".equals(pay_type)) {
            httpParams.put("order_number", order_number);
            httpParams.put("result", result);
            httpParams.put("pay_type", pay_type);
            postResponse(Constantssss.SuccessfulBack, httpParams, 2, true);
        } else if ("wx_pay".equals(pay_type)) {
            httpParams.put("order_number", order_number);
            httpParams.put("pay_type", pay_type);
            postResponse(Constantssss.ZHIFU, httpParams, 3, true);
        }
    }

    /**
     * 将支付宝支付结果回传服务器
     */
    private void initAlPay(String order_number, String result) {
        // Same request as the "huidiao" branch of initInternet, but with pay_type fixed to
        // "al_pay". Request code 2 leads to closing the screens.
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        httpParams.put("order_number", order_number);
        httpParams.put("result", result);
        httpParams.put("pay_type", "al_pay");
        postResponse(Constantssss.SuccessfulBack, httpParams, 2, true);
    }

    @Override
    protected void initData() {
        initToobar("充值");
        // The WeChat API handle is created and registered here, before any code-3 reply can use
        // it.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.registerApp("YOUR_WX_APP_ID");
        // Each child of layoutBg gets a listener carrying its own index, but only indices 0 and 1
        // do anything.
        for (int i = 0; i < layoutBg.getChildCount(); i++) {
            layoutBg.getChildAt(i).setOnClickListener(new MySelecte(i));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_recharge;
    }

    /**
     * Click handler that remembers a child's position in layoutBg and maps it to a pay method.
     */
    private class MySelecte implements View.OnClickListener {
        private final int index;

        public MySelecte(int position) {
            this.index = position;
        }

        @Override
        public void onClick(View v) {
            switch (index) {
                // Index 1 selects Alipay and index 0 selects WeChat. In both cases children 0 and
                // 1 both get their selected state set, so only the tapped one stays highlighted.
                case 1:
                    pay_type = "al_pay";
                    layoutBg.getChildAt(0).setSelected(index == 0);
                    layoutBg.getChildAt(1).setSelected(index == 1);
                    break;
                case 0:
                    pay_type = "wx_pay";
                    layoutBg.getChildAt(0).setSelected(index == 0);
                    layoutBg.getChildAt(1).setSelected(index == 1);
                    break;
            }
        }
    }
}
