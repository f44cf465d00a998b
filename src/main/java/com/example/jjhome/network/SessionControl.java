package com.example.jjhome.network;

/** Ties a recording sink to a live session: a recording still open when the session stops is closed then. */
public class SessionControl {
    private VideoSink sink;

    public void init() {
        sink = null;
    }

    public void release() {
        stop();
    }

    public void start(int channelId, int width, int height, int channel, int fps, MediaCallback callback) {
    }

    public void stop() {
        VideoSink s = sink;
        sink = null;
        if (s != null) {
            s.clear();
        }
    }

    public void reset() {
        sink = null;
    }

    public void setSink(VideoSink sink) {
        this.sink = sink;
    }
}
