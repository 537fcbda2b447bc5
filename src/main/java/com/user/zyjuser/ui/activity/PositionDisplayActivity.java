/*
 * Shows an AMap map with a shop marker at the coordinates passed in the "lat" and "lng" intent
 * extras, with the camera centred on them. The MapView is driven by the activity lifecycle:
 * onCreate, onResume, onPause, onSaveInstanceState and onDestroy are each forwarded to it.
 * location() asks for one high-accuracy fix and adds a my-location marker when it arrives. The
 * location builder exists only after that call, so onDestroy releases it only when it is non-null.
 */
package com.user.zyjuser.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.user.zyjuser.R;
import com.user.zyjuser.amap.AmapLocationService;
import com.user.zyjuser.base.BaseActivity;
import com.user.zyjuser.utils.StatusBarUtil;

/**
 * 平台位置
 */

public class PositionDisplayActivity extends BaseActivity {

    private AMap aMap;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.mapView)
    MapView mapView;
    /**
     * Stays null unless location() has run; onDestroy checks for that before calling
     * destroyLocation.
     */
    private AmapLocationService.Builder builder;
    /**
     * Replaced by each add-marker call; the map keeps the markers it has already added.
     */
    private MarkerOptions markerOption;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display_position);
        ButterKnife.bind(this);
        // The MapView must receive onCreate before initView calls getMap and the markers are
        // added.
        mapView.onCreate(savedInstanceState);
        StatusBarUtil.setWindowStatusBarColor(this,R.color.app_color);
        initView();
        initData();
    }

    private void initView() {
        if (aMap == null) {
            aMap = mapView.getMap();
        }
    }

    private void initData() {
        Intent intent=getIntent();
        String lat=intent.getStringExtra("lat");
        String lng=intent.getStringExtra("lng");

        // A missing or non-numeric extra makes Double.parseDouble throw here, before any marker is
        // added.
        LatLng position=new LatLng(Double.parseDouble(lat),Double.parseDouble(lng));
        addMarkersShopMap(position);
    }

    private void addMarkersShopMap(LatLng latLng) {
        markerOption = new MarkerOptions();
        markerOption.position(latLng);
        //自定义覆盖物
        BitmapDescriptor bitmapDescriptor
                = BitmapDescriptorFactory.fromResource(R.drawable.shop);
        markerOption.icon(bitmapDescriptor);
        // Anchoring at (0.5, 1) puts the bottom centre of the shop icon on the coordinate, so the
        // pin's tip marks the spot.
        markerOption.anchor(0.5f, 1);
        // The camera jumps without animation to zoom level 12, centred on the shop.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 12));
        aMap.addMarker(markerOption);
    }

    private void addMarkersMyPosition(LatLng latLng) {
        markerOption = new MarkerOptions();
        markerOption.position(latLng);
        //自定义覆盖物
        BitmapDescriptor bitmapDescriptor
                = BitmapDescriptorFactory.fromResource(R.drawable.my_location);
        markerOption.icon(bitmapDescriptor);
        // No anchor is set here, so this icon uses the map's default anchor, unlike the shop
        // marker.
        aMap.addMarker(markerOption);
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private void location() {
        builder = new AmapLocationService.Builder(this);
        builder
                .setIsOnceLocation(true)
                .setLocationMode(AmapLocationService.Hight_Accuracy)
                .setLatLongListener(new AmapLocationService.Builder.LatLongCallBackListener() {
                    @Override
                    public void onLocationCallBack(AMapLocation location) {
                        addMarkersMyPosition(new LatLng(location.getLatitude(), location.getLongitude()));

                    }
                });
        builder.startLocation();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        //在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState (outState)，保存地图当前的状态
        mapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
        if (builder != null) {
            builder.destroyLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mapView.onPause();
    }


}
