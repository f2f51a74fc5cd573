/*
 * Shows a guest's current stay, offers route guidance in an external map app, and opens the room's
 * Bluetooth lock. initData sets up the scan handler, the device adapter and the lock SDK, then
 * asks the server for stay details; onStart asks again each time the screen becomes visible.
 * Requests 1, 2 and 3 go out through postResponse and come back to getSuccess under the same
 * number. The door button sends either the face-verification request (2) or the open request (3),
 * based on fields from the details reply. While resumed, the lock SDK scans for ten seconds, and
 * each scan's end schedules the next; results flow into DmsKeyAdapter.
 */
package com.fenrebex.citysharehouse.module.staynavagation;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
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
import com.fenrebex.citysharehouse.utils.Constantssss;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StayNavagationActivity extends BaseToolbarActivity {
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
    /**
     * Set from the details reply; when it equals "1" the door button sends the face-verification
     * request instead of the open request.
     */
    private String info_auth_state = "";

    /**
     * Replaced by a new instance each time open finds a matching key.
     */
    OperateKeyActivity keyActivity;
    BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
    @Override
    protected int getContentView() {
        return R.layout.activity_staynavagation;
    }

    @Override
    protected void initData() {
        // Must come before initDatas, which posts a delayed message on mHandler; the adapter must
        // also exist before scan callbacks reach adapter.addDevice.
        initHandler();
        adapter = new DmsKeyAdapter(this);
        initDatas();
        initToobar("入住导航");
        initInternet("details");
        initView();
    }

    /**
     * The next three fields are filled from the details reply. A housing_type of "2" or a single
     * of "1" selects the floor-and-number room label and skips the front-desk check in onClick.
     */
    private String housing_type = "";
    private String single = "";
    private String order_number = "";
    /**
     * Every request carries member_id. The number given to postResponse is the type that
     * getSuccess later receives. The loading dialog is shown before the switch, so it appears for
     * every call.
     */
    private void initInternet(String type) {
        showLoadingDialog();
        HttpParams params = new HttpParams();

        switch (type) {
            case "details":
                params.put("member_id", App.UID);
                postResponse(Constantssss.RUZHUDAOHANG, params, 1, false);
                break;
            case "face":
                params.put("member_id",App.UID);
                // Holds the order number from the last details reply; it stays empty until one
                // arrives.
                params.put("order_number",order_number);
                postResponse(Constantssss.FACESHIBIE,params,2,false);
                break;
            case "open":
                params.put("member_id",App.UID);
                postResponse(Constantssss.OPENTHEDOOR,params,3,false);
                break;
        }
    }

    @Override
    protected void getSuccess(JSONObject obj, int type) {
        super.getSuccess(obj, type);
        if(obj == null)return;
        if (type == 1) {
            // If any lookup in this block throws, the rest of the assignments are skipped; fields
            // already assigned keep their new values.
            try {
                // housing_type and single are read here before this reply reassigns them below, so
                // the label format follows the previous reply. On the first reply both are still
                // empty, so the house_key_info branch runs.
                if(housing_type.equals("2")||single.equals("1")){
                    texFjh.setText("房间号:"+obj.getJSONObject("housing_info").getString("floor")+
                            "-"+obj.getJSONObject("housing_info").getString("house_num"));
                }else{
                    // If house_key_info or its number is absent, the label keeps its current text,
                    // which onClick compares with the front-desk prompt.
                    try {
                        texFjh.setText("房间号:"+obj.getJSONObject("house_key_info").getString("house_num"));
                    }catch (Exception e){}
                }
                housing_type = obj.getString("housing_type").toString();
                single = obj.getString("single").toString();
                ruzhuFangjian.setText(
                        obj.getJSONObject("housing_info").getString("hotel_home_name") + "-" +
                                obj.getJSONObject("housing_info").getString("house_type")
                );
                ruzhuTime.setText("入驻：" + obj.getString("check_time") + "  退房：" + obj.getString("end_time") + " " + obj.getString("diffdate"));
                ruzhuDizhi.setText(obj.getJSONObject("housing_info").getString("deta_address"));
                info_auth_state = obj.getString("info_auth_state");
                order_number = obj.getString("order_number");
                // address, lat and lng are read later by the map buttons in showDialog.
                address = obj.getJSONObject("housing_info").getString("hotel_home_name");
                lat = obj.getJSONObject("housing_info").getString("lat");
                lng = obj.getJSONObject("housing_info").getString("lng");
            } catch (Exception e) {
            }
        }else if(type == 2){
            // The verification ids are passed through unchanged, together with the order number,
            // to the face screen; App.RENAL_TYPE is set for that screen.
            String biz_no = obj.getString("biz_no");
            String mercahntID = obj.getString("mercahntID");
            Bundle bundle = new Bundle();
            bundle.putString("biz_no", biz_no);
            bundle.putString("mercahntID", mercahntID);
            bundle.putString("order_number",order_number);
            App.RENAL_TYPE = "入住导航";
            jumpToActivity(FaceAuthenticationActivity.class, bundle, false);
        }else if(type == 3){
            // serviceid selects the key and house_key_password becomes its password for this
            // opening.
            String serviceid = obj.getString("serviceid");
            String house_key_password = obj.getString("house_key_password");
            open(serviceid,house_key_password);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        initInternet("details");
    }

    @Override
    protected void codeIsFour() {
        super.codeIsFour();
        // The base class handles this response code; this screen also closes itself.
        finish();
    }

    /**
     * Loops over the whole key list and opens every key whose KEYLOCKID contains serviceid as a
     * substring. For example, serviceid "12" matches "A12B". When several keys match, each is
     * opened in turn and the last one stays as App's operate key. When none match, nothing is
     * opened and App.LOCK keeps its value.
     */
    public void open(String serviceid, String house_key_password){
        List<KeyObject> keyList = App.getKeyList();
        for (int j = 0; j < keyList.size(); j++) {
            KeyObject object = keyList.get(j);
            if(object.getKEYLOCKID().indexOf(serviceid) != -1) {
                object.setKEYLOCKPASSWORD(house_key_password);
                App.setOperateKey(object);
                keyActivity = new OperateKeyActivity(this);
                keyActivity.onOpen();
                App.LOCK = 1;
            }
        }
    }

    /**
     * A bottom dialog with cancel and two map choices. Each map button checks that its app is
     * installed before launching it, and closes the dialog either way.
     */
    public void showDialog() {
        final AlertDialog dialog_loca = new AlertDialog.Builder(this).create();
        dialog_loca.show();
        dialog_loca.setCanceledOnTouchOutside(true);
        // A colour of 0 is fully transparent, so only the drawing of the dialog_map layout shows.
        dialog_loca.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // The window's content is replaced after show(), so the custom layout takes the place of
        // the default dialog body.
        dialog_loca.getWindow().setContentView(R.layout.dialog_map);
        dialog_loca.getWindow().setGravity(Gravity.BOTTOM);
        dialog_loca.findViewById(R.id.map_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_loca.dismiss();
            }
        });
        dialog_loca.getWindow().findViewById(R.id.map_baidu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // A walking route from App.LAT/App.LNG to the stay's lat/lng; both are empty
                // strings until the details reply arrives.
                intent.setData(Uri.parse("baidumap://map/direction?region=我的位置&origin=" + App.LAT + "," + App.LNG + "&destination=" + lat + "," + lng + "&mode=walking"));
                if (isAppInstalled(StayNavagationActivity.this, "com.baidu.BaiduMap")) {
                    startActivity(intent);
                } else {
                    ShowToast("没有安装百度地图客户端");
                }
                dialog_loca.dismiss();
            }
        });
        dialog_loca.getWindow().findViewById(R.id.map_gaode).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAppInstalled(StayNavagationActivity.this, "com.autonavi.minimap")) {
                    // address holds the hotel_home_name from the details reply and becomes the
                    // destination's label.
                    goToNaviActivity(mContext, "东道客", address, lat,
                            lng, "0", "2");
                } else {
                    ShowToast("没有安装高德地图客户端");
                }
                dialog_loca.dismiss();
            }
        });
    }

    private void goToNaviActivity(Context context, String sourceApplication, String poiname, String lat, String lon, String dev, String style) {
        StringBuffer stringBuffer = new StringBuffer("amapuri://route/plan/?");
        stringBuffer.append("sourceApplication=" + sourceApplication);
        if (!TextUtils.isEmpty(poiname)) {
            stringBuffer.append("&poiname=" + poiname);
        }
        stringBuffer.append("&dlat=" + lat)
                .append("&dlon=" + lon)
                .append("&dev=" + dev)
                .append("&style=" + style)
                .append("&t=" + "2");

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(stringBuffer.toString()));
        // Restricts the intent to that one package, so no other app can answer the URI.
        intent.setPackage("com.autonavi.minimap");
        context.startActivity(intent);
    }

    /**
     * Returns false when PackageManager throws NameNotFoundException, meaning the package is not
     * installed.
     */
    private boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            packageInfo = null;
        }
        return packageInfo != null;
    }

    @Override
    protected void codeIsFuEr(String flag, String message) {
        super.codeIsFuEr(flag, message);
        // For this response code the message is shown and the screen stays open; codeIsEight below
        // also closes it.
        ShowToast(message);
    }

    @Override
    protected void codeIsEight(String flag, String message) {
        super.codeIsEight(flag, message);
        ShowToast(message);
        finish();
    }

    /**
     * The callback is only created here; onResume registers it and onPause removes it. The first
     * scan is delayed by 500 ms through mHandler.
     */
    private void initDatas() {
        blueLockPub = BlueLockPub.bleLockInit(getApplicationContext());//初始化一个蓝牙锁通信实例
        mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);//延迟一定的时间去扫描
        blueLockCallBack = new BlueLockPubCB();
        blueLockPub.setLockMode(2, null, false);
    }

    /**
     * Only the scan callbacks act; the connection and open/close callbacks are left empty.
     */
    public class BlueLockPubCB extends BlueLockPubCallBackBase {

        @Override
        public void openCloseDeviceCallBack(int status, int code, String... data) {
        }

        @Override
        public void disconnectDeviceCallBack(int status, int code) {

        }

        @Override
        public void connectingDeviceCallBack(int status) {
        }

        /***
         * 扫描到的设备回调
         * @param device 扫描到的设备对象
         */
        @Override
        public void scanDeviceCallBack(final LEDevice device, int filled, int flag) {
            Log.e(TAG, device.toString());
            // Moved to the UI thread because the adapter's lists are also changed by its
            // main-thread Handler; any error from addDevice is logged and dropped.
            runOnUiThread(new Runnable() {
                @Override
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
        public void connectDeviceCallBack(int state, int code) {

        }

        @Override
        public void scanDeviceEndCallBack(int state) {
            // Clears any pending start before posting a new one, so at most one scan start waits
            // at a time. This keeps a new ten-second scan starting 500 ms after each one ends.
            mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
            mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        }
    }

    String address;
    String lat = "";
    String lng = "";
    @OnClick({R.id.ruzhu_daohang, R.id.ruzhu_kaimen})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ruzhu_daohang:
                showDialog();
                break;
            case R.id.ruzhu_kaimen:
                if(!blueadapter.isEnabled()){
                    ShowToast("请确保您的已经打开打开蓝牙");
                    return;
                }
                // Stops only for stays that are neither housing_type "2" nor single "1", and only
                // while the room label holds exactly the front-desk prompt text.
                if(!housing_type.equals("2") && !single.equals("1")&& texFjh.getText().toString().equals("请到酒店前台办理入住")){
                    ShowToast("请到酒店前台办理入住");
                }else {
                    if ("1".equals(info_auth_state)) {
                        initInternet("face");
                    }else{
                        initInternet("open");
                    }
                }
                break;
            default:
                break;
        }
    }

    private final int MST_WHAT_START_SCAN_DEVICE = 1;
    private BlueLockPubImp blueLockPub;
    private BlueLockPubCB blueLockCallBack;
    private DmsKeyAdapter adapter;
    private Handler mHandler;

    private void initHandler() {
        // A Handler made without a Looper uses the calling thread's Looper, which is the UI thread
        // here because initData calls this method.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MST_WHAT_START_SCAN_DEVICE:
                        try {
                            // Scans for 10 * 1000 = 10,000 ms. Errors are ignored, and the next
                            // start comes from scanDeviceEndCallBack.
                            blueLockPub.scanDevice(10 * 1000);
                        } catch (Exception e) {
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Sorts scanned devices. Devices whose address matches a key MAC update that key's rssi and
     * nearby flag. Other devices wait in tempList and are merged into list once per DELAY_TIME by
     * the adapter's own Handler.
     */
    public class DmsKeyAdapter
    {
        private final int MSG_WHAT_UPDATE_DEVICE_VIEW = 1;
        private final int DELAY_TIME = 1000;
        /**
         * 处理UI线程的Handler
         */
        private Handler mHandler;
        private Context mContext;
        private List<LEDevice> list;
        private List<LEDevice> tempList;
        private List<KeyObject> keyList;
        /**
         * Keeps every rssi reading per deviceId; it grows by one entry for each scan result.
         */
        private Map<String, List<Integer>> deviceIdMapRssi;

        public DmsKeyAdapter(Context context)
        {
            mContext = context;
            list = new ArrayList<>();
            tempList = new ArrayList<>();
            keyList = App.getKeyList();
            deviceIdMapRssi = new HashMap<>();
            for (int i = 0; i < keyList.size(); i++) {
                Log.v("THISs",keyList.get(i).getKEYLOCKNAME());
            }
            // Reads the first key, so the key list must hold at least one entry when the adapter
            // is built.
            if(keyList.get(0).isNearBy()){
                Log.v("this","在线");
            }else{
                Log.v("this","不在线");
            }
            initHandler();
        }

        /**
         * Each tick merges tempList into list: a device with a known address only updates its
         * rssi, and a new address is appended. startUpdateView then posts the next tick, so the
         * loop runs every second until stopUpdateView removes it.
         */
        private void initHandler()
        {
            mHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    switch (msg.what) {
                        case MSG_WHAT_UPDATE_DEVICE_VIEW:
                            // Copying and then clearing tempList means each buffered device is
                            // merged exactly once.
                            List<LEDevice> newList = new ArrayList<>();
                            newList.addAll(tempList);
                            tempList.clear();
                            for (int i = 0; i < newList.size(); i++) {
                                boolean isHaveDevice = false;
                                for (int j = 0; j < list.size(); j++) {
                                    if (list.get(j).getDeviceAddr().equals(newList.get(i).getDeviceAddr())) {
                                        list.get(j).setRssi(newList.get(i).getRssi());
                                        isHaveDevice = true;
                                        break;
                                    }
                                }
                                if (!isHaveDevice) {
                                    list.add(newList.get(i));
                                }
                            }
                            startUpdateView();
                            break;
                        default:
                            break;
                    }
                }
            };
            startUpdateView();
        }

        /**
         * Always records the rssi first. If the device's address is already in list, only its rssi
         * is updated. If it matches a key MAC, that key is marked nearby and the device is not
         * buffered. Otherwise it goes into tempList. For example, a key's lock seen twice updates
         * that key both times and never enters list.
         */
        public void addDevice(LEDevice device)
        {
            addDeviceRssi(device.getDeviceId(), device.getRssi());
            boolean isHaveDevice = false;
            for (int i = 0; i < list.size(); i++) {
                if (device.getDeviceAddr().equals(list.get(i).getDeviceAddr())) {
                    list.get(i).setRssi(device.getRssi());
                    return;
                }
            }

            for (int j = 0; j < keyList.size(); j++) {
                if (device.getDeviceAddr().equals(keyList.get(j).getKEYLOCKMAC())) {
                    keyList.get(j).setRssi(device.getRssi());
                    keyList.get(j).setNearBy(true);
                    isHaveDevice = true;
                    break;
                }
            }
            if(!isHaveDevice)tempList.add(device);
        }


        public void addDeviceRssi(String deviceId, int rssi)
        {
            List<Integer> rssiList = deviceIdMapRssi.get(deviceId);
            if (null == rssiList)
            {
                // A synchronized list, so each append is atomic even if readings arrive from
                // different threads.
                rssiList = Collections.synchronizedList(new ArrayList<Integer>());
                deviceIdMapRssi.put(deviceId, rssiList);
            }
            rssiList.add(rssi);
        }


        /**
         * Returns 0 for an unknown id. Otherwise it returns the integer mean, which truncates
         * toward zero; readings -60 and -61 give -121 / 2 = -60.
         */
        public int getAverageRssi(String deviceId)
        {
            List<Integer> rssiList = deviceIdMapRssi.get(deviceId);
            if (null == rssiList)
            {
                return 0;
            }
            int averageRssi = 0;
            int totalRssi = 0;
            if (rssiList.size() > 0)
            {
                for (int i = 0; i < rssiList.size(); i++)
                {
                    totalRssi += rssiList.get(i);
                }
                averageRssi = totalRssi / (rssiList.size());
            }
            return averageRssi;
        }

        public void stopUpdateView()
        {
            mHandler.removeMessages(MSG_WHAT_UPDATE_DEVICE_VIEW);
        }
        /**
         * Removing before posting keeps a single pending tick even when this is called repeatedly,
         * for example from onResume and from each tick.
         */
        public void startUpdateView()
        {
            mHandler.removeMessages(MSG_WHAT_UPDATE_DEVICE_VIEW);
            mHandler.sendEmptyMessageDelayed(MSG_WHAT_UPDATE_DEVICE_VIEW, DELAY_TIME);
        }

    }

    @Override
    protected void onDestroy() {
        try {
            // Errors from stopping the scan are ignored, so super.onDestroy always runs.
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
        // Unregistering the callback stops new scan results from reaching the adapter. Both the
        // scan loop and the adapter's merge loop are halted while paused.
        blueLockPub.removeResultCallBack(blueLockCallBack);
        mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
        adapter.stopUpdateView();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Reverses onPause: restarts the merge loop, registers the callback again, and schedules a
        // scan in 500 ms, with any pending start removed first.
        adapter.startUpdateView();
        blueLockPub.addResultCallBack(blueLockCallBack);
        mHandler.removeMessages(MST_WHAT_START_SCAN_DEVICE);
        mHandler.sendEmptyMessageDelayed(MST_WHAT_START_SCAN_DEVICE, 500);
        super.onResume();
    }
}
