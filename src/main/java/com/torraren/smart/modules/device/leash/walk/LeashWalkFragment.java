/*
 * Shows a pet walk on an AMap map. The map carries the user's location icon, walk track polylines
 * with a single start marker, and territory markers with circles that are shown or hidden
 * together. Walk events arrive through a listener registered with the WalkManager singleton in
 * initView; they update the elapsed time and distance text and the leash BLE status, and add
 * territory markers at the last known position. The MapView is driven by this fragment's lifecycle
 * callbacks. mCurrentLatLng is written by the my-location listener and read by the locate,
 * add-marker and territory paths. On the first valid location fix with a bound device, a map
 * screenshot is passed to the presenter one second later.
 */
package com.torraren.smart.modules.device.leash.walk;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.clj.fastble.data.BleDevice;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.PetLeashBean;
import com.torraren.smart.data.beans.TerritoryLocationBean;
import com.torraren.smart.utils.AMapOptUtils;
import com.torraren.smart.utils.LocationUtils;
import com.torraren.smart.utils.UnitUtils;
import com.zhiyicx.common.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public class LeashWalkFragment extends BaseLeashWalkFragment {

    @BindView(R.id.map_view)
    MapView mMapView;
    private AMap mAMap;

    /**
     * Last position reported by the my-location listener. It is null until the first fix, and
     * while it is null the locate and add-marker actions do nothing.
     */
    private LatLng mCurrentLatLng;
    /**
     * The visibility toggle always keeps this marker shown. It is reset to null when the walk
     * status becomes 0, so the next drawn track gets a new start marker.
     */
    private Marker mStartMarker;
    /**
     * Every territory circle added to the map, kept so the visibility toggle can reach them;
     * territory markers are not stored and are found through getMapScreenMarkers instead.
     */
    private List<Circle> mCircleList = new ArrayList<>();

    private WalkManager.IWalkListener mWalkListener = new WalkManager.IWalkListener() {

        @Override
        public void walkStatusChange(int walkStatus) {
            updateWalkStatus(walkStatus);
        }

        @Override
        public void updateWalkData(int walkTime, long distance) {
            mWalkTime = walkTime;
            mWalkInfoTv.setVisibility(View.VISIBLE);
            // walkTime is in seconds and is multiplied by a long 1000 to give milliseconds without
            // int overflow, so 3600 seconds becomes 3,600,000 ms.
            mWalkInfoTv.setText(getString(R.string.leash_walk_walking_info, TimeUtils.getFormatHMS(mWalkTime * 1000L), UnitUtils.getDistanceUnit(distance)));
        }

        @Override
        public void updateLeashBleData(BleDevice bleDevice, PetLeashBean petStep) {
            updateLeashStatus(bleDevice, petStep);
        }


        @Override
        public void addTerritory(TerritoryLocationBean location) {
            // The marker and circle are placed at mCurrentLatLng rather than at the location
            // argument. They take the current toggle state so they match the territories already
            // drawn.
            Marker marker = mAMap.addMarker(AMapOptUtils.getMarkerOptions(mCurrentLatLng));
            Circle circle = mAMap.addCircle(AMapOptUtils.getCircleOptions(mCurrentLatLng));
            marker.setVisible(isShowMarker);
            circle.setVisible(isShowMarker);
            mCircleList.add(circle);
        }
    };

    public static LeashWalkFragment initFragment(Bundle bundle) {
        LeashWalkFragment leashWalkFragment = new LeashWalkFragment();
        leashWalkFragment.setArguments(bundle);
        return leashWalkFragment;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView needs each fragment lifecycle call forwarded to it; here it restores any saved
        // map state.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mMapView != null) {
            // The map is released before the base class handles its own view teardown.
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // A denied permission only shows a toast; the map is still set up below.
        mRxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(granted -> {
                    if (!granted) {
                        showShortToast(getString(R.string.leash_walk_please_open_location_permission));
                    }
                });
        if (!LocationUtils.isGpsEnabled()) {
            showShortToast(getString(R.string.device_please_open_gps_location));
        }
        // From here on, WalkManager's status, walk data, BLE and territory callbacks are routed
        // into this fragment.
        WalkManager.getInstance().setIWalkListener(mWalkListener);
        initAMap();
    }


    @Override
    protected void drawWalkPolyline(LeashWalkHistoryBean history) {
        drawPolyline(history.getWalkTrack());
    }

    @Override
    protected void onLocationClick() {
        if (mCurrentLatLng == null) {
            return;
        }
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mCurrentLatLng.latitude, mCurrentLatLng.longitude), LOCATION_ZOOM));
    }

    @Override
    protected void onHideOrShowMarkerClick() {
        // Flips the shared flag and swaps the button icon, then applies the new state to every
        // stored circle and every on-screen marker.
        isShowMarker = !isShowMarker;
        mHideOrShowMarkerImg.setImageResource(isShowMarker ? R.mipmap.ic_walk_hide_marker : R.mipmap.ic_walk_show_marker);
        for (Circle circle : mCircleList) {
            circle.setVisible(isShowMarker);
        }
        List<Marker> mapScreenMarkers = mAMap.getMapScreenMarkers();
        if (mapScreenMarkers != null) {
            for (Marker mapScreenMarker : mapScreenMarkers) {
                mapScreenMarker.setVisible(isShowMarker);
            }
        }
        // The screen marker list also contains the start marker, so it is forced back to visible;
        // the toggle therefore affects only territory markers and circles.
        if (mStartMarker != null) {
            mStartMarker.setVisible(true);
        }
    }

    @Override
    protected void onAddMarkerClick() {
        if (mCurrentLatLng != null) {
            WalkManager.getInstance().addTerritory(mCurrentLatLng.latitude, mCurrentLatLng.longitude);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWalkListener = null;
    }

    @Override
    protected void updateWalkStatus(int walkStatus) {
        // Status 0 wipes all markers, polylines and circles from the map. It also resets the start
        // marker and the circle list, so neither keeps references to removed objects, before the
        // base class handles the status.
        if (walkStatus == 0) {
            if (mAMap.getMapScreenMarkers() != null) {
                mAMap.getMapScreenMarkers().clear();
            }
            mAMap.clear();
            mStartMarker = null;
            mCircleList.clear();
        }
        super.updateWalkStatus(walkStatus);
    }

    private void drawPolyline(List<LatLng> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        mAMap.addPolyline(AMapOptUtils.getPolylineOptions(list));
        // The first point of the track is taken as the walk's start.
        LatLng startLatLng = list.get(0);
        // Only one start marker is created per walk, at the first point of the first non-empty
        // track.
        if (mStartMarker == null) {
            mStartMarker = mAMap.addMarker(AMapOptUtils.getMarkerOptions(startLatLng, R.mipmap.ic_location_red));
        }
    }


    @Override
    public void setTerritoryList(List<TerritoryLocationBean> locationBeans, ArrayList<MarkerOptions> markerOptionList, ArrayList<CircleOptions> circleOptions) {
        // The false argument adds the markers without recentring the camera on them. The circles
        // are stored so the visibility toggle can reach them.
        mAMap.addMarkers(markerOptionList, false);
        for (CircleOptions option : circleOptions) {
            Circle circle = mAMap.addCircle(option);
            mCircleList.add(circle);
        }
        WalkManager.getInstance().setTerritoryList(locationBeans);
    }

    /**
     * 截屏
     */
    private void screenshot() {
        // The screenshot bitmap is saved through the presenter together with the pet id and the
        // leash device id; the two-argument callback does nothing.
        mAMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                ((LeashWalkContract.Presenter) mPresenter).saveMapScreenShot(bitmap, mPetInfoBean.getId(), mLeashDevice.getDeviceId());
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {

            }
        });
    }

    private AMap.OnMyLocationChangeListener mOnMyLocationChangeListener = location -> {
        // Fixes without extras are ignored entirely and do not update the current position.
        if (location.getExtras() == null) {
            return;
        }
        // Only the first fix with a latitude and longitude both above zero centres the camera and,
        // for a bound device, schedules a screenshot after 1000 ms. A fix with a zero or negative
        // coordinate, such as a southern latitude, never takes this branch.
        if (mCurrentLatLng == null && location.getLatitude() > 0 && location.getLongitude() > 0) {
            mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), LOCATION_ZOOM));
            if (mIsBindDevice) {
                new Handler().postDelayed(() -> {
                    screenshot();
                }, 1000);
            }
        }
        // Every fix with extras refreshes the current position, including fixes that skipped the
        // first-fix branch.
        mCurrentLatLng = new LatLng(location.getLatitude(), location.getLongitude());
    };

    /**
     * 设置map属性
     */
    private void initAMap() {
        mAMap = mMapView.getMap();
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);// 地图模式
        mAMap.setMyLocationEnabled(true);
        // The built-in locate button is hidden; onLocationClick provides camera centring instead.
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
        mAMap.getUiSettings().setScaleControlsEnabled(false);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setCompassEnabled(false);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(LOCATION_ZOOM));
        mAMap.setOnMyLocationChangeListener(mOnMyLocationChangeListener);
        //初始化定位蓝点样式类
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_pet_location)));
        myLocationStyle.myLocationType(5);
        // Fully transparent stroke and fill hide the accuracy circle, leaving only the pet
        // location icon.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));// 设置圆形的边框颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));// 设置圆形的填充颜色
        myLocationStyle.showMyLocation(true);
        mAMap.setMyLocationStyle(myLocationStyle);
    }


    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_walk_the_pet;
    }
}
