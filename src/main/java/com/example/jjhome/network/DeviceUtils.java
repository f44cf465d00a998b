/*
 * Static facade that turns app-level calls into CameraManager, ImageDrawerManager and p2ptransdk
 * calls for doorbell cameras addressed by a uuid string. The playback methods share drawer slot 0
 * of ImageDrawerManager. startPlay or startReplay binds the uuid to that slot, creates the drawers
 * and puts the slot-0 view into the caller's layout. The matching stop call stops that drawer and
 * deletes all drawers, so only one stream is shown at a time. Setting and query methods build a
 * small body with a ByteWriter and send it with a numeric command code through
 * CameraManager.SendCameraCMD, most of them with an ISettingListener for the reply.
 */
package com.example.jjhome.network;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.Log;
import android.widget.LinearLayout;

import com.example.jjhome.network.entity.ISettingListener;
import com.example.jjhome.network.fisheye.d3d.OpenGLDrawerWA;

import java.util.TimeZone;

import p2ptran.sdk.p2ptransdk;

/**
 * All members are static; the only mutable state kept here is audioPlayer, and everything else
 * lives in CameraManager and ImageDrawerManager.
 */
public class DeviceUtils {
    private static final int MSG_SEARCH_NEARBY_DEVICE = 0;
    public static final String TAG = "DeviceUtils";
    /**
     * Set by startAudio and stopAudio to the slot-0 audio player each time they run; it stays null
     * until one of them is called, and may be null afterwards if that slot is empty.
     */
    public static AudioPlayer audioPlayer =null;
    /**
     * init camera manager streamExtractor
     * 初始化camera manager视频流提取服务 最先调用
     */
    public static void init(Context context){
        // The drawer manager singleton is handed to CameraManager here, the same instance the
        // playback methods later read drawers and audio players from.
        CameraManager.Init(ImageDrawerManager.Instant(), context);
    }
    /**
     * connect to device
     * @param name
     * @param ip
     * @param port
     * @param user
     * @param useP2P
     * @param pwd
     * @param uuid
     */
    public static void connectDevice(String name, String ip, String port, String user, boolean useP2P, String pwd, String uuid){
        // Registers the camera with CameraManager; the other methods pass a uuid back to
        // CameraManager to address a camera added here.
        CameraManager.AddCamera(name, ip, port, user, useP2P, pwd, uuid);
    }
    /**
     * open device
     * 打开设备
     * @param uuid
     */
    public static void startDoorBell(String uuid)
    {
        CameraManager.startCamera(uuid);
    }
	/**
     * delete all devices
     * 删除设备
     */
    public static void deleteAllDevice(){
    	// The ids are copied first and deleted afterwards, so DeleteCamera never runs while this
    	// loop is still indexing cameraList by position.
    	int count = CameraManager.GetCameraCount();
    	String[] strUuid = new String[count];
    	for(int i = 0; i < count; ++i){
    		strUuid[i] = CameraManager.cameraList.get(i).GetCameraID();
    	}
    	 for (int i = 0; i < strUuid.length; i++) {
             CameraManager.DeleteCamera(strUuid[i]);
         }
    }
    public static void deleteSingleDevice(String uuid){
        // A null or empty uuid is ignored silently; the same guard opens the record and playback
        // methods below.
        if(TextUtils.isEmpty(uuid)){
            return;
        }
        CameraManager.DeleteCamera(uuid);
    }

    /**
     * start record
     * 开始录像
     */
    public static void startRecord(String uuid){
        if(TextUtils.isEmpty(uuid)){
            return;
        }
        Log.d(TAG, "startRecord");
        // The method is void and takes no listener, so a start that fails is not reported to the
        // caller.
        CameraManager.startRecord(uuid, 0, 0, 0);
    }
    /**
     * stop record
     * 停止录像
     */
    public static void stopRecord(String uuid){
        if(TextUtils.isEmpty(uuid)){
            return;
        }
        Log.d(TAG, "stopRecode");
        CameraManager.stopRecord(uuid);
    }
    /**
     *
     * @param uuid device uuid
     * @param imageDrawer
     * @param saveMp4 save mp4 file flag
     * @param context
     */
    public static void startPlay(String uuid, LinearLayout imageDrawer ,boolean saveMp4, Context context)
    {
        // Returns without touching the layout when uuid is empty, so the caller's view is left as
        // it was.
        if(TextUtils.isEmpty(uuid)){
            return;
        }
        // Only slot 0 is used: the uuid is bound to it before the drawers are created, and every
        // other playback method reads m_ImageDrawer[0] back.
        ImageDrawerManager.Instant().AddCameraID(0 ,uuid);
        ImageDrawerManager.Instant().CreateAllDrawer(context);
        ImageDrawerManager.IImageDrawer mImageDrawer1 = ImageDrawerManager.Instant().m_ImageDrawer[0];
        mImageDrawer1.GetView().requestFocus();
        // The first argument is false for live view, where startReplay passes true; saveMp4 is
        // forwarded as given.
        mImageDrawer1.Start(false,saveMp4);
        mImageDrawer1.setUuid(uuid);
        Log.d(TAG,uuid);
        // Any earlier view in the container is removed, so repeated calls leave exactly one drawer
        // view in it.
        imageDrawer.removeAllViews();
        imageDrawer.addView(mImageDrawer1.GetView());
        // The stream is requested only after the drawer has been started and attached to the
        // layout.
        CameraManager.StartLive(uuid, 0, 0, 0);

    }
    /**
     * Same sequence as the four-argument startPlay except that width is passed to CreateAllDrawer;
     * keep the two in step when changing either.
     */
    public static void startPlay(String uuid, LinearLayout imageDrawer ,boolean saveMp4, Context context,int width)
    {
        if(TextUtils.isEmpty(uuid)){
            return;
        }
        ImageDrawerManager.Instant().AddCameraID(0 ,uuid);
        ImageDrawerManager.Instant().CreateAllDrawer(context,width);
        ImageDrawerManager.IImageDrawer mImageDrawer1 = ImageDrawerManager.Instant().m_ImageDrawer[0];
        mImageDrawer1.GetView().requestFocus();
        mImageDrawer1.Start(false,saveMp4);
        mImageDrawer1.setUuid(uuid);
        Log.d(TAG,uuid);
        imageDrawer.removeAllViews();
        imageDrawer.addView(mImageDrawer1.GetView());
        CameraManager.StartLive(uuid, 0, 0, 0);

    }
    public static void stopPlay(String uuid)
    {
        if(TextUtils.isEmpty(uuid)){
            return;
        }
        // The slot may be empty if no playback was started, hence the null check; setUuid is
        // called after Stop with the same id.
        ImageDrawerManager.IImageDrawer mImageDrawer1 = ImageDrawerManager.Instant().m_ImageDrawer[0];
        if(mImageDrawer1 != null) {
            mImageDrawer1.Stop();
            mImageDrawer1.setUuid(uuid);
        }
        // All drawers are deleted, not only slot 0, before the live stream is stopped; a later
        // startPlay creates them again.
        ImageDrawerManager.Instant().DeleteAllDrawer();
        CameraManager.StopLive(uuid, 0, 0);
    }
    public static void startReplay(String uuid, LinearLayout imageDrawer,Context context){
        if(TextUtils.isEmpty(uuid)){
            return;
        }
        ImageDrawerManager.Instant().AddCameraID(0 ,uuid);
        ImageDrawerManager.Instant().CreateAllDrawer(context);
        ImageDrawerManager.IImageDrawer mImageDrawer1 = ImageDrawerManager.Instant().m_ImageDrawer[0];
        mImageDrawer1.GetView().requestFocus();
        // Replay flag set and MP4 saving always off, unlike startPlay, which lets the caller
        // choose.
        mImageDrawer1.Start(true,false);
        mImageDrawer1.setUuid(uuid);
        Log.d(TAG,uuid);
        imageDrawer.removeAllViews();
        imageDrawer.addView(mImageDrawer1.GetView());

        // StartPlayback takes the place of StartLive, so this session is ended with stopReplay,
        // not stopPlay.
        CameraManager.StartPlayback(uuid, 0, 0, 0);

    }
    public static void stopReplay(String uuid){
        if(TextUtils.isEmpty(uuid)){
            return;
        }
        ImageDrawerManager.IImageDrawer mImageDrawer1 = ImageDrawerManager.Instant().m_ImageDrawer[0];
        if(mImageDrawer1 != null) {
            mImageDrawer1.Stop();
            mImageDrawer1.setUuid(uuid);
        }
        // Here the playback stream is stopped before the drawers are deleted, the reverse of the
        // order in stopPlay.
        CameraManager.StopPlayback(uuid, 0, 0);
        ImageDrawerManager.Instant().DeleteAllDrawer();
    }
    /**
     * start audio for live
     * 打开设备语音
     */
    public static void startAudio (){
        // Reads slot 0 of m_audioPlayer, matching drawer slot 0; when that slot is null nothing
        // happens and no error is raised.
        audioPlayer = ImageDrawerManager.Instant().m_audioPlayer[0];
        if(audioPlayer != null) {
            Log.d(TAG, "startAudio");
            audioPlayer.start();
        }
    }
    /**
     * stop audio for live
     * 关闭设备语音
     */
    public static void stopAudio(){
        audioPlayer = ImageDrawerManager.Instant().m_audioPlayer[0];
        if(audioPlayer != null) {
            Log.d(TAG, "stopAudio");
            audioPlayer.stop();
        }
    }
    /**
     * save pic to file path
     */
    public static void saveImg(String path, String filename){
        // No file is written here: the path and name are stored on the slot-0 drawer and its
        // capture flag is raised, leaving the capture itself to the drawer's own code. Nothing
        // happens when slot 0 holds no drawer.
        final ImageDrawerManager.IImageDrawer mImageDrawer1 = ImageDrawerManager.Instant().m_ImageDrawer[0];
        if( mImageDrawer1 == null ) {
            return;
        }
        mImageDrawer1.setFileName(path);
        mImageDrawer1.setBitName(filename);
        mImageDrawer1.setM_bCapture(true);
    }
    public static void saveDeviceImg(String uuid){
    }
    public static void saveFishEyeLastFrame(String path ,String fileName,String uuid){
        // Needs a drawer in slot 0 whose view is an OpenGLDrawerWA; a null slot or a view of
        // another type throws instead of returning quietly.
        OpenGLDrawerWA openGLDrawer = (OpenGLDrawerWA) ImageDrawerManager.Instant().m_ImageDrawer[0].GetView();
        openGLDrawer.saveFishEyeLastFrame(path ,fileName,uuid);
    }
    /**
     * save last frame of video
     */
    public static void saveLastFrame(String path ,String fileName , String uuid){
        // Needs a drawer in slot 0 whose view is an OpenGLDrawer; otherwise the cast or the lookup
        // throws.
        OpenGLDrawer openGLDrawer = (OpenGLDrawer) ImageDrawerManager.Instant().m_ImageDrawer[0].GetView();
        openGLDrawer.saveLastFrame(path ,fileName,uuid);
    }
    /*
    fish eye video
     */
    public static void saveFishEyeImg(String path, String filename){
        // Same steps as saveImg; the two methods differ only in name.
        final ImageDrawerManager.IImageDrawer mImageDrawer1 = ImageDrawerManager.Instant().m_ImageDrawer[0];
        if( mImageDrawer1 == null ) {
            return;
        }
        mImageDrawer1.setFileName(path);
        mImageDrawer1.setBitName(filename);
        mImageDrawer1.setM_bCapture(true);
    }
    public static String enCrypt(String szSrcParam) {
	    // p2ptransdk.Encrypt fills this fixed 1024-byte buffer, and the whole buffer is handed to
	    // ByteReader, which reads a string starting at offset 0.
	    byte[] szDesBuf = new byte[1024];
	    p2ptransdk.Encrypt(szSrcParam, szDesBuf);
	    ByteReader mByteReader = new ByteReader(szDesBuf.length);
	    mByteReader.setBuffer(szDesBuf, szDesBuf.length);
	    // The parameter is reused to hold the encrypted result that is returned.
	    szSrcParam = mByteReader.readString(0) ;
	    return szSrcParam;
	}
    /**
     * start save mp4 to sdcard
     * @param uuid
     * @param fullPath
     * @param thumbext
     * @param thumbPoint
     */
    public static void startSaveMp4Video(String uuid, String fullPath, String thumbext, int thumbPoint)
    {
        CameraManager.startSaveVideo(uuid, fullPath, thumbext, thumbPoint);
    }
    /**
     * stop save mp4 to sdcard
     * 停止保存视频文件到SD卡
     * @param uuid
     */
    public static void stopSaveMp4Video(String uuid){
        CameraManager.stopSaveVideo(uuid);
    }
    public static void setMP4FilePath(String mp4FilePath, String uuid){
    }
    /**
     * search nearby camera device
     * 搜索可用的设备用以局域网连接
     */
    public static void searchDevice(){
        // Runs on its own thread so the caller is not blocked: five scans 500 ms apart, about 2.5
        // seconds in all. No results are returned here.
        new Thread(new Runnable() {
            @Override
            public void run() {
                for(int i =0 ;i <5; i++){
                    p2ptransdk.P2PClientScan(0);
                    Log.d(TAG, "searchCount:" + i);
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            };
        }).start();
    }
    /**
     * Set device wifi
     * 设置设配的wifi名称和密码
     * @param uuid
     * @param szSSID
     * @param szSSPWD
     * @param mSettingListener
     */
    public static void setDeviceWifi( String uuid, String szSSID, String szSSPWD, ISettingListener mSettingListener) {
			byte iSQLENCODE;
			byte iAuthMode;
		    // Both flag bytes that follow the strings are always sent as 0.
		    iSQLENCODE = (byte) 0;
		    iAuthMode = (byte) 0;
		    ByteWriter mBodyPackWriter = new ByteWriter(100);
		    // The password goes into the body as given, not through enCrypt as in setDevicePsw.
		    String szSSPSWByEncrypt= szSSPWD;
		    byte[] pSpace = new byte[10];
		    // Body order: SSID and password in width-32 string fields, then the two flag bytes,
		    // then the ten zero bytes of pSpace.
		    mBodyPackWriter.writeString(szSSID, 32);
		    mBodyPackWriter.writeString(szSSPSWByEncrypt, 32);
		    mBodyPackWriter.writeByte(iSQLENCODE);
		    mBodyPackWriter.writeByte(iAuthMode);
		    mBodyPackWriter.writeBytes(pSpace);
		    // ByteWriter.size, not the buffer capacity, is passed as the body length, as in every
		    // SendCameraCMD call here; the 100 before the buffer is likewise the same in all of
		    // them.
		    CameraManager.SendCameraCMD(uuid, 2004, 100, mBodyPackWriter.buffer, mBodyPackWriter.size, mSettingListener);
			}
    /**
     * Set Device Screen Orentation
     * 设置设备的画面显示模式和方向
     * @param uuid
     * @param bLeftRight
     * @param iMirror
     * @param mSettingListener
     */
    public static void setDeviceScreenOrentation(String uuid, int bLeftRight, int iMirror, ISettingListener mSettingListener) {
                ByteWriter mByteWriter = new ByteWriter(100);
                // Body: a zero short, the left-right and mirror values each cast to one byte, then
                // a closing zero short. A cast keeps only the low 8 bits, so 256 would be sent as
                // 0.
                mByteWriter.writeShort((short)0);
                mByteWriter.writeByte((byte)bLeftRight);
                mByteWriter.writeByte((byte)iMirror);
                mByteWriter.writeShort((short)0);
                CameraManager.SendCameraCMD(uuid, 2076, 100, mByteWriter.buffer, mByteWriter.size, mSettingListener);
            }
    /**
     * Search device screen Orentation
     * 查询当前画面方向和模式
     * @param uuid
     * @param mSettingListener
     */
    public static void searchDeviceScreenOrentation(String uuid, ISettingListener mSettingListener){
			    ByteWriter mByteWriter = new ByteWriter(100);
			    // Query bodies in this class are two zero shorts; only the command code tells one
			    // query from another.
			    mByteWriter.writeShort((short)0);
			    mByteWriter.writeShort((short)0);
			    CameraManager.SendCameraCMD(uuid, 2074, 100, mByteWriter.buffer, mByteWriter.size, mSettingListener);
		  	}
    /**
     * Set Device Psw
     * @param uuid
     * @param szUserOldPwd
     * @param szUserNewPwd
     * @param mSettingListener
     */
    public static void setDevicePsw(String uuid, String szUserOldPwd, String szUserNewPwd, ISettingListener mSettingListener){

        String szUserPwd = szUserOldPwd;
        String szUserNewPwdByEncrypt = szUserNewPwd;
        // Both the old and the new password pass through enCrypt before being packed into width-32
        // string fields.
        szUserPwd = enCrypt(szUserPwd);
        szUserNewPwdByEncrypt = enCrypt(szUserNewPwd);
        ByteWriter mBodyPackWriter = new ByteWriter(100);
        mBodyPackWriter.writeString(szUserPwd, 32);
        mBodyPackWriter.writeString(szUserNewPwdByEncrypt, 32);
        CameraManager.SendCameraCMD(uuid, 2014, 100, mBodyPackWriter.buffer, mBodyPackWriter.size, mSettingListener);
    }
    /**
     * Set Video DPI
     * @param uuid
     * @param iResolution
     */
    public static void setVideoDPI(String uuid, short iResolution, ISettingListener mSettingListener){
    	// The frame rate is fixed at 25; only the resolution comes from the caller.
    	short iFrameRate = 25;
	    ByteWriter mByteWriter = new ByteWriter(100);
	    mByteWriter.writeShort((short)0);
	    mByteWriter.writeShort((short)iResolution);
	    mByteWriter.writeShort((short)iFrameRate);
	    mByteWriter.writeShort((short)0);
	    CameraManager.SendCameraCMD(uuid, 2008, 100, mByteWriter.buffer, mByteWriter.size, mSettingListener);
	}
    /**
     * Search Video DPI
     * @param uuid
     */
	public static void searchVideoDpi(String uuid, ISettingListener mSettingListener){
			    ByteWriter mByteWriter = new ByteWriter(4);
			    mByteWriter.writeShort((short)0);
			    mByteWriter.writeShort((short)0);
			    CameraManager.SendCameraCMD(uuid, 2006, 100, mByteWriter.buffer, mByteWriter.size, mSettingListener);
    }
	/**
	 * Set Record Mode
	 * @param uuid
	 * @param iMode
	 */
 public static void setRecordMode(String uuid, int iMode, ISettingListener mSettingListener){
		    ByteWriter mByteWriter = new ByteWriter(100);
		    mByteWriter.writeShort((short)0);
		    // The mode is cast to a byte, so only its low 8 bits reach the device; the same holds
		    // for the level and state setters below.
		    mByteWriter.writeByte((byte)iMode);
		    mByteWriter.writeByte((byte)0);
		    CameraManager.SendCameraCMD(uuid, 2026, 100, mByteWriter.buffer, mByteWriter.size, mSettingListener);
  }
 /**
  * Search Recode Mode
  * @param uuid
  */
public static void searchRecodeMode(String uuid, ISettingListener mSettingListener){
		    ByteWriter mByteWriter = new ByteWriter(4);
		    mByteWriter.writeShort((short)0);
		    mByteWriter.writeShort((short)0);
		    CameraManager.SendCameraCMD(uuid, 2024, 100, mByteWriter.buffer, mByteWriter.size, mSettingListener);
}
/**
 * Set Body Sensity
 * @param uuid
 * @param iLevel
 */
 public static void setBodySensity(String uuid, int iLevel, ISettingListener mSettingListener){
		    ByteWriter mByteWriter = new ByteWriter(100);
		    mByteWriter.writeShort((short)0);
		    mByteWriter.writeByte((byte)iLevel);
		    mByteWriter.writeByte((byte)0);
		    CameraManager.SendCameraCMD(uuid, 2034, 100, mByteWriter.buffer, mByteWriter.size, mSettingListener);
	 	}
/**
 * Search Body Sensity
 * @param uuid
 */
public static void searchBodySensity(String uuid, ISettingListener mSettingListene){
		    ByteWriter mByteWriter = new ByteWriter(4);
		    mByteWriter.writeShort((short)0);
		    mByteWriter.writeShort((short)0);
		    CameraManager.SendCameraCMD(uuid, 2032, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
}
/**
 * Set Move Info
 * @param uuid
 * @param iLevel
 */
 public static void setMoveInfo(String uuid, int iLevel, ISettingListener mSettingListene){
		    ByteWriter mByteWriter = new ByteWriter(100);
		    mByteWriter.writeShort((short)0);
		    mByteWriter.writeByte((byte)iLevel);
		    mByteWriter.writeByte((byte)0);
		    CameraManager.SendCameraCMD(uuid, 2030, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
	  }
 /**
  * Search Move Info
  * @param uuid
  */
 public static void searchMoveInfo(String uuid, ISettingListener mSettingListene){
	    
		    ByteWriter mByteWriter = new ByteWriter(4);
		    mByteWriter.writeShort((short)0);
		    mByteWriter.writeShort((short)0);
		    CameraManager.SendCameraCMD(uuid, 2028, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
       }
 /**
  * Format SD card
  * @param uuid
  */
 public static void setFormatSDcard(String uuid, ISettingListener mSettingListene)
	{
	    // Formatting uses the same two-zero-short body as the queries; the command code alone
	    // selects it.
	    ByteWriter mByteWriter = new ByteWriter(4);
	    mByteWriter.writeShort((short)0);
	    mByteWriter.writeShort((short)0);
	    CameraManager.SendCameraCMD(uuid, 2022, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
	
	}
 /**
  * Set Device Time
  * @param uuid
  */
 @TargetApi(Build.VERSION_CODES.CUPCAKE)
 
public static void setTime(String uuid, ISettingListener mSettingListene){
    	TimeZone mTimeZone = TimeZone.getTimeZone("Etc/GMT+0");
    	Time mTime = new Time(mTimeZone.toString());
    	mTime.setToNow();  // 取得系统时间
    	int year = mTime.year;
    	// Time counts months from 0, so one is added: March is 2 in mTime.month and is sent as 3.
    	int month = mTime.month+1;
    	int day = mTime.monthDay;
    	int hour = mTime.hour;
    	int minute = mTime.minute;
    	int second = mTime.second;
    	// The weekday argument is always passed as 0.
    	int weekday = 0;
		int[] arrHL = new int[2];
		p2ptransdk.Time2HL(year, month, day, hour, minute, second, weekday,arrHL);  
       ByteWriter mByteWriter = new ByteWriter(100);
       // Element 1 of the pair from Time2HL is written before element 0; searchReplayData uses the
       // same order for its times.
       mByteWriter.writeInt(arrHL[1]);
       mByteWriter.writeInt(arrHL[0]);
       CameraManager.SendCameraCMD(uuid, 2020, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
	 }
  /**
   * Set Time Zone
   * @param uuid
   */
public static void setTimeZone(String uuid, ISettingListener mSettingListene){
	    	TimeZone mTimeZone = TimeZone.getDefault();
		    ByteWriter mByteWriter = new ByteWriter(300);
		    // Converts the raw offset from milliseconds to minutes. For UTC+8 that is 28,800,000 /
		    // 1000 / 60 = 480, and for UTC-5 it is -300. getRawOffset leaves daylight saving out.
		    int iTimeZone = mTimeZone.getRawOffset() / 1000 / 60;
		    String szTimeZoneName = mTimeZone.getID();
			mByteWriter.writeInt(iTimeZone);
			// The zone id, such as Asia/Shanghai, goes into a 256-wide string field, followed by
			// ten zero bytes.
			mByteWriter.writeString(szTimeZoneName, 256);
			mByteWriter.writeBytes(new byte[10]);
			CameraManager.SendCameraCMD(uuid, 2018, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
}
/**
 * Send Screen Orientation
 * 设置设备屏幕方向
 * @param uuid
 * @param bLeftRight
 * @param iMirror
 */
public static void sendScreenOrientation(String uuid, int bLeftRight, int iMirror){
			int bLeftRightbyte;
			// Left-right values 1 and 2 give a first short of 1; any other value, such as 0 or 3,
			// gives 2. bLeftRight itself is still sent as the second short.
			if (bLeftRight ==1 || bLeftRight == 2){
				bLeftRightbyte = 1; 
			} else {
				bLeftRightbyte = 2; 
			}
			 ByteWriter mByteWriter = new ByteWriter(100);
			 mByteWriter.writeShort((short)bLeftRightbyte);
			 mByteWriter.writeShort((short)bLeftRight);
			 // The mirror byte is followed by seven zero bytes.
			 mByteWriter.writeByte((byte)iMirror);
			 mByteWriter.writeByte((byte)0);
			 mByteWriter.writeByte((byte)0);
			 mByteWriter.writeByte((byte)0);
			 mByteWriter.writeByte((byte)0);
			 mByteWriter.writeByte((byte)0);
			 mByteWriter.writeByte((byte)0);
			 mByteWriter.writeByte((byte)0);
			// This overload takes no listener, so no reply is passed back to the caller.
			CameraManager.SendCameraCMD(uuid, 2048, 100, mByteWriter.buffer, mByteWriter.size);
	}
public static void searchDeviceInfo(String uuid, ISettingListener mSettingListene){
		    ByteWriter mByteWriter = new ByteWriter(4);
		    mByteWriter.writeShort((short)0);
		    mByteWriter.writeShort((short)0);
		    CameraManager.SendCameraCMD(uuid, 2000, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
}

public static void searchDeviceWifi( String uuid, ISettingListener mSettingListene){
		    ByteWriter mByteWriter = new ByteWriter(64);
		    mByteWriter.writeShort((short)0);
		    mByteWriter.writeShort((short)0);
		    CameraManager.SendCameraCMD(uuid, 2042, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
}
public static void searchTimeZone( String uuid, ISettingListener mSettingListene){
		    ByteWriter mByteWriter = new ByteWriter(4);
		    mByteWriter.writeShort((short)0);
		    mByteWriter.writeShort((short)0);
		    CameraManager.SendCameraCMD(uuid, 2016, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
}
public static void searchReplayData(String szDevId,int iYear,int imonth,int iday){
	    byte[] szDev = new byte[24];
  	    // Each char is stored as its low byte. An id longer than 24 chars runs past szDev and
  	    // throws ArrayIndexOutOfBoundsException, and a shorter one leaves the remaining bytes
  	    // zero.
  	    for(int i = 0;i<szDevId.length();i++){
  	    	szDev[i] = (byte)(szDevId.charAt(i));
  	    }
		int[] iStartTime = new int[2];
    	int[] iEndTime = new int[2];
    	// The range covers the whole given day, from 0:00:00 to 23:59:59. imonth gets no +1 here,
    	// so callers pass the 1-based month that setTime produces.
    	p2ptransdk.Time2HL(iYear, imonth, iday, 0, 0, 0, 0, iStartTime);
    	p2ptransdk.Time2HL(iYear, imonth, iday, 23, 59, 59, 999, iEndTime);
    	ByteWriter mBodyPackWriter = new ByteWriter(100);
		// Body: 24 id bytes, a zero int, then the start and end times, each written as element 1
		// followed by element 0.
		mBodyPackWriter.writeBytes(szDev);
		mBodyPackWriter.writeInt(0);
		mBodyPackWriter.writeInt(iStartTime[1]);
		mBodyPackWriter.writeInt(iStartTime[0]);
		mBodyPackWriter.writeInt(iEndTime[1]);
		mBodyPackWriter.writeInt(iEndTime[0]);
		// Sent without a listener; the device id serves as the target uuid.
		CameraManager.SendCameraCMD(szDevId, 2002, 100, mBodyPackWriter.buffer, mBodyPackWriter.size);
 	}
public static int replayPlay(String uuid,int[] iReplayID,int iReplayHL,int iReplatLL,int iBaseTimeHL,int iBaseTimeLL,int iLiveTimeHL,int iLiveTimeLL){
	    // Returns CameraManager's result unchanged; replayStop and replayPause below are the same
	    // kind of pass-through.
	    return CameraManager.replayPlay(uuid, iReplayID, iReplayHL, iReplatLL, iBaseTimeHL, iBaseTimeLL, iLiveTimeHL, iLiveTimeLL);
} 
public static int replayStop(String uuid){
		return CameraManager.replayStop(uuid);
	}

public static int replayPause(String uuid){
		return CameraManager.replayPause(uuid);
	}
public static void hl2TimeArray(int iTimeHL, int iTimeLL,int[] byTime){
		// The caller supplies byTime and p2ptransdk.HL2Time fills it; its length is not checked
		// here.
		p2ptransdk.HL2Time(iTimeHL, iTimeLL, byTime);
	}
public static void sendVoiceSensity(String uuid, int iLevel, ISettingListener mSettingListene2){
	    ByteWriter mByteWriter = new ByteWriter(100);
	    mByteWriter.writeShort((short)0);
	    mByteWriter.writeByte((byte)iLevel);
	    mByteWriter.writeByte((byte)0);
	    CameraManager.SendCameraCMD(uuid, 2080, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene2);
	}
public static void sendSearchVoiceSensibly(String uuid, ISettingListener mSettingListene){
		    ByteWriter mByteWriter = new ByteWriter(4);
		    mByteWriter.writeShort((short)0);
		    mByteWriter.writeShort((short)0);
		    CameraManager.SendCameraCMD(uuid, 2082, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
	}
public static void weakUpBell(String uuid){
	CameraManager.weakUpBell(uuid);
}
public static void searchDeviceUpgrade(String uuid, ISettingListener mSettingListene){
	    ByteWriter mByteWriter = new ByteWriter(4);
	    mByteWriter.writeShort((short)0);
	    mByteWriter.writeShort((short)0);
	    // The upgrade query and the upgrade request below share the empty two-short body; only
	    // their command codes differ.
	    CameraManager.SendCameraCMD(uuid, 2060, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
}
public static void requestDeviceUpgrade(String uuid, ISettingListener mSettingListene){
	    ByteWriter mByteWriter = new ByteWriter(4);
	    mByteWriter.writeShort((short)0);
	    mByteWriter.writeShort((short)0);
	    CameraManager.SendCameraCMD(uuid, 2062, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
}
public static int getCameraCount(){
	return CameraManager.GetCameraCount();
}
	public static CameraItem getCamera(int idex){
		// Index-based lookup; how an out-of-range index is handled is left to
		// CameraManager.GetCamera.
		return CameraManager.GetCamera(idex);
	}

	public static CameraItem getCamera(String uuid){
		return CameraManager.GetCamera(uuid);
	}

public static void scanDevice(){
	// A single scan on the calling thread, unlike the five-scan background loop in searchDevice.
	p2ptransdk.P2PClientScan(0);
}


public static void sendSetWorkMode(String uuid,int mode,ISettingListener mSettingListener){
	    ByteWriter mByteWriter = new ByteWriter(64);
	    mByteWriter.writeShort((short)0);
	    mByteWriter.writeByte((byte)mode);
	    mByteWriter.writeByte((byte) 0);
	    CameraManager.SendCameraCMD(uuid, 2102, 100, mByteWriter.buffer, mByteWriter.size, mSettingListener);
}
public static void sendSearchWorkMode(String uuid, ISettingListener mSettingListener){
	
	    ByteWriter mByteWriter = new ByteWriter(4);
	    mByteWriter.writeShort((short)0);
	    mByteWriter.writeShort((short)0);
	    CameraManager.SendCameraCMD(uuid, 2104, 100, mByteWriter.buffer, mByteWriter.size, mSettingListener);
}
public static byte[] getFunctions(CameraItem camera)
	{
		// A null camera gives null rather than throwing, so callers must check the result.
		if (camera == null)
			return null;
		else
			return camera.getFunctions();
	}
public static void sendRestoreStream(String szDevId,int a,int b,int c)
	{
		// Body: a zero short, then a, b and c each cast to a short; sent without a listener.
		ByteWriter mByteWriter = new ByteWriter(16);
	    mByteWriter.writeShort((short)0);
	    mByteWriter.writeShort((short)a);
	    mByteWriter.writeShort((short)b);
	    mByteWriter.writeShort((short)c);
	    CameraManager.SendCameraCMD(szDevId,2096, 100, mByteWriter.buffer, mByteWriter.size);
	}
public static void sendSearchStatusIndicator(String uuid, ISettingListener mSettingListene)
	{
	    ByteWriter mByteWriter = new ByteWriter(4);
	    mByteWriter.writeShort((short)0);
	    mByteWriter.writeShort((short)0);
	    CameraManager.SendCameraCMD(uuid, 2100, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
	}
public static void sendSetStatusIndicator(String uuid, int iState, ISettingListener mSettingListene)
	{
	    ByteWriter mByteWriter = new ByteWriter(100);
	    mByteWriter.writeShort((short)0);
	    mByteWriter.writeByte((byte)iState);
	    mByteWriter.writeByte((byte)0);
	    CameraManager.SendCameraCMD(uuid, 2098, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
	}
public static void stopDoorBell(String uuid) {
	// Counterpart of startDoorBell for the same uuid.
	CameraManager.stopCamera(uuid);
}
public static void reconnectCamera(String szDevId){
	CameraManager.Reconnect(szDevId);
}
public static void sendSearchLedColor(String uuid, ISettingListener mSettingListene)
	{
	    ByteWriter mByteWriter = new ByteWriter(4);
	    mByteWriter.writeShort((short)0);
	    mByteWriter.writeShort((short)0);
	    CameraManager.SendCameraCMD(uuid, 2068, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
	}


public static void sendSetLedColor(int ledColor, String uuid, ISettingListener mSettingListene)
{
    ByteWriter mByteWriter = new ByteWriter(100);
    mByteWriter.writeShort((short)0);
    mByteWriter.writeByte((byte)ledColor);
    mByteWriter.writeByte((byte)0);
    // ledColor is cast to one byte, so only its low 8 bits are sent.
    CameraManager.SendCameraCMD(uuid, 2066, 100, mByteWriter.buffer, mByteWriter.size, mSettingListene);
}

public static void setUpdateVolume(String uuid, UpdateVolume updateVolume){
	CameraManager.setUpdateVolume(uuid, updateVolume);
}

public static void reLoginAfterResetPwd(String uuid){
	// When the uuid matches no camera, the call does nothing.
	CameraItem camera = CameraManager.getCamera(uuid);
	if(camera!=null)
		camera.reLoginAfterResetPwd();
}
}
