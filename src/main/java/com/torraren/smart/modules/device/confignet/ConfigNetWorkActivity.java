/*
 * Wi-Fi setup screen that collects an SSID and password and passes them to BindFeederActivity. On
 * resume it either asks the user to enable Wi-Fi or fills in the connected SSID, along with any
 * password cached in MMKV under "bind_device_wifi_info", and starts a scan. A receiver registered
 * in onCreate and removed in onDestroy rebuilds mWifiList from scan results. The text handlers
 * enable Next, and the click handler saves the pair to MMKV before navigating.
 */
package com.torraren.smart.modules.device.confignet;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.blankj.utilcode.util.NetworkUtils;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.WifiListBean;
import com.torraren.smart.modules.base.BaseActivity;
import com.torraren.smart.modules.device.feeder.bind.BindFeederActivity;
import com.torraren.smart.utils.NetworkUtil;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

/**
 * 进行 wifi 配置的页面
 */

public class ConfigNetWorkActivity extends BaseActivity {

    //wifi 连接管理器
    private WifiManager mWifiManager;
    private ConnectivityManager mConnectivityManager;

    //扫描到的 wifi 列表
    private List<ScanResult> mWifiList = new ArrayList<>();

    @BindView(R.id.edit_wifi)
    EditText mWifiEdit;

    @BindView(R.id.edit_password)
    EditText mPwdEdit;

    @BindView(R.id.btn_next)
    Button mNextBtn;

    /**
     * Loaded once in onCreate, so passwords saved later by onNextClick are only seen here after
     * the activity is recreated.
     */
    private WifiListBean mWifiListBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activiyt_config_network);
        ButterKnife.bind(this);

        // The receiver can fire before onPostCreate sets mWifiManager; refreshLocalWifiListData
        // guards against that null.
        wifiReceiver();
        mWifiListBean = MMKV.defaultMMKV().decodeParcelable("bind_device_wifi_info", WifiListBean.class);

    }

    /**
     * onPostCreate runs after onCreate and before onResume, so getSSID and startScan in onResume
     * always see both managers.
     */
    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mWifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        mConnectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /**
     * Runs again on return from system Wi-Fi settings, so the check repeats and the dialog shows
     * each time Wi-Fi is still off.
     */
    @Override
    protected void onResume() {
        super.onResume();

        //查看当前手机是否打开了 wifi, 如果没有打开就引导用户去设置中打开
        if (!NetworkUtils.getWifiEnabled()) {
            new ConfirmDialog.Builder(this)
                    .setTitleStr(getString(R.string.device_config_network_please_connect_wifi))
                    .setContentStr(getString(R.string.device_config_network_please_open_wifi))
                    .setConfirmStr(getString(R.string.go_to_settings), dialog -> {
                        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                        dialog.dismiss();
                    })
                    .setCancel(getString(R.string.cancel), dialog -> dialog.dismiss())
                    .build()
                    .show();
        } else {
            //如果已经打开了 wifi, 那么就扫面附近所有的 wiFi 列表
            getSSID();
            // Scan results arrive asynchronously as the SCAN_RESULTS_AVAILABLE_ACTION broadcast
            // handled by the receiver.
            mWifiManager.startScan();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private NetWorkReceiver mNetWorkReceiver;

    private void wifiReceiver() {
        mNetWorkReceiver = new NetWorkReceiver();
        IntentFilter intentFilter = new IntentFilter();

        // "wifi_state" is a custom action, not one of the WifiManager constants below.
        intentFilter.addAction("wifi_state");                       //wifi开启与否
        intentFilter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION);   //wifi列表
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);   //网络状态
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);   //wifi状态

        intentFilter.addAction(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION);
        registerReceiver(mNetWorkReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mNetWorkReceiver != null) {
            unregisterReceiver(mNetWorkReceiver);
        }
    }

    /**
     * 监听内部类
     */
    public class NetWorkReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context arg0, Intent intent) {
            if (TextUtils.equals("wifi_state", intent.getAction())) {
                intent.getIntExtra("wifi_state", 0);
            } else if (TextUtils.equals(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION, intent.getAction())) {
                //在 wifi 有了扫描结果的时候执行
                refreshLocalWifiListData();
            } else if (TextUtils.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION, intent.getAction())) {
                refreshLocalWifiListData();
            } else if (TextUtils.equals(WifiManager.WIFI_STATE_CHANGED_ACTION, intent.getAction())) {

            } else if (TextUtils.equals(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION, intent.getAction())) {
            }
        }
    }

    /**
     * 每当本地 wifi 列表有改变的时候，需要执行这个方法以更新
     */
    private void refreshLocalWifiListData() {
        // mWifiManager is null if a broadcast arrives before onPostCreate.
        if (mWifiManager == null) {
            return;
        }
        mWifiList.clear();
        List<ScanResult> scanResults = mWifiManager.getScanResults();
        // If connected, every result is added here and then removed from scanResults, so addAll
        // adds nothing. If not connected, nothing is added here and addAll adds them all. Either
        // way, mWifiList ends with every scan result in scan order.
        for (ScanResult scanResult : scanResults) {
            if (!NetworkUtils.isConnected()) {
                continue;
            }

            mWifiList.add(scanResult);
        }

        for (ScanResult wifiResult : mWifiList) {
            scanResults.remove(wifiResult);
        }
        mWifiList.addAll(scanResults);
    }


    /**
     * Next is enabled only when both fields are non-empty. Each handler checks its new text
     * against the other field's current text. Whitespace counts as non-empty here, although the
     * SSID is trimmed on click.
     */
    @OnTextChanged(value = R.id.edit_wifi, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onWiFiTextChanged(CharSequence charSequence) {
        boolean enabled = !charSequence.toString().isEmpty()
                && !mPwdEdit.getText().toString().isEmpty();
        mNextBtn.setEnabled(enabled);
    }

    @OnTextChanged(value = R.id.edit_password, callback = OnTextChanged.Callback.TEXT_CHANGED)
    void onPsdTextChanged(CharSequence charSequence) {
        boolean enabled = !charSequence.toString().isEmpty()
                && !mWifiEdit.getText().toString().isEmpty();
        mNextBtn.setEnabled(enabled);
    }

    /**
     * 进入下一步，进行设备绑定
     */
    @OnClick(R.id.btn_next)
    void onNextClick() {
        // The SSID is trimmed, the password kept as typed, and both saved before navigating, so
        // the same SSID gets its password prefilled next time.
        String ssid = mWifiEdit.getText().toString().trim();
        String password = mPwdEdit.getText().toString();
        saveWifiPassword(ssid, password);
        // The pet info extra is forwarded as received; the cast picks the Parcelable overload of
        // putExtra, and a missing extra is passed on as null.
        startActivity(new Intent(this, BindFeederActivity.class)
                .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) getIntent().getParcelableExtra(IntentExtra.PET_INFO_DATA))
                .putExtra("ssid", ssid)
                .putExtra("password", password));
    }


    /**
     * 获取当前已经的连接的wifi的 ssid
     */
    private void getSSID() {
        // If no SSID is read, both fields keep their text. The setText calls fire the text-changed
        // handlers, so Next is re-evaluated.
        mConnectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        String ssid = NetworkUtil.getCurrentWifiSSID(this);
        if (ssid == null) {
            return;
        }
        mWifiEdit.setText(ssid);
        if (mWifiListBean != null) {
            // Looked up by the exact SSID string returned by NetworkUtil.
            String password = mWifiListBean.getWifiPasswordForName(ssid);
            mPwdEdit.setText(password);
        }
    }

    /**
     * 保存设备 wifi 名称和密码到缓存
     */
    private void saveWifiPassword(String ssid, String password) {
        // Reads the store again instead of using mWifiListBean, so the write builds on what is
        // currently saved. An absent entry starts an empty list.
        WifiListBean wifiListBean =
                MMKV.defaultMMKV().decodeParcelable("bind_device_wifi_info", WifiListBean.class);
        if (wifiListBean == null) {
            wifiListBean = new WifiListBean(new ArrayList<>());
        }

        wifiListBean.addWifiInfo(ssid, password);
        MMKV.defaultMMKV().encode("bind_device_wifi_info", wifiListBean);
    }
}
