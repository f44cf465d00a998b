package com.example.jjhome.network.fisheye.d3d;

import android.content.Context;

import com.example.jjhome.network.OpenGLDrawer;

/** The picture view for wide-angle (fish-eye) cameras; pictures are shown as sent, without de-warping. */
public class OpenGLDrawerWA extends OpenGLDrawer {
    public OpenGLDrawerWA(Context context) {
        super(context);
    }

    public void saveFishEyeLastFrame(String path, String fileName, String uuid) {
        saveLastFrame(path, fileName, uuid);
    }
}
