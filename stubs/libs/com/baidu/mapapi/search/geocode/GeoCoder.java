/*
 * Stand-in for the Baidu map SDK search (com.baidu.mapapi.search.geocode), an online service: a
 * reverse geocode builds the address from the city of the location setting (system property
 * baidu.location.city, default 杭州市) and the point's coordinates. The result goes to the listener
 * set at delivery time, posted to the main thread as the real answer comes later.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.Locale;

public class GeoCoder {
    private OnGetGeoCoderResultListener listener;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        LatLng p = option.location;
        if (p == null) return false;
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult(String.format(Locale.US, "%s 北纬%.5f 东经%.5f",
                System.getProperty("baidu.location.city", "杭州市"), p.latitude, p.longitude));
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    /** No result is delivered after this. */
    public void destroy() {
        listener = null;
    }
}
