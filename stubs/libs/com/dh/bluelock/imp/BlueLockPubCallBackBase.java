/* Stand-in for the DH BlueLock SDK (com.dh.bluelock): the lock callbacks, each doing nothing until overridden. */
package com.dh.bluelock.imp;

import com.dh.bluelock.object.LEDevice;

public class BlueLockPubCallBackBase {
    public void openCloseDeviceCallBack(int result, int result2, String... devIds) {
    }

    public void disconnectDeviceCallBack(int result, int result2) {
    }

    public void connectingDeviceCallBack(int result) {
    }

    public void scanDeviceCallBack(LEDevice device, int rssi, int type) {
    }

    public void connectDeviceCallBack(int result, int result2) {
    }

    public void scanDeviceEndCallBack(int result) {
    }
}
