/*
 * Backs the leash settings screen: it loads and saves a device's settings locally, keyed by MAC
 * address, and asks the device repository to delete or rename a device, reporting back through
 * mRootView. Settings are stored as a JSON string inside a DeviceSetBean and converted to and from
 * PetLeashBean with the app-wide Gson instance. Network results arrive through BaseSubscribeForV2
 * callbacks, and a successful delete or rename posts a PetInfoBean on the EventBus under the tag
 * "event_pet_info_update". All dependencies are field-injected, so no method may run before
 * injection finishes.
 */
package com.torraren.smart.modules.device.leash.set;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.BaseSubscribeForV2;
import com.torraren.smart.data.beans.DeviceSetBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.PetLeashBean;
import com.torraren.smart.data.source.local.DeviceSetBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.mvp.BasePresenter;

import javax.inject.Inject;

import org.simple.eventbus.EventBus;

import rx.Single;
import rx.SingleSubscriber;
import rx.functions.Func1;

@FragmentScoped
public class LeashSetPresenter extends BasePresenter<LeashSetContract.View> implements LeashSetContract.Presenter {

  @Inject
  PetDeviceRepository mPetLeashRepository;
  @Inject
  PetInfoBeanGreenDaoImpl mPetInfoBeanGreenDaoImpl;
  @Inject
  DeviceSetBeanGreenDaoImpl mDeviceSetBeanGreenDaoImpl;

  @Inject
  LeashSetPresenter(LeashSetContract.View rootView) {
    super(rootView);
  }

  @Override
  public void getLeashSetBean(String deviceMac) {
    // With no subscribeOn, the Single runs synchronously on the calling thread, including the
    // database read.
    Single.create(new Single.OnSubscribe<DeviceSetBean>() {
      @Override
      public void call(SingleSubscriber<? super DeviceSetBean> singleSubscriber) {
        DeviceSetBean devicesetBean = mDeviceSetBeanGreenDaoImpl.getDeviceSetBeanForMac(deviceMac);
        singleSubscriber.onSuccess(devicesetBean);
      }
    }).map(new Func1<DeviceSetBean, PetLeashBean>() {
      @Override
      public PetLeashBean call(DeviceSetBean deviceSetBean) {
        // The inverse of the toJson call in saveLeashSetBean, so a saved bean reads back with the
        // same field values.
        return AppApplication.AppComponentHolder.getAppComponent().gson().fromJson(deviceSetBean.getJsonStr(), PetLeashBean.class);
      }
    }).subscribe(new SingleSubscriber<PetLeashBean>() {
      @Override
      public void onSuccess(PetLeashBean petLeashBean) {
        mRootView.setPetLeashBean(petLeashBean);
      }

      // A failed lookup or parse ends here, and the view then receives no bean.
      @Override
      public void onError(Throwable error) {

      }
    });
  }

  @Override
  public void saveLeashSetBean(String deviceMac, PetLeashBean leashBean) {
    Single.create(new Single.OnSubscribe<DeviceSetBean>() {
      @Override
      public void call(SingleSubscriber<? super DeviceSetBean> singleSubscriber) {
        String deviceSetBean = AppApplication.AppComponentHolder.getAppComponent().gson().toJson(leashBean);
        // The new row carries only the MAC and the JSON text; no other columns are set here.
        DeviceSetBean devicesBean = new DeviceSetBean();
        devicesBean.setMac(deviceMac);
        devicesBean.setJsonStr(deviceSetBean);
        mDeviceSetBeanGreenDaoImpl.insertOrReplace(devicesBean);
        singleSubscriber.onSuccess(devicesBean);
      }
    }).subscribe(new SingleSubscriber<DeviceSetBean>() {
      @Override
      public void onSuccess(DeviceSetBean deviceSetBean) {

      }

      @Override
      public void onError(Throwable error) {

      }
    });
  }

  @Override
  public void deleteDevice(Long petId, Long deviceId) {
    mPetLeashRepository.deleteDevice(petId, deviceId).
        subscribe(new BaseSubscribeForV2<Object>() {
          @Override
          protected void onSuccess(Object data) {
            // The event carries a fresh, empty PetInfoBean; the tag is what routes it to
            // subscribers.
            EventBus.getDefault().post(new PetInfoBean(), "event_pet_info_update");
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.clean_success));
            mRootView.deleteDeviceSuccess();
          }

          @Override
          protected void onFailure(String message, int code) {
            // Failure reported by the server: its own message is shown and the view takes its
            // delete-error path.
            mRootView.showSnackErrorMessage(message);
            mRootView.deleteDeviceError();
          }

          @Override
          protected void onException(Throwable throwable) {
            // No usable response at all, so a generic network-error string is shown instead of a
            // server message.
            mRootView.showSnackErrorMessage(mContext.getString(R.string.error_net_not_work));
            mRootView.deleteDeviceError();
          }
        });
  }

  @Override
  public void changeDeviceName(Long id, String newName) {
    // Only the new name is passed; the other three arguments are null, and what null means for
    // them is up to the repository.
    mPetLeashRepository.updateDevice(id,  null,null, newName,null).subscribe(new BaseSubscribeForV2<Object>() {
      @Override
      protected void onSuccess(Object data) {
        // 更新 宠物信息
        EventBus.getDefault().post(new PetInfoBean(), "event_pet_info_update");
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

  }
}
