/*
 * Callback contract reporting a connected device or an integer failure code.
 */
package com.torraren.smart.ble;

import com.clj.fastble.data.BleDevice;

public interface BleConnectCallback {
    void connectSuccess(BleDevice bleDevice);
    void connectError(int errorCode);

}
