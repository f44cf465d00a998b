/*
 * The methods lock on the instance, so writes from stream threads never run during opening or
 * closing. While nothing is open, frames are dropped. The timestamps of writeVideo and writeAudio
 * are not used.
 */
package com.example.jjhome.network;

import android.os.Bundle;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import de.greenrobot.event.EventBus;

/**
 * Records the live stream into {@code <external storage>/<dir>/<name>.mp4} while armed by setInfo: every video and
 * audio frame as the camera sent it (header + payload; no muxer runs here). clear() closes the file and posts
 * "com.auvilink.recording.success" with RECODE_MP4_PATH.
 */
public class VideoSink {
    private OutputStream out;
    private String path;

    public synchronized void setInfo(int mode, String dir, String name) {
        // An earlier recording is closed first, and its success event is posted, before the new
        // file is opened.
        clear();
        File file = new File(BitmapStorage.getStoragePath(dir), name + ".mp4");
        try {
            file.getParentFile().mkdirs();
            out = new BufferedOutputStream(new java.io.FileOutputStream(file));
            // path is set only when the file opens; after a failure out stays null, so writes are
            // dropped.
            path = file.getPath();
        } catch (IOException e) {
            Log.w("VideoSink", "cannot record to " + file, e);
        }
    }

    public void writeVideo(int timeLow, int timeHigh, byte[] buf, int off, int len) {
        write(buf, off, len);
    }

    public void writeAudio(int timeLow, int timeHigh, byte[] buf, int off, int len) {
        write(buf, off, len);
    }

    private synchronized void write(byte[] buf, int off, int len) {
        if (out == null) {
            return;
        }
        try {
            out.write(buf, off, len);
        } catch (IOException e) {
            Log.w("VideoSink", "write failed", e);
        }
    }

    public synchronized void clear() {
        if (out == null) {
            return;
        }
        boolean ok = true;
        try {
            out.close();
        } catch (IOException e) {
            // A failed close posts no success event.
            ok = false;
        }
        // The stream is cleared even after a failed close, so later writes are dropped and another
        // clear does nothing.
        out = null;
        if (ok) {
            TestEvent event = new TestEvent("com.auvilink.recording.success");
            Bundle b = new Bundle();
            b.putString("RECODE_MP4_PATH", path);
            event.set_bundle(b);
            EventBus.getDefault().post(event);
        }
    }
}
