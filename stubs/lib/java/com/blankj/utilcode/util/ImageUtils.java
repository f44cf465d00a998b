// Stand-in for utilcode's ImageUtils (the served com.blankj:utilcode is AndroidX-bound): down-sampling and saving.
package com.blankj.utilcode.util;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ImageUtils {
    private ImageUtils() {
    }

    public static Bitmap compressBySampleSize(Bitmap src, int sampleSize) {
        if (src == null || src.getWidth() == 0 || src.getHeight() == 0) {
            return null;
        }
        int s = Math.max(1, sampleSize);
        // Scales directly by 1/sampleSize, whereas utilcode re-encodes the bitmap as JPEG and
        // decodes it with BitmapFactory's inSampleSize.
        return Bitmap.createScaledBitmap(src, Math.max(1, src.getWidth() / s), Math.max(1, src.getHeight() / s), true);
    }

    public static boolean save(Bitmap src, String filePath, Bitmap.CompressFormat format) {
        if (src == null || filePath == null || src.isRecycled()) {
            return false;
        }
        File file = new File(filePath);
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream os = new FileOutputStream(file)) {
            return src.compress(format, 100, os);
        } catch (IOException e) {
            return false;
        }
    }
}
