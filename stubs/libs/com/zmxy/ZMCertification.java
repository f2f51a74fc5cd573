/*
 * Stand-in for the Zhima (Sesame) face certification SDK (com.zmxy), which no registry serves: a
 * plain identity service that certifies no one. startCertification reports, on the main thread,
 * a certification that did not complete (not cancelled, not complete, error code -1).
 */
package com.zmxy;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ZMCertification {
    private static final ZMCertification INSTANCE = new ZMCertification();
    private ZMCertificationListener listener;

    public static ZMCertification getInstance() {
        return INSTANCE;
    }

    public void setZMCertificationListener(ZMCertificationListener listener) {
        this.listener = listener;
    }

    public void startCertification(Activity activity, String bizNo, String merchantId, Map<String, String> extParams) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onFinish(false, false, -1);
        });
    }
}
