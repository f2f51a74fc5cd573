/*
 * Shows a cleaning order's amount and lets the user pay it by WeChat, Alipay or account balance
 * with a payment password. Every server call goes through initInternet, which stores the step in
 * judge and passes a matching type code to postResponse. The base class answers through
 * getSuccess, keyed by that type, or through codeIsTwoThree, keyed by judge. initData loads the
 * order first, and the orderNumber it returns is reused by every payment request. Alipay runs on a
 * worker thread and reports back through mHandler, which on status 9000 sends the callback request
 * whose success finishes the activity.
 */
package com.fenrebex.citysharehouse.module.cleaning;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.module.alipay.OrderInfoUtil2_0;
import com.fenrebex.citysharehouse.module.alipay.PayResult;
import com.fenrebex.citysharehouse.module.my.activity.SetPaymentPasswordActivity;
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.OnPasswordInputFinish;
import com.fenrebex.citysharehouse.view.PasswordView;

import java.util.Map;

public class CleaningActivity extends BaseToolbarActivity {
    public static final String RSA_PRIVATE = "";
    /**
     * Read from the "orderId" extra only when App.CLEANTYPE is not "main"; otherwise the order
     * request sends this initial value.
     */
    private String orderId = "";
    private String total = "";
    @BindView(R.id.total_money)
    TextView totalMoney;
    private String huidiaoAddress;//回调地址
    private String money = "";
    private String prompt = "";//提示
    private String orderNumber = "";//订单编号
    private PayOrderBean payOrderBean = new PayOrderBean();
    @BindView(R.id.wechat)
    ImageView wechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.ali_pay)
    ImageView aliPay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.account_pay)
    ImageView accountPay;
    @BindView(R.id.rl_account_pay)
    RelativeLayout rlAccountPay;
    @BindView(R.id.tv_up)
    TextView tvUp;
    /**
     * Selected payment method: 0 WeChat, 1 Alipay, 2 account balance. It starts at 0, which
     * matches the WeChat icon selected in initData.
     */
    private int thisPosition;
    /**
     * Last step started by initInternet: 0 order, 1 password check, 2 Alipay, 3 callback, 4
     * WeChat. codeIsTwoThree needs it because that callback receives no type. The "3" step leaves
     * it unchanged.
     */
    private int judge;
    private String ase;
    private String appid;
    private String timeoutExpress;
    /**
     * Filled by the password dialog just before initInternet("3") reads it.
     */
    private String getPassword = "";
    private IWXAPI api;
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void initData() {
        initToobar("保洁");
        // Registered here so that getSuccess type 4 can check the installed WeChat app and send
        // the pay request.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER");
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        if (!App.CLEANTYPE.equals("main")) {
            orderId = getIntent().getStringExtra("orderId");
        }
        initInternet("order");
        // Matches the default thisPosition of 0 without going through setBtn.
        wechat.setSelected(true);
    }

    @OnClick({R.id.rl_account_pay, R.id.rl_alipay, R.id.rl_wechat, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_account_pay:
                setBtn(2);
                break;
            case R.id.rl_alipay:
                setBtn(1);
                break;
            case R.id.rl_wechat:
                setBtn(0);
                break;
            case R.id.tv_up:
                initPay();
                break;
        }
    }

    /**
     * Balance payment does not pay at once: it first asks the server about the payment password,
     * and codeIsTwoThree continues from the answer.
     */
    private void initPay() {
        if (thisPosition == 2) {
            initInternet("psw");
        } else if (thisPosition == 1) {
            initInternet("alipay");
        } else if (thisPosition == 0) {
            initInternet("wechat");
        }
    }


    /**
     * Keeps the three icons exclusive. For example, setBtn(1) selects only aliPay, and the next
     * tap on tv_up starts the Alipay request.
     */
    public void setBtn(int i) {
        thisPosition = i;
        wechat.setSelected(i == 0);
        aliPay.setSelected(i == 1);
        accountPay.setSelected(i == 2);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_cleaning;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 101 is the SetPaymentPasswordActivity opened from codeIsTwoThree. On success
        // this sets the result, but the activity stays open.
        if (resultCode == RESULT_OK && requestCode == 101) {
            setResult(RESULT_OK, new Intent());
        }
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            // msg.obj is the Map returned by payV2 on the worker thread.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步回调
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                //执行回掉
                ShowToast("支付成功");
                // Reports the paid orderNumber; the success response (type 3) finishes the
                // activity.
                initInternet("huidiao");
            } else {
                // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                ShowToast("支付失败");
            }
        }
    };

    /**
     * The int passed to postResponse comes back as the type in getSuccess, and judge records the
     * same step for codeIsTwoThree.
     */
    private void initInternet(String index) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (index) {
            case "order":
                judge = 0;
                params.put("id", orderId);
                postResponse(Constantssss.CALL_CLEANING_ORDER, params, 0, false);
                break;
            case "psw":
                judge = 1;
                postResponse(Constantssss.PAY_IDENTIFY_PSW, params, 1, true);
                break;
            case "alipay":
                judge = 2;
                //支付订单
                params.put("order_number", orderNumber);
                params.put("pay_type", "al_pay");
                postResponse(Constantssss.ZHIFU, params, 2, true);
                break;
            case "huidiao":
                judge = 3;
                params.put("order_number", orderNumber);
                postResponse(Constantssss.SuccessfulBack, params, 3, true);
                break;
            case "wechat":
                judge = 4;
                params.put("order_number", orderNumber);
                params.put("pay_type", "wx_pay");
                postResponse(Constantssss.ZHIFU, params, 4, true);
                break;
            // Final balance-payment step, started from the password dialog. judge is not reset, so
            // it keeps 1 from the preceding check.
            case "3":
                params.put("order_number", orderNumber);
                // With no password no request is sent, so the loading dialog shown above is
                // cancelled here.
                if (TextUtils.isEmpty(getPassword)) {
                    cancelLoadingDialog();
                } else {
                    params.put("paypassword", getPassword);
                    postResponse(Constantssss.SET_ZHIFU, params, 5, true);
                }
                break;
        }
    }


    @Override
    protected void codeIsZero(String code, String msg) {
        super.codeIsZero(code, msg);
        finish();
    }

    @Override
    protected void getSuccess(JSONObject body, int type) {
        super.getSuccess(body, type);
        // A null body is ignored for every type.
        if (body == null) {
            return;
        }
        if (type == 0) {
            // Order load: orderNumber is kept for later payment requests and in payOrderBean,
            // which is handed to the set-password screen.
            orderNumber = body.getString("order_number");
            payOrderBean.setOrder_number(orderNumber);
            total = body.getString("total");
            totalMoney.setText(getString(R.string.money) + total);
        } else if (type == 1) {

        } else if (type == 2) {
            // Alipay: the server returns the key ASE and the order fields, and the order string is
            // built and signed on the device.
            ase = body.getString("ASE");
            orderNumber = body.getString("order_number");
            appid = body.getString("appid");
            total = body.getString("total");
            timeoutExpress = body.getString("timeout_express");
            huidiaoAddress = body.getString("notify_url");
            L.e("==orderNumber==", orderNumber);
            // rsa2 is true only when ASE has at least one character; otherwise the payment is not
            // started.
            boolean rsa2 = (ase.length() > 0);
            if (!rsa2) {
                return;
            }
            Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(appid, rsa2, orderNumber, total, timeoutExpress, huidiaoAddress);
            String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
            Log.e("==orderParam", orderParam);
            //ASE 是从后台获取的
            String sign = OrderInfoUtil2_0.getSign(params, rsa2 ? ase : RSA_PRIVATE, rsa2);
            // Parameter string, "&", then the signature; this is the string given to payV2.
            final String orderInfo = orderParam + "&" + sign;
               /*
         * 　这里只是为了方便直接向商户展示支付宝的整个支付流程；所以Demo中加签过程直接放在客户端完成；
         * 真实App里，privateKey等数据严禁放在客户端，加签过程务必要放在服务端完成；
         * 防止商户私密数据泄露，造成不必要的资金损失，及面临各种安全风险；
         *
         * orderInfo的获取必须来自服务端；
         */
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(CleaningActivity.this);
                    // The result map is sent to mHandler so that it is handled on the thread that
                    // created the handler rather than on payThread.
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.e("msp", result.toString());
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();


        } else if (type == 3) {
            finish();
        } else if (type == 4) {
            // WeChat: the payment stops with a toast if WeChat is missing or its API level is
            // below the pay-support level. Otherwise OrderPayActivity.wxPayReq turns body into the
            // request.
            boolean isPaySupported = api.isWXAppInstalled();
            if (!isPaySupported) {
                ShowToast("未安装微信");
                return;
            }
            boolean isPaySupporte = api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
            if (!isPaySupporte) {
                ShowToast("当前版本微信不支持支付功能");
                return;
            }
            api.sendReq(OrderPayActivity.wxPayReq(body));
        } else if (type == 5) {
            // Balance payment accepted by the server.
            finish();
        }
    }

    /**
     * Only the password check branches on code: "2" opens the set-password screen, and any other
     * code opens the password dialog. Because the "3" step keeps judge at 1, a non-success answer
     * to the payment itself also lands here, not in ShowToast.
     */
    @Override
    protected void codeIsTwoThree(String code, String msg) {
        if (judge == 1) {//查询密码是否有值
            if (code.equals("2")) {
                // Passes code as isSetPsw and payOrderBean; the result returns to onActivityResult
                // with request 101.
                startActivityForResult(new Intent(mActivity, SetPaymentPasswordActivity.class).putExtra("index", "1").putExtra("isSetPsw", code).putExtra("payOrderBean", payOrderBean), 101);
            } else {
                final AlertDialog dialog = new AlertDialog.Builder(CleaningActivity.this).create();
                // The window is configured after show(), because the AlertDialog sets up its own
                // window content when it is shown.
                dialog.show();
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setContentView(R.layout.zhifu_dialog);
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
                WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                DisplayMetrics ds = new DisplayMetrics();
                d.getMetrics(ds);
                // Two thirds of the screen height; for example, a 1920 px screen gives 1920 * 2 /
                // 3 = 1280.
                p.height = (ds.heightPixels * 2 / 3); // 高度设置为屏幕的2/3
                dialog.getWindow().setAttributes(p); // 设置生效

                final PasswordView zhifu = (PasswordView) dialog.getWindow().findViewById(R.id.zhifu_zhifu);
                zhifu.setPayPswAlarm("请输入密码");
                // When input finishes, the dialog closes and the typed password goes out through
                // the "3" step.
                zhifu.setOnFinishInput(new OnPasswordInputFinish() {
                    @Override
                    public void inputFinish() {
                        dialog.dismiss();
                        getPassword = zhifu.getStrPassword();
                        initInternet("3");
                    }
                });
            }
        } else {
            // For other steps, a failed order load closes the screen and any later step shows the
            // server message.
            if (judge == 0) {
                finish();
            } else {
                ShowToast(msg);
            }

        }
    }

}
