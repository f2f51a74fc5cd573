/*
 * Shows nearby listings on a Baidu map and in a list. Each location fix centres the map, stores
 * the coordinates in App.LAT and App.LNG, and posts them to the hotel or community endpoint chosen
 * by extra TYPE. Each answer replaces the shared list, and the markers list is rebuilt in the same
 * order, so a marker's index is the row's index. Tapping a marker or a row opens the detail screen
 * for that row. Map lifecycle calls are forwarded from the activity's own.
 */
package com.fenrebex.citysharehouse.module.nearbystay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.adapter.HotelAdapter;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;
import com.fenrebex.citysharehouse.bean.AvailabilityBean;
import com.fenrebex.citysharehouse.bean.SearchBean;
import com.fenrebex.citysharehouse.module.check.CheckDetailsActivity;
import com.fenrebex.citysharehouse.module.hotel.activity.HotelDetailsActivity;
import com.fenrebex.citysharehouse.utils.Constantssss;
import com.lzy.okgo.model.HttpParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找房：定位后在地图上标出附近的房源（extra TYPE "1" 酒店，其它为小区）并列出；点标记或列表进详情，入住日期在详情里选。
 */
public class NearByStayActivity extends BaseToolbarActivity {
    private MapView map;
    private BaiduMap baiduMap;
    private ListView lvView;
    private String type;
    /**
     * Rows shown by the adapter; each answer clears and refills it rather than appending.
     */
    private List<AvailabilityBean> list = new ArrayList<>();
    /**
     * Kept in the same order as list, so markers.indexOf(marker) gives the row to open.
     */
    private List<Marker> markers = new ArrayList<>();
    private HotelAdapter adapter;
    private LocationClient client;

    @Override
    protected int getContentView() {
        return R.layout.activity_near_by_stay;
    }

    @Override
    protected void initData() {
        initToobar("地图找房");
        type = getIntent().getStringExtra("TYPE");
        map = (MapView) findViewById(R.id.map);
        baiduMap = map.getMap();
        baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Returning true marks the tap as handled, so the map skips its default marker
                // behaviour.
                openDetail(markers.indexOf(marker));
                return true;
            }
        });
        lvView = (ListView) findViewById(R.id.lv_view);
        adapter = new HotelAdapter(list, mActivity);
        lvView.setAdapter(adapter);
        lvView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                openDetail(position);
            }
        });
        client = new LocationClient(getApplicationContext());
        client.registerLocationListener(new BDLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Every fix overwrites the app-wide coordinates and sends a fresh request, so the
                // list and markers are redrawn after each fix.
                App.LAT = location.getLatitude();
                App.LNG = location.getLongitude();
                // Zoom level 14 is applied together with the new centre, so the map frames the
                // area around the fix.
                baiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(new LatLng(App.LAT, App.LNG), 14));
                HttpParams params = new HttpParams();
                params.put("lat", App.LAT + "");
                params.put("lng", App.LNG + "");
                // TYPE "1" asks for nearby hotels; any other value, including a missing extra,
                // asks for community housing. Request id 0 is not checked in getSuccess.
                postResponse("1".equals(type) ? Constantssss.GET_NEARBY_HOUSE : Constantssss.GET_XIAOQU_HOUSE, params, 0, false);
            }
        });
        client.start();
    }

    @Override
    protected void getSuccess(int what, JSONArray data) {
        super.getSuccess(what, data);
        // A null array leaves the current rows and markers as they are.
        if (data == null) return;
        list.clear();
        list.addAll(JSON.parseArray(data.toString(), AvailabilityBean.class));
        // Clearing the map removes the old markers before new ones are added, which keeps markers
        // and list in step.
        baiduMap.clear();
        markers.clear();
        for (AvailabilityBean bean : list) {
            markers.add(baiduMap.addOverlay(new MarkerOptions().position(new LatLng(bean.getLat(), bean.getLng()))
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding))));
        }
        // An empty result shows a placeholder background behind the list; 0 removes it once rows
        // exist.
        lvView.setBackgroundResource(list.isEmpty() ? R.mipmap.nullbeij : 0);
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds the detail extras for one row: a search bean with type 1 for hotel or 2 for community
     * and isdt "1", plus the row's flicker and its id as HOUSE_ID. The same TYPE check picks the
     * detail screen.
     */
    private void openDetail(int position) {
        AvailabilityBean bean = list.get(position);
        SearchBean searchBean = new SearchBean();
        searchBean.setType("1".equals(type) ? 1 : 2);
        searchBean.setIsdt("1");
        Bundle b = new Bundle();
        b.putString("detail", "detail");
        b.putParcelable("searchBean", searchBean);
        b.putString("flicker", bean.getFlicker());
        b.putString("HOUSE_ID", bean.getId());
        startActivity(new Intent(this, "1".equals(type) ? HotelDetailsActivity.class : CheckDetailsActivity.class).putExtras(b));
    }

    @Override
    protected void onResume() {
        super.onResume();
        map.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        map.onPause();
    }

    @Override
    protected void onDestroy() {
        // The location client stops before teardown, so no further fixes arrive while the map view
        // is being destroyed.
        client.stop();
        super.onDestroy();
        map.onDestroy();
    }
}
