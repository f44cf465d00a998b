/*
 * Loads the pet list, per-device images and home adverts for the device screen and hands each
 * result to the view. Every request is an Rx chain that does storage or network work on an io
 * thread, switches to the main thread for view callbacks, and is registered through addSubscrebe
 * from the base presenter. Pet lists from both the local cache and the network are published
 * through AppApplication.setCurrentPetList, so either path overwrites the same app-wide list.
 * Adverts fetched by requestNetAdvert are stored as JSON under the MMKV key "device_advert", which
 * onCacheNetAdvert reads first, going to the network only when that cache yields an empty list.
 */
package com.torraren.smart.modules.home.device;

import com.blankj.utilcode.util.ObjectUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.AdvertBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.net.BaseResponse;
import com.tencent.mmkv.MMKV;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Single;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class DevicePresenter extends AppBasePresenter<DeviceContract.View>
        implements DeviceContract.Presenter {

    /**
     * These fields are set after construction by DevicePresenter_MembersInjector, so they are
     * still null inside the constructor and can be used only once injection has finished.
     */
    @Inject
    ServiceManager mServiceManager;

    @Inject
    PetRepository mPetRepository;

    @Inject
    PetDeviceRepository mPetDeviceRepository;

    @Inject
    PetInfoBeanGreenDaoImpl mPetInfoBeanGreenDaoImpl;

    /**
     * 构造函数，注入view
     *
     * @param mRootView v层
     */
    @Inject
    public DevicePresenter(DeviceContract.View mRootView) {
        super(mRootView);
    }

    @Override
    public void requestCacheData(Long maxId, final boolean isLoadMore) {
        // Reads every cached pet on an io thread. A failure is reported through
        // onCacheResponseSuccess with a null list, not through an error callback, so the view must
        // accept null data.
        addSubscrebe(Single.create((Single.OnSubscribe<List<PetInfoBean>>) subscriber -> {
            List<PetInfoBean> data = mPetInfoBeanGreenDaoImpl.getMultiDataFromCache();
            AppApplication.setCurrentPetList(data);
            subscriber.onSuccess(data);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> mRootView.onCacheResponseSuccess(data, isLoadMore)
                        , throwable -> mRootView.onCacheResponseSuccess(null, isLoadMore)));
    }

    @Override
    public void requestNetData(Long maxId, final boolean isLoadMore) {
        // Asks the repository for the pets of AppApplication.getMyUserIdWithdefault() from maxId
        // onward, and passes isLoadMore through unchanged to whichever view callback fires.
        addSubscrebe(mPetRepository.getPetInfoList(AppApplication.getMyUserIdWithdefault(), maxId)
                .observeOn(Schedulers.io())
                .map(data -> {
                    // The observeOn(io) just above moves this map off the thread that emitted the
                    // response, so handleDate runs off the main thread. An empty list skips the
                    // loop but is still published and delivered.
                    if (!data.isEmpty()) {
                        for (PetInfoBean item : data) {
                            List<PetDeviceBean> deviceList = item.getDevices();
                            // A pet with a null or empty device list is skipped, so one pet
                            // without devices does not fail the whole map.
                            if (deviceList != null && !deviceList.isEmpty()) {
                                for (PetDeviceBean device : deviceList) {
                                    device.handleDate();
                                }
                            }
                        }
                    }
                    // Set on the io thread before the switch to the main thread, so the shared
                    // list is already updated when onNetResponseSuccess runs.
                    AppApplication.setCurrentPetList(data);
                    return data;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<PetInfoBean>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors from the request or from the map step, including any thrown by
                        // handleDate, reach the view with the same isLoadMore flag.
                        mRootView.onNetResponseError(e, isLoadMore);
                    }

                    @Override
                    public void onNext(List<PetInfoBean> data) {
                        mRootView.onNetResponseSuccess(data, isLoadMore);
                    }
                }));
    }

    @Override
    public void requestNetAdvert() {
        // Network first: the response's data list is serialized with the app's Gson and written to
        // MMKV before onSuccess runs, so a later onCacheNetAdvert call reads this result.
        addSubscrebe(mServiceManager.getCommonService()
                .getHomeAdvert()
                .subscribeOn(Schedulers.io())
                .map(data -> {
                    Gson gson = AppApplication.AppComponentHolder.getAppComponent().gson();
                    String json = gson.toJson(data.getData());
                    MMKV.defaultMMKV().encode("device_advert", json);
                    return data.getData();
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<AdvertBean>>() {
                    @Override
                    protected void onSuccess(List<AdvertBean> data) {
                        mRootView.setAdvertData(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // BaseSubscribeForV2 calls onFailure with a message and a code. The base
                        // handling runs first, and then the message is shown as a snackbar.
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void onCacheNetAdvert() {
        // Cache first: the stored advert JSON is parsed on an io thread, and only an empty result
        // triggers a network request. Unlike requestNetAdvert, the network result here is not
        // written back to MMKV.
        addSubscrebe(Single
                .create((Single.OnSubscribe<List<AdvertBean>>) subscriber -> {
                    String result = MMKV.defaultMMKV().decodeString("device_advert");
                    List<AdvertBean> advertBeans = null;
                    // A missing key, an empty string or JSON that fails to parse all leave
                    // advertBeans null. The parse exception is dropped, so a corrupt cache behaves
                    // like an empty one.
                    if (result != null && !result.isEmpty()) {
                        try {
                            advertBeans = AppApplication.AppComponentHolder.getAppComponent().gson().fromJson(result, new TypeToken<List<AdvertBean>>() {
                            }.getType());
                        } catch (Exception ignored) {

                        }
                    }
                    // Normalizing to an empty list lets flatMap call isEmpty without a null check.
                    // For example, no stored key gives [] and so triggers the network call.
                    if (advertBeans == null) {
                        advertBeans = new ArrayList<>();
                    }
                    subscriber.onSuccess(advertBeans);
                })
                .subscribeOn(Schedulers.io())
                .flatMap(data -> {
                    // Any empty cache, whether from no key, bad JSON or a stored empty array, is
                    // replaced by a fresh request whose BaseResponse is unwrapped to its data
                    // list.
                    if (data.isEmpty()) {
                        return mServiceManager.getCommonService()
                                .getHomeAdvert()
                                .subscribeOn(Schedulers.io())
                                .map(BaseResponse::getData)
                                .toSingle();
                    }
                    return Single.just(data);
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<AdvertBean>>() {
                    @Override
                    protected void onSuccess(List<AdvertBean> data) {
                        mRootView.setAdvertData(data);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                }));
    }

    @Override
    public void getDeviceImageData(final PetInfoBean petInfoBean) {
        // With no pet or no devices there is nothing to attach images to, so the view gets
        // onNetResponseError with a null Throwable and isLoadMore false, and no request is made.
        if (petInfoBean == null || petInfoBean.getDevices() == null || petInfoBean.getDevices().isEmpty()) {
            mRootView.onNetResponseError(null, false);
            return;
        }
        addSubscrebe(mPetDeviceRepository.getDeviceImgList(petInfoBean)
                .observeOn(Schedulers.io())
                .map(response -> {
                    // Merges the response into the pet's own device objects by type. Each response
                    // item copies its cover image and data into every local device of the same
                    // type, and ObjectUtils.equals counts two null types as equal. Local devices
                    // with no match keep their old values, and response items with no match are
                    // dropped.
                    List<PetDeviceBean> petDeviceBeanList = petInfoBean.getDevices();
                    for (PetDeviceBean item : response) {
                        for (PetDeviceBean j : petDeviceBeanList) {
                            if (ObjectUtils.equals(j.getType(), item.getType())) {
                                j.setCoverImg(item.getCoverImg());
                                j.setData(item.getData());
                            }
                        }
                    }
                    // Saves the pet, now holding the merged device data, to the local store on the
                    // io thread before the list is returned, so the stored copy matches what the
                    // view is about to show.
                    mPetInfoBeanGreenDaoImpl.saveSingleData(petInfoBean);
                    return petDeviceBeanList;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<PetDeviceBean>>() {
                    @Override
                    protected void onSuccess(List<PetDeviceBean> petDeviceBeanList) {
                        // The device objects were changed in place, so the view receives the same
                        // pet and list instances that the caller passed in.
                        mRootView.setDeviceList(petInfoBean, petDeviceBeanList);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // This override does not call super.onError. Errors go straight to
                        // onNetResponseError with isLoadMore false, unlike the other subscribers
                        // in this class.
                        mRootView.onNetResponseError(e, false);
                    }
                }));
    }
}
