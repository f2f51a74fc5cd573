/*
 * Stand-in for the Zhima (Sesame) face certification SDK (com.zmxy), which no registry serves: a
 * plain identity service. startCertification reports, on the main thread, the outcome the system
 * property zmxy.certification.pass gives: "true" a completed certification (error code 0), else
 * (the default) one that did not complete (not cancelled, not complete, error code -1).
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
            boolean pass = Boolean.getBoolean("zmxy.certification.pass");
            if (listener != null) listener.onFinish(false, pass, pass ? 0 : -1);
        });
    }
}
