/*
 * Builds and checks framed packets: two 0xAA header bytes, a payload, then one checksum byte. The
 * checksum is the sum of all earlier bytes, taken modulo 255 and masked with 0xEE. setWifi splits
 * the SSID and password into 14-byte chunks and frames each chunk into a 20-byte packet.
 */
package com.torraren.smart.ble;

import android.util.Log;

import com.zhiyicx.common.utils.ConvertUtils;

import java.util.Arrays;

public class TorraRenBLeTool {
    private static final String TAG = TorraRenBLeTool.class.getSimpleName();
    /**
     * 校验
     * @param data
     * @param index
     * @return
     */
    public static boolean checkData(byte[] data, int index) {
        // index is the position of the checksum byte, checked against the bytes before it; null,
        // empty or out-of-range input returns false.
        if (data == null) {
            return false;
        }
        if( data.length <= 0 || index >= data.length){
            return false;
        }
        Log.e(TAG, "key" + String.valueOf(data[index]&0xFF));
        return (getCheckData(data, index)&0xFF) == (data[index]&0xFF);
    }

    /**
     * 获取校验参数
     * @param data
     * @return
     */
    private static byte getCheckData(byte[] data, int index){
        // Example: bytes AA AA 01 sum to 341; 341 % 255 is 86 (0x56), and 0x56 & 0xEE gives 0x46,
        // which is 70.
        int answer = 0;
        for (int i = 0; i < index; i++) {
            answer += (data[i]&0xFF);
        }
        Log.e(TAG, "所有参数的总和" + String.valueOf(answer));
        answer = answer % 255;
        answer = answer & 0xEE;
        Log.e(TAG, "校验参数" + String.valueOf(answer));
        return (byte) answer;
    }

    /**
     * 获取协议格式发送数据包
     * 0 ~ 1 0xAA
     * 2 ~ data.length + 1 数据
     * 最后一位 校验参数
     * @param data
     * @return
     */
    private static byte[] getSendData(byte[] data) {
        // Passing the full length sums the still-zero last slot, so the checksum covers exactly
        // the header and payload.
        byte [] sendData = new byte[data.length + 3];
        sendData[0] = (byte) 0xAA;
        sendData[1] = (byte) 0xAA;
        System.arraycopy(data,0,sendData,2,data.length);
        sendData[sendData.length - 1] = (byte) (getCheckData(sendData, sendData.length));
        return sendData;
    }

    /**
     * 获取请求wifi信息
     * @return
     */
    public static byte[] setWifi(String ssid, String psd) {
        byte[] bSsid =  ssid.getBytes();
        byte[] bPsd = psd.getBytes();
        // The total counts the zero byte that separates SSID from password. A 4-byte SSID and an
        // 8-byte password give 13, which is one packet and 20 output bytes.
        int all = (bSsid.length + 1) + bPsd.length;
        int packets = (all + 13) / 14;
        byte[] wfiData = new byte[20 * packets];
        byte[] wifiMsg = new byte[14 * packets];
        System.arraycopy(bSsid,0, wifiMsg, 0, bSsid.length);
        wifiMsg[bSsid.length] = 0;
        System.arraycopy(bPsd,0, wifiMsg, bSsid.length+1, bPsd.length);
        for (int i = 0; i < packets; i++) {
            // Each payload holds 17 bytes: the command 0x01, the total length, the packet index
            // and 14 zero-padded message bytes, which become 20 bytes after framing.
            byte[] sendData = new byte[17];
            sendData[0] = 0x01;
            sendData[1] = (byte) (all);
            sendData[2] = (byte) i;
            System.arraycopy(wifiMsg, i * 14, sendData, 3, 14);
            byte[] bytes = getSendData(sendData);
            Log.e(TAG, "包:" + i);
            System.arraycopy(bytes, 0, wfiData, i * 20, bytes.length);
        }
        Log.e(TAG, "ssid:" + Arrays.toString(bSsid));
        Log.e(TAG, "ssid:" + ConvertUtils.bytes2HexString(bSsid));
        return wfiData;
    }
}
