/*
 * Lists Bluetooth lock devices found by a scan and opens the chosen one through the DMS lock
 * library. addDevice buffers scanned devices in tempList. A Handler message, rescheduled every
 * second by startUpdateView, merges that buffer into the shown list by device address, refreshes
 * the view and schedules the next merge, until stopUpdateView cancels it. Tapping a row's value
 * builds a KeyObject from the service id, the device address, the device id and the lock password.
 * It then registers this adapter as a DMS callback and calls openLock; onOpenLockResult
 * unregisters the adapter and reports the outcome.
 */
package com.fenrebex.citysharehouse.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.dh.bluelock.libtest.common.DMSCallBack;
import com.dh.bluelock.libtest.common.DMSPub;
import com.dh.bluelock.libtest.common.KeyObject;
import com.dh.bluelock.object.LEDevice;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近的门锁：扫描到的设备每秒并入列表（同一地址只留一条，更新信号）；
 * 点“开门”用房间的 serviceid 和钥匙密码开锁，开门成功回调 OpenCallBack.doSuccess()
 */
public class DmsKeyAdapter extends BaseAdapter implements DMSCallBack {
    public interface OpenCallBack {
        void doSuccess();
    }

    private static final int MSG_WHAT_UPDATE_DEVICE_VIEW = 1;
    private final Context context;
    private final OpenCallBack openCallBack;
    private final String serviceid, houseKeyPassword;
    private final List<LEDevice> list = new ArrayList<>();
    private final List<LEDevice> tempList = new ArrayList<>();
    /**
     * Handler() binds to the Looper of the thread that creates the adapter, so merges run on that
     * thread; tempList has no locking, so addDevice should be called on that same thread.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            for (LEDevice device : tempList) {
                boolean isHaveDevice = false;
                for (LEDevice old : list) {
                    // Matches by address; a match only updates the signal of the entry already
                    // listed, e.g. two scans of one address with RSSI -70 and then -55 leave one
                    // row showing -55.
                    if (old.getDeviceAddr().equals(device.getDeviceAddr())) {
                        old.setRssi(device.getRssi());
                        isHaveDevice = true;
                    }
                }
                if (!isHaveDevice) {
                    // Added during the loop, so a second copy of the same address later in the
                    // same batch merges into this entry instead of adding another row.
                    list.add(device);
                }
            }
            tempList.clear();
            notifyDataSetChanged();
            // Re-arms the timer, so once started the merge repeats every second.
            startUpdateView();
        }
    };

    public DmsKeyAdapter(Context context, OpenCallBack openCallBack, String serviceid, String houseKeyPassword) {
        this.context = context;
        this.openCallBack = openCallBack;
        this.serviceid = serviceid;
        this.houseKeyPassword = houseKeyPassword;
    }

    public void addDevice(LEDevice device) {
        tempList.add(device);
    }

    public void startUpdateView() {
        // Removing first leaves at most one pending merge, so repeated calls don't stack timers.
        mHandler.removeMessages(MSG_WHAT_UPDATE_DEVICE_VIEW);
        mHandler.sendEmptyMessageDelayed(MSG_WHAT_UPDATE_DEVICE_VIEW, 1000);
    }

    public void stopUpdateView() {
        mHandler.removeMessages(MSG_WHAT_UPDATE_DEVICE_VIEW);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LEDevice device = list.get(position);
        // The row's right-hand text 开门 is the open button; the listener is set again on each bind,
        // so a recycled row opens the device at its current position.
        convertView = TextRow.bind(context, convertView, device.getDeviceId(), "信号：" + device.getRssi(), "开门");
        convertView.findViewById(com.fenrebex.citysharehouse.R.id.row_value).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyObject key = new KeyObject(serviceid, device.getDeviceAddr(), device.getDeviceId());
                key.setKEYLOCKPASSWORD(houseKeyPassword);
                // Removed and then added, so repeated taps leave a single registration of this
                // adapter.
                DMSPub.instance(context).removeResultCallBack(DmsKeyAdapter.this);
                DMSPub.instance(context).addResultCallBack(DmsKeyAdapter.this);
                DMSPub.instance(context).openLock(key);
            }
        });
        return convertView;
    }

    @Override
    public void onOpenLockResult(int code, int type, String id) {
        // Unregisters on any result, so later lock results don't reach this adapter until the next
        // tap; code 0 means opened, and any other code shows a failure toast.
        DMSPub.instance(context).removeResultCallBack(this);
        if (code == 0) {
            openCallBack.doSuccess();
        } else {
            Toast.makeText(context, "开门失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The other DMS events are ignored here.
     */
    @Override
    public void onDMSKeyListCallBack(int result, List keyList) {
    }

    @Override
    public void netWorkResult(int result) {
    }

    @Override
    public void onTokenCallBack(int result, String token) {
    }
}
