/*
 * Scans for nearby Bluetooth lock devices, lists them through DmsKeyAdapter, and reports a
 * successful open to the server before closing the screen. initView reads the "serviceid" and
 * "houseKeyPassword" extras, builds the handler, initializes the lock library, schedules the first
 * scan and then sets up the adapter. A scan starts whenever the handler gets
 * MST_WHAT_START_SCAN_DEVICE. That message is posted from initData, onResume and the scan-end
 * callback, so scanning repeats while the screen is resumed. onPause removes the result callback
 * and any pending scan message, which ends the cycle.
 */
package com.fenrebex.citysharehouse.module.staynavagation;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.ListView;

import com.alibaba.fastjson.JSONObject;
import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.imp.BlueLockPubImp;
import com.dh.bluelock.libtest.common.DMSCallBack;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.DmsKeyAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.fenrebex.citysharehouse.utils.L;
import com.fenrebex.citysharehouse.utils.ToastUtil;

import java.util.List;

public class DmsKeyListActivity extends BaseToolbarActivity implements DMSCallBack ,DmsKeyAdapter.OpenCallBack{
    private final String TAG = "==DmsKeyListActivity";

    private ListView deviceListView;

    private DmsKeyAdapter adapter;
    private BlueLockPubCB blueLockCallBack;
    private BlueLockPubImp blueLockPub;

    public String serviceid="";
    public String houseKeyPassword="";

    @Override
    protected int getContentView() {
        return R.layout.dms_key_list;
    }

    private Handler mHandler;
    private final int MST_WHAT_START_SCAN_DEVICE = 1;

    /**
     * Must run before initData, which posts to mHandler at once; reversing the calls in initView
     * would throw a NullPointerException.
     */
    private void initHandler() {
        mHandler = new Handler() {
            public void handleMessage(Message msg) {
                if (msg.what == MST_WHAT_START_SCAN_DEVICE) {
                    // Each start message runs one scan of 10 * 1000; the next scan is queued only
                    // when scanDeviceEndCallBack fires.
                    blueLockPub.scanDevice(10 * 1000);
                }
            };
        };
    }

    @Override
    protected void initView() {
        serviceid = getIntent().getStringExtra("serviceid");
        houseKeyPassword = getIntent().getStringExtra("houseKeyPassword");
        initHandler();
        initData();

        deviceListView =  (ListView) findViewById(R.id.deviceListView);
        // The activity is passed both as context and as the OpenCallBack, so the adapter's open
        // success reaches doSuccess below.
        adapter = new DmsKeyAdapter(this,this,serviceid,houseKeyPassword);
        deviceListView.setAdapter(adapter);
    }

    /**
     * 扫描设备
     */
    public void initData() {
        blueLockPub = BlueLockPub.bleLockInit(getApplicationContext());
        // The first scan is queued before blueLockCallBack exists; results reach this screen only
        // after onResume registers the callback.
        mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        blueLockCallBack = new BlueLockPubCB();
        blueLockPub.setLockMode(2, null, false);
    }

    @Override
    protected void onDestroy() {
        blueLockPub.stopScanDevice();
        super.onDestroy();
    }

    @Override
    protected void onStop() {

        super.onStop();
       blueLockPub.stopScanDevice();
    }

    @Override
    protected void onPause() {
        // Removing the callback and the pending message here stops the scan-end callback from
        // queueing more scans while the screen is not in front.
        blueLockPub.removeResultCallBack(blueLockCallBack);
        mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
        adapter.stopUpdateView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        adapter.startUpdateView();
        blueLockPub.addResultCallBack(blueLockCallBack);
        // Clearing first keeps at most one start message pending, even if onResume runs while an
        // earlier message is still queued.
        mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
        mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        super.onResume();
    }

    @Override
    public void netWorkResult(int result) {
    }

    @Override
    public void onDMSKeyListCallBack(int result, List keyList) {
    }

    @Override
    public void onTokenCallBack(int result, String token) {

    }

    @Override
    public void doSuccess() {
        // Reports the open with the logged-in member id; the reply arrives in getSuccess, which
        // closes the screen.
        HttpParams httpParams = new HttpParams();
        httpParams.put("member_id", App.UID);
        postResponse(Constantssss.OPENCALLBACK,httpParams, 0,true);
    }

    @Override
    protected void getSuccess(JSONObject jsonObjData, int what) {
        // Every successful reply closes the screen, because only doSuccess posts from this
        // activity.
        super.getSuccess(jsonObjData, what);
        finish();
    }

    class BlueLockPubCB extends BlueLockPubCallBackBase {

        @Override
        public void scanDeviceEndCallBack(int type) {
            // Queues a new scan 500 ms after each scan ends, so scanning keeps cycling until
            // onPause removes this callback.
            mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
            mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        }

        @Override
        public void openCloseDeviceCallBack(int result, int type, String... devId) {
        }

        @Override
        public void scanDeviceCallBack(final LEDevice device, int rssi, int type) {
            Log.e(TAG, device.toString());
            // The adapter is changed only on the UI thread, and an exception from addDevice is
            // logged instead of being thrown.
            runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        adapter.addDevice(device);
                    } catch (Exception e) {
                        Log.e(TAG, e.toString());
                    }
                }
            });
        }

        @Override
        public void disconnectDeviceCallBack(int type, int code) {
            ToastUtil.show(mContext, "onDisconnectDevice");
        }
        @Override
        public void connectingDeviceCallBack(int type) {
            ToastUtil.show(mContext, "onConnectingDevice");
        }
        @Override
        public void connectDeviceCallBack(int type, int code) {
            ToastUtil.show(mContext, "onConnectDevice");

        }
    }

    @Override
    public void onOpenLockResult(int code, int opem, String serviceid) {
        L.e("==i-----"+code+"-----"+opem+"------"+serviceid);
    }



}
