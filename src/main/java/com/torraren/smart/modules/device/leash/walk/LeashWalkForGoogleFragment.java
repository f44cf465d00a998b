/*
 * Shows a pet walk on a Google map while location fixes come from an AMap location client. Each
 * fix is stored and moves a position marker; the first fix after a reset also centres the camera
 * and, if a device is bound, saves a map snapshot. Walk history points and territory points are
 * turned into map options on a computation thread, then drawn on the main thread. Territory
 * markers and circles are kept in two lists so that visibility toggles and redraws can reach them.
 * WalkManager callbacks go through mWalkListener and drive the status, time, distance and leash
 * readouts.
 */
package com.torraren.smart.modules.device.leash.walk;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.View;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.MarkerOptions;
import com.clj.fastble.data.BleDevice;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.PetLeashBean;
import com.torraren.smart.data.beans.TerritoryLocationBean;
import com.torraren.smart.tool.LocationManager;
import com.torraren.smart.utils.GoogleMapOptUtils;
import com.torraren.smart.utils.UnitUtils;
import com.zhiyicx.common.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * @Describe google map
 */
public class LeashWalkForGoogleFragment extends BaseLeashWalkFragment {

    /**
     * Filled in by the generated view binding; the fragment lifecycle methods below forward their
     * calls to it, as MapView requires.
     */
    @BindView(R.id.google_map_view)
    MapView mGoogleMapView;

    /**
     * Stays null until the getMapAsync callback runs; the location listener and onLocationClick
     * check for null before using it.
     */
    private GoogleMap mGoogleMap;
    /**
     * Created on the first fix that arrives while this is null. Stopping a walk sets it back to
     * null, so the next fix adds a new marker and recentres the camera.
     */
    private Marker mLocationMarker; // 出发点|位置点 -- 在GPS找到后显示

    /**
     * Territory markers and circles are kept here so onHideOrShowMarkerClick can toggle them and
     * setTerritoryList can remove them before it redraws.
     */
    private List<Marker> mMarkerList = new ArrayList<>();
    private List<Circle> mCircleList = new ArrayList<>();
    /**
     * A start marker is added only while this is null; stopping a walk resets it.
     */
    private Marker mStartMarker; // 用于旧帖时显示开始点的点

    /**
     * Any running draw is cancelled before a new one starts, and again in onDestroy.
     */
    private Subscription mDrawPolylineSub; // 绘制旧帖心跳点的异步
    private Subscription mDrawMarkerSub;

    /**
     * Holds the latest fix. onLocationClick and onAddMarkerClick do nothing until the first fix
     * arrives.
     */
    private AMapLocation mAMapLocation; // location 数据
    /**
     * Kept so onDestroyView can unregister the same listener instance.
     */
    private AMapLocationListener mLocationListener;

    public static LeashWalkForGoogleFragment initFragment(Bundle bundle) {
        LeashWalkForGoogleFragment leashWalkFragment = new LeashWalkForGoogleFragment();
        leashWalkFragment.setArguments(bundle);
        return leashWalkFragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_walk_the_pet_for_google;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView needs its own onCreate with the saved state before it is used.
        mGoogleMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Location is restarted on every resume; onDestroyView stops it again only when no walk is
        // running.
        LocationManager.getInstance().startLocation();
        if (mGoogleMapView != null) {
            mGoogleMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mGoogleMapView != null) {
            mGoogleMapView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mGoogleMapView != null) {
            mGoogleMapView.onDestroy();
        }
        super.onDestroyView();
        // Location updates keep running while a walk is active, so tracking goes on after the view
        // is gone.
        if (!WalkManager.getInstance().IsWalking()) {
            LocationManager.getInstance().stopLocation();
        }
        if (mLocationListener != null) {
            LocationManager.getInstance().getAMapLocationClient().unRegisterLocationListener(mLocationListener);
            mLocationListener = null;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mWalkListener = null;
        if (mDrawPolylineSub != null) {
            mDrawPolylineSub.unsubscribe();
            mDrawPolylineSub = null;
        }

        if (mDrawMarkerSub != null) {
            mDrawMarkerSub.unsubscribe();
            mDrawMarkerSub = null;
        }
    }


    /**
     * A status of 0 means the walk has stopped. Clearing the map removes every overlay, so all
     * stored references are dropped to match, and location is restarted so the next fix recreates
     * the position marker.
     */
    @Override
    protected void updateWalkStatus(int walkStatus) {
        // 停止遛宠
        if (walkStatus == 0) {
            // The clear is wrapped so that an exception, for example when the map is not ready
            // yet, does not stop the reset below.
            try {
                mGoogleMap.clear();
            } catch (Exception e) {

            }
            mStartMarker = null;
            mMarkerList.clear();
            mCircleList.clear();
            mLocationMarker = null;
            LocationManager.getInstance().startLocation();
        }

        super.updateWalkStatus(walkStatus);
    }

    @Override
    protected void initView(View view) {
        // The map arrives asynchronously, so location fixes can come in before mGoogleMap is set.
        mGoogleMapView.getMapAsync(googleMap -> {
            mGoogleMap = googleMap;
            mGoogleMap.getUiSettings().setMapToolbarEnabled(false);
        });

        WalkManager.getInstance().setIWalkListener(mWalkListener);
        // The listener is assigned inside the call so that the same instance can be unregistered
        // later.
        LocationManager.getInstance().getAMapLocationClient().setLocationListener(mLocationListener = aMapLocation -> {
            mAMapLocation = aMapLocation;

            // Fixes that arrive before the map is ready only update mAMapLocation; no marker is
            // drawn for them.
            if (mGoogleMap != null) {
                // 如果是用户每次到了口袋第一次开启，移动地图的位置
                if (mLocationMarker == null) {
                    // 初始化出发点
                    mLocationMarker = mGoogleMap
                            .addMarker(GoogleMapOptUtils
                                    .getMarkerOptions(
                                            new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()),
                                            R.mipmap.ic_pet_location));

                    mGoogleMap.moveCamera(CameraUpdateFactory
                            .newLatLngZoom(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()), LOCATION_ZOOM));

                    // With a bound device, a snapshot is taken 1000 ms after the camera move. The
                    // bitmap is then passed to the presenter along with the pet id and the device
                    // id.
                    if (mIsBindDevice) {
                        // 绑定设备，上传截图
                        // 延迟一秒
                        new Handler().postDelayed(() -> mGoogleMap.snapshot(bitmap ->
                                mPresenter.saveMapScreenShot(bitmap, mPetInfoBean.getId(), mLeashDevice.getDeviceId())), 1000L);
                    }
                } else {
                    // 只需更新坐标点
                    mLocationMarker.setPosition(new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                }
            }
        });
        super.initView(view);
    }

    @Override
    protected void drawWalkPolyline(LeashWalkHistoryBean history) {
        List<LeashWalkHistoryBean.Polyline> polylines = history.getPolylines();
        // Cancelling the previous conversion means only the latest history gets drawn.
        if (mDrawPolylineSub != null && !mDrawPolylineSub.isUnsubscribed()) {
            mDrawPolylineSub.unsubscribe();
        }

        // History points are turned into LatLng off the main thread. The Google map itself is
        // touched only in onSuccess, which runs on the main thread.
        mDrawPolylineSub = Single.create((Single.OnSubscribe<List<LatLng>>) singleSubscriber -> {

            List<LatLng> polylinesOptions = new ArrayList<>();
            for (LeashWalkHistoryBean.Polyline polyline : polylines) {
                LatLng latLng = new LatLng(polyline.latitude, polyline.longitude);
                polylinesOptions.add(latLng);
            }

            singleSubscriber.onSuccess(polylinesOptions);
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<List<LatLng>>() {

                    @Override
                    public void onSuccess(List<LatLng> value) {
                        // A history with no points draws nothing at all, not even a start marker.
                        if (value == null || value.isEmpty()) {
                            return;
                        }

                        // 添加线
                        mGoogleMap.addPolyline(GoogleMapOptUtils.getPolylineOptions(value));

                        // The first point is the walk's start. Its marker is added only once, but
                        // a polyline is added on every call.
                        LatLng startPoint = value.get(0);
                        // 添加起始点
                        if (mStartMarker == null) {
                            mStartMarker = mGoogleMap
                                    .addMarker(GoogleMapOptUtils
                                            .getMarkerOptions(startPoint, R.mipmap.ic_location_red));
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });

    }

    @Override
    protected void onLocationClick() {
        // 回到定位的位置
        if (mGoogleMap != null && mAMapLocation != null) {
            mGoogleMap.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(new LatLng(mAMapLocation.getLatitude(), mAMapLocation.getLongitude()), LOCATION_ZOOM));
        }
    }

    @Override
    protected void onHideOrShowMarkerClick() {
        // The icon shows the opposite action. While markers are visible, the icon offers to hide
        // them.
        isShowMarker = !isShowMarker;
        mHideOrShowMarkerImg.setImageResource(isShowMarker ? R.mipmap.ic_walk_hide_marker : R.mipmap.ic_walk_show_marker);

        // Circles are toggled before the early return, so they follow the flag even when there are
        // no markers.
        for (Circle circle : mCircleList) {
            circle.setVisible(isShowMarker);
        }

        if (mMarkerList == null || mMarkerList.isEmpty()) {
            return;
        }

        for (Marker marker : mMarkerList) {
            marker.setVisible(isShowMarker);
        }

    }

    @Override
    protected void onAddMarkerClick() {
        if (mAMapLocation != null) {
            // Only the coordinates of the latest fix go to WalkManager; nothing is drawn here.
            WalkManager.getInstance().addTerritory(mAMapLocation.getLatitude(), mAMapLocation.getLongitude());
        }
    }

    @Override
    public void setTerritoryList(List<TerritoryLocationBean> territoryLocationBeans,
                                 ArrayList<MarkerOptions> mapViewMarkerOptions,
                                 ArrayList<CircleOptions> appMapViewCircleOption) {
        // WalkManager gets the list before the empty check, so an empty list still reaches it. In
        // that case the overlays already on the map are left in place.
        WalkManager.getInstance().setTerritoryList(territoryLocationBeans);
        if (territoryLocationBeans.isEmpty()) {
            return;
        }
        if (mDrawMarkerSub != null && !mDrawMarkerSub.isUnsubscribed()) {
            mDrawMarkerSub.unsubscribe();
        }
        // Exactly one Google marker and one circle are built per bean, in the same order. The two
        // AMap option parameters play no part in this.
        mDrawMarkerSub = Single.create((Single.OnSubscribe<Pair<ArrayList<com.google.android.gms.maps.model.MarkerOptions>,
                ArrayList<com.google.android.gms.maps.model.CircleOptions>>>) singleSubscriber -> {
            ArrayList<com.google.android.gms.maps.model.MarkerOptions> newGoogleMarkerOptions = new ArrayList<>();
            ArrayList<com.google.android.gms.maps.model.CircleOptions> newGoogleCircleOptions = new ArrayList<>();
            for (TerritoryLocationBean territoryLocationBean : territoryLocationBeans) {
                com.google.android.gms.maps.model.MarkerOptions markerOptions = GoogleMapOptUtils
                        .getMarkerOptions(new LatLng(territoryLocationBean.getLatitude(), territoryLocationBean.getLongitude()));
                com.google.android.gms.maps.model.CircleOptions circleOptions = GoogleMapOptUtils.
                        getCircleOptions(new LatLng(territoryLocationBean.getLatitude(), territoryLocationBean.getLongitude()));
                newGoogleMarkerOptions.add(markerOptions);
                newGoogleCircleOptions.add(circleOptions);
            }

            singleSubscriber.onSuccess(new Pair<>(newGoogleMarkerOptions, newGoogleCircleOptions));
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Pair<ArrayList<com.google.android.gms.maps.model.MarkerOptions>,
                        ArrayList<com.google.android.gms.maps.model.CircleOptions>>>() {

                    @Override
                    public void onSuccess(Pair<ArrayList<com.google.android.gms.maps.model.MarkerOptions>,
                            ArrayList<com.google.android.gms.maps.model.CircleOptions>> markerOptionsArrayListArrayListPair) {
                        ArrayList<com.google.android.gms.maps.model.MarkerOptions> locationMarkerOptionsList = markerOptionsArrayListArrayListPair.first;
                        ArrayList<com.google.android.gms.maps.model.CircleOptions> circleOptionsList = markerOptionsArrayListArrayListPair.second;
                        // Old overlays are removed first, so calling this again replaces the
                        // territory drawing instead of doubling it.
                        for (Marker oldMarker : mMarkerList) {
                            oldMarker.remove();
                        }
                        mMarkerList.clear();
                        for (Circle oldCircle : mCircleList) {
                            oldCircle.remove();
                        }
                        mCircleList.clear();
                        for (com.google.android.gms.maps.model.MarkerOptions markerOptions : locationMarkerOptionsList) {
                            Marker marker = mGoogleMap.addMarker(markerOptions);
                            // New overlays take the current show or hide state, so a redraw keeps
                            // the user's last choice.
                            marker.setVisible(isShowMarker);
                            mMarkerList.add(marker);
                        }
                        for (com.google.android.gms.maps.model.CircleOptions circleOptions : circleOptionsList) {
                            Circle circle = mGoogleMap.addCircle(circleOptions);
                            circle.setVisible(isShowMarker);
                            mCircleList.add(circle);
                        }
                    }

                    @Override
                    public void onError(Throwable error) {

                    }
                });
    }

    // 遛宠过程中的蓝牙接受的状态和电量等
    private WalkManager.IWalkListener mWalkListener = new WalkManager.IWalkListener() {

        @Override
        public void walkStatusChange(int walkStatus) {
            updateWalkStatus(walkStatus);
        }

        @Override
        public void updateWalkData(int walkTime, long distance) {
            // walkTime is multiplied by 1000 before formatting, so a value of 90 reaches
            // getFormatHMS as 90000.
            mWalkTime = walkTime;
            mWalkInfoTv.setVisibility(View.VISIBLE);
            mWalkInfoTv.setText(getString(R.string.leash_walk_walking_info,
                    TimeUtils.getFormatHMS(mWalkTime * 1000L),
                    UnitUtils.getDistanceUnit(distance)));
        }

        @Override
        public void updateLeashBleData(BleDevice bleDevice, PetLeashBean petLeashBean) {
            updateLeashStatus(bleDevice, petLeashBean);
        }

        @Override
        public void addTerritory(TerritoryLocationBean locationBean) {
            //设置点标记覆盖物
            // Google
            Marker marker = mGoogleMap.addMarker(GoogleMapOptUtils.getMarkerOptions(new LatLng(locationBean.getLatitude(), locationBean.getLongitude())));
            // 画圆
            Circle circle = mGoogleMap.addCircle(GoogleMapOptUtils.getCircleOptions(new LatLng(locationBean.getLatitude(), locationBean.getLongitude())));

            marker.setVisible(isShowMarker);
            circle.setVisible(isShowMarker);

            mMarkerList.add(marker);
            mCircleList.add(circle);
        }
    };
}
