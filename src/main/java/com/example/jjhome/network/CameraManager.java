/*
 * A static registry of CameraItem objects, each found by a linear scan of the id list and then
 * handed the call. Init must run before AddCamera, which builds items with the stored context, and
 * before StartLive or StartPlayback, which ask the stored ImageDrawerManager for a stream
 * callback. When an id is not found, most calls return -1 or do nothing, but SendCameraCMD returns
 * 1. The callback a stream gets looks up its drawer slot again on every frame, so the picture goes
 * wherever the id is bound at that moment.
 */
package com.example.jjhome.network;

import android.content.Context;

import com.example.jjhome.network.entity.ISettingListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The cameras of the app by id: adds (and logs in), streams, talks, records and sends commands. */
public class CameraManager {
    /**
     * A copy-on-write list, so GetCamera can iterate over a snapshot while another thread adds or
     * deletes cameras without a ConcurrentModificationException.
     */
    public static List<CameraItem> cameraList = new CopyOnWriteArrayList<>();
    private static ImageDrawerManager drawerManager;
    private static Context context;

    public static void Init(ImageDrawerManager manager, Context ctx) {
        drawerManager = manager;
        // Only the application context is kept, so this static field holds no Activity.
        context = ctx.getApplicationContext();
    }

    /** Creates the camera (replacing one with the same id) and starts it, which logs in via serverIp "ip-port". */
    public static void AddCamera(String id, String name, String password, String deviceType, boolean isShare,
                                 String shareBy, String serverIp) {
        // Any earlier item with this id is stopped and removed first, so GetCamera(id), which
        // returns the first match, finds the new item.
        DeleteCamera(id);
        CameraItem item = new CameraItem(context);
        item.Create(id, name, password, null, deviceType, isShare, shareBy);
        item.SetCameraIp(serverIp);
        cameraList.add(item);
        // The item is in the list before start runs, so lookups by id made while it starts already
        // find it.
        item.start();
    }

    public static void startCamera(String id) {
        CameraItem item = GetCamera(id);
        if (item != null) {
            item.start();
        }
    }

    public static void stopCamera(String id) {
        CameraItem item = GetCamera(id);
        if (item != null) {
            item.stop();
        }
    }

    public static void DeleteCamera(String id) {
        CameraItem item = GetCamera(id);
        if (item != null) {
            item.stop();
            cameraList.remove(item);
        }
    }

    public static int GetCameraCount() {
        return cameraList.size();
    }

    public static CameraItem GetCamera(int index) {
        // An index out of range gives null rather than an exception.
        return index >= 0 && index < cameraList.size() ? cameraList.get(index) : null;
    }

    public static CameraItem GetCamera(String id) {
        for (CameraItem item : cameraList) {
            // The null check is on the argument, so a null id matches no camera, and an item whose
            // id is null is simply skipped.
            if (id != null && id.equals(item.GetCameraID())) {
                return item;
            }
        }
        return null;
    }

    public static CameraItem getCamera(String id) {
        return GetCamera(id);
    }

    public static void Reconnect(String id) {
        CameraItem item = GetCamera(id);
        if (item != null) {
            item.Reconnect();
        }
    }

    public static void weakUpBell(String id) {
        CameraItem item = GetCamera(id);
        if (item != null) {
            item.weakUpBell();
        }
    }

    public static int StartLive(String id, int channel, int quality, int sound) {
        CameraItem item = GetCamera(id);
        // Each call makes a fresh callback bound to the id, not to a slot, so frames follow the id
        // if its slot changes later.
        return item == null ? -1 : item.StartLive(channel, quality, sound, drawerManager.callbackFor(id));
    }

    public static int StopLive(String id, int channel, int quality) {
        CameraItem item = GetCamera(id);
        return item == null ? -1 : item.StopLive(channel, quality);
    }

    public static int StartPlayback(String id, int channel, int quality, int sound) {
        CameraItem item = GetCamera(id);
        return item == null ? -1 : item.StartPlayback(channel, quality, sound, drawerManager.callbackFor(id));
    }

    public static int StopPlayback(String id, int channel, int quality) {
        CameraItem item = GetCamera(id);
        return item == null ? -1 : item.StopPlayback(channel, quality);
    }

    /** Starts talking to the camera. */
    public static int startRecord(String id, int channel, int quality, int audio) {
        CameraItem item = GetCamera(id);
        return item == null ? -1 : item.StartRecord(channel, quality, audio);
    }

    public static int stopRecord(String id) {
        CameraItem item = GetCamera(id);
        return item == null ? -1 : item.stopRecord();
    }

    /** Records the live stream to {@code <storage>/<dir>/<fileName>.mp4}. */
    public static void startSaveVideo(String id, String dir, String fileName, int thumbPoint) {
        CameraItem item = GetCamera(id);
        if (item != null) {
            item.startSaveVideo(thumbPoint, dir, fileName);
        }
    }

    public static void stopSaveVideo(String id) {
        CameraItem item = GetCamera(id);
        if (item != null) {
            item.closeSaveVideo();
        }
    }

    public static int SendCameraCMD(String id, int cmd, int channel, byte[] buffer, int size) {
        CameraItem item = GetCamera(id);
        // An unknown id gives 1 here, not the -1 the stream calls return.
        return item == null ? 1 : item.SendCMD(cmd, channel, buffer, size);
    }

    /** Sends cmd; the camera's reply (cmd + 1) goes to listener. */
    public static int SendCameraCMD(String id, int cmd, int channel, byte[] buffer, int size, ISettingListener listener) {
        CameraItem item = GetCamera(id);
        if (item == null) {
            return 1;
        }
        // The listener is set before the command goes out, so a reply that arrives right after the
        // send already finds it.
        item.setSettingListener(listener);
        return item.SendCMD(cmd, channel, buffer, size);
    }

    /** Plays recording replayId from the offset of liveTime after baseTime (times as high/low words). */
    public static int replayPlay(String id, int[] replayId, int replayHL, int replayLL, int baseTimeHL, int baseTimeLL,
                                 int liveTimeHL, int liveTimeLL) {
        CameraItem item = GetCamera(id);
        // Only the low words make the offset: with baseTimeLL 1000 and liveTimeLL 1300, playReplay
        // gets 300, with 0 as its last argument.
        return item == null ? -1 : item.playReplay(replayId, liveTimeLL - baseTimeLL, 0);
    }

    public static int replayStop(String id) {
        CameraItem item = GetCamera(id);
        return item == null ? -1 : item.stopReplay();
    }

    public static int replayPause(String id) {
        CameraItem item = GetCamera(id);
        return item == null ? -1 : item.pauseReplay();
    }

    public static void setUpdateVolume(String id, UpdateVolume updateVolume) {
        CameraItem item = GetCamera(id);
        if (item != null) {
            item.setUpdateVolume(updateVolume);
        }
    }
}
