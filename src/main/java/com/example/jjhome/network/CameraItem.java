/*
 * Manages one camera connection through the p2ptransdk native layer, from login through connection
 * state to command replies. start() creates a reader handle, then a client handle and a search
 * session on top of it, logs in, and launches a worker thread. That thread loops in run(), polling
 * HandleCamera for frames. Frames with zero user data report connection state, the login result,
 * user counts and search results, and they update cameraStatus, clientType and loginStatus. Other
 * frames are command replies: they are parsed into singleton holders and sent to the
 * ISettingListener, or posted as EventBus TestEvents. stop() signals and joins the worker, then
 * logs out and deletes the handles so that start() can run again.
 */
package com.example.jjhome.network;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.example.jjhome.network.entity.DateTime;
import com.example.jjhome.network.entity.FileItem;
import com.example.jjhome.network.entity.ISettingListener;
import com.example.jjhome.network.entity.MyBodySensity;
import com.example.jjhome.network.entity.MyDeviceInfo;
import com.example.jjhome.network.entity.MyDeviceLedColor;
import com.example.jjhome.network.entity.MyDeviceVoiceSense;
import com.example.jjhome.network.entity.MyDeviceWifi;
import com.example.jjhome.network.entity.MyFishEyeConfig;
import com.example.jjhome.network.entity.MyFishEyeConfigResult;
import com.example.jjhome.network.entity.MyMoveInfo;
import com.example.jjhome.network.entity.MyRecodeMode;
import com.example.jjhome.network.entity.MyScreenOrientation;
import com.example.jjhome.network.entity.MyStatusIndicatorInfo;
import com.example.jjhome.network.entity.MyTimeZone;
import com.example.jjhome.network.entity.MyVideoDPI;
import com.example.jjhome.network.entity.ReplayFileList;

import de.greenrobot.event.EventBus;

import p2ptran.sdk.p2ptransdk;

/**
 * Implements Runnable so the thread created in start() runs the polling loop in run() against this
 * instance's handles.
 */
public class CameraItem implements Runnable {
    /**
     * Plain holder whose three strings start as new empty strings rather than null.
     */
    public class DeviceStrings {
        public String deviceName = new String();
        public String deviceId = new String();
        public String deviceAddress = new String();
    }

    private Context context;

    private String deviceType;
    private String shareBy;
    private boolean isShare;

    /**
     * Filled in place by the 2073 reply in HandleCamera; setMyFishEyeConfigResult replaces the
     * object that later replies write into.
     */
    private MyFishEyeConfigResult myFishEyeConfigResult = new MyFishEyeConfigResult();
    /**
     * Zero means not started. start() returns early when it is nonzero, and stop, Reconnect,
     * SendCMD, StartLive and StartRecord return early when it is zero.
     */
    private int clientHandle;

    /**
     * Every frame that HandleCamera reads comes from this reader, and it is passed in when the
     * client and the search session are created.
     */
    private int readerHandle;

    private Handler eventHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * Used only when a control frame with message 1 arrives, to run P2PClientSearch.
     */
    private int searchSessionHandle;
    private String cameraId;
    private String cameraIp;
    /**
     * Starts at 40 and is overwritten by the live buffer size in a successful login reply;
     * StartRecord refuses to start while it is 0.
     */
    private int recordBuffSize = 40;

    private String cameraName;

    private String cameraPassword; // 登入密码
    /**
     * Only stored and returned by SetNATAddr and the two getters; nothing else here reads them.
     */
    private String localNatAddr = null;
    private String remoteNatAddr = null;
    private com.example.jjhome.network.StreamPlayer liveBuffer;
    private com.example.jjhome.network.PlaybackController playbackController;
    private com.example.jjhome.network.RecordController recordController;
    private Handler handler = null;
    /**
     * Set to 0 while connection state 1 or 3 is reported and to 1 on state 2 or 4; the constructor
     * starts it at 1.
     */
    private int cameraStatus = 0;
    /**
     * 0 until a login reply arrives, 1 after a successful login, 2 when the reply's result is 2;
     * stop() resets it to 0.
     */
    private int loginStatus = 0;
    /**
     * 1 for connection states 1 and 2, 3 for states 3 and 4.
     */
    private int clientType = 1;
    /**
     * Set true in start() and false only when run() leaves its loop; stop() polls it after joining
     * the worker.
     */
    private boolean isRunning = false;
    /**
     * Volatile because stop() writes it from the caller's thread while the worker reads it. It
     * starts true, so the loop only runs after start() clears it.
     */
    private volatile boolean stopRequested = true;
    private Thread workerThread = null;

    /**
     * Reused for every control frame. HandleCamera clamps each frame length to this buffer's array
     * length before copying into it.
     */
    BufferPool frameBuffer = new BufferPool(100000);

    /**
     * False after start() and true after stop(); setIsStop lets callers overwrite it.
     */
    private boolean isStop = true;

    /**
     * The reply cases in HandleCamera call this directly, so it must be set before any command
     * whose reply reaches those cases.
     */
    private ISettingListener settingListener;

    /**
     * duplexModel, rateType and statusIndicator are filled only from byte 3 of the capability
     * bytes in a successful login reply.
     */
    private int duplexModel;
    private int rateType;
    private int statusIndicator;

    /**
     * Handles start at zero so that start() is allowed to run. The three stream controllers are
     * created once here and reused across start/stop cycles.
     */
    public CameraItem(Context context) {
        this.context = context;
        readerHandle = 0;
        clientHandle = 0;
        searchSessionHandle = 0;
        cameraStatus = 1;
        clientType = 1;
        liveBuffer = new StreamPlayer();
        playbackController = new PlaybackController();
        recordController = new RecordController();
    }

    public MyFishEyeConfigResult getMyFishEyeConfigResult() {
        return myFishEyeConfigResult;
    }

    public void setMyFishEyeConfigResult(MyFishEyeConfigResult myFishEyeConfigResult) {
        this.myFishEyeConfigResult = myFishEyeConfigResult;
    }

    public void setSettingListener(ISettingListener settingListener) {
        this.settingListener = settingListener;
    }

    public int GetCameraStatus() {
        return cameraStatus;
    }

    public int getM_nLoginStatus() {
        return loginStatus;
    }

    public int GetCameraClientType()
    {
        return clientType;
    }

    /**
     * Stores identity, the notify handler and the share details. An empty id returns 0 without
     * storing anything, and success also returns 0, so the return value does not tell the two
     * apart.
     */
    public int Create(String strId, String strName, String strPassword,
                      Handler hPhoneNofity, String deviceType, boolean isShare,
                      String shareBy) // 创建
    {

        if (TextUtils.isEmpty(strId)) {
            return 0;
        }

        handler = hPhoneNofity;
        cameraId = strId;
        cameraName = strName;
        cameraPassword = strPassword;
        this.deviceType = deviceType;
        this.isShare = isShare;
        this.shareBy = shareBy;
        return 0;
    }

    public void Delete() {
    }

    /**
     * Passes the part of cameraIp before the first '-', for example "abc-123" gives "abc";
     * cameraIp must be set and contain '-' before this is called.
     */
    public int weakUpBell() {
        return p2ptransdk.P2PWakeup(
                cameraIp.substring(0, cameraIp.indexOf("-")), cameraId);
    }

    /**
     * Uses the same prefix of cameraIp before the first '-' as weakUpBell.
     */
    public int getDeviceLive() {
        return p2ptransdk.P2PGetLive(
                cameraIp.substring(0, cameraIp.indexOf("-")), cameraId);
    }

    public String GetCameraID() {
        return cameraId;
    }

    public String GetCameraIp() {
        return cameraIp;
    }

    public void SetCameraIp(String strIp) {
        cameraIp = strIp;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public boolean getIsShare() {
        return isShare;
    }

    public String getShareBy() {
        return shareBy;
    }

    public int SetCameraName(String strName) {
        cameraName = strName;
        return 0;
    }

    public int SetCameraPassword(String strPassword) {
        cameraPassword = strPassword;
        return 0;
    }

    public String GetCameraName() {
        return cameraName;
    }

    public String GetCameraPassword() {
        return cameraPassword;
    }

    /**
     * Returns the same cameraIp value as GetCameraIp.
     */
    public String getCameraP2pId() {
        return cameraIp;
    }

    int SetNATAddr(String localAddr, String remoteAddr) {

        localNatAddr = localAddr;
        remoteNatAddr = remoteAddr;
        return 0;
    }

    String GetLocalNATAddr() {
        return localNatAddr;
    }

    String GetRemoteNATAddr() {
        return remoteNatAddr;
    }

    /**
     * Handles at most one frame from the reader per call. It returns 0 when no frame was waiting
     * and -1 when a record-list reply has no entries; otherwise it returns 1 after dispatching the
     * frame and freeing it. Frames with zero user data are control messages handled with the
     * shared frameBuffer. All others are command replies, parsed from a buffer sized to the frame
     * and reported to settingListener, singleton result holders or EventBus.
     */
    private int HandleCamera() {
        // A zero frame handle means nothing is queued; returning 0 makes run() sleep before
        // polling again.
        int frmRead = p2ptransdk.P2PReaderGetFrame(readerHandle);

        if (frmRead == 0) {
            return 0;
        }
        if (p2ptransdk.P2PFrameGetUserData(frmRead) == 0) {
            // Keeps the copy length within the shared buffer, for example a reported length of -5
            // becomes 0, and a length larger than the array becomes the array length.
            int dataSize = Math.max(0, Math.min(p2ptransdk.P2PFrameGetLength(frmRead),
                    frameBuffer.buffer.length));
            int frmMsg = p2ptransdk.P2PFrameGetMsg(frmRead);

            switch (frmMsg) {
                // Message 4 carries one int giving the connection state; unlisted states are
                // ignored.
                case 4: {
                    p2ptransdk.P2PFrameGetData(frmRead, frameBuffer.buffer,
                            dataSize);
                    frameBuffer.rewind();
                    int state = frameBuffer.readInt();
                    switch (state) {
                        // State 1 marks the camera as not connected yet (cameraStatus 0) and posts
                        // clientState 0.
                        case 1: {
                            cameraStatus = 0;
                            clientType = 1;
                            Log.i("P2PFrameGetData", "正在穿透  "
                                    + clientType + " === " + cameraStatus);
                            SendClientType(0, cameraId, 1, 0);
                        }
                        break;


                        // State 2 marks the camera connected. The online event posts only if a
                        // prior login set rateType to 1, and the bell wake-up posts only if
                        // loginStatus is already 1, so on a first connect neither usually fires.
                        case 2: {
                            cameraStatus = 1;
                            clientType = 1;
                            // 使用p2p穿透
                            SendClientType(1, cameraId, 1, 0);
                            sendDeviceOnlineSignal();
                            sendDoorBellWakeup();
                            Log.i("P2PFrameGetData", "穿透成功  "
                                    + clientType + " === " + cameraStatus);
                        }
                        break;
                        // Same as state 2 except that clientType becomes 3.
                        case 4: {
                            cameraStatus = 1;
                            clientType = 3;
                            // 使用服务器转发
                            SendClientType(1, cameraId, 1, 0);
                            sendDeviceOnlineSignal();
                            sendDoorBellWakeup();
                            Log.i("P2PFrameGetData", "转发成功  "
                                    + clientType + " === " + cameraStatus);

                        }
                        break;
                        // Like state 1 but with clientType 3; cameraStatus stays 0 until state 4
                        // arrives.
                        case 3: {
                            cameraStatus = 0;
                            clientType = 3;
                            // 开始使用服务器转发
                            SendClientType(0, cameraId, 1, 0);

                            Log.i("P2PFrameGetData", "正在转发  "
                                    + clientType + " === " + cameraStatus);
                            Log.d("CameraItem",
                                    "CLIENT_SYS_CONNECT="
                                            + Integer.toString(cameraStatus));

                        }
                        break;
                    }
                }
                break;
                // Message 5 is the login reply: an int result, then four shorts, then the
                // capability bytes.
                case 5: {
                    // 74 - 58 gives 16 capability bytes to read after the shorts.
                    int strLoginRspSize = 74;
                    p2ptransdk.P2PFrameGetData(frmRead, frameBuffer.buffer,
                            dataSize);
                    frameBuffer.rewind();
                    int loginResult = frameBuffer.readInt();
                    // A result of 2 stores loginStatus 2 and posts login state 2; every other
                    // result is parsed as a successful login.
                    if (loginResult == 2) {
                        SendClientType(1, cameraId, 1, 2);
                        loginStatus = 2;
                        Log.d("P2PFrameGetData", "密码错误  "
                                + clientType + " === " + cameraStatus);
                    } else {
                        int model = frameBuffer.readShort();
                        int type = frameBuffer.readShort();
                        int nPlaybackBufSize = frameBuffer.readShort();
                        int nLiveBufSize = frameBuffer.readShort();
                        byte[] FunctionType = frameBuffer
                                .readBytes(strLoginRspSize - 58);

                        TestEvent event;

                        // Capability bytes are stored only when model is 1; otherwise getFunctions
                        // keeps its previous value, null before any such login.
                        if (model == 1) {
                            setFunctions(FunctionType);
                        }

                        // Requests the fish-eye configuration on each successful login reply.
                        sendSearchFishConfig();
                        byte audioType = FunctionType[2];

                        // The live buffer size becomes the record buffer size even when it is 0,
                        // which then makes StartRecord return -1.
                        recordBuffSize = nLiveBufSize;
                        setAudioEncodeType(audioType);
                        // Entries 0, 1 and 2 of ByteUtils.getByteArray applied to capability byte
                        // 3 become duplexModel, rateType and statusIndicator.
                        setDuplexModel(ByteUtils.getByteArray(FunctionType[3])[0]);
                        setRateType(ByteUtils.getByteArray(FunctionType[3])[1]);
                        setStatusIndicator(ByteUtils.getByteArray(FunctionType[3])[2]);
                        // 发门铃广播
                        if (deviceType.equals("1")
                                || deviceType.equals("2")) {
                            // Device types "1" and "2" get a wake-up event carrying the camera id;
                            // deviceType must be non-null when a login reply arrives.
                            event = new TestEvent("com.auvilink.bell.wake.up");
                            Bundle bd = new Bundle();
                            bd.putString("deviceID", cameraId);
                            event.set_bundle(bd);
                            EventBus.getDefault().post(event);
                        }
                        Log.v("CameraItem", "Capability:" + model + ","
                                + type);

                        // Only sizes from 1 to 1000 are applied. For example 0 or 1500 leaves the
                        // live delay unchanged, while 300 is forwarded to both setters.
                        if (nPlaybackBufSize > 0 && nPlaybackBufSize <= 1000) {
                            setPlayBackBuffSize(nPlaybackBufSize);
                            setLiveBuffSize(nPlaybackBufSize);
                        }
                        // loginStatus is set to 1 before the success state is posted.
                        loginStatus = 1;
                        SendClientType(1, cameraId, 1, 1);
                    }

                }
                break;
                // Message 6 carries two shorts, the online count and the maximum, which are posted
                // with the camera id.
                case 6:
                    p2ptransdk.P2PFrameGetData(frmRead, frameBuffer.buffer,
                            dataSize);
                    frameBuffer.rewind();
                    int onlineNums = frameBuffer.readShort();
                    int maxNums = frameBuffer.readShort();
                    sendUserCount(onlineNums, maxNums, cameraId);

                    break;
                // Message 1 asks this side to run a search on the session created in start().
                case 1:
                    Log.i("P2PFrameGetData", "搜索  " + clientType + " === "
                            + cameraStatus);
                    p2ptransdk.P2PClientSearch(searchSessionHandle);
                    break;
                // Message 2 carries a 64-byte address string, which is handed to the client
                // handle.
                case 2:
                    p2ptransdk.P2PFrameGetData(frmRead, frameBuffer.buffer,
                            dataSize);
                    frameBuffer.rewind();
                    String strAddr = frameBuffer.readString(64);
                    p2ptransdk.P2PClientSetAddr(clientHandle, strAddr);

                    Log.i("P2PFrameGetData", "搜索成功  strAddr=" + strAddr
                            + " === " + cameraStatus);
                    break;
                default:
                    break;
            }
            // This branch frees its frame itself and returns before the reply-parsing code below.
            p2ptransdk.P2PReaderFreeFrame(frmRead);
            return 1;
        }

        // Frames with nonzero user data are replies to commands; a negative length is clamped to
        // 0.
        int nSize;
        int nCmd;
        nSize = Math.max(0, p2ptransdk.P2PFrameGetLength(frmRead));
        nCmd = p2ptransdk.P2PFrameGetMsg(frmRead);
        // Each reply gets its own buffer sized exactly to the frame, instead of the shared
        // frameBuffer.
        BufferPool buf = new BufferPool(nSize);
        Log.d("CameraItem", "cmd:" + nCmd);
        int result;
        switch (nCmd) {

            // Reads three 64-byte strings and two ints, then formats the sizes with " MB" and the
            // percentage with "%".
            case 2001: {
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                String deviceModel = buf.readString(64);
                String softwareVersion = buf.readString(64);
                String hardwareVersion = buf.readString(64);
                int totalSpace = buf.readInt();
                int freeSpace = buf.readInt();
                // 旧设备的回复没有百分比字段
                int percent = nSize >= 204 ? buf.readInt() : 0;
                MyDeviceInfo.Instant().setResult("" + deviceModel, "" + softwareVersion,
                        "" + hardwareVersion, totalSpace + " MB", freeSpace + " MB", percent + "%");
                settingListener.onSuccess(2001, MyDeviceInfo.Instant());
            }
            break;
            // An int of 0 reports success, and any other value reports failure.
            case 2005: {
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                if (buf.readInt() == 0) {
                    settingListener.onSuccess(2005, "配置wifi成功");
                } else {
                    settingListener.onFailure("配置wifi失败");
                }
            }
            break;

            // 0 reports success and 1 reports failure; any other value produces no callback at
            // all.
            case 2015:
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                result = buf.readInt();
                if (result == 0) {
                    settingListener.onSuccess(2015, "修改设备密码成功");
                } else if (result == 1) {
                    settingListener.onFailure("修改设备密码失败");
                }
                break;
            case 2017: {
                // An int offset followed by a 256-byte name. The singleton is updated even when
                // the name is empty, but an empty name is reported as failure.
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int nGMTdiff = buf.readInt();
                String szTimezoneString;
                szTimezoneString = buf.readString(256);
                android.util.Log.d("CameraItem", "nGMTDiff" + nGMTdiff);
                android.util.Log.d("CameraItem", "szTimeZoneString"
                        + szTimezoneString);

                MyTimeZone.Instant().setResult(nGMTdiff, szTimezoneString);

                if (!TextUtils.isEmpty(szTimezoneString)) {
                    settingListener.onSuccess(2017, MyTimeZone.Instant());
                } else {
                    settingListener.onFailure("查看设备时区失败");
                }
            }
            break;
            // This case and the other set replies (2027, 2031, 2035, 2009, 2081, 2077, 2021, 2023,
            // 2099) treat -1 as failure and every other value as success.
            case 2019: {
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int set_timezone_result = buf.readInt();
                if (set_timezone_result != -1) {
                    settingListener.onSuccess(2019, "设置时区成功");
                } else {
                    settingListener.onFailure("设置时区失败");
                }
            }
            break;

            // A short, then a type byte and a sensitivity byte. Types 0 to 2 map to labels; any
            // other type leaves the label empty and reports failure, after the singleton has
            // already been updated.
            case 2025: {
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int len = buf.readShort();
                byte nAlarmType = buf.readByte();
                byte nAlarmSensitivity = buf.readByte();

                String level = "";
                switch (nAlarmType) {
                    case 0:
                        level = "禁用";
                        break;

                    case 1:
                        level = "报警录像";
                        break;

                    case 2:
                        level = "全时录像";
                        break;
                }
                MyRecodeMode.Instant().setResult(level, String.valueOf(nAlarmSensitivity));
                if (!TextUtils.isEmpty(level)) {
                    settingListener.onSuccess(2025, MyRecodeMode.Instant());
                } else {
                    settingListener.onFailure("查看录像模式失败");
                }
            }
            break;
            case 2027: {
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int set_sensor_result = buf.readInt();
                if (set_sensor_result != -1) {
                    settingListener.onSuccess(2027, "录像模式设置成功");
                } else {
                    settingListener.onFailure("录像模式设置失败");
                }
            }
            break;

            // Same layout with labels for types 0 to 4. Unlike 2025 and 2033, it reports success
            // even when the type is unmapped and the label is empty.
            case 2029: {
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int len = buf.readShort();
                byte nAlarmType = buf.readByte();
                byte nAlarmSensitivity = buf.readByte();

                String level = "";

                switch (nAlarmType) {
                    case 0:
                        level = "禁用";
                        break;

                    case 1:
                        level = "低";
                        break;

                    case 2:
                        level = "中";
                        break;

                    case 3:
                        level = "高";
                        break;

                    case 4:
                        level = "最高";
                        break;
                }
                MyMoveInfo.Instant().setResult(level, String.valueOf(nAlarmSensitivity));
                settingListener.onSuccess(2029, MyMoveInfo.Instant());

            }
            break;
            case 2031:
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int set_motor_result = buf.readInt();
                if (set_motor_result != -1) {
                    settingListener.onSuccess(2031, "移动侦测设置成功");
                } else {
                    settingListener.onFailure("移动侦测设置失败");

                }
                break;
            // Same layout and label table as 2029, but an unmapped type reports failure.
            case 2033:


                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int len2 = buf.readShort();
                byte nAlarmType2 = buf.readByte();
                byte nAlarmSensitivity2 = buf.readByte();

                String level2 = "";

                switch (nAlarmType2) {
                    case 0:
                        level2 = "禁用";
                        break;

                    case 1:
                        level2 = "低";
                        break;

                    case 2:
                        level2 = "中";
                        break;

                    case 3:
                        level2 = "高";
                        break;

                    case 4:
                        level2 = "最高";
                        break;
                }

                MyBodySensity.Instant().setResult(level2, String.valueOf(nAlarmSensitivity2));
                if (!TextUtils.isEmpty(level2)) {
                    settingListener.onSuccess(2033, MyBodySensity.Instant());
                } else {
                    settingListener.onFailure("请求人体感应灵敏度失败");
                }

                break;
            case 2035:
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int set_bodysensor_result = buf.readInt();
                if (set_bodysensor_result != -1) {
                    settingListener.onSuccess(2035, "人体感应设置成功");
                } else {
                    settingListener.onFailure("人体感应设置失败");
                }
                break;
            // Four shorts, of which the first and fourth are skipped. Resolution values 0 to 2 map
            // to labels, and any other value reports failure.
            case 2007: {
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                buf.readShort();
                short resolution = buf.readShort();
                short rate = buf.readShort();
                buf.readShort();

                String level = "";
                switch (resolution) {
                    case 0:
                        level = "标清";
                        break;

                    case 1:
                        level = "高清";
                        break;

                    case 2:
                        level = "流畅";
                        break;
                }
                MyVideoDPI.Instant().setResult(level, rate);
                if (!TextUtils.isEmpty(level)) {
                    settingListener.onSuccess(2007, MyVideoDPI.Instant());
                } else {
                    settingListener.onFailure("查看视频分辨率失败");
                }
            }
            break;
            case 2009: {
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int set_pixels_result = buf.readInt();
                if (set_pixels_result != -1) {
                    settingListener.onSuccess(2009, "设置视频分辨率成功");
                } else {
                    settingListener.onFailure("设置视频分辨率失败");
                }
            }
            break;

            // A 32-byte SSID; when it is empty neither callback fires.
            case 2043: {
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                String ssid = buf.readString(32);
                if (!TextUtils.isEmpty(ssid)) {
                    MyDeviceWifi.Instant().setResult(ssid);
                    settingListener.onSuccess(2043, MyDeviceWifi.Instant());
                }
            }
            break;
            // Passes the raw int straight to the listener.
            case 2061: {
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int value = buf.readInt();
                settingListener.onSuccess(2061, value);
            }
            break;
            // The payload is copied but not read, and success is reported with a null value.
            case 2063: {
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                settingListener.onSuccess(2063, null);
            }
            break;
            // Stores the raw type byte and the sensitivity as text, then always reports success.
            case 2083: {
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int len3 = buf.readShort();
                byte nAlarmType3 = buf.readByte();
                byte nAlarmSensitivity3 = buf.readByte();
                MyDeviceVoiceSense.Instant().setResult(nAlarmType3, String.valueOf(nAlarmSensitivity3));

                settingListener.onSuccess(2083, MyDeviceVoiceSense.Instant());
            }
            break;
            case 2081:
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int set_sound_result = buf.readInt();
                if (set_sound_result != -1) {
                    settingListener.onSuccess(2081, "声音侦测设置成功");
                } else {
                    settingListener.onFailure("声音侦测设置失败");


                }
                break;

            // Reads a short, then the orientation and flip bytes, and always reports success.
            case 2075:
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);

                int len = buf.readShort();
                byte screen_orientation = buf.readByte();
                byte screen_flip = buf.readByte();

                MyScreenOrientation.Instant().setResult(screen_orientation, screen_flip);

                settingListener.onSuccess(2075, MyScreenOrientation.Instant());

                break;

            case 2077:
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int set_result = buf.readInt();
                if (set_result != -1) {
                    settingListener.onSuccess(2077, "屏幕方向设置成功");
                } else {
                    settingListener.onFailure("屏幕方向设置失败");
                }
                break;
            // Layout: a short length, a short count, a 24-byte folder name, then 9 ints per
            // record.
            case 2003:
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                short nRecordCnt;
                short nLength;

                nLength = buf.readShort();
                nRecordCnt = buf.readShort();

                // Rejects counts outside 0 to 1000 or frames too short for them. For example, 3
                // records need 4 + 24 + 3 * 36 = 136 bytes, so a 120-byte frame is dropped without
                // any event.
                if (nRecordCnt < 0 || nRecordCnt > 1000
                        || 2 * 2 + 24 + nRecordCnt * 9 * 4 > nSize)
                    break;
                // nSize is reused here as the folder-name length; the frame length is not needed
                // after the check above.
                nSize = 24;
                String szFolder = buf.readString(nSize);
                FileItem[] pFileItem = new FileItem[nRecordCnt];
                // An empty list posts a no-card event when the length is -1 and a no-records event
                // otherwise. Because of the early return, the frame must be freed here.
                if (nRecordCnt == 0) {
                    if (nLength == -1) {
                        TestEvent eventNoneSdcard = new TestEvent("com.auvilink.none_sdcard");
                        EventBus.getDefault().post(eventNoneSdcard);
                    } else {
                        TestEvent eventNoneReplay = new TestEvent(
                                "com.auvilink.none_replay");
                        EventBus.getDefault().post(eventNoneReplay);
                    }
                    p2ptransdk.P2PReaderFreeFrame(frmRead);
                    return -1;
                }

                int i;

                // Each record has four ints of file handle, high/low begin time, high/low end time
                // and a size, so 36 bytes, which matches the check above.
                for (i = 0; i < nRecordCnt; i++) {
                    pFileItem[i] = new FileItem();
                    int[] nTime = new int[7];
                    pFileItem[i].fileHandler = new int[4];
                    pFileItem[i].fileHandler[0] = buf.readInt();
                    pFileItem[i].fileHandler[1] = buf.readInt();
                    pFileItem[i].fileHandler[2] = buf.readInt();
                    pFileItem[i].fileHandler[3] = buf.readInt();
                    int nHighBeginTime = buf.readInt();
                    int nLowBeginTime = buf.readInt();
                    int nHighEndTime = buf.readInt();
                    int nLowEndTime = buf.readInt();
                    int nFileSize = buf.readInt();
                    // HL2Time fills the 7-int array from a high/low pair, and the same array is
                    // then refilled for the end time.
                    p2ptransdk.HL2Time(nHighBeginTime, nLowBeginTime, nTime);

                    pFileItem[i].fileBeginTime = new DateTime(nTime);
                    p2ptransdk.HL2Time(nHighEndTime, nLowEndTime, nTime);
                    pFileItem[i].fileEndTime = new DateTime(nTime);
                    pFileItem[i].nFileSize = nFileSize;
                    Log.d("replay", "nHighBeginTime:" + nHighBeginTime);
                }
                // The list is stored in the singleton before the success event is posted, so
                // subscribers can read it when they receive the event.
                ReplayFileList.Instant().SetSearchResult(szFolder, nLength,
                        nRecordCnt, pFileItem);

                TestEvent getreplay_event = new TestEvent(
                        "com.auvilink.getreplay.success");
                EventBus.getDefault().post(getreplay_event);

                break;

            case 2021:
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int set_time_result = buf.readInt();
                if (set_time_result != -1) {
                    settingListener.onSuccess(2021, "设置时间成功");
                } else {
                    settingListener.onFailure("设置时间失败");
                }
                break;
            // Only updates the LED singleton; no listener callback fires for this reply.
            case 2069:
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int len5;
                len5 = buf.readShort();
                byte ledData;
                ledData = buf.readByte();
                MyDeviceLedColor.Instant().setResult(ledData);

                break;
            case 2023:
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int format_sd_result = buf.readInt();
                if (format_sd_result != -1) {
                    settingListener.onSuccess(2023, "格式化SD卡成功");
                } else {
                    settingListener.onFailure("格式化SD卡失败");
                }
                break;
            // All the reads happen before any setter, so an exception while reading leaves both
            // the result object and the singleton unchanged.
            case 2073:
                try {
                    p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                    int len6;
                    len6 = buf.readShort();
                    short m_Type = buf.readShort();
                    Log.i("MyFishEyeConfig", "m_strCameraID:" + cameraId + "  type:" + m_Type);
                    short x = buf.readShort();//x的值
                    short y = buf.readShort();//y的值
                    short R = buf.readShort();//r的值

                    myFishEyeConfigResult.setType(m_Type);
                    myFishEyeConfigResult.setRadius(R);
                    myFishEyeConfigResult.setX(x);
                    myFishEyeConfigResult.setY(y);


                    MyFishEyeConfig.Instant().setResult(m_Type, x, y, R);

                } catch (Exception e) {
                    e.printStackTrace();
                }


                break;
            // Reads a short and two bytes; only the first byte goes into the singleton, and
            // success is always reported.
            case 2101:
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);

                int len7;
                len7 = buf.readShort();
                byte m_StatusIndicator;
                m_StatusIndicator = buf.readByte();
                byte m_Color;
                m_Color = buf.readByte();
                MyStatusIndicatorInfo.Instance().setResult(m_StatusIndicator);

                settingListener.onSuccess(2101, MyStatusIndicatorInfo.Instance());

                break;
            case 2099:
                p2ptransdk.P2PFrameGetData(frmRead, buf.buffer, nSize);
                int set_StatusIndicator;
                set_StatusIndicator = buf.readInt();

                if (set_StatusIndicator != -1) {
                    settingListener.onSuccess(2099, "状态指示灯设置成功");
                } else {
                    settingListener.onFailure("状态指示灯设置失败");
                }
                break;

            // No payload is read; an EventBus event is posted instead.
            case 2097:

                TestEvent mEvent1 = new TestEvent("com.auvilink.action.restore.stream.response");
                EventBus.getDefault().post(mEvent1);
                break;

            default:
                break;
        }

        // Every reply path except the empty record list frees its frame here.
        p2ptransdk.P2PReaderFreeFrame(frmRead);
        return 1;

    }

    /**
     * Sends two zero shorts (4 bytes) with command 2072 on channel 100, routed through
     * CameraManager by camera id instead of through this object's SendCMD.
     */
    public void sendSearchFishConfig() {
        ByteWriter writer = new ByteWriter(2 * Short.SIZE / 8);
        writer.writeShort((short) 0);
        writer.writeShort((short) 0);
        CameraManager.SendCameraCMD(cameraId, 2072, 100, writer.buffer, writer.length);
    }

    /**
     * rateType is only set from a login reply, so before the first successful login it is 0 and
     * nothing is posted.
     */
    private void sendDeviceOnlineSignal() {
        if (getRateType() == 1) {
            TestEvent deviceOnlineEvent = new TestEvent("com.auvilink.action.event.device.is.online");
            EventBus.getDefault().post(deviceOnlineEvent);
        }
    }

    /**
     * Posts only for device type "1" after a successful login; during a connection-state change
     * this is the only way the wake-up event is sent.
     */
    private void sendDoorBellWakeup() {
        TestEvent event;
        if (loginStatus == 1 && deviceType.equals("1")) {
            // 发门铃广播
            event = new TestEvent("com.auvilink.bell.wake.up");
            Bundle bd = new Bundle();
            bd.putString("deviceID", cameraId);
            event.set_bundle(bd);
            EventBus.getDefault().post(event);
        }
    }

    /**
     * Wraps an action name and an int result in a TestEvent and posts it.
     */
    private void sendResponseMsg(String action, int result) {
        TestEvent event = new TestEvent(action);
        Bundle bd = new Bundle();
        bd.putInt("result", result);
        event.set_bundle(bd);
        EventBus.getDefault().post(event);
    }

    /**
     * The nIp argument is stored under "onlineNums" and nCount under "maxNums".
     */
    private void sendUserCount(int nIp, int nCount, String sID) {
        TestEvent event = new TestEvent("com.auvilink.online.nums");
        Bundle bd = new Bundle();
        bd.putInt("onlineNums", nIp);
        bd.putInt("maxNums", nCount);
        bd.putString("device_id", sID);
        event.set_bundle(bd);
        EventBus.getDefault().post(event);
    }

    /**
     * Posts the connection and login state as a bundle. Every call in this class passes 1 as
     * clientType, not the clientType field.
     */
    public void SendClientType(int clientState, String strId, int clientType,
                               int nLoginStatus) {
        TestEvent event = new TestEvent("com.auvilink.updateState");

        Bundle bd = new Bundle();
        bd.putInt("clientState", clientState);
        bd.putInt("clientType", clientType);
        bd.putInt("clientLoginState", nLoginStatus);
        bd.putString("clientStrId", strId);
        android.util.Log.d("SendClientType", clientState + " strID:" + strId
                + " clientType:" + clientType);

        event.set_bundle(bd);
        EventBus.getDefault().post(event);
    }

    /**
     * Polls until stop() sets stopRequested; clearing isRunning on exit lets stop() see that the
     * loop has ended.
     */
    @Override
    public void run() {
        while (stopRequested == false) {

            try {
                // Sleeps only when HandleCamera returned 0 or -1, so queued frames are handled
                // back to back without pauses.
                if (HandleCamera() <= 0)
                    Thread.sleep(10);
            } catch (InterruptedException e) {

            }
        }
        isRunning = false;
    }

    /**
     * A second call does nothing while a client handle exists. cameraIp and cameraPassword must be
     * set first, because both go into the login.
     */
    public void start() {
        if (clientHandle != 0) {
            return;
        }
        // The reader must exist first because the client and the search session are both created
        // on it.
        readerHandle = p2ptransdk.P2PCreateReader();
        clientHandle = p2ptransdk.P2PCreateClient(readerHandle,
                100, 100,
                6000, 6000);
        searchSessionHandle = p2ptransdk.P2PCreateSearchSession(readerHandle,
                cameraId);

        // Encrypt writes into a 1024-byte array, which is copied into a BufferPool and read back
        // as the password string for login.
        byte[] szMD5String = new byte[1024];
        p2ptransdk.Encrypt(cameraPassword, szMD5String);
        BufferPool buf = new BufferPool(szMD5String.length);
        buf.writeBytes(szMD5String, szMD5String.length);

        final String ID = "admin";
        String password = buf.readString(0);

        p2ptransdk.P2PClientLogin(clientHandle, cameraIp, 0, cameraId,
                ID, password);

        // The live reader and playback are set up before the worker thread starts delivering
        // frames.
        liveBuffer.startReader();
        playbackController.init();

        isStop = false;
        isRunning = true;
        // stopRequested is cleared before the thread starts, otherwise run() would exit
        // immediately.
        stopRequested = false;
        workerThread = new Thread(this);
        workerThread.start();
    }

    /**
     * Reuses the existing client handle, so start() must have run; the new password comes from
     * ByteUtils.enCrypt.
     */
    public void reLoginAfterResetPwd() {
        p2ptransdk.P2PClientLogout(clientHandle);
        String password = ByteUtils.enCrypt(cameraPassword);
        p2ptransdk.P2PClientLogin(clientHandle, cameraIp, 0, cameraId,
                "admin", password);
    }

    /**
     * Returns 0 immediately when not started. It waits for the worker to finish before releasing
     * handles, so HandleCamera never reads from a deleted reader.
     */
    public int stop() {
        if (clientHandle == 0) {
            return 0;
        }

        // The volatile flag is seen by the worker's loop condition on its next check.
        stopRequested = true;
        try {
            workerThread.join();
            while (isRunning) {
                Thread.sleep(1);
            }
        } catch (InterruptedException e) {
        }

        assert (clientHandle != 0);
        liveBuffer.releaseReader();
        playbackController.release();

        // Logs out while the client handle still exists, before the objects are deleted.
        p2ptransdk.P2PClientLogout(clientHandle);

        // Deletes in reverse order of creation: the session and client before the reader they were
        // built on.
        p2ptransdk.P2PDeleteObject(searchSessionHandle);
        p2ptransdk.P2PDeleteObject(clientHandle);
        p2ptransdk.P2PDeleteObject(readerHandle);

        // Zeroed handles let start() run again and make the guarded methods return early.
        clientHandle = 0;
        readerHandle = 0;
        searchSessionHandle = 0;
        loginStatus = 0;
        isStop = true;
        return 0;
    }

    public void setUpdateVolume(com.example.jjhome.network.UpdateVolume callback) {
        if (recordController != null) {
            recordController.setUpdateVolume(callback);
        }
    }

    /**
     * Does nothing when not started; otherwise it asks the client to reconnect with the same 6000
     * values used at creation.
     */
    public int Reconnect() {
        if (clientHandle == 0) {
            return 0;
        }

        p2ptransdk.P2PClientReconnect(clientHandle, 6000, 6000);
        return 0;
    }

    public void SendPunch(int port, String forward_addr, String send_data_addr,
                          String data) {
    }

    public void setLiveBuffSize(int nSize) {
        liveBuffer.setDelay(nSize);
    }

    public void setPlayBackBuffSize(int nOffset) {
    }

    public void setAudioEncodeType(int nEncodeType) {
        recordController.setAudioEncodeType(nEncodeType);
    }

    /**
     * Applies the same offset to both the live stream and playback.
     */
    public void setnOffset(int nOffset) {
        liveBuffer.setYOffset(nOffset);
        playbackController.setOffset(nOffset);
    }

    public void startSaveVideo(int mode, String dir, String fileName) {
        liveBuffer.recordEvent(mode, dir, fileName);
    }

    public void closeSaveVideo() {
        liveBuffer.reset();
    }

    /**
     * Returns 0 when not started; otherwise it returns the live player's result.
     */
    public int StartLive(int Channel, int Quality, int Sound,
                         StreamCallback mCallback) {
        if (clientHandle == 0) {
            return 0;
        }
        return liveBuffer.start(clientHandle, Channel, Quality, Sound,
                mCallback);
    }

    public int StopLive(int Channel, int Quality) {
        return liveBuffer.stop();
    }

    /**
     * Passes clientHandle to the controller as it is and always returns 0.
     */
    public int StartPlayback(int Channel, int Quality, int Sound,
                             StreamCallback mCallback) {
        playbackController.start(clientHandle, Channel, Quality, Sound, mCallback);
        return 0;
    }

    public int StopPlayback(int Channel, int Quality) {
        playbackController.stop();
        return 0;
    }

    /**
     * Returns -1 when the buffer size from login is 0 or when not started; otherwise it returns
     * the controller's result.
     */
    public int StartRecord(int channel, int quality, int audio) {
        if (recordBuffSize == 0)
            return -1;

        if (clientHandle == 0) {
            return -1;
        }

        return recordController.start(clientHandle, channel, quality,
                recordBuffSize, audio);
    }

    public int stopRecord() {
        return recordController.stop();
    }

    /**
     * Returns 1 when no client exists and 0 once the command has been handed to the client,
     * whatever the send outcome.
     */
    public int SendCMD(int nCMD, int nChannel, byte[] buffer, int size) {
        if (clientHandle == 0) {
            return 1;
        } else {
            p2ptransdk.P2PClientSend(clientHandle, nCMD, nChannel, buffer, size);
            return 0;
        }
    }

    /**
     * Writes four file-handle ints, zeros when fileHandler is null, then the position and frame
     * id, 24 bytes in all, and sends them as command 2036 on channel 100.
     */
    int playReplay(int[] fileHandler, int nPos, int nFrameId) {

        ByteWriter writer = new ByteWriter(64);

        if (fileHandler == null) {

            writer.writeInt(0);
            writer.writeInt(0);
            writer.writeInt(0);
            writer.writeInt(0);
        } else {
            writer.writeInt(fileHandler[0]);
            writer.writeInt(fileHandler[1]);
            writer.writeInt(fileHandler[2]);
            writer.writeInt(fileHandler[3]);

        }

        writer.writeInt(nPos);
        writer.writeInt(nFrameId);
        SendCMD(2036, 100, writer.buffer, writer.length);

        return 0;
    }

    /**
     * Sends command 2038 with no payload; the return value is always 0.
     */
    int pauseReplay() {
        SendCMD(2038, 100, null, 0);
        return 0;
    }

    /**
     * Sends command 2040 with no payload; the return value is always 0.
     */
    int stopReplay() {
        SendCMD(2040, 100, null, 0);
        return 0;
    }

    public String getPushIp() {
        return pushIp;
    }

    public void setPushIp(String pushIp) {
        this.pushIp = pushIp;
    }

    /**
     * Only stored and returned through getPushIp and setPushIp.
     */
    private String pushIp;

    /**
     * Plain host and port pair.
     */
    public class NetAddress {
        public String host;
        public int port;
    }

    public boolean getIsStop() {
        return this.isStop;
    }

    public void setIsStop(boolean isStop) {
        this.isStop = isStop;
    }

    public byte[] getFunctions() {
        return functions;
    }

    public void setFunctions(byte[] functions) {
        this.functions = functions;
    }

    /**
     * Set from the login reply's 16 capability bytes only when model is 1.
     */
    private byte[] functions;

    /**
     * These three setters are private and are called only from the login reply in HandleCamera.
     */
    private void setDuplexModel(int model) {
        this.duplexModel = model;
    }

    public int getDuplexModel() {
        return this.duplexModel;
    }

    private void setRateType(int type) {
        this.rateType = type;
    }

    public int getRateType() {
        return this.rateType;
    }

    private void setStatusIndicator(int type) {
        this.statusIndicator = type;
    }

    public int getStatusIndicator() {
        return this.statusIndicator;
    }
}
