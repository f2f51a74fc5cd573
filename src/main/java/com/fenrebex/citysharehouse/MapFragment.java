/*
 * Shows a Baidu map tab centred at zoom 16 on App.LAT and App.LNG, and marks that point as the
 * user's location. The position is read only in onCreateView, so later changes appear only when
 * the view is created again. The fragment forwards its resume, pause and view-destroy events to
 * the MapView.
 */
package com.fenrebex.citysharehouse;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图页签：百度地图，以当前定位（App.LAT、App.LNG）为中心
 */
public class MapFragment extends Fragment {
    private MapView mapView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_map, container, false);
        mapView = (MapView) view.findViewById(R.id.map_view);
        LatLng point = new LatLng(App.LAT, App.LNG);
        mapView.getMap().setMyLocationData(new MyLocationData.Builder().latitude(App.LAT).longitude(App.LNG).build());
        mapView.getMap().animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(point, 16f));
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The map pauses before the fragment's own onPause, and it is destroyed with the
        // fragment's view, because the MapView belongs to that view.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        super.onDestroyView();
    }
}
