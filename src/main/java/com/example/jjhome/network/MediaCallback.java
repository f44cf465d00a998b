package com.example.jjhome.network;

/** Receives decoded media: YUV420 pictures (format 100) and PCM audio. */
public interface MediaCallback {
    void OnImageData(byte[] yuv, int width, int height, int format, int length);

    void OnAudioData(byte[] pcm, int length, int channel);
}
