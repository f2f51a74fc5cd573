/*
 * Stand-in for the Baidu location SDK (com.baidu.location), a device service: start() reports one fix
 * to the registered listeners, posted to the main thread as the real callback comes later. The
 * position is set by the system properties baidu.location.lat, baidu.location.lng and
 * baidu.location.city (default: 杭州市 centre, 30.2741, 120.1551). stop() drops a fix not yet delivered.
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private LocationClientOption option = new LocationClientOption();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public LocationClientOption getLocOption() {
        return option;
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void start() {
        final BDLocation location = new BDLocation(Double.parseDouble(System.getProperty("baidu.location.lat", "30.2741")),
                Double.parseDouble(System.getProperty("baidu.location.lng", "120.1551")),
                option.needAddress ? System.getProperty("baidu.location.city", "杭州市") : null);
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener l : new ArrayList<>(listeners)) l.onReceiveLocation(location);
            }
        });
    }

    public void stop() {
        handler.removeCallbacksAndMessages(null);
    }
}
