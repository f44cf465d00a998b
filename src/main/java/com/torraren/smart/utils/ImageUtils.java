/*
 * Static helpers for bitmaps and image URLs. They write a bitmap to a file, shrink one by decoding
 * its JPEG bytes again with a sample size, load a user's avatar into a UserAvatarView as a circle
 * through the app component's image loader, and append size and quality query parameters to an
 * image URL. The methods share no state and can be called in any order.
 */
package com.torraren.smart.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.UserInfoBean;
import com.zhiyicx.baseproject.impl.imageloader.glide.GlideImageConfig;
import com.zhiyicx.baseproject.impl.imageloader.glide.transformation.GlideCircleTransform;
import com.zhiyicx.baseproject.widget.UserAvatarView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImageUtils {

    /**
     * Writes the bitmap to path (parent directories are created).
     *
     * @return true when the file was written
     */
    public static boolean save(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        // A null bitmap or path returns false before any file or directory is touched.
        if (bitmap == null || path == null) {
            return false;
        }
        File file = new File(path);
        File parent = file.getParentFile();
        // mkdirs runs only when the parent is missing, and a failed mkdirs returns false without
        // trying to open the file.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // The stream is closed on every path. An IOException from opening or closing it becomes
        // false, and quality 100 is passed to compress.
        try (OutputStream os = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, os);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Scales the bitmap down by sampleSize (2 = half width and height).
     */
    public static Bitmap compressBySampleSize(Bitmap bitmap, int sampleSize) {
        if (bitmap == null) {
            return null;
        }
        // The bitmap goes through an in-memory JPEG at quality 100 so that BitmapFactory can
        // decode it again with inSampleSize. With sampleSize 4, a 1000x800 bitmap comes back about
        // 250x200. The JPEG step drops any alpha channel.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] bytes = baos.toByteArray();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }

    /**
     * Shows the user's avatar as a circle.
     */
    public static void loadCircleUserHeadPic(UserInfoBean userInfoBean, UserAvatarView userAvatarView) {
        // A null user still loads: the URL is then null, and the circle placeholder is also shown
        // as the error image.
        AppApplication.AppComponentHolder.getAppComponent().imageLoader()
                .loadImage(userAvatarView.getContext(), GlideImageConfig
                        .builder()
                        .url(userInfoBean == null ? null : userInfoBean.getAvatar_url())
                        .imagerView(userAvatarView.getIvAvatar())
                        .placeholder(R.drawable.shape_default_image_circle)
                        .errorPic(R.drawable.shape_default_image_circle)
                        .transformation(new GlideCircleTransform(userAvatarView.getContext()))
                        .build());
    }

    /**
     * Url of an image at the given size and quality (the server scales it: w, h, q).
     */
    public static String imagePathConvertV2(Object file, int width, int height, int quality) {
        String url = String.valueOf(file);
        // The separator depends on whether a query already exists. "a.jpg" with 100, 80, 90
        // becomes "a.jpg?w=100&h=80&q=90", while "a.jpg?x=1" becomes "a.jpg?x=1&w=100&h=80&q=90".
        return url + (url.contains("?") ? "&" : "?") + "w=" + width + "&h=" + height + "&q=" + quality;
    }
}
