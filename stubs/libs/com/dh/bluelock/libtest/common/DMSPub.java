/*
 * Stand-in for the DH BlueLock SDK's DMS key service (com.dh.bluelock.libtest.common), a device
 * service: it issues the door keys of this phone and opens their locks through the BlueLock
 * stand-in. The keys are "lockId|mac|name" entries, ";"-separated, from the system property
 * dh.dms.keys (default: one lock, 0001 at C0:77:AC:ED:72:2A). Every callback added is told the key
 * list at once; open results come through DeviceCallBackRelay.
 */
package com.dh.bluelock.libtest.common;

import android.content.Context;

import com.dh.bluelock.imp.BlueLockPubImp;
import com.dh.bluelock.pub.BlueLockPub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DMSPub {
    private static DMSPub dmsPub;
    private static final List<KeyObject> keyList = new ArrayList<>();
    final String TAG = "DMSPub";
    final Map<DMSCallBack, Boolean> resultCallBackList = new ConcurrentHashMap<>();
    boolean hasScannedDaHaoLock;
    private final BlueLockPubImp blueLockPub;

    private DMSPub(Context context) {
        blueLockPub = BlueLockPub.bleLockInit(context);
        blueLockPub.addResultCallBack(new DeviceCallBackRelay(this));
    }

    public static DMSPub instance(Context context) {
        if (dmsPub == null) dmsPub = new DMSPub(context.getApplicationContext());
        return dmsPub;
    }

    /** the keys issued to this phone */
    public static synchronized List<KeyObject> keys() {
        if (keyList.isEmpty()) {
            for (String entry : System.getProperty("dh.dms.keys", "0001|C0:77:AC:ED:72:2A|门锁").split(";")) {
                String[] f = entry.split("\\|");
                keyList.add(new KeyObject(f[0], f[1], f.length > 2 ? f[2] : f[0]));
            }
        }
        return keyList;
    }

    public void addResultCallBack(DMSCallBack callBack) {
        resultCallBackList.put(callBack, true);
        callBack.onDMSKeyListCallBack(0, keys());
    }

    public void removeResultCallBack(DMSCallBack callBack) {
        resultCallBackList.remove(callBack);
    }

    public void openLock(KeyObject key) {
        blueLockPub.openDevice(key.getKEYLOCKID(), key.getKEYLOCKPASSWORD());
    }
}
