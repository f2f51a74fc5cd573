/*
 * Deposit top-up screen that pays an existing order by WeChat, Alipay or account balance. The
 * order number and amount come from the launching intent. A tap on the submit view sends one
 * request per pay way, and each request carries an integer tag that getSuccess switches on: 4
 * starts the WeChat app, 2 signs an Alipay order and runs it on a worker thread, and 1 or 3 closes
 * this screen and MyAccountActivity. The balance path first asks the server about the payment
 * password, then either opens the password setup screen or shows a PIN dialog whose input triggers
 * the tag-1 payment.
 */
package com.fenrebex.citysharehouse.module.my.activity;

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
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.fenrebex.citysharehouse.module.reservation.activity.OrderPayActivity;
import com.fenrebex.citysharehouse.utils.ActivityUtil;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.OnPasswordInputFinish;
import com.fenrebex.citysharehouse.view.PasswordView;

import java.util.Map;

public class DepositActivity extends BaseToolbarActivity {
    @BindView(R.id.layout_bg)
    LinearLayout layoutBg;
    @BindView(R.id.tv_up)
    TextView tvUp;

    private String money = "";
    private String total = "";
    private String prompt = "0";

    /**
     * -1 means no pay way chosen yet; selectBtn stores 0 for WeChat, 1 for Alipay and 2 for
     * balance.
     */
    private int thisPayWay = -1;

    private String orderNumber = "";
    private String order_number = "";
    private PayOrderBean payOrderBean = new PayOrderBean();

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.wechat)
    ImageView wechat;
    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.account_pay)
    ImageView accountPay;
    @BindView(R.id.rl_account_pay)
    RelativeLayout reAccountPay;
    @BindView(R.id.ali_pay)
    ImageView aliPay;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;

    private static final int SDK_PAY_FLAG = 1;
    /**
     * This field and the ones below are filled only from the tag-2 Alipay response and feed the
     * signed order string.
     */
    private String huidiaoAddress;

    public static final String RSA_PRIVATE = "";

    private String timeoutExpress;//超时时间

    private String ase;
    private String appid;//支付宝分配的id

    /**
     * Holds the PIN from the password dialog until initInternet("3") sends it.
     */
    private String getPassword = "";

    @Override
    protected void initData() {
        initToobar("押金充值");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID");

        order_number = getIntent().getStringExtra("order_number");
        // This local shadows the total field, so the field stays "" until an Alipay response sets
        // it.
        String total = getIntent().getStringExtra("total");

        // payOrderBean is handed to the password setup screen in codeIsTwoThree.
        payOrderBean.setOrder_number(order_number);

        tvMoney.setText("￥" + total);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_deposit;
    }


    @OnClick({R.id.rl_wechat, R.id.rl_alipay, R.id.rl_account_pay, R.id.tv_up})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_wechat:
                selectBtn(0);
                break;
            case R.id.rl_alipay:
                selectBtn(1);
                break;
            case R.id.rl_account_pay:
                selectBtn(2);
                break;
            case R.id.tv_up:
                initPay();
                break;
        }
    }

    /**
     * Only the icon for the chosen way is marked selected, so the three icons act as one radio
     * group.
     */
    private void selectBtn(int way) {
        this.thisPayWay = way;
        wechat.setSelected(way == 0);
        aliPay.setSelected(way == 1);
        accountPay.setSelected(way == 2);
    }

    /**
     * Any value other than 0 or 1 falls through to the balance path, which begins with the
     * password check.
     */
    private void initPay() {
        if (thisPayWay == -1) {
            ShowToast(getString(R.string.please_chose_pay_way));
        } else {
            if (thisPayWay == 0) {
                initInternet("wechat");
            } else if (thisPayWay == 1) {
                initInternet("alipay");
            } else {
                //从后台获取是否需要验证支付密码
                initInternet("psw");
            }
        }
    }

    private void initInternet(String flagId) {
        showLoadingDialog();
        // The tag decides which getSuccess branch handles the reply: 0 password check, 1 balance
        // payment, 2 Alipay, 3 success callback, 4 WeChat. Tag 0 has no branch below.
        int UPDATA_ORDER_INFO = 4;
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (flagId) {
            case "wechat":
                params.put("order_number", order_number);
                params.put("pay_type", "wx_pay");
                postResponse(Constantssss.ZHIFU, params, UPDATA_ORDER_INFO, true);
                break;
            case "alipay":
                params.put("order_number", order_number);
                params.put("pay_type", "al_pay");
                postResponse(Constantssss.ZHIFU, params, 2, true);
                break;
            case "psw":
                //从后台获取是否需要验证支付密码
                postResponse(Constantssss.PAY_IDENTIFY_PSW, params, 0, true);
                break;
            case "3":
                //需要输入支付密码
                params.put("order_number", order_number);
                // No request is sent when the PIN is empty, so the loading dialog is cancelled
                // here.
                if (TextUtils.isEmpty(getPassword)) {
                    cancelLoadingDialog();
                    return;
                }
                params.put("paypassword", getPassword);
                postResponse(Constantssss.SET_ZHIFU, params, 1, true);
                break;
            case "huidiao":
                //成功回掉
                params.put("order_number", order_number);
                postResponse(Constantssss.SuccessfulBack, params, 3, true);
                break;

        }
    }

    @Override
    protected void getSuccess(JSONObject response, int tag) {
        super.getSuccess(response, tag);
        // A balance payment finishes both this screen and MyAccountActivity, so the user returns
        // past the account page.
        if (tag == 1) {
            ActivityUtil.finishActivity(MyAccountActivity.class);
            finish();
        } else if (tag == 2) {
            //===有关支付宝====
            ase = response.getString("ASE");
            orderNumber = response.getString("order_number");
            appid = response.getString("appid");
            total = response.getString("total");
            timeoutExpress = response.getString("timeout_express");
            huidiaoAddress = response.getString("notify_url");
            L.e("==orderNumber==", orderNumber);

            // An empty ASE stops the Alipay path here. Otherwise ASE is both the RSA2 flag and the
            // signing key.
            boolean rsa2 = (ase.length() > 0);
            if (!rsa2) {
                return;
            }
            Map<String, String> params =
                    OrderInfoUtil2_0.buildOrderParamMap(appid, rsa2, orderNumber, total, timeoutExpress, huidiaoAddress);
            String orderParam = OrderInfoUtil2_0.buildOrderParam(params);
            Log.e("==orderParam", orderParam);
            /**
             *  sign 为可变部分 与上面参数可 变部分一致
             */
            String orderInfo = OrderInfoUtil2_0.getSign(params, rsa2 ? ase : "", rsa2);
            // The final pay string is the unsigned parameter string, then "&", then the signature
            // part.
            orderInfo = orderParam + "&" + orderInfo;

            final String payInfo = orderInfo;
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(DepositActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Log.e("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    // The result map is passed to mHandler and read there.
                    mHandler.sendMessage(msg);
                }
            };

            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();

        } else if (tag == 3) {
            //支付完调用成功回掉接口
            ActivityUtil.finishActivity(MyAccountActivity.class);
            finish();
        } else if (tag == 4) {
            // WeChat is launched only when the app is installed and its API level is at least the
            // SDK's pay level. In either other case the user just sees a toast.
            if (!api.isWXAppInstalled()) {
                ShowToast("未安装微信");
            } else if (api.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
                ShowToast("当前版本微信不支持支付功能");
            } else {
                api.sendReq(OrderPayActivity.wxPayReq(response));
            }
        }
    }

    /**
     * 支付状态通知
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            //判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                ShowToast("支付成功");
                //如果支付成功
                initInternet("huidiao");
            } else {
                //判断resultStatus 为非9000则代表可能支付失败
                //支付宝支付取消也是在这里,9000表示成功，其他都是失败
                ShowToast("支付失败");
            }
        }
    };

    @Override
    protected void codeIsTwoThree(String msg, String message) {
        // A message of "2" opens the password setup screen with request code 101. Any other value
        // shows the PIN dialog at the bottom of the screen.
        if (msg.equals("2")) {
            Intent intent = new Intent(mActivity, SetPaymentPasswordActivity.class);
            intent.putExtra("index", "1");
            intent.putExtra("isSetPsw", msg);
            intent.putExtra("payOrderBean", payOrderBean);
            startActivityForResult(intent, 101);
        } else {
            final AlertDialog dialog = new AlertDialog.Builder(this).create();
            dialog.show();
            // The dialog can be closed with Back but not by a touch outside it.
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            window.setContentView(R.layout.zhifu_dialog);
            window.setGravity(Gravity.BOTTOM);//此处可以设置dialog显示的位置
            window.setBackgroundDrawable(new ColorDrawable(0));//将外部颜色置成透明
            Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            DisplayMetrics metrics = new DisplayMetrics();
            d.getMetrics(metrics);
            // The height is two thirds of the screen, so a 1920-pixel display gives a 1280-pixel
            // dialog.
            p.height = metrics.heightPixels * 2 / 3; // 高度设置为屏幕的2/3
            window.setAttributes(p);
            final PasswordView zhifu = (PasswordView) window.findViewById(R.id.zhifu_zhifu);
            zhifu.setPayPswAlarm("请输入密码");
            zhifu.setOnFinishInput(new OnPasswordInputFinish() {
                @Override
                public void inputFinish() {
                    // The dialog closes before the request, and the PIN is copied out of the
                    // PasswordView for the "3" branch of initInternet.
                    dialog.dismiss();
                    getPassword = zhifu.getStrPassword();
                    initInternet("3");
                }
            });
        }

    }

    /**
     * Created and registered in initData, which must run before the tag-4 WeChat branch uses it.
     */
    private IWXAPI api;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 101 matches the setup request above. Only a successful setup restarts the balance flow,
        // and it does so at the password check.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            //支付密码已设置，继续余额支付
            initInternet("psw");
        }
    }
}
