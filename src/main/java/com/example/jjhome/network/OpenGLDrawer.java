/*
 * OnImageData runs on the thread that delivers frames. It converts and saves there, and it posts
 * only the display step to the main looper. Start clears playing, so each start posts the playing
 * event again with its first shown picture. Stop makes pictures that are already queued be
 * skipped. The flags are volatile because the frame thread and the main thread share them.
 */
package com.example.jjhome.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import de.greenrobot.event.EventBus;

/**
 * The picture view of one camera (name as its callers use it). It converts each YUV420 picture to RGB in software
 * and shows it in an ImageView; the first picture after Start posts "com.auvilink.playing". When a capture is armed
 * (setFileName dir, setBitName name, setM_bCapture) the next picture is saved as {@code <storage>/<dir>/<name>.jpg}
 * and "com.auvilink.short.success" is posted with image_path.
 */
public class OpenGLDrawer extends ImageView implements ImageDrawerManager.IImageDrawer, MediaCallback {
    private final Handler main = new Handler(Looper.getMainLooper());
    private volatile boolean started, playing, capture;
    private volatile Bitmap last;
    private String uuid, dir, name;

    public OpenGLDrawer(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    @Override
    public View GetView() {
        return this;
    }

    @Override
    public void Start(boolean playback, boolean saveMp4) {
        playing = false;
        started = true;
    }

    @Override
    public void Stop() {
        started = false;
    }

    @Override
    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    @Override
    public void setFileName(String dir) {
        this.dir = dir;
    }

    @Override
    public void setBitName(String name) {
        this.name = name;
    }

    @Override
    public void setM_bCapture(boolean capture) {
        this.capture = capture;
    }

    @Override
    public void OnImageData(byte[] yuv, int width, int height, int format, int length) {
        // A frame must hold a full planar picture: 640 by 480 needs 640*480*3/2 = 460800 bytes,
        // and shorter ones are dropped; format is not checked.
        if (!started || width <= 0 || height <= 0 || length < width * height * 3 / 2) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(toArgb(yuv, width, height), width, height, Bitmap.Config.ARGB_8888);
        // The newest picture is kept whether or not a capture is armed, for saveLastFrame.
        last = bitmap;
        if (capture) {
            // The flag is cleared before saving, so one arming saves one picture.
            capture = false;
            saveCapture(bitmap);
        }
        main.post(() -> {
            // Checked again on the main thread, so a picture queued before Stop is not shown after
            // it.
            if (!started) {
                return;
            }
            setImageBitmap(bitmap);
            if (!playing) {
                playing = true;
                EventBus.getDefault().post(new TestEvent("com.auvilink.playing"));
            }
        });
    }

    @Override
    public void OnAudioData(byte[] pcm, int length, int channel) {
    }

    /** Saves the picture shown last (asynchronously, no event). */
    public void saveLastFrame(String path, String fileName, String uuid) {
        Bitmap b = last;
        if (b != null) {
            BitmapStorage.saveBitmapAsync(b, path, fileName, Bitmap.CompressFormat.JPEG);
        }
    }

    private void saveCapture(Bitmap bitmap) {
        // The JPEG is written on the frame thread, which is held up until the file is done; dir
        // and name must be set before arming.
        File file = new File(BitmapStorage.getStoragePath(dir), name + ".jpg");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.w("OpenGLDrawer", "snapshot of " + uuid + " failed", e);
            // A failed write logs and posts no success event.
            return;
        }
        TestEvent event = new TestEvent("com.auvilink.short.success");
        Bundle b = new Bundle();
        b.putString("image_path", file.getPath());
        event.set_bundle(b);
        EventBus.getDefault().post(event);
    }

    /** Planar YUV420 (Y, then U, then V) to ARGB, BT.601. */
    static int[] toArgb(byte[] yuv, int w, int h) {
        int[] out = new int[w * h];
        // The chroma sizes round up: w=5, h=3 gives cw=3, uOff=15 and vOff=15+3*2=21.
        int cw = (w + 1) / 2, uOff = w * h, vOff = uOff + cw * ((h + 1) / 2);
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int c = (j / 2) * cw + i / 2;
                // Fixed point with 298/256, about 1.164; the +128 rounds the later shift by 8.
                int y = 298 * Math.max(0, (yuv[j * w + i] & 0xff) - 16) + 128;
                int u = (yuv[uOff + c] & 0xff) - 128, v = (yuv[vOff + c] & 0xff) - 128;
                // Y=235 with U=V=128 gives y=298*219+128=65390, and 65390>>8=255 for each channel,
                // which is white.
                int r = clamp((y + 409 * v) >> 8), g = clamp((y - 100 * u - 208 * v) >> 8), b = clamp((y + 516 * u) >> 8);
                out[j * w + i] = 0xff000000 | r << 16 | g << 8 | b;
            }
        }
        return out;
    }

    private static int clamp(int v) {
        return v < 0 ? 0 : Math.min(v, 255);
    }
}
