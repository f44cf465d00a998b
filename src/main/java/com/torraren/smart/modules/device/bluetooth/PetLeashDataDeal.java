/*
 * Builds the byte frames sent to the leash device over Bluetooth and verifies the checksum on
 * received bytes. Each builder puts an opcode and its arguments into a payload, and getSendData
 * wraps it as two 0xAA bytes, the payload and one checksum byte. getCheckData computes that byte
 * the same way for outgoing frames and for checkData on incoming ones.
 */
package com.torraren.smart.modules.device.bluetooth;

import android.util.Log;

import com.torraren.smart.data.beans.PetLeashBean;

import java.util.Calendar;

/**
 * 遛狗绳需要下控的指令封装
 */
public class PetLeashDataDeal {
    private static final String TAG = "PetLeashDataDeal";
    /**
     * 设置参数
     */
    public static final int SEND_CMD_SET_PARAMS = 0x83;
    /**
     * 设置设备提醒模式
     */
    public static final int SEND_CMD_SET_CALL_REMIND = 0x82;
    /**
     * 同步时间
     */
    public static final int SEND_CMD_SYNC_TIME = 0x84;
    /**
     * 恢复出厂设置
     */
    public static final int SEND_CMD_FACTORY_RESET = 0x85;
    /**
     * 控制设备名称
     */
    public static final int SEND_CMD_SET_NAME = 0x80;
    /**
     * 打开或者关闭设备的遛狗插件
     */
    public static final int SEND_CMD_SET_WALK_DOG_START = 0x87;
    public static final int SEND_CMD_SET_WALK_DOG_END = 0x81;
    /**
     * 设备灯光效果设备
     */
    public static final int SEND_CMD_SET_LIGHT = 0x90;
    //获取状态
    public static final int SEND_CMD_GET_STATUS = 0x88;
    /**
     * 设备上报状态信息
     */
    public static final int CMD_UPDATE_STATUS = 0x01;
    /**
     * The two values above are opcodes for data coming from the device, not for frames built here.
     */
    public static final int CMD_BUTTON_EVENT = 0x02;

    /**
     * 校验 index 之前所有字节算出的校验码是否与 index 处的字节一致
     */
    public static boolean checkData(byte[] bytes, int index) {
        if (bytes == null) {
            return false;
        }
        if (bytes.length <= 0 || index >= bytes.length) {
            return false;
        }
        Log.e(TAG, "key" + String.valueOf(bytes[index] & 0xff));
        byte checkData = getCheckData(bytes, index);
        return (checkData & 0xff) == (bytes[index] & 0xff);
    }

    /**
     * Bytes are summed as unsigned values, the sum is taken modulo 0xff, and the result is masked
     * with 0xee. Example for getStatus: 0xAA+0xAA+0x88 = 476, 476 % 255 = 221 (0xDD), and 0xDD &
     * 0xEE = 0xCC.
     */
    private static byte getCheckData(byte[] bytes, int length) {
        int checkData = 0;
        int checksum = 0;
        //求所有参数的总和
        for (int i = 0; i < length; i++) {
            checkData += bytes[i] & 0xff;
        }
        Log.e(TAG, "所有参数的总和" + checkData);

        //求校验参数,这个参数是需要传回设备的最后一位
        checksum = (checkData % 0xff) & 0xee;
        Log.e(TAG, "校验参数" + (checksum));
        return (byte) checksum;
    }

    private static byte[] getSendData(byte[] b) {
        // The frame is the payload plus three bytes: two header bytes and a trailing checksum.
        byte[] data = new byte[b.length + 3];
        data[0] = (byte) 0xAA;
        data[1] = (byte) 0xAA;
        for (int i = 0; i < b.length; i++) {
            data[i + 2] = b[i];
        }
        // The whole frame length is passed, but the last slot is still 0 at this point, so it adds
        // nothing and the sum covers the header and payload only.
        data[b.length + 2] = getCheckData(data, data.length);
        return data;
    }

    //数据设定
    public static byte[] setName(String deviceName) {
        // The limit is checked on the encoded byte count. getBytes() may yield more bytes
        // than chars for non-ASCII names. A null name throws NullPointerException.
        int nameByteLength = 15;
        // getBytes() uses the platform default charset.
        byte[] nameBuff = deviceName.getBytes();
        if (nameBuff.length >= nameByteLength) {
            throw new StringIndexOutOfBoundsException("设备名不能超" + nameByteLength + "个字节");
        }

        // The payload is the opcode, the name bytes and two zero bytes. For example, "Rex" gives a
        // 6-byte payload and a 9-byte frame.
        byte[] sendData = new byte[nameBuff.length + 3];
        sendData[0] = (byte) SEND_CMD_SET_NAME;
        for (int i = 0, index = 1; i < nameBuff.length; i++, index++) {
            sendData[index] = nameBuff[i];
        }
        sendData[sendData.length - 2] = (byte) 0x0;
        sendData[sendData.length - 1] = (byte) 0x0;
        return getSendData(sendData);

    }

    /**
     * Start and end use different opcodes but the same 0x01 argument byte.
     */
    public static byte[] setWalkDog(boolean isWalk) {
        if (isWalk) {
            return getSendData(new byte[]{(byte) SEND_CMD_SET_WALK_DOG_START, (byte) 0x01});
        } else {
            return getSendData(new byte[]{(byte) SEND_CMD_SET_WALK_DOG_END, (byte) 0x01});
        }

    }

    //灯光开关
    public static byte[] setLightSwitch(int flag) {
        // The casts keep only the low 8 bits of flag, so a value of 256 would be sent as 0.
        return getSendData(new byte[]{(byte) SEND_CMD_SET_LIGHT, (byte) flag});
    }

    //来电提醒
    public static byte[] setCallRemind(int flag) {
        return getSendData(new byte[]{(byte) SEND_CMD_SET_CALL_REMIND, (byte) flag});
    }

    /**
     * The payload is 12 bytes: byte 1 is always 0, byte 7 is fixed at 3, and bytes 8–11 carry the
     * night start and end hour and minute from the bean.
     */
    public static byte[] setParams(PetLeashBean petLeashBean) {
        byte[] sendData = new byte[]{
                (byte) SEND_CMD_SET_PARAMS,//0
                (byte) 0x00,//1
                (byte) petLeashBean.getTime(),//2
                (byte) (petLeashBean.isLight() ? 1 : 0),//3
                (byte) petLeashBean.getLightMode(),//4
                (byte) petLeashBean.getLightColor(),//5
                (byte) (petLeashBean.isCallRemind() ? 1 : 0),//6
                (byte) 3,//7
                (byte) petLeashBean.getNightStartHour(),//8
                (byte) petLeashBean.getNightStartMin(),//9
                (byte) petLeashBean.getNightEndHour(),//10
                (byte) petLeashBean.getNightEndMin()};
        return getSendData(sendData);
    }

    /**
     * @param time         时间
     * @param isLight      是否开启灯光
     * @param lightMode    灯光模式
     * @param colorMode    灯光颜色
     * @param isCallRemind 是否来电提醒
     */
    public static byte[] setParams(int time, boolean isLight, int lightMode, int colorMode, boolean isCallRemind) {
        // Same layout as the bean overload, except that the night window bytes 8–11 are fixed
        // constants instead of caller values.
        byte[] sendData;
        sendData = new byte[]{
                (byte) SEND_CMD_SET_PARAMS,//0
                (byte) 0x00,//1
                (byte) time,//2
                (byte) (isLight ? 1 : 0),//3
                (byte) lightMode,//4
                (byte) colorMode,//5
                (byte) (isCallRemind ? 1 : 0),//6
                (byte) 3,//7
                (byte) 0x12,//8
                (byte) 0x00,//9
                (byte) 0x06,//10
                (byte) 0x00//11
        };
        return getSendData(sendData);
    }

    //同步时间
    public static byte[] syncTime() {
        // Takes the current hour (0–23) and minute in the default time zone. Seconds and date are
        // not sent.
        Calendar c = Calendar.getInstance();
        byte hour = (byte) c.get(Calendar.HOUR_OF_DAY);
        byte mim = (byte) c.get(Calendar.MINUTE);
        return getSendData(new byte[]{(byte) SEND_CMD_SYNC_TIME, hour, mim});
    }

    //恢复出厂设置
    public static byte[] factoryReset() {
        return getSendData(new byte[]{(byte) SEND_CMD_FACTORY_RESET});
    }

    //获取状态
    public static byte[] getStatus() {
        return getSendData(new byte[]{(byte) SEND_CMD_GET_STATUS});
    }

}
