/*
 * Stand-in for the DH BlueLock SDK (com.dh.bluelock), a Bluetooth door-lock device SDK: no radio.
 * One instance per app; its callbacks arrive on the main thread. The pending end of a scan is
 * delivered by the SDK's own PubMessageHandler.
 */
package com.dh.bluelock.pub;

import android.content.Context;
import android.os.Handler;

import com.dh.bluelock.imp.BlueLockPubCallBackBase;
import com.dh.bluelock.imp.BlueLockPubImp;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BlueLockPub {
    public static BlueLockPub instance;
    /** state handed to the scan-end callbacks when the pending message arrives */
    Object handlerParam;
    private final Handler handler = new PubMessageHandler(this);
    protected final List<BlueLockPubCallBackBase> callBacks = new CopyOnWriteArrayList<>();

    public static BlueLockPubImp bleLockInit(Context context) {
        if (instance == null) instance = new BlueLockPubImp();
        return (BlueLockPubImp) instance;
    }

    protected void post(Runnable r) {
        handler.post(r);
    }

    /** the scan end is message 1 (posted results are messages 0, which it must not drop) */
    protected void endScanAfter(int ms) {
        handler.removeMessages(1);
        handlerParam = 0;
        handler.sendEmptyMessageDelayed(1, ms);
    }

    protected void cancelScanEnd() {
        handler.removeMessages(1);
    }

    void scanEnded(Object state) {
        for (BlueLockPubCallBackBase c : callBacks) c.scanDeviceEndCallBack((Integer) state);
    }
}
