/*
 * Feeder settings screen that shows one pet device's state and sends setting changes through the
 * presenter. initData reads the pet and device beans from the arguments, then asks the presenter
 * for cached settings and for live settings. setFeederSet stores the returned bean, caches it in
 * the database and refreshes every control. Click handlers change fields on that same bean and
 * send it with a command type: 91 for the manual-feed and LED flags, 93 for calibration. Device
 * name, time sync, desiccant reset, factory reset and deletion go through dedicated presenter
 * calls.
 */
package com.torraren.smart.modules.device.feeder.set;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.FeederSetBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.WebsiteInfoBean;
import com.torraren.smart.modules.device.feeder.plan.FeederPlanActivity;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.modules.settings.aboutus.CustomWEBActivity;
import com.torraren.smart.mqtt.MqttManager;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.torraren.smart.widget.dialog.EditDialog;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.widget.button.CombinationButton;
import com.zhiyicx.common.utils.ActivityHandler;
import com.zhiyicx.common.utils.SharePreferenceUtils;
import com.zhiyicx.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class FeederSetFragment extends TSFragment<FeederSetContract.Presenter> implements FeederSetContract.View {
    @BindView(R.id.iv_head_icon)
    ImageView mHeadImg;
    @BindView(R.id.tv_device_name)
    TextView mDeviceNameText;
    @BindView(R.id.tv_device_mac)
    TextView mDeviceMacText;
    @BindView(R.id.tv_device_online)
    TextView mDeviceOnlineText;
    @BindView(R.id.tv_device_version)
    TextView mDeviceVersionText;
    @BindView(R.id.bt_device_name)
    CombinationButton mDeviceNameBtn;
    @BindView(R.id.bt_desiccant_remaining_life)
    CombinationButton mDesiccantBtn;
    @BindView(R.id.bt_food_calibration)
    CombinationButton mCalibrationBtn;
    @BindView(R.id.bt_time_zone)
    CombinationButton mTimeZoneBtn;
    @BindView(R.id.bt_delete_device)
    CombinationButton mDeleteDeviceBtn;
    @BindView(R.id.switch_manual_feeding)
    CheckBox mManualFeedingCheckBox;
    @BindView(R.id.switch_indicator_light)
    CheckBox mIndicatorLightCheckBox;
    /**
     * Set from the arguments in initData; its id is the pet id sent when deleting the device.
     */
    private PetInfoBean mPetInfoBean;
    /**
     * Source of the MAC, device id and password used in every presenter call on this screen.
     */
    private PetDeviceBean mPetDeviceBean;
    /**
     * Shared working copy: replaced by each setFeederSet and mutated by the click handlers before
     * being sent, so a click sends the latest loaded values plus the one change.
     */
    private FeederSetBean mFeederSetBean;

    public static FeederSetFragment newInstance(Bundle bundle) {
        FeederSetFragment fragment = new FeederSetFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.device_feeder_setting);
    }

    @Override
    protected boolean needCenterLoadingDialog() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_pet_feeder;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getArguments() != null) {
            mPetInfoBean = getArguments().getParcelable(IntentExtra.PET_INFO_DATA);
            mPetDeviceBean = getArguments().getParcelable(IntentExtra.PET_DEVICE_DATA);
            // Both beans are required by every later call, so the screen closes instead of running
            // without them.
            if (mPetInfoBean == null || mPetDeviceBean == null) {
                getActivity().finish();
                return;
            }
            Glide.with(mHeadImg.getContext())
                    .load(mPetInfoBean.getAvatar())
                    .into(mHeadImg);
            mDeviceNameText.setText(mPetInfoBean.getName());
            mDeviceMacText.setText(getString(R.string.device_mac,mPetDeviceBean.getMac()));
            mDeviceNameBtn.setRightText(mPetDeviceBean.getName());
        }
        // Starts as an empty bean so the click handlers have an object to edit before any settings
        // arrive.
        mFeederSetBean = new FeederSetBean();
        if (mPresenter != null) {
            // The cached settings are requested first, then the live settings from the device;
            // either can end in setFeederSet.
            mPresenter.getDBDeviceSetBean(mPetDeviceBean.getMac());
            mPresenter.getFeederSet(mPetDeviceBean.getMac());
        }
    }

    @Override
    public void setDeviceName(String deviceName) {
        mDeviceNameBtn.setRightText(deviceName);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void setFeederSet(FeederSetBean feederSetBean) {
        mFeederSetBean = feederSetBean;
        // Every received settings bean is written to the local cache under this device's MAC.
        mPresenter.saveDeviceSetBeanToDB(mPetDeviceBean.getMac(),feederSetBean);

        // remaining desiccant life: 90 minus the seconds elapsed since it was installed
        long ppp = (System.currentTimeMillis() / 1000 - feederSetBean.getDesTime()) / 86400; // days
        // Example: if the install time was 10 days ago, ppp is 10 and v is 80.
        long v = 90 - ppp;

        showOnline();
        mDeviceVersionText.setText(getString(R.string.device_feeder_setting_firmware_version_format, feederSetBean.getVersion()));
        // Values above 90 (install time in the future) and below 0 (older than 90 days) both show
        // as 0.
        mDesiccantBtn.setLeftText(getString(R.string.feeder_setting_desiccant_remaining_life, String.valueOf((v> 90 || v < 0) ? 0 : v)));
        mManualFeedingCheckBox.setChecked(feederSetBean.getManualFeed() == 1);
        mIndicatorLightCheckBox.setChecked(feederSetBean.getLed() == 1);
        mCalibrationBtn.setRightText(String.valueOf(feederSetBean.getAdjust()));
        // The time zone value is split into hours and minutes, e.g. 330 shows as 05:30; Math.abs
        // drops the sign, so -300 shows as 05:00.
        mTimeZoneBtn.setRightText(
                String.format("%02d:%02d",
                        Math.abs(mFeederSetBean.getTimeZone() / 60),
                        Math.abs(mFeederSetBean.getTimeZone() % 60)));
    }

    @Override
    public void deleteDeviceSuccess() {
        ActivityHandler.getInstance().removeActivity(FeederPlanActivity.class);
        startActivity(new Intent(getActivity(), HomeActivity.class));
        getActivity().finish();
    }

    @Override
    public void deleteDeviceError() {
        // Re-enables the delete button that the delete confirmation disabled, so the user can
        // retry.
        mDeleteDeviceBtn.setEnabled(true);
    }

    @OnClick(R.id.bt_device_name)
    void onDeviceNameClick() {
        new EditDialog.Builder(getActivity())
                .setContentStr(mDeviceNameBtn.getRightText())
                .setConfirmStr(getString(R.string.confirm), (dialog -> {
                    String text = dialog.getEditString();
                    // 这里可以验证有效性
                    if (text.isEmpty()) {
                        ToastUtils.showToast("设备名不能为空");
                        return;
                    }
                    mPresenter.changeDeviceName(mPetDeviceBean.getDeviceId(),text,mPetDeviceBean.getPassword());
                    dialog.dismiss();
                }))
                .setCancel(getString(R.string.click_wrong), Dialog::dismiss)
                .build()
                .show();
    }

    @OnClick(R.id.bt_device_help)
    void onDeviceHelpClick() {
        // Uses the first device-help entry of type 1 from the cached website info; with no cache,
        // no list or no match, url stays null.
        WebsiteInfoBean websiteInfo = (WebsiteInfoBean)
                SharePreferenceUtils.getObject(getContext(), "website");

        String url = null;
        if (websiteInfo != null && websiteInfo.getDeviceHelp() != null) {
            for (WebsiteInfoBean.DeviceHelp deviceHelp : websiteInfo.getDeviceHelp()) {
                if (deviceHelp.getType() == 1) {
                    url = deviceHelp.getUrl();
                    break;
                }
            }
        }

        // A null url falls back to a fixed instructions page.
        CustomWEBActivity.startToWEBActivity(getActivity(),
                url == null ? "http://devtest.feeder-docs.example/instructions.html" : url,
                getString(R.string.instructions_for_use));

    }

    @OnClick(R.id.bt_time_zone)
    void onTimeZoneClick() {

        Calendar instance = Calendar.getInstance(Locale.getDefault());
        // ZONE_OFFSET plus DST_OFFSET is the current offset in milliseconds, daylight saving included.
        int i = instance.get(Calendar.ZONE_OFFSET) + instance.get(Calendar.DST_OFFSET);
        // Converted to minutes so half-hour zones are kept. For example, 19,800,000 ms (+5:30)
        // gives 330 minutes.
        int minutes = i / 60 / 1000;
        // Sends the phone's current epoch seconds and its UTC offset in minutes, so the device
        // clock and zone follow the phone.
        mPresenter.syncFeederTime(mPetDeviceBean.getMac(),System.currentTimeMillis() / 1000,minutes);
    }

    @OnClick(R.id.switch_auto_feeding)
    void onAutoFeedingClick() {
        // Command 91 carries both the manual-feed and LED flags, so both are filled from the
        // checkboxes before sending.
        mFeederSetBean.setManualFeed(!mManualFeedingCheckBox.isChecked() ? 1 : 0);
        mFeederSetBean.setLed(mIndicatorLightCheckBox.isChecked() ? 1 : 0);
        // 改变人工喂食
        mPresenter.updateFeederSetUp(mPetDeviceBean.getMac(), 91, mFeederSetBean);
    }

    @OnClick(R.id.switch_indicator_light)
    void onIndicatorLightClick() {
        // Same command 91 as the manual-feed handler, so the other flag is copied unchanged from
        // its checkbox.
        mFeederSetBean.setManualFeed(mManualFeedingCheckBox.isChecked() ? 1 : 0);
        mFeederSetBean.setLed(!mIndicatorLightCheckBox.isChecked() ? 1 : 0);
        // 改变人工指示灯
        mPresenter.updateFeederSetUp(mPetDeviceBean.getMac(), 91, mFeederSetBean);
    }

    @OnClick(R.id.bt_reset)
    void onResetClick() {

        // The factory reset is sent only after confirmation; cancel closes the dialog without a
        // presenter call.
        new ConfirmDialog.Builder(getContext())
                .setTitleStr(getString(R.string.device_factory_reset))
                .setContentStr(getString(R.string.device_confirm_factory_reset_tip))
                .setConfirmStr(getString(R.string.confirm), dialog -> {
                    mPresenter.factoryReset(mPetDeviceBean.getMac());
                    dialog.dismiss();
                })
                .setCancel(getString(R.string.click_wrong), Dialog::cancel)
                .build()
                .show();
    }

    @OnClick(R.id.bt_food_calibration)
    void onCalibrationClick() {
        // The picker offers calibration values 1 through 12.
        List<Integer> labels = new ArrayList<>();
        for (int i = 1; i <= 12; i++) {
            labels.add(i);
        }
        OptionsPickerView optionsPickerView = new OptionsPickerBuilder(getActivity(), (options1, options2, options3, v) -> {
                // options1 is the picked index, so index 0 stores 1 and index 11 stores 12;
                // command 93 then sends the bean.
                mFeederSetBean.setAdjust(labels.get(options1));
                mPresenter.updateFeederSetUp(mPetDeviceBean.getMac(), 93, mFeederSetBean);
        })
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.white))
                .setCancelColor(getResources().getColor(R.color.white))
                .setTitleBgColor(getResources().getColor(R.color.secondaryColor))
                .setBgColor(getResources().getColor(R.color.white))
                .build();
        optionsPickerView.setPicker(labels);
        // options hold the values 1..12, so the selected index is the value minus one
        optionsPickerView.setSelectOptions(mFeederSetBean == null ? 0 : Math.max(0, mFeederSetBean.getAdjust() - 1));
        optionsPickerView.show();
    }

    @OnClick(R.id.bt_remaining_life_align)
    void onDesClick() {

        new ConfirmDialog.Builder(getActivity())
                .setTitleStr("复位")
                .setContentStr("确认复位干燥剂安装时间？")
                .setConfirmStr(getString(R.string.confirm), (dialog -> {
                    // The new install time is in epoch seconds, the same unit setFeederSet
                    // subtracts from the current time.
                    mPresenter.desTime(mPetDeviceBean.getMac(), System.currentTimeMillis() / 1000);
                    dialog.dismiss();
                }))
                .setCancel(getString(R.string.click_wrong), Dialog::dismiss)
                .build()
                .show();
    }

    @OnClick(R.id.bt_delete_device)
    void onDeleteDeviceClick() {
        new ConfirmDialog.Builder(getActivity())
                .setTitleStr(getString(R.string.device_leash_delete_title))
                .setContentStr(getString(R.string.device_leash_delete_content_hint))
                .setConfirmStr(getString(R.string.delete), (dialog -> {
                    // The button stays disabled until deleteDeviceError re-enables it, which
                    // blocks a second request while one is pending.
                    mPresenter.deleteDevice(mPetInfoBean.getId(),mPetDeviceBean.getDeviceId(),mPetDeviceBean.getMac());
                    mDeleteDeviceBtn.setEnabled(false);
                    dialog.dismiss();
                }))
                .setCancel(getString(R.string.click_wrong), Dialog::dismiss)
                .build()
                .show();
    }

    /**
     * The MQTT connection state for this MAC sets both the label and its color; it is read
     * separately for each.
     */
    private void showOnline() {
        mDeviceOnlineText.setText(getString(MqttManager.getInstance().isConnected(mPetDeviceBean.getMac()) ?
                R.string.device_online : R.string.device_offline));
        mDeviceOnlineText.setTextColor(getResources().getColor(MqttManager.getInstance().isConnected(mPetDeviceBean.getMac()) ?
                R.color.device_online : R.color.device_offline));
    }

}
