/*
 * Opens a door lock with the key held by App.getOperateKey(), working for a host Activity and not
 * as one itself. The constructor initializes the Bluetooth lock library, reads the key once and
 * registers this object for DMSPub results; the host must call onPause to unregister it. onOpen
 * checks that the key reports a nearby device before it asks DMSPub to open the lock. The result
 * arrives in onOpenLockResult: on code 0 it reports the open to the server through post, and on
 * other codes it shows a message. App.LOCK gates both the success toast and the timeout toast,
 * which show only while it equals 1.
 */
package com.fenrebex.citysharehouse.module.staynavagation;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Log;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.dh.bluelock.imp.BlueLockPubImp;
import com.dh.bluelock.libtest.common.DMSCallBack;
import com.dh.bluelock.libtest.common.DMSPub;
import com.dh.bluelock.libtest.common.KeyObject;
import com.dh.bluelock.pub.BlueLockPub;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class OperateKeyActivity implements DMSCallBack {

    private DMSPub dmsPub;
    private BlueLockPubImp blueLockPub;

    public int openRetryCount = 0;


    public int openAttemptCount = 0;
    /**
     * Records whether the key was nearby at the last onOpen, so onOpenLockResult can choose
     * between the two messages for code -9.
     */
    private boolean hasScannedDaHaoLock;

    /**
     * Read once in initData; a different key set in App later is not picked up by this instance.
     */
    private KeyObject operateKeyObj;

    private final String TAG = OperateKeyActivity.class.getName();

    Activity activity;

    public OperateKeyActivity(Activity activity) {
        this.activity = activity;
        initData();

    }


    private void initData() {
        blueLockPub = BlueLockPub.bleLockInit(activity.getApplicationContext());
        blueLockPub.setLockMode(2, null, false);
        operateKeyObj = App.getOperateKey();
        dmsPub = DMSPub.instance(activity);
        dmsPub.addResultCallBack(this);


    }

    public void onPause() {

        dmsPub.removeResultCallBack(this);

    }

    @Override
    public void onDMSKeyListCallBack(int i, List list) {
        Log.v("this", "onDMSKeyListCallBack:" + i);
    }

    @Override
    public void netWorkResult(int i) {
        Log.v("this", "netWorkResult:" + i);
    }

    @Override
    public void onTokenCallBack(int i, String s) {
        Log.v("this", "onTokenCallBack:" + i + "  :" + s);
    }

    private void showToast(String msg) {
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();

    }

    public void onOpen() {
        hasScannedDaHaoLock = operateKeyObj.isNearBy();
        // Stops before any lock call when the key is not nearby, and asks the user to approach the
        // lock and light it up.
        if (!operateKeyObj.isNearBy()) {
            showToast("请靠近设备,并检查是否点亮门锁");
            return;
        }
        DMSPub dmsPub = DMSPub.instance(activity);

        Log.e("thiss", operateKeyObj.getKEYLOCKNAME());

        dmsPub.openLock(operateKeyObj);
    }

    @Override
    public void onOpenLockResult(int code, int opem, String serviceid) {

        Log.e(TAG, " =============openCloseDeviceCallBack result: " + code);
        Log.v("this",App.LOCK+"");
        if (serviceid != null) {
            Log.e(TAG, " ============device Id: " + serviceid);
        }

        Log.v("this",opem+"");
        // Code 0 means the lock opened: this object stops listening first, so later results are
        // ignored, and then posts the open report with what = 1.
        if (code == 0) {
            dmsPub.removeResultCallBack(this);
            HttpParams httpParams = new HttpParams();
            httpParams.put("member_id", App.UID);
            post(Constantssss.OPENCALLBACK,httpParams,1,false);
        } else {
            // Only codes 11, -9 and -6 get a message. Any other non-zero code is silent, and -6
            // also needs App.LOCK to be 1.
            if (11 == code) {
                showToast("未注册");
            } else if (-9 == code) {
                if (!hasScannedDaHaoLock) {
                    showToast("没有扫描到门禁设备！");
                    return;
                }
                showToast("您走错门了！");
            } else if (-6 == code&&App.LOCK ==1) {
                // Incrementing App.LOCK means a second timeout, or a later success reply, shows no
                // toast until App.LOCK is 1 again.
                App.LOCK ++;
                showToast("开门超时请查看是否点亮门锁！");
            }
        }
    }

    /**
     * Posts the form params with OkGo, tagged with this object. returnType and isEnableUserId are
     * never read, and what only appears in the logs.
     */
    public void post(final String url, final HttpParams params, final int what, boolean returnType, boolean... isEnableUserId) {
        Log.v("this",url + "?" + params.toString() + " ,what==" + what);
        OkGo.<String>post(url)
                .tag(this)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        try {
                            Log.v("this",what+"--"+ s);
                            JSONObject baseJson = JSONObject.parseObject(s);
                            // Shows success only when the reply's "code" is "1" and App.LOCK is 1.
                            // A reply that is not JSON or has no "code" throws, and the empty
                            // catch drops it.
                            if (baseJson.getString("code").equals("1") &&App.LOCK ==1) {
                                showToast("开锁成功");
                                App.LOCK ++;
                            }


                        } catch (Exception e) {
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Returns true at the first network whose state is CONNECTED. If none is found, for example on
     * a device with no networks, it shows the connect-failure toast and returns false.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // From API 21 it walks getAllNetworks(). Older versions walk getAllNetworkInfo(), with
        // null checks on both the manager and the array.
        if (Build.VERSION.SDK_INT >= 21) {
            Network[] networks = connectivity.getAllNetworks();
            NetworkInfo networkInfo;
            for (Network mNetwork : networks) {
                networkInfo = connectivity.getNetworkInfo(mNetwork);
                if (networkInfo.getState().equals(NetworkInfo.State.CONNECTED)) {
                    return true;
                }
            }
        } else {
            if (connectivity != null) {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null) {
                    for (NetworkInfo anInfo : info) {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED) {
                            Log.d("Network",
                                    "NETWORKNAME: " + anInfo.getTypeName());
                            return true;
                        }
                    }
                }
            }
        }
        Toast.makeText(activity, activity.getString(R.string.connect_failuer_toast), Toast.LENGTH_SHORT).show();
        return false;
    }
}
