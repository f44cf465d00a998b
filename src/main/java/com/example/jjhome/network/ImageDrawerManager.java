/*
 * A single shared instance holds four slots. Each slot is a camera id with its picture view and
 * its audio player. AddCameraID binds ids to slots, and it must come before CreateAllDrawer,
 * because slots without an id get no view or player. The callbacks from callbackFor find the slot
 * on each frame and drop data when no slot or view is there. DeleteAllDrawer stops and clears the
 * views and players but keeps the id bindings.
 */
package com.example.jjhome.network;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Slots that bind a camera id to its picture view and audio player. CameraManager routes each camera's stream to
 * the slot that holds its id.
 */
public class ImageDrawerManager {
    public interface IImageDrawer {
        View GetView();

        void Start(boolean playback, boolean saveMp4);

        void Stop();

        void setUuid(String uuid);

        void setFileName(String dir);

        void setBitName(String name);

        void setM_bCapture(boolean capture);
    }

    /**
     * AddCameraID slots must be 0 to 3, or the array store throws.
     */
    private static final int SLOTS = 4;
    private static final ImageDrawerManager INSTANCE = new ImageDrawerManager();
    private final String[] cameraIds = new String[SLOTS];
    public IImageDrawer[] m_ImageDrawer = new IImageDrawer[SLOTS];
    public AudioPlayer[] m_audioPlayer = new AudioPlayer[SLOTS];

    public static ImageDrawerManager Instant() {
        return INSTANCE;
    }

    public void AddCameraID(int slot, String id) {
        // If one id is bound to two slots, slotOf returns the lower slot, so only that slot gets
        // the stream.
        cameraIds[slot] = id;
    }

    public void CreateAllDrawer(Context context) {
        CreateAllDrawer(context, 0);
    }

    /** A view (width wide, 16:9, if width > 0) and an audio player for every slot that has a camera id. */
    public void CreateAllDrawer(Context context, int width) {
        for (int i = 0; i < SLOTS; i++) {
            if (cameraIds[i] == null) {
                continue;
            }
            OpenGLDrawer drawer = new OpenGLDrawer(context);
            // With width 640 the view is 640 by 640*9/16 = 360; width 0 fills the parent.
            drawer.setLayoutParams(width > 0 ? new LinearLayout.LayoutParams(width, width * 9 / 16)
                    : new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            m_ImageDrawer[i] = drawer;
            // Each call makes a new view for the slot, but it keeps a player the slot already has.
            if (m_audioPlayer[i] == null) {
                m_audioPlayer[i] = new AudioPlayer();
            }
        }
    }

    public void DeleteAllDrawer() {
        for (int i = 0; i < SLOTS; i++) {
            if (m_ImageDrawer[i] != null) {
                m_ImageDrawer[i].Stop();
                // Clearing the slot makes later frames for the id find no drawer, so they are
                // dropped.
                m_ImageDrawer[i] = null;
            }
            if (m_audioPlayer[i] != null) {
                m_audioPlayer[i].stop();
                m_audioPlayer[i] = null;
            }
        }
    }

    private int slotOf(String id) {
        for (int i = 0; i < SLOTS; i++) {
            // The id must not be null, or equals throws; empty slots hold null and never match.
            if (id.equals(cameraIds[i])) {
                return i;
            }
        }
        return -1;
    }

    /** Hands camera id's pictures to its slot's view and its audio to the slot's player. */
    StreamCallback callbackFor(String id) {
        return new StreamCallback() {
            @Override
            public void OnImageData(byte[] yuv, int width, int height, int format, int length) {
                int slot = slotOf(id);
                IImageDrawer drawer = slot < 0 ? null : m_ImageDrawer[slot];
                // Only views that are also MediaCallbacks get pictures; OpenGLDrawer is one.
                if (drawer instanceof MediaCallback) {
                    ((MediaCallback) drawer).OnImageData(yuv, width, height, format, length);
                }
            }

            @Override
            public void OnAudioData(byte[] pcm, int length, int channel) {
                int slot = slotOf(id);
                AudioPlayer player = slot < 0 ? null : m_audioPlayer[slot];
                if (player != null) {
                    // The PCM is queued from offset 0 for length bytes.
                    player.enqueue(pcm, 0, length);
                }
            }
        };
    }
}
