/*
 * Callback contract reporting written bytes or an integer write failure code.
 */
package com.torraren.smart.ble;

public interface BleWriterCallback {
    void writeSuccess(byte[] bytes);
    void writeError(int errorCode);
}
