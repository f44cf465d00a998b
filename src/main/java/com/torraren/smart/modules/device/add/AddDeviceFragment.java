/*
 * Lets the user choose a leash or a feeder to add, checks that choice's preconditions, then opens
 * the matching setup screen. A leash needs both Bluetooth permissions, no walk in progress and GPS
 * on, and then goes to BluetoothSearchActivity. A feeder needs only GPS on, and then goes to
 * ConfigNetWorkActivity. If GPS is off, a dialog opens location settings with a request code for
 * each device, and onActivityResult checks GPS again to resume the right flow.
 */
package com.torraren.smart.modules.device.add;

import android.Manifest;
import android.content.Intent;
import android.os.Parcelable;
import android.provider.Settings;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.modules.device.bluetooth.BluetoothSearchActivity;
import com.torraren.smart.modules.device.confignet.ConfigNetWorkActivity;
import com.torraren.smart.modules.device.leash.walk.WalkManager;
import com.torraren.smart.utils.LocationUtils;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.common.utils.ToastUtils;

import static android.app.Activity.RESULT_OK;

public class AddDeviceFragment extends TSFragment {

    @BindView(R.id.ll_add_leash)
    View mView;

    /**
     * Request code for the leash path. The feeder path uses this value plus one (0x401), so the
     * two returns from settings can be told apart.
     */
    private final int REQUEST_GPS_LOCATION = 0x400;//手机GPS

    @Override
    protected String setCenterTitle() {
        return getString(R.string.add_device);
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_add_device;
    }


    @OnClick(R.id.ll_add_leash)
    void onAddLeashClick() {
        // RxPermissions emits true only when both permissions are granted. A refusal gives false,
        // and the click then does nothing.
        new RxPermissions(getActivity()).request(Manifest.permission.BLUETOOTH_ADMIN,
                Manifest.permission.BLUETOOTH).subscribe(aBoolean -> {
            if (aBoolean) {
                // A leash cannot be added while a walk is running, so this shows a toast and
                // returns before the GPS check.
                if (WalkManager.getInstance().IsWalking()){
                    ToastUtils.showToast("当前正在遛弯,无法添加新的牵引绳");
                    return;
                }
                if (!LocationUtils.isGpsEnabled()) {
                    new ConfirmDialog.Builder(getActivity())
                            .setTitleStr(getString(R.string.device_please_open_gps_location))
                            .setContentStr(getString(R.string.device_open_gps_location_tip))
                            .setConfirmStr(getString(R.string.go_to_settings), dialog -> {
                                startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                        REQUEST_GPS_LOCATION);
                                dialog.dismiss();
                            }).setCancel(getString(R.string.cancel), dialog -> dialog.dismiss())
                            .build()
                            .show();
                } else {
                    goLeashBluetoothSearch();
                }
            }
        }, throwable -> {

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Moves on to the leash search only when GPS is enabled after the settings screen returns.
        if (requestCode == REQUEST_GPS_LOCATION && LocationUtils.isGpsEnabled()) {
            goLeashBluetoothSearch();
        } else if (requestCode == REQUEST_GPS_LOCATION + 1 && LocationUtils.isGpsEnabled()) {
            goBindFeeder();
        }
    }

    @OnClick(R.id.ll_add_feeder)
    void onAddFeederClick() {
        // Unlike the leash path, this path has no Bluetooth permission check and no walk check.
        if (!LocationUtils.isGpsEnabled()) {
            new ConfirmDialog.Builder(getActivity())
                    .setTitleStr(getString(R.string.device_please_open_gps_location))
                    .setContentStr(getString(R.string.device_open_gps_location_tip))
                    .setConfirmStr(getString(R.string.go_to_settings), dialog -> {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                                REQUEST_GPS_LOCATION + 1);
                        dialog.dismiss();
                    }).setCancel(getString(R.string.cancel), dialog -> dialog.dismiss())
                    .build()
                    .show();
        } else {
            goBindFeeder();
        }
    }

    /**
     * Passes the host activity's IntentExtra.DATA parcelable on under PET_INFO_DATA. The
     * Parcelable cast picks the matching putExtra overload, and a missing extra is passed on as
     * null.
     */
    private void goBindFeeder() {
        startActivity(new Intent(mActivity, ConfigNetWorkActivity.class)
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) mActivity.getIntent().getParcelableExtra(IntentExtra.DATA)));
    }

    private void goLeashBluetoothSearch(){
        // Forwards the pet data the same way as goBindFeeder, and also sets device_type to 1.
        startActivity(new Intent(mActivity, BluetoothSearchActivity.class)
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) mActivity.getIntent().getParcelableExtra(IntentExtra.DATA))
                .putExtra("device_type",1));
    }
}
