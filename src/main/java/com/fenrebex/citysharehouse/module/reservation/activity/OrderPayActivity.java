/*
 * Pays a booked order by WeChat, Alipay or account balance. initInternet posts the member id and
 * order number with a request id, and getSuccess branches on that id: 2 runs the Alipay SDK on a
 * worker thread whose result reaches mHandler, and 4 sends a signed WeChat request. The password
 * check (1) answers with code 2 or 3, handled in codeIsTwoThree, which opens the password screen.
 * A confirmed Alipay payment is reported with request 3, whose answer closes the screen through
 * paid(). payWay and pswCode carry state between these steps.
 */
package com.fenrebex.citysharehouse.module.reservation.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.PayOrderBean;
import com.fenrebex.citysharehouse.module.alipay.OrderInfoUtil2_0;
import com.fenrebex.citysharehouse.module.alipay.PayResult;
import com.fenrebex.citysharehouse.module.my.activity.SetPaymentPasswordActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.lzy.okgo.model.HttpParams;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.security.MessageDigest;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 订单支付：微信、支付宝或账户余额（支付密码）。extra payOrderBean；boo 为 "1"（提交订单来的）时支付成功返回 RESULT_OK。
 */
public class OrderPayActivity extends BaseToolbarActivity {
    /** 微信商户 API 密钥，签名用 */
    public static final String WX_API_KEY = "WX_API_KEY_PLACEHOLDER";
    private static final String WX_APP_ID = "WX_APP_ID_PLACEHOLDER";

    TextView time;
    TextView totalMoney;
    TextView address;
    ImageView wechat;
    RelativeLayout rlWechat;
    ImageView aliPay;
    RelativeLayout rlAlipay;
    ImageView accountPay;
    RelativeLayout rlAccountPay;
    LinearLayout layoutBg;
    TextView tvNext;

    private PayOrderBean payOrderBean;
    /**
     * 0 is WeChat, 1 Alipay and 2 account balance; initData preselects WeChat.
     */
    private int payWay;
    /**
     * Code from the last password check, read when the password screen returns.
     */
    private String pswCode;
    private IWXAPI api;

    @Override
    protected int getContentView() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void initData() {
        initToobar("订单支付");
        api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        api.registerApp(WX_APP_ID);
        payOrderBean = getIntent().getParcelableExtra("payOrderBean");
        if (payOrderBean == null) payOrderBean = new PayOrderBean();
        // Seconds left before the order expires, with del_time taken as Unix seconds and clamped
        // at 0; e.g. 125 seconds left shows 02:05.
        long rest = Math.max(0, payOrderBean.getDel_time() - System.currentTimeMillis() / 1000);
        time.setText(String.format("%02d:%02d", rest / 60, rest % 60));
        totalMoney.setText(getString(R.string.money) + payOrderBean.getTotal());
        // When the hotel name is empty the cell address is used instead; either is followed by
        // floor and house number joined as floor-number.
        address.setText((TextUtils.isEmpty(payOrderBean.getHotel_home_name()) ? payOrderBean.getCell_address()
                : payOrderBean.getHotel_home_name()) + " " + payOrderBean.getFloor() + "-" + payOrderBean.getHouse_num());
        selectWay(0);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                selectWay(0);
                break;
            case R.id.rl_alipay:
                selectWay(1);
                break;
            case R.id.rl_account_pay:
                selectWay(2);
                break;
            case R.id.tv_next:
                // Maps the selected way to the key that initInternet switches on; the balance way
                // uses "psw".
                initInternet(payWay == 0 ? "wechat" : payWay == 1 ? "alipay" : "psw");
                break;
        }
    }

    /**
     * Keeps exactly one of the three icons selected, matching payWay.
     */
    private void selectWay(int way) {
        payWay = way;
        wechat.setSelected(way == 0);
        aliPay.setSelected(way == 1);
        accountPay.setSelected(way == 2);
    }

    /**
     * Every request carries the member id and order number. The key picks the endpoint, any
     * pay_type, and the request id that getSuccess branches on.
     */
    private void initInternet(String index) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        params.put("order_number", payOrderBean.getOrder_number());
        switch (index) {
            case "psw":
                //是否已设支付密码：2 未设，3 已设
                postResponse(Constantssss.PAY_IDENTIFY_PSW, params, 1, false);
                break;
            case "alipay":
                params.put("pay_type", "al_pay");
                postResponse(Constantssss.ZHIFU, params, 2, false);
                break;
            case "huidiao":
                postResponse(Constantssss.SuccessfulBack, params, 3, true);
                break;
            case "wechat":
                params.put("pay_type", "wx_pay");
                postResponse(Constantssss.ZHIFU, params, 4, false);
                break;
        }
    }

    @Override
    protected void codeIsZero(String code, String info) {
        ShowToast(info);
    }

    @Override
    protected void codeIsTwoThree(String code, String msg) {
        // 2：先设置支付密码，设好后再来输入；3：输入支付密码，由支付密码页完成余额支付
        pswCode = code;
        // Request code 101 is matched in onActivityResult, and pswCode is kept to decide what
        // follows the return.
        startActivityForResult(new Intent(mActivity, SetPaymentPasswordActivity.class).putExtra("index", "1")
                .putExtra("isSetPsw", code).putExtra("payOrderBean", payOrderBean), 101);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK) {
            // After a new password is set (code 2) the check is repeated, so the user goes on to
            // enter it. A return from entry means the balance payment is done.
            if ("2".equals(pswCode)) {
                initInternet("psw");
            } else {
                paid();
            }
        }
    }

    /**
     * Ends the flow after a successful payment path: the Alipay callback request, or a return from
     * password entry.
     */
    private void paid() {
        if ("1".equals(payOrderBean.getBoo())) {
            setResult(RESULT_OK, new Intent());
        }
        finish();
    }

    @Override
    protected void getSuccess(JSONObject body, int type) {
        super.getSuccess(body, type);
        // A null body stops here, so none of the branches below run.
        if (body == null) {
            return;
        }
        if (type == 2) {
            String ase = body.getString("ASE");
            // An empty ASE key means Alipay is not started. A present key is also passed on as the
            // RSA2 flag.
            boolean rsa2 = ase.length() > 0;
            if (!rsa2) {
                return;
            }
            Map<String, String> params = OrderInfoUtil2_0.buildOrderParamMap(body.getString("appid"), rsa2,
                    body.getString("order_number"), body.getString("total"), body.getString("timeout_express"), body.getString("notify_url"));
            // The order string is the URL-style parameters, then &, then a signature computed over
            // the same map with the ASE key.
            final String orderInfo = OrderInfoUtil2_0.buildOrderParam(params) + "&" + OrderInfoUtil2_0.getSign(params, ase, rsa2);
            // 必须异步调用
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // PayTask blocks until the Alipay flow ends, so it runs off the main thread.
                    // The second argument asks the SDK to show its loading view.
                    Map<String, String> result = new PayTask(OrderPayActivity.this).payV2(orderInfo, true);
                    // Posting the result map to mHandler moves the toast and the follow-up request
                    // onto the main thread.
                    mHandler.sendMessage(mHandler.obtainMessage(1, result));
                }
            }).start();
        } else if (type == 3) {
            paid();
        } else if (type == 4) {
            if (!api.isWXAppInstalled()) {
                ShowToast("未安装微信");
                return;
            }
            api.sendReq(wxPayReq(body));
        }
    }

    /** The WeChat pay request for the server's prepay answer, signed by genAppSign. */
    public static PayReq wxPayReq(JSONObject body) {
        PayReq request = new PayReq();
        request.appId = body.getString("appid");
        request.partnerId = body.getString("mch_id");
        request.prepayId = body.getString("prepay_id");
        request.packageValue = "Sign=WXPay";
        request.nonceStr = body.getString("nonce_str");
        request.timeStamp = body.getString("timeStamp");
        // The sign covers these six fields in ascending name order, which genAppSign keeps as
        // given. The names are lower-case and differ from the PayReq fields, e.g. noncestr and
        // timestamp.
        List<NameValuePair> signParams = new LinkedList<NameValuePair>();
        signParams.add(new BasicNameValuePair("appid", request.appId));
        signParams.add(new BasicNameValuePair("noncestr", request.nonceStr));
        signParams.add(new BasicNameValuePair("package", request.packageValue));
        signParams.add(new BasicNameValuePair("partnerid", request.partnerId));
        signParams.add(new BasicNameValuePair("prepayid", request.prepayId));
        signParams.add(new BasicNameValuePair("timestamp", request.timeStamp));
        request.sign = genAppSign(signParams);
        return request;
    }

    /**
     * Created on the main thread, so its messages run there; it receives only the Alipay result
     * map.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            // 9000 为支付成功
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                ShowToast("支付成功");
                // Success is reported to the server as request 3, whose answer closes the screen.
                initInternet("huidiao");
            } else {
                ShowToast("支付失败");
            }
        }
    };

    /**
     * 微信支付签名：参数按给定次序拼成 k=v&…&key=API 密钥，取 MD5 大写十六进制。
     */
    public static String genAppSign(List<NameValuePair> params) {
        StringBuilder sb = new StringBuilder();
        // Each pair is appended as name=value&, so the key directly follows the last pair, e.g.
        // appid=a&noncestr=b&…&key=K.
        for (NameValuePair p : params) {
            sb.append(p.getName()).append('=').append(p.getValue()).append('&');
        }
        sb.append("key=").append(WX_API_KEY);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) {
                // %02X keeps leading zeros, so each of MD5's 16 bytes gives two upper-case hex
                // digits and the sign is 32 characters long.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (Exception e) {
            // Java requires MD5 and UTF-8 to be present, so reaching this point is unexpected and
            // the error is rethrown unchecked.
            throw new IllegalStateException(e);
        }
    }
}
