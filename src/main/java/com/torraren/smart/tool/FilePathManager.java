/*
 * Resolves the app's folders on shared external storage: one top-level public folder plus log,
 * update, temp, map screenshot and nested photo compression subfolders. Each folder is created on
 * demand by mkdirs before its File is returned, so callers can write into the result directly.
 * Repeated calls are cheap no-ops once the folder exists.
 */
package com.torraren.smart.tool;

import android.os.Environment;

import java.io.File;

/**
 * Every getter goes through getPublicDir, so the shared public folder "torraren" is created first
 * and each subfolder sits inside it.
 */
public class FilePathManager {
    private static final String DIR_PUBLIC = "torraren";
    private static final String DIR_LOG = "log";
    private static final String DIR_APP_UPDATE = "update";
    private static final String DIR_TEMP = "temp";

    /**
     * Two levels deep; mkdirs creates both photoView and compress if either is missing.
     */
    private static final String DIR_PHOTO_COMPRESS = "photoView/compress";

    private static final String DIR_MAP_SCREEN_SHOT = "mapScreenshot";

    public static File getLogDir() {
        File file = new File(getPublicDir(), DIR_LOG);
        file.mkdirs();
        return file;
    }

    public static File getPublicDir() {
        // Resolved under the device's shared public storage root, so the folder sits outside the
        // app's private storage.
        File publicDir = Environment.getExternalStoragePublicDirectory(DIR_PUBLIC);
        publicDir.mkdirs();
        return publicDir;
    }

    public static File getMapScreenshotDir() {
        File mapScreenshotDir = new File(getPublicDir(), DIR_MAP_SCREEN_SHOT);
        mapScreenshotDir.mkdirs();
        return mapScreenshotDir;
    }

    public static File getTempDir() {
        File tempDir = new File(getPublicDir(), DIR_TEMP);
        tempDir.mkdirs();
        return tempDir;
    }

    public static File getPhotoCompressDir() {
        File photoCompressDir = new File(getPublicDir(), DIR_PHOTO_COMPRESS);
        photoCompressDir.mkdirs();
        return photoCompressDir;
    }

    public static File getAppUpdateDir() {
        File getAppUpdateDir = new File(getPublicDir(), DIR_APP_UPDATE);
        getAppUpdateDir.mkdirs();
        return getAppUpdateDir;
    }
}
