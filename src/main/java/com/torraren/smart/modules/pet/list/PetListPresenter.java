/*
 * Loads, deletes and shares the signed-in user's pets for a list screen and passes each result to
 * the injected view. requestNetData fetches a page from PetRepository, writes it into the local
 * PetInfoBean table on an IO thread, updates the app-wide current pet list, then delivers the page
 * on the main thread. requestCacheData reads that table back. deletePet and sharePet pick the pet
 * by its position in the view's own list, so that list must match the positions passed in.
 */
package com.torraren.smart.modules.pet.list;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.ble.FastBleManager;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.mqtt.MqttManager;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class PetListPresenter extends AppBasePresenter<PetListContract.View>
        implements PetListContract.Presenter {

    /**
     * Remote source for the list, delete and share calls. It is set by field injection after the
     * constructor returns, so it is still null inside the constructor.
     */
    @Inject
    PetRepository mPetRepository;
    /**
     * Local PetInfoBean table: network pages are written here and requestCacheData reads it back.
     */
    @Inject
    PetInfoBeanGreenDaoImpl mPetInfoBeanGreenDao;

    @Inject
    public PetListPresenter(PetListContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(final Long maxId, final boolean isLoadMore) {
        Subscription rxSubscribe = mPetRepository.getPetInfoList(AppApplication.getMyUserIdWithdefault(), maxId)
                .observeOn(Schedulers.io())
                .map(petInfoBeans -> {
                    // On refresh the whole table is emptied before this page is inserted, so rows
                    // missing from the fresh first page do not linger. On load-more, earlier pages
                    // stay and this page joins them.
                    if (!isLoadMore) {
                        mPetInfoBeanGreenDao.clearTable();
                    }
                    for (PetInfoBean petInfoBean : petInfoBeans) {
                        List<PetDeviceBean> devices = petInfoBean.getDevices();
                        if (devices != null && !devices.isEmpty()) {
                            for (PetDeviceBean device : devices) {
                                // Every device of every pet passes through handleDate before
                                // storing, so both the cache and the view get the processed beans.
                                // Pets with a null or empty device list are skipped.
                                device.handleDate();
                            }
                        }
                    }
                    mPetInfoBeanGreenDao.insertOrReplaceInTx(petInfoBeans);
                    // The application-wide current list is set to this batch on refresh, and to
                    // all cached pages on load-more.
                    AppApplication.setCurrentPetList(isLoadMore ? mPetInfoBeanGreenDao.getMultiDataFromCache() : petInfoBeans);
                    return petInfoBeans;
                })

                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(new Subscriber<List<PetInfoBean>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures of the request and of the map step, database writes included,
                        // arrive here. On a refresh the table may already be empty by then.
                        mRootView.onResponseError(e, isLoadMore);
                    }

                    @Override
                    public void onNext(List<PetInfoBean> listBaseJson) {
                        mRootView.onNetResponseSuccess(listBaseJson, isLoadMore);
                    }
                });
        addSubscrebe(rxSubscribe);
    }


    @Override
    public void requestCacheData(Long maxId, final boolean isLoadMore) {
        Subscription subscription = Single.create(new Single.OnSubscribe<List<PetInfoBean>>() {
            @Override
            public void call(SingleSubscriber<? super List<PetInfoBean>> singleSubscriber) {

                List<PetInfoBean> userCommentBeens = mPetInfoBeanGreenDao.getMultiDataFromCache();
                // A null DAO result becomes an empty list, so onCacheResponseSuccess never
                // receives null.
                if (userCommentBeens == null) {
                    userCommentBeens = new ArrayList<>();
                }
                singleSubscriber.onSuccess(userCommentBeens);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<List<PetInfoBean>>() {
                    @Override
                    protected void onSuccess(List<PetInfoBean> data) {
                        mRootView.onCacheResponseSuccess(data, isLoadMore);
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void deletePet(int position) {
        // The pet id is read from the view's list at position when the request is built. An index
        // outside that list throws here, before anything is sent.
        Subscription subscription = mPetRepository.deletePetInfo(mRootView.getListDatas().get(position).getId())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        // Subscribers to the event_pet_info_update tag receive the deleted pet's
                        // bean, which is posted before the bean is removed from the list.
                        EventBus.getDefault().post(mRootView.getListDatas().get(position),"event_pet_info_update");
                        PetInfoBean listData = mRootView.getListDatas().get(position);
                        if (listData != null){
                            List<PetDeviceBean> devices = listData.getDevices();
                            if (devices != null && !devices.isEmpty()){
                                // Each device of the deleted pet is released by its MAC. Bluetooth
                                // ones leave FastBleManager's connect list and are then
                                // disconnected. MQTT ones lose their app/ plus MAC topic
                                // subscription. Any other type is left as it is.
                                for (PetDeviceBean device : devices) {
                                    // type 1: Bluetooth device, type 2: MQTT device
                                    switch (device.getType()){
                                        case 1:
                                            FastBleManager.getInstance().removeConnectDevice(device.getMac());
                                            FastBleManager.getInstance().disconnect(device.getMac());
                                            break;
                                        case 2:
                                            MqttManager.getInstance().unsubscribe("app/" + device.getMac());
                                            break;
                                    }
                                }
                            }
                        }
                        // Removal comes last, so each get(position) above still returns the
                        // deleted pet. refreshData then redraws the list without it.
                        mRootView.getListDatas().remove(position);
                        mRootView.refreshData();
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        // Thrown exceptions, unlike server failures that carry a message, show the
                        // fixed network error string.
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.error_net_not_work));
                    }
                });
        addSubscrebe(subscription);
    }

    @Override
    public void sharePet(Long userId, int position) {
        Subscription subscription = mPetRepository.sharePet(userId,mRootView.getListDatas().get(position).getId())
                .observeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribeForV2<Object>() {
                    @Override
                    protected void onSuccess(Object data) {
                        ToastUtils.showToast(mContext.getString(R.string.share_sccuess));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        mRootView.showSnackErrorMessage(message);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.showSnackErrorMessage(mContext.getString(R.string.error_net_not_work));
                    }
                });
        addSubscrebe(subscription);
    }
}
