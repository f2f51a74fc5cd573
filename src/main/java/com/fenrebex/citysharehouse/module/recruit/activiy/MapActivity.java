/*
 * Lets the user pick an address on a map and returns it to the caller. A marker at the stored
 * location App.LAT/App.LNG is drawn first. Submitting a search requests suggestions inside the
 * city passed in the intent, and each suggestion that has a point gets its own marker. Tapping any
 * marker stores its coordinates and starts a reverse geocode that writes the address into
 * tvAddress. OK returns that address with the coordinates; onPause, onResume and onDestroy forward
 * to the map view, and the search and geocoder are released in onDestroy.
 */
package com.fenrebex.citysharehouse.module.recruit.activiy;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.fenrebex.citysharehouse.App;
import com.fenrebex.citysharehouse.R;
import com.fenrebex.citysharehouse.base.BaseToolbarActivity;

import java.util.List;

public class MapActivity extends BaseToolbarActivity {
    @BindView(R.id.mTexturemap)
    TextureMapView mMapView;
    @BindView(R.id.address)
    TextView tvAddress;
    @BindView(R.id.ok)
    TextView tvOk;
    @BindView(R.id.search)
    SearchView searchView;
    private String cityName;
    private SuggestionSearch mSuggestionSearch;
    private BaiduMap mBaiduMap;
    private GeoCoder geoCoder;
    /**
     * These hold the position of the last tapped marker and stay 0.0 until a marker is tapped.
     */
    private double latitude;
    private double longitude;
    private View locationBitmap;
    private TextView locationDetailAddress;

    @Override
    protected int getContentView() {
        return R.layout.activity_map;
    }

    @Override
    protected void initData() {
        initToobar("地图选点");
        cityName = getIntent().getStringExtra("CITY_NAME");
        init();
    }



    private void init() {
        mBaiduMap = mMapView.getMap();
        // The view is inflated once with no parent and reused as the picture for every suggestion
        // marker through createMarker.
        locationBitmap = LayoutInflater.from(mContext).inflate(R.layout.icon_view_location, null);
        locationDetailAddress = (TextView) locationBitmap.findViewById(R.id.detail_address);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = tvAddress.getText().toString();
                // An empty address text blocks the result and shows a toast instead.
                if (address == null || address.equals("")) {
                    ShowToast("请输入详细地址");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("ADDRESS", address);
                    intent.putExtra("LATITUDE", latitude);
                    intent.putExtra("LONGITUDE", longitude);
                    // The caller reads result code 13 and the extras ADDRESS, plus LATITUDE and
                    // LONGITUDE as doubles.
                    setResult(13, intent);
                    finish();

                }
            }
        });
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning true in both branches tells SearchView the submit was handled; an
                // empty query just does nothing.
                if (s != null && !s.equals("")) {
                    mSuggestionSearch.requestSuggestion((new SuggestionSearchOption())
                            .city(cityName)
                            .keyword(s));
                    searchView.clearFocus();
                    return true;
                }
                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
                return true;
            }
        });
        // Both the current-location marker and the suggestion markers start a reverse geocode when
        // tapped; returning true consumes the click.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                LatLng latLng = marker.getPosition();
                myLatLng(latLng);
                return true;
            }
        });


        // Only the current-location marker is drawn at this point, and the camera centres on it
        // because the list is null.
        addOverlay(null);
        // The query listener reads mSuggestionSearch only on submit, so creating it after that
        // listener is registered is enough.
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(listener);
         geoCoder=GeoCoder.newInstance();
    }

    OnGetSuggestionResultListener listener=new OnGetSuggestionResultListener() {
        @Override
        public void onGetSuggestionResult(SuggestionResult suggestionResult) {
            // A null or empty suggestion list shows a toast and leaves the map as it was.
            if (suggestionResult.getAllSuggestions()==null||suggestionResult.getAllSuggestions().size()==0) {
                ShowToast("定位失败，请重新输入地址");

            } else {
                addOverlay(suggestionResult.getAllSuggestions());
                // The camera moves to the first suggestion with a point, not to the midpoint of all of them.
                for (SuggestionResult.SuggestionInfo info : suggestionResult.getAllSuggestions()) {
                    if (info.pt != null) {
                        moveMap(info.pt);
                        break;
                    }
                }
            }
        }
    };

    private void addOverlay(List<SuggestionResult.SuggestionInfo> suggestionInfoList) {
        // clear removes all earlier overlays, so each search replaces the previous markers and the
        // current-location marker is drawn again.
        mBaiduMap.clear();
        LatLng latLng = new LatLng(App.LAT, App.LNG);
        MarkerOptions overlayOptions = new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(),
                R.mipmap.icon_current_loaction))).zIndex(4);
        //添加到地图
        mBaiduMap.addOverlay(overlayOptions);
        // Only with no suggestions does this method move the camera; otherwise the suggestion
        // listener moves it.
        if (suggestionInfoList == null || suggestionInfoList.size() == 0) {
            moveMap(latLng);
            return;
        }
        for (SuggestionResult.SuggestionInfo suggestionInfo : suggestionInfoList) {
            // A suggestion without a point gets no marker.
            if (suggestionInfo.pt == null) {
                continue;
            }
            MarkerOptions overlayOptions1 = new MarkerOptions().position(suggestionInfo.pt).icon(createMarker()).zIndex(5);
            mBaiduMap.addOverlay(overlayOptions1);
        }

    }

    private void moveMap(LatLng latLng) {
        MapStatus.Builder builder = new MapStatus.Builder();
        // Every camera move uses the same zoom level, 14.
        builder.target(latLng).zoom(14f);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }

    /**
     * 创建marker
     */
    private BitmapDescriptor createMarker() {
        // The label is blanked before fromView captures the shared view, so every suggestion
        // marker shows the same empty label.
        locationDetailAddress.setText("");
        return BitmapDescriptorFactory.fromView(locationBitmap);
    }
    private void myLatLng(LatLng latLng){
        latitude=latLng.latitude;
        longitude=latLng.longitude;
        // Each tap installs a new result listener on the shared geocoder, replacing the one from
        // the previous tap.
        geoCoder.reverseGeoCode((new ReverseGeoCodeOption().location(latLng)));
        geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
                // A failed lookup shows the toast. tvAddress is still overwritten whenever a
                // result object arrives, so the previous address is replaced.
                if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                    Toast.makeText(mActivity, "找不到该地址！", Toast.LENGTH_SHORT).show();
                }
                if (reverseGeoCodeResult != null) {
                    tvAddress.setText(reverseGeoCodeResult.getAddress());
                }
            }
        });
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {

        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        //退出时销毁定位
        mBaiduMap.setMyLocationEnabled(false);
        // The search and geocoder objects are released here, and mMapView is nulled after its own
        // onDestroy, so no map call may follow.
        mSuggestionSearch.destroy();
        geoCoder.destroy();
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

}
