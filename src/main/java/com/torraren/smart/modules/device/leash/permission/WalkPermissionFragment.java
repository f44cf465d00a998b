/*
 * Shows whether the settings that walks rely on are in place, and lets the user change them. Each
 * onResume re-reads the fine location grant and, on API 23 and up, the battery optimization
 * exemption, then sets the labels' text and colors. The click handlers request location at
 * runtime, start the battery exemption flow, or open the app's system details page. A location
 * grant also updates the label at once through the request callback, while battery and background
 * changes only show after the next onResume.
 */
package com.torraren.smart.modules.device.leash.permission;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.torraren.smart.R;
import com.torraren.smart.utils.SettingUtils;
import com.zhiyicx.baseproject.base.TSFragment;

import rx.functions.Action1;

public class WalkPermissionFragment extends TSFragment {

    @BindView(R.id.tv_location_set)
    TextView mLocationSetTv;

    @BindView(R.id.layout_battery)
    View mBatteryLayout;
    @BindView(R.id.tv_battery_set)
    TextView mBatterySetTv;

    @BindView(R.id.tv_background_set)
    TextView mBackGroundSetTv;

    /**
     * The extras bundle becomes the fragment's arguments unchanged; a null bundle leaves the
     * fragment without arguments.
     */
    public static WalkPermissionFragment newInstance(Bundle bundle) {
        WalkPermissionFragment fragment = new WalkPermissionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.title_walk_permission_setting);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A grant shows the started text in the content color; a denial keeps the layout's own
        // text and only switches to the secondary color.
        if (mRxPermissions.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)){
            mLocationSetTv.setText(R.string.walk_permission_setting_started);
            mLocationSetTv.setTextColor(getColor(R.color.content_color));
        }else {
            mLocationSetTv.setTextColor(getColor(R.color.secondaryColor));
        }

        // Battery optimization exemptions exist from API 23, so older devices hide the whole row
        // instead of offering a setting they can't use.
        if (Build.VERSION.SDK_INT >= 23) {
            mBatteryLayout.setVisibility(View.VISIBLE);
            boolean isIgnoring = SettingUtils.isIgnoreBatteryOptimization(getContext());
            mBatterySetTv.setText(getString(isIgnoring ? R.string.walk_permission_setting_started : R.string.walk_permission_setting_quick_settings));
            mBatterySetTv.setTextColor(getColor(isIgnoring ? R.color.content_color : R.color.secondaryColor));
        } else {
            mBatteryLayout.setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.tv_location_set)
    public void onLocationClick() {

        // Only a grant changes the label; a denial leaves it as it is. Clearing the background
        // happens only here, not in onResume, so a permission granted elsewhere keeps the original
        // background.
        mRxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Action1<Boolean>() {
                    @Override
                    public void call(Boolean aBoolean) {
                        if (aBoolean) {
                            mLocationSetTv.setText(getString(R.string.walk_permission_setting_started));
                            mLocationSetTv.setTextColor(getColor(R.color.content_color));
                            mLocationSetTv.setBackground(null);

                        }
                    }
                });

    }

    /**
     * Only reachable on API 23 and up, because onResume hides the battery row below that.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnClick(R.id.tv_battery_set)
    public void onBatteryClick() {
        SettingUtils.ignoreBatteryOptimization(getActivity());
    }

    @OnClick(R.id.tv_background_set)
    public void onBackgroundClick() {
        // Opens this app's system settings page
        Intent localIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.parse("package:" + mActivity.getPackageName()));
        startActivity(localIntent);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_walk_permission;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }


}
