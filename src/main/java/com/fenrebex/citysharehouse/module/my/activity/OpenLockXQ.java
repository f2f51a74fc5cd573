/*
 * Shows a stay's check-in details and opens its door lock over Bluetooth, with a sheet that hands
 * the route off to an installed map app. Server requests are tagged 1, 2 or 3 by initInternet and
 * come back to getSuccess: 1 fills the screen and stores the auth state, order number and
 * coordinates; 2 starts face authentication; 3 opens the matching key. A door button first checks
 * that Bluetooth is on, then sends either the face request or the open request, depending on the
 * stored auth state. Meanwhile a handler loop restarts a 10-second lock scan 500 ms after each
 * scan ends. The inner adapter merges found devices every second and marks keys whose lock is seen
 * as nearby. onResume registers the scan callback and starts the merge loop, and onPause removes
 * both.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.imp.BlueLockPubImp;
import com.dh.bluelock.libtest.common.KeyObject;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;
import com.lzy.okgo.model.HttpParams;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.module.login.FaceAuthenticationActivity;
import com.fenrebex.citysharehouse.module.staynavagation.OperateKeyActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenLockXQ extends BaseToolbarActivity {
    @BindView(R.id.ruzhu_fangjian)
    TextView ruzhuFangjian;
    @BindView(R.id.ruzhu_time)
    TextView ruzhuTime;
    @BindView(R.id.ruzhu_dizhi)
    TextView ruzhuDizhi;
    @BindView(R.id.ruzhu_daohang)
    Button ruzhuDaohang;
    @BindView(R.id.ruzhu_kaimen)
    Button ruzhuKaimen;
    @BindView(R.id.as_fjh)
    TextView texFjh;
    @BindView(R.id.ruzhu_kaimens)
    Button ruzhuKaimens;
    /**
     * Set from the details response; the value "1" sends a door press through face authentication
     * before any key is requested.
     */
    private String info_auth_state = "";
    private String order_number = "";
    /**
     * What code for the handler message that starts a scan; scanDeviceEndCallBack posts it again
     * after each scan.
     */
    private final int MST_WHAT_START_SCAN_DEVICE = 1;

    private DmsKeyAdapter adapter;
    private Handler mHandler;
    private BlueLockPubCB blueLockCallBack;
    private BlueLockPubImp blueLockPub;

    /**
     * Used only to refuse a door press while Bluetooth is off.
     */
    BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();

    @Override
    protected void initData() {
        // initHandler must come first, because initDatas posts the first delayed scan message to
        // mHandler.
        initHandler();
        adapter = new DmsKeyAdapter(this);
        initDatas();
        initToobar("入住导航");
        initInternet("details");
        initView();
    }

    /**
     * Each kind of request carries its own tag (1 details, 2 face, 3 open), and getSuccess
     * dispatches on that tag. Every request sends member_id, and only the face request adds the
     * order number.
     */
    private void initInternet(String a) {
        showLoadingDialog();
        HttpParams params = new HttpParams();
        params.put("member_id", App.UID);
        switch (a) {
            case "details":
                postResponse(Constantssss.RUZHUDAOHANG, params, 1, false);
                break;
            case "face":
                params.put("order_number", order_number);
                postResponse(Constantssss.FACESHIBIE, params, 2, false);
                break;
            case "open":
                // Before the keys are requested, the adapter and the lock library are rebuilt and
                // the scan is restarted, so the device list starts empty. The old adapter's merge
                // loop is stopped and the new callback takes the old one's place.
                adapter.stopUpdateView();
                blueLockPub.removeResultCallBack(blueLockCallBack);
                adapter = new DmsKeyAdapter(this);
                initDatas();
                adapter.startUpdateView();
                blueLockPub.addResultCallBack(blueLockCallBack);
                postResponse(Constantssss.OPENTHEDOOR, params, 3, false);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject json, int code) {
        super.getSuccess(json, code);
        if (json == null) {
            return;
        }
        if (code == 1) {
            // If the housing_info object or one of its fields is missing, the chained call throws
            // inside this block and is swallowed. Views and fields after that point keep their
            // previous values.
            try {
                ruzhuFangjian.setText(json.getJSONObject("housing_info").getString("hotel_home_name") +
                        "-" + json.getJSONObject("housing_info").getString("house_type"));
                ruzhuTime.setText("入驻：" + json.getString("check_time") + "  退房：" + json.getString("end_time") +
                        " " + json.getString("diffdate"));
                ruzhuDizhi.setText(json.getJSONObject("housing_info").getString("deta_address"));
                info_auth_state = json.getString("info_auth_state");
                order_number = json.getString("order_number");
                // The hotel name, lat and lng stored here are used later by the map sheet as the
                // destination name and coordinates.
                address = json.getJSONObject("housing_info").getString("hotel_home_name");
                texFjh.setText("房间号:" + json.getJSONObject("housing_info").getString("floor") + "-" + json.getJSONObject("housing_info").getString("house_num"));
                lat = json.getJSONObject("housing_info").getString("lat");
                lng = json.getJSONObject("housing_info").getString("lng");
            } catch (Exception e) {
            }
        } else if (code == 2) {
            // The face screen receives the server's biz_no and merchant ID together with the
            // stay's order number.
            String biz_no = json.getString("biz_no");
            String mercahntID = json.getString("mercahntID");
            Bundle bundle = new Bundle();
            bundle.putString("biz_no", biz_no);
            bundle.putString("mercahntID", mercahntID);
            bundle.putString("order_number", order_number);
            App.RENAL_TYPE = "入住导航";
            jumpToActivity(FaceAuthenticationActivity.class, bundle, false);
        } else if (code == 3) {
            // lock is 1 only after the second door button. In that case the fields ending in _d
            // are used and lock is reset, so the next response defaults to the plain serviceid and
            // password.
            if (lock == 1) {
                lock = 0;
                open(json.getString("serviceid_d")
                        , json.getString("house_key_password_d")
                        , "C0:77:AC:ED:72:2A");
            } else {
                open(json.getString("serviceid"), json.getString("house_key_password"), "");
            }
        }
    }

    @Override
    protected void codeIsFour() {
        super.codeIsFour();
        finish();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_open_lock_xq;
    }

    /**
     * Set by onClick just before the request and read and cleared in getSuccess code 3; it picks
     * which pair of key fields opens the door.
     */
    int lock = 0;

    @OnClick({R.id.ruzhu_daohang, R.id.ruzhu_kaimen, R.id.ruzhu_kaimens})
    public void onClick(View view) {
        // Both door buttons take the same path and differ only in the lock value they set before
        // checking Bluetooth.
        switch (view.getId()) {
            case R.id.ruzhu_daohang:
                showDialog();
                break;
            case R.id.ruzhu_kaimen:
                lock = 0;
                if (!blueadapter.isEnabled()) {
                    ShowToast("请确保您的已经打开打开蓝牙");
                    return;
                }
                if ("1".equals(info_auth_state)) {
                    initInternet("face");
                } else {
                    initInternet("open");
                }
                break;
            case R.id.ruzhu_kaimens:
                // The first door button sets lock back to 0, so a press that stops early here
                // does not carry over to it.
                lock = 1;
                if (!blueadapter.isEnabled()) {
                    ShowToast("请确保您的已经打开打开蓝牙");
                    return;
                }
                if ("1".equals(info_auth_state)) {
                    initInternet("face");
                } else {
                    initInternet("open");
                }
                break;
        }
    }


    /**
     * Every key in the app's key list whose lock ID contains keyId as a substring is overwritten
     * with the exact keyId and the password, made the operate key and opened through a new
     * OperateKeyActivity. For example, keyId "12" matches a lock ID of "A123". If nothing matches,
     * nothing happens.
     */
    public void open(String keyId, String password, String mac) {
        List<KeyObject> keylist = App.getKeyList();
        for (int i = 0; i < keylist.size(); i++) {
            if (keylist.get(i).getKEYLOCKID().indexOf(keyId) != -1) {
                KeyObject k = keylist.get(i);
                Log.v("thiss", "open-" + k.getKEYLOCKNAME() + "-" + k.getKEYLOCKMAC() + "-" + k.getKEYLOCKTYPE());
                k.setKEYLOCKID(keyId);
                k.setKEYLOCKPASSWORD(password);
                App.setOperateKey(k);
                new OperateKeyActivity(this).onOpen();
                App.LOCK = 1;
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initInternet("details");
    }

    /**
     * Gets the lock library with the application context, queues the first scan 500 ms later and
     * creates a fresh callback. The callback is not registered here; onResume or the "open" branch
     * adds it.
     */
    private void initDatas() {
        blueLockPub = BlueLockPub.bleLockInit(this.getApplicationContext());
        mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        blueLockCallBack = new BlueLockPubCB();
        blueLockPub.setLockMode(2, null, false);
    }

    private void initHandler() {
        // The Handler is bound to the looper of the thread that runs initData. Any failure in
        // scanDevice is swallowed.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == MST_WHAT_START_SCAN_DEVICE) {
                    try {
                        blueLockPub.scanDevice(10000);
                    } catch (Exception e) {
                    }
                }
            }
        };
    }

    @Override
    protected void codeIsFuEr(String s, String s1) {
        super.codeIsFuEr(s, s1);
        ShowToast(s1);
    }

    @Override
    protected void codeIsEight(String s, String s1) {
        super.codeIsEight(s, s1);
        ShowToast(s1);
        finish();
    }


    @Override
    protected void onDestroy() {
        try {
            blueLockPub.stopScanDevice();
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        try {
            blueLockPub.stopScanDevice();
        } catch (Exception e) {

        }
    }

    @Override
    protected void onPause() {
        blueLockPub.removeResultCallBack(blueLockCallBack);
        mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
        adapter.stopUpdateView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        adapter.startUpdateView();
        blueLockPub.addResultCallBack(blueLockCallBack);
        super.onResume();
    }

    /**
     * Only the scan callbacks do anything. Found devices go to the adapter, and a finished scan
     * schedules the next one.
     */
    public class BlueLockPubCB extends BlueLockPubCallBackBase {

        @Override
        public void connectingDeviceCallBack(int errorCode) {

        }

        @Override
        public void scanDeviceCallBack(final LEDevice device, int errorCode, int rssi) {
            Log.e(TAG, device.toString());
            // The library may call back off the main thread. Posting to the UI thread keeps the
            // adapter's lists touched on the same thread as its merge handler.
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
        public void scanDeviceEndCallBack(int errorCode) {
            // Removing first keeps at most one restart pending, so repeated end callbacks cannot
            // stack scans.
            mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
            mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        }

        @Override
        public void connectDeviceCallBack(int errorCode, int syncSucess) {

        }

        @Override
        public void disconnectDeviceCallBack(int errorCode, int reason) {

        }

        @Override
        public void openCloseDeviceCallBack(int errorCode, int opa, String... code) {

        }
    }

    /**
     * Despite its name, this adapter has no view. It keeps a list of found devices that are not
     * known keys, updates the signal and nearby flag of keys that are seen, and records a signal
     * history per device ID.
     */
    public class DmsKeyAdapter {
        private final int MSG_WHAT_UPDATE_DEVICE_VIEW = 1;
        private final int DELAY_TIME = 1000;
        private Handler mHandler;

        /**
         * The same list object as App.getKeyList(), so the nearby and rssi changes made here are
         * visible wherever that list is read.
         */
        private List<KeyObject> keyList;
        private Map<String, List<Integer>> deviceIdMapRssi;
        /**
         * Merged devices, one per address. New arrivals wait in tempList until the next merge.
         */
        private List<LEDevice> list;

        public DmsKeyAdapter(Context context) {
            this.mContext = context;
            list = new ArrayList<LEDevice>();
            tempList = new ArrayList<LEDevice>();
            keyList = App.getKeyList();
            deviceIdMapRssi = new HashMap<String, List<Integer>>();
            for (int i = 0; i < keyList.size(); i++) {
                Log.v("THISs", keyList.get(i).getKEYLOCKNAME());
            }
            if (keyList.get(0).isNearBy()) {
                Log.v("this", "在线");
            } else {
                Log.v("this", "不在线");
            }
            // Starts the first merge one second after construction. Because startUpdateView
            // removes any pending message, a later call only reschedules it.
            initHandler();
        }

        private void initHandler() {
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // Drains tempList into a copy and clears it, then updates the rssi of any
                    // entry with the same address or appends the new device, and finally
                    // reschedules itself every DELAY_TIME. Example: tempList [A -60, B -70] and
                    // list [A -80] give list [A -60, B -70]. A device queued twice is appended
                    // once and then updated.
                    if (msg.what == MSG_WHAT_UPDATE_DEVICE_VIEW) {
                        List<LEDevice> arr = new ArrayList<LEDevice>();
                        arr.addAll(tempList);
                        tempList.clear();
                        for (int i = 0; i < arr.size(); i++) {
                            boolean b = false;
                            for (int j = 0; j < list.size(); j++) {
                                if (list.get(j).getDeviceAddr().equals(arr.get(i).getDeviceAddr())) {
                                    list.get(j).setRssi(arr.get(i).getRssi());
                                    b = true;
                                    break;
                                }
                            }
                            if (!b) {
                                list.add(arr.get(i));
                            }
                        }

                        startUpdateView();
                    }
                }
            };
            startUpdateView();
        }

        /**
         * Every reading is added to the history. A device already in list only gets its rssi
         * updated, and a device whose address equals a key's MAC marks that key as nearby. Only
         * the rest are queued, so key locks never enter list.
         */
        public void addDevice(LEDevice device) {
            Log.v("this", "addDevice");
            addDeviceRssi(device.getDeviceId(), device.getRssi());
            for (int i = 0; i < list.size(); i++) {
                if (device.getDeviceAddr().equals(list.get(i).getDeviceAddr())) {
                    list.get(i).setRssi(device.getRssi());
                    return;
                }
            }
            for (int i = 0; i < keyList.size(); i++) {
                Log.e("this", device.getDeviceAddr() + "_" + keyList.get(i).getKEYLOCKMAC());
                if (device.getDeviceAddr().equals(keyList.get(i).getKEYLOCKMAC())) {
                    keyList.get(i).setRssi(device.getRssi());
                    keyList.get(i).setNearBy(true);
                    return;
                }
            }
            tempList.add(device);
        }

        public void addDeviceRssi(String deviceId, int rssi) {
            List<Integer> rssiList = deviceIdMapRssi.get(deviceId);
            if (rssiList == null) {
                rssiList = Collections.synchronizedList(new ArrayList<Integer>());
                deviceIdMapRssi.put(deviceId, rssiList);
            }
            rssiList.add(rssi);
        }

        /**
         * Uses integer division, which truncates toward zero: readings -60 and -71 total -131 and
         * average to -65. An unknown ID, or an empty history, gives 0.
         */
        public int getAverageRssi(String deviceId) {
            int avgRssi = 0;
            List<Integer> rssiList = deviceIdMapRssi.get(deviceId);
            if (rssiList == null) {
                return avgRssi;
            }
            if (rssiList.size() > 0) {
                int total = 0;
                for (int i = 0; i < rssiList.size(); i++) {
                    total += rssiList.get(i);
                }
                avgRssi = total / rssiList.size();
            }
            return avgRssi;
        }

        public void stopUpdateView() {
            mHandler.removeMessages(MSG_WHAT_UPDATE_DEVICE_VIEW);
        }

        /**
         * Removing before posting keeps only one merge message queued. The loop keeps going until
         * stopUpdateView.
         */
        public void startUpdateView() {
            mHandler.removeMessages(MSG_WHAT_UPDATE_DEVICE_VIEW);
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_UPDATE_DEVICE_VIEW, DELAY_TIME);
        }

        private List<LEDevice> tempList;
        private Context mContext;
    }

    String address;
    String lat = "";
    String lng = "";

    /**
     * The custom layout is set on the window after show(), so it replaces the content the dialog
     * built when shown. The dialog sits at the bottom on a transparent background and closes on an
     * outside touch.
     */
    public void showDialog() {
        final AlertDialog dialog_loca = new AlertDialog.Builder(this).create();
        dialog_loca.show();
        dialog_loca.setCanceledOnTouchOutside(true);
        dialog_loca.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_loca.getWindow().setContentView(R.layout.dialog_map);
        dialog_loca.getWindow().setGravity(Gravity.BOTTOM);
        dialog_loca.findViewById(R.id.map_cancle).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog_loca.dismiss();
            }
        });
        dialog_loca.getWindow().findViewById(R.id.map_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The route runs from the app's current position App.LAT/App.LNG to the stay's
                // lat/lng in walking mode. The dialog closes whether or not the app is installed.
                Intent intent = new Intent();
                intent.setData(Uri.parse("baidumap://map/direction?region=我的位置" +
                        "&origin=" + App.LAT + "," + App.LNG +
                        "&destination=" + lat + "," + lng + "&mode=walking"));
                if (isAppInstalled(OpenLockXQ.this, "com.baidu.BaiduMap")) {
                    startActivity(intent);
                } else {
                    ShowToast("没有安装百度地图客户端");
                }
                dialog_loca.dismiss();
            }
        });
        dialog_loca.getWindow().findViewById(R.id.map_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hotel name is passed as the destination name, and the dialog closes in both
                // branches.
                if (isAppInstalled(OpenLockXQ.this, "com.autonavi.minimap")) {
                    goToNaviActivity(mContext, "SampleApp", address, lat, lng,
                            "0", "2");
                } else {
                    ShowToast("没有安装高德地图客户端");
                }
                dialog_loca.dismiss();
            }
        });
    }

    /**
     * The name parameter is left out when it is empty. The intent is pinned to the map package, so
     * no other app can take it.
     */
    private void goToNaviActivity(Context context, String sourceApplication,
                                  String poiname, String lat, String lon, String dev, String style) {
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?");
        stringBuffer.append("sourceApplication=").append(sourceApplication);
        if (!TextUtils.isEmpty(poiname)) {
            stringBuffer.append("&poiname=").append(poiname);
        }

        stringBuffer.append("&dlat=").append(lat)
                .append("&dlon=").append(lon)
                .append("&dev=").append(dev)
                .append("&style=").append(style).append("&t=")
                .append("2");

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer
                .toString()));
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);

    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, and that
     * case becomes false.
     */
    private boolean isAppInstalled(Context context, String packagename) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager()
                    .getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}
