package com.example.jjhome.network;

/** Plays a recording from the camera: a second stream player whose session carries the replayed file. */
public class PlaybackController {
    private StreamPlayer player;
    private int offset;

    public void init() {
    }

    public void release() {
        stop();
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void start(int clientHandle, int channel, int quality, int sound, StreamCallback callback) {
        stop();
        player = new StreamPlayer();
        player.startReader();
        player.setYOffset(offset);
        player.start(clientHandle, channel, quality, sound, callback);
    }

    public void stop() {
        if (player != null) {
            player.releaseReader();
            player = null;
        }
    }
}
