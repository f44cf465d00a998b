/*
 * Presents a recorded leash walk: it fetches the walk track and the territory points from the
 * trajectory and territory services, turns them into map-ready data, and hands the results to the
 * view. It also saves map screenshots, queues a screenshot upload and shares a bitmap. Network
 * requests subscribe on the io scheduler, parsing and list building run on the computation
 * scheduler, and view updates are observed on the Android main thread. The injected fields are set
 * by member injection only after the constructor returns, so the constructor cannot use them.
 * Share results come back through the OnShareCallbackListener methods, which are registered only
 * when shareWalkHistoryBitmap runs.
 */
package com.torraren.smart.modules.device.leash.history;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.Log;
import android.util.SparseArray;

import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.blankj.utilcode.util.ImageUtils;
import com.google.gson.reflect.TypeToken;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.config.BackgroundTaskRequestMethodConfig;
import com.torraren.smart.data.beans.BackgroundRequestTaskBean;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.TerritoryLocationBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.data.source.local.LeashWalkHistoryGreenDaoImpl;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.service.backgroundtask.BackgroundTaskManager;
import com.torraren.smart.tool.FilePathManager;
import com.torraren.smart.utils.AMapOptUtils;
import com.zhiyicx.baseproject.impl.share.UmengSharePolicyImpl;
import com.zhiyicx.baseproject.share.OnShareCallbackListener;
import com.zhiyicx.baseproject.share.Share;
import com.zhiyicx.baseproject.share.ShareContent;
import com.zhiyicx.baseproject.share.SharePolicy;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.utils.ConvertUtils;

import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Single;
import rx.SingleSubscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class LeashWalkHistoryPresenter extends AppBasePresenter<LeashWalkHistoryContract.View>
        implements LeashWalkHistoryContract.Presenter, OnShareCallbackListener {

    /**
     * Holds each fetched walk; getWalkHistory writes to it on the computation thread before the
     * view is updated.
     */
    @Inject
    LeashWalkHistoryGreenDaoImpl mLeashWalkHistoryGreenDao;

    /**
     * shareWalkHistoryBitmap casts this to UmengSharePolicyImpl, so the bound policy must be that
     * type or sharing throws ClassCastException.
     */
    @Inject
    SharePolicy mSharePolicy;

    @Inject
    UpLoadRepository mUpLoadRepository;
    @Inject
    PetDeviceRepository mPetDeviceRepository;

    /**
     * Receives only the view; mContext, the repositories and the DAOs are set later by the members
     * injector, so they are still null here.
     */
    @Inject
    LeashWalkHistoryPresenter(LeashWalkHistoryContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getWalkHistory(long walkId) {
        // The pipeline crosses three threads: the request runs on io, JSON parsing and the local
        // save run on computation, and the view calls run on the main thread.
        addSubscrebe(AppApplication.AppComponentHolder.getAppComponent().serviceManager().getTrajectoryService()
                .getWalkHistory(walkId)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(Schedulers.computation())
                .map(leashWalkHistoryBean -> {
                    String polyline = leashWalkHistoryBean.getData();
                    // The raw track arrives as a JSON string; when it is null or empty,
                    // setPolylines and handleData are both skipped and the bean goes on without
                    // parsed polylines.
                    if (null != polyline && !polyline.isEmpty()) {
                        // The TypeToken keeps the generic List type, so Gson builds Polyline
                        // elements rather than plain maps.
                        List<LeashWalkHistoryBean.Polyline> polylines = AppApplication.AppComponentHolder.getAppComponent().gson()
                                .fromJson(polyline, new TypeToken<List<LeashWalkHistoryBean.Polyline>>() {
                                }.getType());
                        leashWalkHistoryBean.setPolylines(polylines);
                        leashWalkHistoryBean.handleData();
                    }

                    // The bean is saved whether or not it had a track, and it is saved before the
                    // view sees it.
                    mLeashWalkHistoryGreenDao.saveSingleData(leashWalkHistoryBean);
                    return leashWalkHistoryBean;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<LeashWalkHistoryBean>() {
                    @Override
                    protected void onSuccess(LeashWalkHistoryBean data) {
                        // The track is drawn before the bean is handed to the view.
                        mRootView.drawPolyline(data.getWalkTrack());
                        mRootView.setLeashWalkHistoryBean(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        // Server-reported failures show the server's own message, while exceptions
                        // show a fixed network error string.
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.showMessage(mContext.getString(R.string.error_net_not_work));
                    }
                }));
    }

    @Override
    public void deleteTerritory(Long territoryId) {
        // A successful delete changes nothing in the view; only failures and exceptions are
        // reported, both as snackbars.
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getTerritoryService()
                .deleteTerritory(territoryId)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.error_net_not_work));
                    }
                });
    }

    @Override
    public void getTerritoryList(Long walkId) {
        addSubscrebe(AppApplication.AppComponentHolder.getAppComponent().serviceManager().getTerritoryService()
                .getTerritoryList(walkId)
                .subscribeOn(Schedulers.io())
                .map(BaseResponse::getData)
                .observeOn(Schedulers.computation())
                .map(territoryLocationBeans -> {
                    // Markers and circles are built in step with the beans, so index i of each
                    // list describes territory point i. An empty list gives two empty lists, and a
                    // null list throws inside map and reaches the subscriber as an error.
                    ArrayList<MarkerOptions> markerOptions = new ArrayList<>();
                    ArrayList<CircleOptions> circleOptions = new ArrayList<>();
                    for (TerritoryLocationBean territoryLocationBean : territoryLocationBeans) {
                        MarkerOptions leasePosMarkOptions = AMapOptUtils.getMarkerOptions(
                                new LatLng(territoryLocationBean.getLatitude(),
                                        territoryLocationBean.getLongitude()));
                        CircleOptions circleOption = AMapOptUtils.getCircleOptions(
                                new LatLng(territoryLocationBean.getLatitude(),
                                        territoryLocationBean.getLongitude()));
                        markerOptions.add(leasePosMarkOptions);
                        circleOptions.add(circleOption);
                    }
                    // The SparseArray serves as a three-slot tuple: key 0 holds the beans, 1 the
                    // markers and 2 the circles. onSuccess casts by these same keys, so a change
                    // on one side needs the same change on the other.
                    SparseArray<Object> result = new SparseArray<>();
                    result.put(0, territoryLocationBeans);
                    result.put(1, markerOptions);
                    result.put(2, circleOptions);
                    return result;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<SparseArray<Object>>() {
                    @Override
                    protected void onSuccess(SparseArray<Object> data) {
                        List<TerritoryLocationBean> territoryLocationBeans = (List<TerritoryLocationBean>) data.get(0);
                        ArrayList<MarkerOptions> markerOptionList = (ArrayList<MarkerOptions>) data.get(1);
                        ArrayList<CircleOptions> circleOptionList = (ArrayList<CircleOptions>) data.get(2);
                        mRootView.setTerritoryList(territoryLocationBeans, markerOptionList, circleOptionList);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        super.onException(throwable);
                        mRootView.showMessage(mContext.getString(R.string.error_net_not_work));
                    }
                }));
    }

    @Override
    public void upWalkHistoryImg(@NonNull Bitmap bitmap, Long pet_id, Long walk_id) {
        // No scheduler is applied, so saving the file and queuing the upload run on the thread
        // that calls this method.
        Single.create((Single.OnSubscribe<String>) subscriber -> {
            // The file name carries a millisecond timestamp, so successive saves do not overwrite
            // each other.
            String path = FilePathManager.getTempDir() + "/leash_walk_history" + System.currentTimeMillis() + ".jpeg";
            // A sample size of 2 keeps about every second pixel in each direction. A 1080x1920
            // capture is therefore saved at about 540x960, a quarter of the pixels.
            final boolean saved = ImageUtils.save(
                    ImageUtils.compressBySampleSize(bitmap, 2),
                    path,
                    Bitmap.CompressFormat.JPEG);
            if (saved) {
                subscriber.onSuccess(path);
            } else {
                // A failed save reaches onError, which only hides the loading indicator, so
                // nothing is queued.
                subscriber.onError(new FileNotFoundException("截屏失败"));
            }
        }).subscribe(new SingleSubscriber<String>() {
            @Override
            public void onSuccess(String value) {
                // The upload is not done here. A background task holding the file path, the pet id
                // and device type 1 is handed to BackgroundTaskManager under the
                // UPLOAD_DEVICE_IMAGE method.
                BackgroundRequestTaskBean backgroundRequestTaskBean = new BackgroundRequestTaskBean();
                backgroundRequestTaskBean.setUser_id(AppApplication.getMyUserIdWithdefault());
                HashMap<String, Object> params = new HashMap<>();
                params.put("path", value);
                params.put("pet_id", pet_id);
                params.put("device_type", 1);
                backgroundRequestTaskBean.setParams(params);
                backgroundRequestTaskBean.setMethodType(BackgroundTaskRequestMethodConfig.UPLOAD_DEVICE_IMAGE);
                BackgroundTaskManager.getInstance(mContext).addBackgroundRequestTask(backgroundRequestTaskBean);
                mRootView.hideCenterLoading();
            }

            @Override
            public void onError(Throwable error) {
                mRootView.hideCenterLoading();
            }
        });
    }


    @Override
    public void shareWalkHistoryBitmap(Bitmap bitmap, Share platform) {
        ((UmengSharePolicyImpl) mSharePolicy).setOnShareCallbackListener(this);
        // The share title comes from the cached user info. If none is cached, no new content is
        // set, but shareForType still runs.
        UserInfoBean userInfoBean = mUserInfoBeanGreenDao.getSingleDataFromCache(AppApplication.getMyUserIdWithdefault());
        if (userInfoBean != null) {
            ShareContent shareContent = new ShareContent();
            shareContent.setTitle(userInfoBean.getName());
            // A null bitmap falls back to the app icon drawn on a white background.
            if (null != bitmap) {
                shareContent.setBitmap(bitmap);
            } else {
                Bitmap resource = BitmapFactory.decodeResource(mContext.getResources(),
                        R.mipmap.icon);
                resource = ConvertUtils.drawBg4Bitmap(Color.WHITE, resource);
                shareContent.setBitmap(resource);
            }
            mSharePolicy.setShareContent(shareContent);
        }
        mSharePolicy.shareForType(platform);
    }

    @Override
    public void saveMapScreenShot(Bitmap bitmap) {
        // The loading indicator is shown before the save starts and is hidden on both success and
        // failure.
        mRootView.showCenterLoading(mContext.getString(R.string.leash_walk_history_save_img));
        addSubscrebe(Single.create((Single.OnSubscribe<String>) subscriber -> {
            String path = FilePathManager.getMapScreenshotDir() + "/leash_walk" + System.currentTimeMillis() + ".jpeg";
            // Unlike the upload path, the bitmap is saved at full size, and it goes to the
            // screenshot directory rather than the temp directory.
            final boolean saved = ImageUtils.save(bitmap, path, Bitmap.CompressFormat.JPEG);
            if (saved) {
                subscriber.onSuccess(path);
            } else {
                subscriber.onError(new FileNotFoundException("截屏失败"));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<String>() {
                    @Override
                    public void onSuccess(String value) {
                        mRootView.hideCenterLoading();
                        mRootView.saveMapShotSuccess(value);
                    }

                    @Override
                    public void onError(Throwable error) {
                        Log.e(TAG, error.toString());
                        mRootView.hideCenterLoading();
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.leash_walk_history_save_img_failed));
                    }
                }));

    }

    /**
     * Does nothing when a share starts.
     */
    @Override
    public void onStart(Share platform) {

    }

    /**
     * These callbacks fire only after shareWalkHistoryBitmap has registered this presenter with
     * the share policy; each one shows a single fixed message.
     */
    @Override
    public void onSuccess(Share platform) {
        mRootView.showMessage(mContext.getString(R.string.share_sccuess));
    }

    @Override
    public void onError(Share platform, Throwable error) {
        mRootView.showMessage(mContext.getString(R.string.share_fail));
    }

    @Override
    public void onCancel(Share platform) {
        mRootView.showMessage(mContext.getString(R.string.share_cancel));
    }
}
