package com.example.jjhome.network;

/** The media callback a camera's live or playback stream is started with. */
public interface StreamCallback extends MediaCallback {
}
