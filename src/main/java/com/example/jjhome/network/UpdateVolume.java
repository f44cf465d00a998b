package com.example.jjhome.network;

/** Told the level (0-100) of the microphone while talking to the camera. */
public interface UpdateVolume {
    void onVolume(int volume);
}
