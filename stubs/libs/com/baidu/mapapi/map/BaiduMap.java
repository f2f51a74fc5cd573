/*
 * Stand-in for the Baidu map SDK (com.baidu.mapapi.map), a renderer: holds the markers, map status
 * and location data the app sets; draws nothing. Status updates apply at once. Its MapView passes
 * taps here: the topmost marker (highest zIndex, then latest) whose icon holds the tap goes to the
 * marker click listener.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class BaiduMap {
    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    final List<Marker> markers = new ArrayList<>();
    MapStatus status;
    MyLocationData myLocationData;
    boolean myLocationEnabled;
    private OnMarkerClickListener markerClickListener;

    BaiduMap() {
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    public Marker addOverlay(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    public void clear() {
        markers.clear();
    }

    public void animateMapStatus(MapStatusUpdate update) {
        status = update.status;
    }

    public void setMyLocationData(MyLocationData data) {
        myLocationData = data;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    void tap(View view, float x, float y) {
        if (markerClickListener == null || status == null || status.target == null) return;
        // Pixels per degree: a 256dp world at zoom 0, doubled at every level.
        double scale = 256 * Math.pow(2, status.zoom) * view.getResources().getDisplayMetrics().density / 360;
        Marker hit = null;
        for (Marker m : markers) {
            if (m.position == null) continue;
            double mx = view.getWidth() / 2.0 + (m.position.longitude - status.target.longitude) * scale;
            double my = view.getHeight() / 2.0 - (m.position.latitude - status.target.latitude) * scale;
            Bitmap b = m.icon == null ? null : m.icon.bitmap(view.getContext());
            int w = b == null ? 48 : b.getWidth(), h = b == null ? 48 : b.getHeight();
            if (Math.abs(x - mx) <= w / 2.0 && y <= my && y >= my - h && (hit == null || m.zIndex >= hit.zIndex)) hit = m;
        }
        if (hit != null) markerClickListener.onMarkerClick(hit);
    }
}
