/*
 * Stand-in for the DH BlueLock SDK (com.dh.bluelock), a Bluetooth door-lock device SDK: a scan
 * reports every lock named by the keys of the DMS key service as a near device, and opening a lock
 * answers 0 (opened). No radio is used.
 */
package com.dh.bluelock.imp;

import com.dh.bluelock.libtest.common.DMSPub;
import com.dh.bluelock.libtest.common.KeyObject;
import com.dh.bluelock.object.LEDevice;
import com.dh.bluelock.pub.BlueLockPub;

public class BlueLockPubImp extends BlueLockPub {
    private static final int NEAR_RSSI = -60;

    public void setLockMode(int mode, Object param, boolean flag) {
    }

    public void addResultCallBack(BlueLockPubCallBackBase callBack) {
        if (!callBacks.contains(callBack)) callBacks.add(callBack);
    }

    public void removeResultCallBack(BlueLockPubCallBackBase callBack) {
        callBacks.remove(callBack);
    }

    public void scanDevice(int ms) {
        post(new Runnable() {
            @Override
            public void run() {
                for (KeyObject key : DMSPub.keys()) {
                    LEDevice device = new LEDevice(key.getKEYLOCKID(), key.getKEYLOCKMAC(), NEAR_RSSI);
                    for (BlueLockPubCallBackBase c : callBacks) c.scanDeviceCallBack(device, NEAR_RSSI, 0);
                }
            }
        });
        endScanAfter(ms);
    }

    public void stopScanDevice() {
        cancelScanEnd();
    }

    public void openDevice(final String deviceId, String password) {
        post(new Runnable() {
            @Override
            public void run() {
                for (BlueLockPubCallBackBase c : callBacks) c.openCloseDeviceCallBack(0, 0, deviceId);
            }
        });
    }
}
