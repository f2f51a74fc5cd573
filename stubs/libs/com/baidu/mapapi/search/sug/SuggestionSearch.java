/*
 * Stand-in for the Baidu map SDK search (com.baidu.mapapi.search.sug), an online service: searches a
 * small list of places of the location setting's city (system properties baidu.location.city,
 * baidu.location.lat, baidu.location.lng; default 杭州市, 30.2741, 120.1551), laid on a ring around
 * the city centre. A place matches when its name holds the keyword or the keyword holds its kind
 * (e.g. "火车站" and "杭州市火车站东广场" both match 杭州市火车站). The result goes to the
 * listener, posted to the main thread as the real answer comes later.
 */
package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class SuggestionSearch {
    private static final String[] KINDS = {"火车站", "汽车站", "市政府", "人民医院", "体育中心", "图书馆", "博物馆", "人民公园"};
    private OnGetSuggestionResultListener listener;

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    public boolean requestSuggestion(SuggestionSearchOption option) {
        String kw = option.keyword;
        if (kw == null || kw.isEmpty()) return false;
        String city = System.getProperty("baidu.location.city", "杭州市");
        double lat = Double.parseDouble(System.getProperty("baidu.location.lat", "30.2741"));
        double lng = Double.parseDouble(System.getProperty("baidu.location.lng", "120.1551"));
        final List<SuggestionResult.SuggestionInfo> found = new ArrayList<>();
        for (int i = 0; i < KINDS.length; i++) {
            double a = i * Math.PI / 4;
            if ((city + KINDS[i]).contains(kw) || kw.contains(KINDS[i]))
                found.add(new SuggestionResult.SuggestionInfo(new LatLng(lat + 0.02 * Math.sin(a), lng + 0.02 * Math.cos(a))));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetSuggestionResult(new SuggestionResult(found));
            }
        });
        return true;
    }

    /** No result is delivered after this. */
    public void destroy() {
        listener = null;
    }
}
