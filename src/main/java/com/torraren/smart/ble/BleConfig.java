/*
 * Holds the UUID strings for the BLE channels of two device families: scan, service, notify and
 * write for the feeder and for the leash, plus a generic set and the standard notification
 * descriptor. BluetoothBLE reads the generic set and the descriptor.
 */
package com.torraren.smart.ble;

public class BleConfig {

    //喂食器蓝牙配置
    //serviceUUID
    public static final String UUID_FEEDER_SCAN = "00000000-0086-8611-0002-013717033460";
    public static final String UUID_FEEDER_SERVICE = "00008880-0086-8611-0002-013717033460";
    public static final String UUID_FEEDER_NOTIFY = "00008881-0086-8611-0002-013717033460";

    //写数据专用通道
    public static final String UUID_FEEDER_WRITE = "00008882-0086-8611-0002-013717033460";

    // leash时候读写通道
    public static final String UUID_LEASH_SCAN = "00000000-0086-8611-3253-013717033460";
    public static final String UUID_LEASH_SERVICE = "00008880-0086-8611-3253-013717033460";
    public static final String UUID_LEASH_NOTIFY = "00008881-0086-8611-3253-013717033460";
    public static final String UUID_LEASH_WRITE = "00008882-0086-8611-3253-013717033460";


    /**
     * Same strings as the leash service, notify and write UUIDs, so code using this set talks to
     * the leash channels.
     */
    public static final String UUID_NOTIFY = "00008881-0086-8611-3253-013717033460";
    public static final String UUID_SERVICE = "00008880-0086-8611-3253-013717033460";
    public static final String UUID_WRITE = "00008882-0086-8611-3253-013717033460";


    //描述符 0x2902 用于发送通知
    public static final String UUID_NOTIFY_DESCRIPTOR = "00002902-0000-1000-8000-00805f9b34fb";
}
