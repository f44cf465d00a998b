/*
 * Shows a recorded walk on a Google map: once getMapAsync delivers the map, stored territory
 * points become circles with markers, the walk's polyline gets start and end markers, and the
 * camera centres on the path's middle point with a zoom chosen from total distance. Territory data
 * and the walk record can arrive before the map exists; setTerritoryList and drawMapWalkHistory
 * then store or skip them, and the map callback replays them. Sharing and uploading both take map
 * snapshots through Rx Singles on the main thread and pass the bitmap to the presenter. The
 * fragment forwards its lifecycle callbacks to the MapView.
 */
package com.torraren.smart.modules.device.leash.history;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.torraren.smart.R;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.TerritoryLocationBean;
import com.torraren.smart.utils.GoogleMapOptUtils;
import com.zhiyicx.baseproject.share.Share;
import com.zhiyicx.rxerrorhandler.functions.RetryWithDelay;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class LeashWalkHistoryForGoogleFragment extends BaseWalkHistoryFragment {
    @BindView(R.id.google_map_view)
    MapView mGoogleMapView;
    /**
     * 谷歌地图引用
     */
    private GoogleMap mGoogleMap;
    /**
     * Kept apart from the territory markers so that onRightClick can hide those while leaving the
     * start and end of the walk visible.
     */
    private Marker mEndMarker;
    private Marker mStartMarker;

    /**
     * Filled by drawMark with one circle and one marker per territory point, and toggled together
     * by onRightClick; nothing here clears them, so each setTerritoryList call adds to them.
     */
    private List<Circle> mCircleList = new ArrayList<>();
    private List<Marker> mMarkerList = new ArrayList<>();
    /**
     * Camera target for location(); it stays null until a polyline with points is drawn, so until
     * then location() does nothing.
     */
    private LeashWalkHistoryBean.Polyline mLocation;
    /**
     * Stored even when the map is not ready yet, so the getMapAsync callback can draw territories
     * that arrived earlier.
     */
    private List<TerritoryLocationBean> mTerritoryList;
    /**
     * Held so that onDestroyView can stop a screenshot chain that is still waiting on its timeout
     * or delay.
     */
    private Subscription mScreenShotSubscription;

    public static LeashWalkHistoryForGoogleFragment newInstance(Bundle bundle) {
        LeashWalkHistoryForGoogleFragment leashWalkHistoryFragment = new LeashWalkHistoryForGoogleFragment();
        leashWalkHistoryFragment.setArguments(bundle);
        return leashWalkHistoryFragment;
    }

    @Override
    public void shareForType(Share share) {
        saveMapScreenShot(share);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView only works if its host forwards lifecycle calls; this one starts it with the
        // saved state, and the overrides below forward save, resume, pause and destroy.
        mGoogleMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mGoogleMapView != null) {
            mGoogleMapView.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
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
        // Stopped before the map is destroyed so that later steps of the chain, which use the map
        // and the views, do not run afterwards.
        if (mScreenShotSubscription != null) {
            mScreenShotSubscription.unsubscribe();
        }
        if (mGoogleMapView != null) {
            mGoogleMapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_leash_walk_history_for_google;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Replays data that arrived before the map: territories first, then either the full walk
        // drawing or only a camera move.
        mGoogleMapView.getMapAsync(googleMap -> {
            mGoogleMap = googleMap;
            mGoogleMap.getUiSettings().setMapToolbarEnabled(false);//将右下角调转手机应用的按钮隐藏
            if (mTerritoryList != null) {
                setTerritoryList(mTerritoryList, null, null);
            }
            if (mLeashWalkHistoryBean != null) {
                drawMapWalkHistory(mLeashWalkHistoryBean);
            } else {
                location();
            }
        });
    }


    @OnClick(R.id.tv_toolbar_right)
    void onRightClick() {
        // Only the territory circles and markers follow the flag; the start and end markers are
        // forced visible on every toggle.
        mIsShowMark = !mIsShowMark;
        setToolBarRightImage(mIsShowMark ? R.drawable.ic_show_marker : R.drawable.ic_hide_marker);
        for (Circle circle : mCircleList) {
            circle.setVisible(mIsShowMark);
        }
        for (Marker marker : mMarkerList) {
            marker.setVisible(mIsShowMark);
        }
        if (mStartMarker != null) {
            mStartMarker.setVisible(true);
        }
        if (mEndMarker != null) {
            mEndMarker.setVisible(true);
        }
    }

    @Override
    public void drawPolyline(List<com.amap.api.maps.model.LatLng> latLngList) {
        //暂无处理
    }

    @Override
    public void setTerritoryList(List<TerritoryLocationBean> list, ArrayList<com.amap.api.maps.model.MarkerOptions> amapMarkerList, ArrayList<com.amap.api.maps.model.CircleOptions> amapCircleList) {
        mTerritoryList = list;
        // The list is already stored, so the map-ready callback can draw it later.
        if (mGoogleMap == null) {
            return;
        }
        ArrayList<MarkerOptions> markerOptionsList = new ArrayList<>();
        ArrayList<CircleOptions> circleOptionsList = new ArrayList<>();
        // Both option lists use the same coordinates in the same order, so index i in each belongs
        // to territory i.
        for (TerritoryLocationBean bean : list) {
            MarkerOptions markerOptions = GoogleMapOptUtils.getMarkerOptions(new LatLng(bean.getLatitude(), bean.getLongitude()));
            CircleOptions circleOptions = GoogleMapOptUtils.getCircleOptions(new LatLng(bean.getLatitude(), bean.getLongitude()));
            markerOptionsList.add(markerOptions);
            circleOptionsList.add(circleOptions);
        }
        drawMark(list, markerOptionsList, circleOptionsList);
    }

    @Override
    public void setLeashWalkHistoryBean(LeashWalkHistoryBean leashWalkHistoryBean) {
        mLeashWalkHistoryBean = leashWalkHistoryBean;
        drawMapWalkHistory(leashWalkHistoryBean);
    }

    /**
     * 画出散步记录
     */
    public void drawMapWalkHistory(LeashWalkHistoryBean leashWalkHistoryBean) {
        /*显示路径*/
        if (mGoogleMap == null) {
            return;
        }
        if (mGoogleMap != null) {
            // A path with points gets a polyline, a red start marker and a pet-icon end marker,
            // and its middle element becomes the camera target: 5 points give index 2, and 4
            // points also give index 2.
            List<LeashWalkHistoryBean.Polyline> polyline = leashWalkHistoryBean.getPolylines();
            if (polyline != null && !polyline.isEmpty()) {
                mGoogleMap.addPolyline(GoogleMapOptUtils.getPolylineOptions(polyline2LatLng(polyline)));
                mStartMarker = mGoogleMap.addMarker(GoogleMapOptUtils.getMarkerOptions(leashWalkHistoryBean.getStartLatLngForGoogle(), R.mipmap.ic_location_red));
                mEndMarker = mGoogleMap.addMarker(GoogleMapOptUtils.getMarkerOptions(leashWalkHistoryBean.getEndLatLngForGoogle(), R.mipmap.ic_pet_location));
                //取路径中点作为定位点
                mLocation = polyline.get(polyline.size() / 2);
            } else {
                // With no polyline points only the end marker is added and mLocation keeps its
                // previous value, which may still be null and leave the camera unmoved.
                mEndMarker = mGoogleMap.addMarker(GoogleMapOptUtils.getMarkerOptions(mLeashWalkHistoryBean.getEndLatLngForGoogle(), R.mipmap.ic_pet_location));
            }
        }
        // The camera is placed before the optional upload, so the snapshot taken two seconds later
        // shows the centred path.
        location();

        /*上传散步记录截图*/
        if (mIsUploadImg) {
            saveWalkHistoryImg();
        }
    }

    public void drawMark(List<TerritoryLocationBean> tempList, ArrayList<MarkerOptions> markerOptionsList, ArrayList<CircleOptions> circleOptionsList) {
        // The loop runs over tempList, so both option lists need at least as many entries as
        // tempList.
        for (int i = 0; i < tempList.size(); i++) {
            Circle circle = mGoogleMap.addCircle(circleOptionsList.get(i));
            Marker marker = mGoogleMap.addMarker(markerOptionsList.get(i));
            mCircleList.add(circle);
            mMarkerList.add(marker);
        }
        // The counter shows the number of markers from this call, not the running total held in
        // mMarkerList.
        mMarkerTv.setText(String.valueOf(markerOptionsList != null ? markerOptionsList.size() : 0));
    }

    /**
     * 定位到散步路径中点，并按总距离调整缩放级别
     */
    private void location() {
        if (mGoogleMap == null || mLocation == null) {
            return;
        }
        // Zoom drops as the walk gets longer: 3500 gives 14, 2500 gives 15 and 1500 gives 16; at
        // 1000 or less LOCATION_ZOOM keeps whatever value it already holds.
        if (mLeashWalkHistoryBean.getTotalDistance() > 3000L) {
            LOCATION_ZOOM = 14f;
        } else if (mLeashWalkHistoryBean.getTotalDistance() > 2000L) {
            LOCATION_ZOOM = 15f;
        } else if (mLeashWalkHistoryBean.getTotalDistance() > 1000L) {
            LOCATION_ZOOM = 16f;
        }


        mGoogleMap.moveCamera(CameraUpdateFactory.newLatLngZoom
                (new LatLng(mLocation.latitude, mLocation.longitude), LOCATION_ZOOM));
    }

    /**
     * 转换为谷歌地图LatLng
     */
    public List<LatLng> polyline2LatLng(List<LeashWalkHistoryBean.Polyline> polyline) {
        // Keeps the recorded order, which is the order in which the polyline joins the points.
        List<LatLng> latLngList = new ArrayList<>();
        for (LeashWalkHistoryBean.Polyline polyline1 : polyline) {
            latLngList.add(new LatLng(polyline1.latitude, polyline1.longitude));
        }
        return latLngList;
    }

    /**
     * 点击分享事件
     */
    @OnClick(R.id.tv_share)
    void onClick() {
        initDynamicMoreOptDialog();
    }

    public void saveMapScreenShot(final Share share) {
        // The map snapshot callback is wrapped in a Single with a 10 s timeout; the bitmap is
        // shown in place of the share bar, and after one second the whole root view is captured,
        // falling back to the plain map snapshot when that capture returns null.
        mScreenShotSubscription = Single.create((Single.OnSubscribe<Bitmap>) singleSubscriber -> mGoogleMap.snapshot(singleSubscriber::onSuccess))
                .timeout(10
                        , TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bitmap -> {
                    // Putting the snapshot into an ordinary ImageView and hiding the share bar
                    // lets the later root-view capture include the map image without the buttons.
                    mScreenshotImg.setImageBitmap(bitmap);
                    showScreenshotView(true);
                    return bitmap;
                })
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(bitmap1 -> Single.create(new Single.OnSubscribe<Bitmap>() {
                    @Override
                    public void call(SingleSubscriber<? super Bitmap> subscriber) {
                        // A sample size of 1 keeps the capture at full size.
                        Bitmap bitmap = ImageUtils.compressBySampleSize(ConvertUtils.view2Bitmap
                                (mRootView), 1);
                        if (bitmap == null) {
                            subscriber.onSuccess(bitmap1);
                        } else {
                            subscriber.onSuccess(bitmap);
                        }
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Bitmap>() {
                    @Override
                    protected void onSuccess(Bitmap data) {
                        // COMMUNITY hands the bitmap to the presenter's save path; every other
                        // share target goes through shareWalkHistoryBitmap with that target.
                        if (Share.COMMUNITY == share) {
                            mPresenter.saveMapScreenShot(data);
                        } else {
                            mPresenter.shareWalkHistoryBitmap(data, share);
                        }
                        // Restores the share bar once the bitmap has been handed over.
                        showScreenshotView(false);
                    }

                    @Override
                    protected void onException(Throwable e) {
                        hideCenterLoading();
                        showSnackErrorMessage(getString(R.string.leash_walk_history_save_img_failed));
                        // Both outcomes end with the normal layout, so a failed share never leaves
                        // the screenshot covering the screen.
                        showScreenshotView(false);
                    }
                });


    }

    /**
     * Exactly one of the two is visible: the screenshot image or the share bar.
     */
    private void showScreenshotView(boolean isShow) {
        mScreenshotImg.setVisibility(isShow ? View.VISIBLE : View.GONE);
        mShareLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }

    /**
     * 保存散步记录
     */
    private void saveWalkHistoryImg() {
        // Waits 2 s so map tiles can render before the snapshot. Each attempt times out after 10 s
        // and is retried through RetryWithDelay(5, 0). Errors hide the loading dialog and show a message.
        showCenterLoading("");
        // The constant emitted is only a trigger for the two-second delay.
        Single.just(1)
                .delay(2, TimeUnit.SECONDS)
                .flatMap(integer -> Single.create((Single.OnSubscribe<Bitmap>) subscriber ->
                        mGoogleMap.snapshot(new GoogleMap.SnapshotReadyCallback() {
                            @Override
                            public void onSnapshotReady(Bitmap bitmap) {
                                subscriber.onSuccess(bitmap);
                            }
                        })))
                .timeout(10, TimeUnit.SECONDS)
                .retryWhen(new RetryWithDelay(5, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The upload is keyed by the pet id and the device id held in the base
                        // fragment's fields.
                        mPresenter.upWalkHistoryImg(bitmap, mPetInfoBean.getId(), mLeashDevice.getDeviceId());
                    }

                    @Override
                    public void onError(Throwable error) {
                        hideCenterLoading();
                        showSnackErrorMessage(getString(R.string.leash_walk_history_save_img_failed));
                    }
                });
    }

}
