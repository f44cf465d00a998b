/*
 * Shows one recorded leash walk on an AMap map: the route as a polyline with start and end
 * markers, the pet's saved territory marks with their circles, and the walk's date, time span,
 * duration and distance. initData reads the pet, leash device and walk from the fragment
 * arguments, asks the presenter for the territory list and the walk detail, and draws the track
 * already held in the walk bean. The overridden callbacks setTerritoryList and drawPolyline
 * receive territory data and tracks, keep the territory overlays so they can be redrawn, and
 * recenter the camera through location(). When the upload flag is set, each drawPolyline ends by
 * capturing the map and passing the bitmap to the presenter for upload. Sharing captures the map,
 * shows that image in place of the live map, then renders the whole root view for the presenter to
 * save or share.
 */
package com.torraren.smart.modules.device.leash.history;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Circle;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.TerritoryLocationBean;
import com.torraren.smart.utils.AMapOptUtils;
import com.torraren.smart.utils.UnitUtils;
import com.zhiyicx.baseproject.share.Share;
import com.zhiyicx.common.utils.TimeUtils;
import com.zhiyicx.rxerrorhandler.functions.RetryWithDelay;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LeashWalkHistoryFragment extends BaseWalkHistoryFragment {

    /**
     * Argument key for the walk history parcelable that newInstance callers put in the bundle.
     */
    public static final String LEASH_WALK_HISTORY = "leash_walk_history";
    // 此标识表示：上传图片
    public static final String UPLOAD_WALK_HISTORY_IMG = "upload_walk_history_img";
    /**
     * Argument key for the leash device parcelable; its device id is sent along with the uploaded
     * walk image.
     */
    public static final String LEASH_DEVICE = "leash_device";
    @BindView(R.id.iv_header)
    ImageView mHeaderImg;
    @BindView(R.id.map_view)
    MapView mMapView;

    // 页面截图
    @BindView(R.id.iv_map_screenshot)
    ImageView mScreenshotImg;

    @BindView(R.id.layout_history)
    View mHistoryLayout;
    @BindView(R.id.tv_duration)
    TextView mDurationTv;
    @BindView(R.id.tv_walk_time)
    TextView mWalkTimeTv;
    @BindView(R.id.tv_distance)
    TextView mDistanceTv;
    @BindView(R.id.tv_marker)
    TextView mMarkerTv;

    @BindView(R.id.layout_share)
    View mShareLayout;
    @BindView(R.id.tv_share)
    TextView mShareTv;

    /**
     * Taken from mMapView in initAMap, so every drawing method needs initView to have run first.
     */
    private AMap mAMap;
    /**
     * Every circle added by drawMark, so onRightClick can toggle them and drawPolyline can remove
     * them before redrawing.
     */
    private List<Circle> mCircleList = new ArrayList<>();
    /**
     * 历史标点列表
     */
    private List<TerritoryLocationBean> mTerritoryList = new ArrayList<>();
    /**
     * Kept from setTerritoryList so drawPolyline can add the same marks again after clearing the
     * map; entry i in each list belongs to territory i.
     */
    private ArrayList<MarkerOptions> mTerritoryMarkerList = new ArrayList<>();
    private ArrayList<CircleOptions> mTerritoryCircleList = new ArrayList<>();

    /**
     * Start and end markers are kept so drawPolyline can remove them and onRightClick can keep
     * them visible while hiding territory marks.
     */
    private Marker mStartMarker;
    private Marker mEndMarker;
    /**
     * Camera target: the middle track point, or the walk's end point when there is no track;
     * location() does nothing while it is null.
     */
    private LatLng mLocation;
    /**
     * Held so onDestroyView can cancel a screenshot still in progress.
     */
    private Subscription mScreenShotSubscription;

    public static LeashWalkHistoryFragment newInstance(Bundle data) {
        LeashWalkHistoryFragment fragment = new LeashWalkHistoryFragment();
        fragment.setArguments(data);
        return fragment;
    }

    /**
     * Toolbar right icon before any toggle; onRightClick swaps it between the show and hide marker
     * icons.
     */
    @Override
    protected int setRightImg() {
        return R.drawable.ic_show_marker;
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // MapView does not follow the fragment lifecycle by itself, so each callback here forwards
        // to it.
        mMapView.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // mMapView can be null here because the view binding sets it to null on unbind.
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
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
        // Cancelled before the map is destroyed so a late screenshot result does not reach
        // released views.
        if (mScreenShotSubscription != null) {
            mScreenShotSubscription.unsubscribe();
        }
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_leash_walk_history;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_walk_the_pet;
    }

    @Override
    protected void initView(View rootView) {
        initAMap();
    }

    /**
     * Turns off the my-location layer and the scale, zoom and compass controls, then applies the
     * starting zoom.
     */
    private void initAMap() {
        mAMap = mMapView.getMap();
        mAMap.setMapType(AMap.MAP_TYPE_NORMAL);
        mAMap.setMyLocationEnabled(false);
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 设置刻度尺是否可见
        mAMap.getUiSettings().setScaleControlsEnabled(false);
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setCompassEnabled(false);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(LOCATION_ZOOM));
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    protected void initData() {
        // Without arguments there is nothing to show, so setLeftClick runs and loading stops here.
        if (getArguments() == null) {
            setLeftClick();
            return;
        }

        mPetInfoBean = getArguments().getParcelable(IntentExtra.PET_INFO_DATA);
        mLeashDevice = getArguments().getParcelable(LEASH_DEVICE);
        mLeashWalkHistoryBean = getArguments().getParcelable(LEASH_WALK_HISTORY);
        mIsUploadImg = getArguments().getBoolean(UPLOAD_WALK_HISTORY_IMG,false);
        if (mPetInfoBean != null) {
            setCenterText(mPetInfoBean.getName());
            Glide.with(mHeaderImg.getContext())
                    .load(mPetInfoBean.getAvatar())
                    .into(mHeaderImg);
            // Both presenter calls need mPresenter, but the local track is drawn even without one.
            if (mPresenter != null) {
                mPresenter.getTerritoryList(mPetInfoBean.getId());
            }
            if (mLeashWalkHistoryBean != null) {
                if (mPresenter != null) {
                    mPresenter.getWalkHistory(mLeashWalkHistoryBean.getId());
                }
                // Draws the track carried in the walk bean right away; drawPolyline also sets
                // mLocation, which location() below needs.
                drawPolyline(mLeashWalkHistoryBean.getWalkTrack());
                // Start and end times are multiplied by 1000, so they are taken to be seconds;
                // e.g. start 1000 and end 1900 give 900 s, passed as 900000 ms to the
                // %02d'%02d'%02d duration format. Any exception leaves both time texts as they
                // were, and the distance is still set.
                try {
                    String yeayMonthDay = TimeUtils.getYeayMonthDay(mLeashWalkHistoryBean.getStartTime() * 1000);
                    String startTime = TimeUtils.getStandardTimeWithHour(mLeashWalkHistoryBean.getStartTime() * 1000);
                    String endTime = TimeUtils.getStandardTimeWithHour(mLeashWalkHistoryBean.getEndTime() * 1000);
                    mWalkTimeTv.setText(getString(R.string.leash_walk_history_date, String.valueOf(yeayMonthDay), String.valueOf(startTime), String.valueOf(endTime)));
                    mDurationTv.setText(TimeUtils.getFormatHMS((mLeashWalkHistoryBean.getEndTime() - mLeashWalkHistoryBean.getStartTime()) * 1000, "%02d'%02d'%02d"));
                } catch (Exception e) {
                }

                mDistanceTv.setText(UnitUtils.getDistanceUnit(mLeashWalkHistoryBean.getTotalDistance()));
            }

            location();
            // A tap on a territory marker hides that marker and its circle; returning false leaves
            // the map's own marker handling in place, and Objects.equals copes with beans that
            // have no marker yet.
            mAMap.setOnMarkerClickListener(marker ->
            {
                if(mTerritoryList == null){
                    return false;
                }
                for (TerritoryLocationBean territoryBean : mTerritoryList)
                {
                    if(Objects.equals(territoryBean.getMarker(), marker))
                    {
                        Log.e(TAG,marker.toString());
                        marker.setVisible(false);
                        Circle circle = territoryBean.getCircle();
                        if (circle != null)
                        {
                            circle.setVisible(false);
                        }
                    }
                }
                return false;
            });
        } else {
            // Without pet info the hosting activity is closed.
            getActivity().finish();
        }
    }

    @Override
    public void shareForType(Share share) {
        saveMapScreenShot(share);
    }

    private void location() {

        // Before any draw has set mLocation, the camera stays at the zoom from initAMap.
        if (mLocation == null) {
            return;
        }

        // Zoom drops as total distance grows: above 3000 gives 14, above 2000 gives 15, above 1000
        // gives 16, otherwise the current LOCATION_ZOOM stays; e.g. 2500 gives 15. The value is
        // written to the shared field, so later calls start from it.
        if (mLeashWalkHistoryBean.getTotalDistance() > 3000) {
            LOCATION_ZOOM = 14f;
        } else if (mLeashWalkHistoryBean.getTotalDistance() > 2000) {
            LOCATION_ZOOM = 15f;
        } else if (mLeashWalkHistoryBean.getTotalDistance() > 1000) {
            LOCATION_ZOOM = 16f;
        }

        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(mLocation.latitude, mLocation.longitude), LOCATION_ZOOM));
    }

    @OnClick(R.id.tv_toolbar_right)
    void onRightClick() {
        // Sets every circle and every on-screen marker to the new state, then forces start and end
        // back to visible, so only territory marks are toggled.
        mIsShowMark = !mIsShowMark;
        setToolBarRightImage(mIsShowMark ? R.drawable.ic_show_marker : R.drawable.ic_hide_marker);
        for (Circle circle : mCircleList) {
            circle.setVisible(mIsShowMark);
        }
        if(mAMap.getMapScreenMarkers() != null){
            for (Marker marker: mAMap.getMapScreenMarkers()){
                marker.setVisible(mIsShowMark);
            }
        }
        if(mStartMarker != null){
            mStartMarker.setVisible(true);
        }
        if(mEndMarker != null){
            mEndMarker.setVisible(true);
        }
    }

    @OnClick(R.id.tv_share)
    void onClick() {
        initDynamicMoreOptDialog();
    }

    public void saveMapScreenShot(Share share) {
        // Capture runs in stages on the main thread: map screenshot, shown in mScreenshotImg over
        // the live map, a one-second delay, then a render of the whole root view.
        showCenterLoading("");
        mScreenShotSubscription = Single.<Bitmap>create(subscriber -> mAMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
            @Override
            public void onMapScreenShot(Bitmap bitmap) {
                subscriber.onSuccess(bitmap);
            }

            @Override
            public void onMapScreenShot(Bitmap bitmap, int i) {
            }
        }))
                .timeout(10, TimeUnit.SECONDS) // 超时设置
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(bitmap -> {
                    // 将高德地图的截图设置显示
                    mScreenshotImg.setImageBitmap((Bitmap) bitmap);
                    showScreenshotView(true);
                    return bitmap;
                })
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(bitmap -> Single.<Bitmap>create(s -> {
                    // A sample size of 1 keeps full resolution; when the root view cannot be
                    // rendered, the map-only bitmap is used instead.
                    Bitmap rootViewBitmap = ImageUtils.compressBySampleSize(ConvertUtils.view2Bitmap(mRootView), 1);
                    if (rootViewBitmap == null) {
                        s.onSuccess(bitmap);
                    } else {
                        s.onSuccess(rootViewBitmap);
                    }
                }))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap value) {
                        // For the community target the loading dialog is not hidden here; every
                        // other target hides it once the share is handed to the presenter.
                        if (Share.COMMUNITY == share) {
                            mPresenter.saveMapScreenShot(value);
                        } else {
                            mPresenter.shareWalkHistoryBitmap(value, share);
                            hideCenterLoading();
                        }
                        showScreenshotView(false);
                    }


                    @Override
                    public void onError(Throwable error) {
                        hideCenterLoading();
                        showSnackErrorMessage(getString(R.string.leash_walk_history_save_img_failed));
                        showScreenshotView(false);
                    }
                });
    }

    /**
     * The screenshot image and the share bar are never shown together.
     */
    private void showScreenshotView(boolean showScreenshot) {
        mScreenshotImg.setVisibility(showScreenshot ? View.VISIBLE : View.GONE);
        mShareLayout.setVisibility(showScreenshot ? View.GONE : View.VISIBLE);
    }

    @Override
    public void setTerritoryList(List<TerritoryLocationBean> territoryList, ArrayList<MarkerOptions> markerOptions, ArrayList<CircleOptions> circleOptions) {
        drawMark(territoryList, markerOptions, circleOptions);
        mTerritoryList = territoryList;
        mTerritoryMarkerList = markerOptions;
        mTerritoryCircleList = circleOptions;
    }

    /**
     * addMarkers returns markers in options order, so index i ties territory i to circle option i
     * and marker i; both option lists must hold at least as many entries as territoryList. Each
     * marker stores its territory id as its object. An empty list draws nothing and the count
     * shows 0, as it does for null options.
     */
    public void drawMark(List<TerritoryLocationBean> territoryList, ArrayList<MarkerOptions> markerOptions, ArrayList<CircleOptions> circleOptions) {
        ArrayList<Marker> markers = mAMap.addMarkers(markerOptions, false);
        for (int i = 0; i < territoryList.size(); i++) {
            TerritoryLocationBean territoryBean = territoryList.get(i);
            Circle circle = mAMap.addCircle(circleOptions.get(i));
            Marker marker = markers.get(i);
            mCircleList.add(circle);
            territoryList.get(i).setCircle(circle);
            territoryList.get(i).setMarker(marker);
            marker.setObject(territoryBean.getId());
        }
        mMarkerTv.setText(String.valueOf(markerOptions != null ? markerOptions.size() : 0));
    }

    @Override
    public void setLeashWalkHistoryBean(LeashWalkHistoryBean leashWalkHistoryBean) {

    }

    @Override
    public void drawPolyline(List<LatLng> walkTrackData) {
        // Circles and markers from an earlier draw are removed before redrawing.
        for (Circle circle : mCircleList) {
            circle.remove();
        }
        mCircleList.clear();
        for (TerritoryLocationBean territoryBean : mTerritoryList) {
            if (territoryBean.getMarker() != null) {
                territoryBean.getMarker().remove();
            }
        }
        if (mStartMarker != null) {
            mStartMarker.remove();
        }
        if (mEndMarker != null) {
            mEndMarker.remove();
        }
        mAMap.getMapScreenMarkers().clear();
        // With no track points only an end marker is placed, at the walk's end position, and
        // mLocation is left as it was.
        if(walkTrackData == null || walkTrackData.isEmpty()){
            mEndMarker = mAMap.addMarker(AMapOptUtils.getMarkerOptions(mLeashWalkHistoryBean.getEndLatLng(), R.mipmap.ic_pet_location));
        }
        else
        {
            // 画线轨迹
            mAMap.addPolyline(AMapOptUtils.getPolylineOptions(walkTrackData));
            LatLng start = walkTrackData.get(0);
            LatLng end = walkTrackData.get(walkTrackData.size() - 1);
            // 軌跡图形设置
            mStartMarker = mAMap.addMarker(AMapOptUtils.getMarkerOptions(start, R.mipmap.ic_location_red));
            mEndMarker = mAMap.addMarker(AMapOptUtils.getMarkerOptions(end, R.mipmap.ic_pet_location));
            // Middle point by integer division; e.g. 5 points centre on index 2.
            mLocation = walkTrackData.get(walkTrackData.size() / 2);
        }
        // Falls back to the end position only when no track point has ever been stored.
        if (mLocation == null) {
            mLocation = mLeashWalkHistoryBean.getEndLatLng();
        }
        // Territory marks were removed above, so they are added again from the stored options,
        // refilling mCircleList.
        drawMark(mTerritoryList, mTerritoryMarkerList, mTerritoryCircleList);
        location();
        if (mIsUploadImg) {
            saveWalkHistoryImg();
        }
    }

    /**
     * Waits two seconds before capturing the map, times out after 10 seconds and retries through
     * RetryWithDelay on errors. On success the bitmap goes to the presenter with the pet id and
     * device id and the loading dialog stays up; only an error hides it here.
     */
    private void saveWalkHistoryImg() {
        showCenterLoading("");
        Single.just(1).delay(2, TimeUnit.SECONDS)
                .flatMap(value -> Single.<Bitmap>create(subscriber -> mAMap.getMapScreenShot(new AMap.OnMapScreenShotListener() {
                    @Override
                    public void onMapScreenShot(Bitmap bitmap) {
                        subscriber.onSuccess(bitmap);
                    }

                    @Override
                    public void onMapScreenShot(Bitmap bitmap, int i) {
                    }
                })))
                .timeout(10, TimeUnit.SECONDS) // 超时设置
                .retryWhen(new RetryWithDelay(5, 0))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Bitmap>() {
                    @Override
                    public void onSuccess(Bitmap value) {
                        mPresenter.upWalkHistoryImg(value, mPetInfoBean.getId(), mLeashDevice.getDeviceId());
                    }

                    @Override
                    public void onError(Throwable error) {
                        hideCenterLoading();
                    }
                });
    }
}
