/*
 * Shows the device's position and a marker at the house on a Baidu map, with the camera centered
 * on the house. The house comes from the String extras lat and lng, and the device's position from
 * App.LAT and App.LNG. The activity forwards its resume, pause and destroy calls to the map view.
 */
package com.fenrebex.citysharehouse.module.my.activity;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

/**
 * 查看路线：我的位置到房源（extra lat、lng、address）
 */
public class MapPathActivity extends BaseToolbarActivity {

    private MapView mapView;

    @Override
    protected int getContentView() {
        return R.layout.activity_map_path;
    }

    @Override
    protected void initData() {
        initToobar(getIntent().getStringExtra("address"));
        mapView = (MapView) findViewById(R.id.map_view);
        BaiduMap baiduMap = mapView.getMap();
        baiduMap.setMyLocationEnabled(true);
        // Uses App.LAT and App.LNG as they stand when the screen opens; the position is set only
        // this once.
        baiduMap.setMyLocationData(new MyLocationData.Builder().latitude(App.LAT).longitude(App.LNG).build());
        // parseDouble needs both extras as numbers: "31.23" parses, "" throws
        // NumberFormatException, and a missing extra throws NullPointerException.
        LatLng house = new LatLng(Double.parseDouble(getIntent().getStringExtra("lat")), Double.parseDouble(getIntent().getStringExtra("lng")));
        baiduMap.addOverlay(new MarkerOptions().position(house).icon(BitmapDescriptorFactory.fromResource(R.mipmap.logo)));
        // Animates to the house, not the device's position, at zoom level 15.
        baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(house, 15));
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before super.onDestroy, while the activity is still intact.
        mapView.onDestroy();
        super.onDestroy();
    }
}
