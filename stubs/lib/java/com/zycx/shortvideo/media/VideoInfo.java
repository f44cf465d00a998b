// Stand-in for the short-video SDK's local video bean (not served by any registry): path and duration in ms.
package com.zycx.shortvideo.media;

public class VideoInfo {
    private String path;
    private long duration;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
