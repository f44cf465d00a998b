/*
 * Loads images from a path or link into an ImageView with Glide. The three variants differ in
 * shape and fallback drawables: a plain load, and two rounded-corner loads that decode to a
 * bitmap, clip every corner at the given radius and cache on disk.
 */
package com.torraren.smart.tool;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.torraren.smart.R;
import com.zhiyicx.baseproject.impl.imageloader.glide.transformation.RoundedCornersTransformation;

public class ImageLoader {

    /**
     * 网络图片加载
     *
     * @param view      图片加载的target
     * @param imagePath 图片链接
     */
    public static void displayFromNet(ImageView view, String imagePath) {
        // Uses Glide's default disk caching and no transform; shows the default-nothing mipmap
        // while loading and the default shape if the load fails.
        Glide.with(view.getContext())
                .load(imagePath)
                .placeholder(R.mipmap.img_default_nothing)
                .error(R.drawable.shape_default_image)
                .into(view);
    }

    public static void displayRoundedCorners(ImageView view, int radius, String imagePath) {
        // A margin of 0 cuts the corners at the image edge with no inset.
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(
                view.getContext(),
                radius,
                0, RoundedCornersTransformation.CornerType.ALL);
        // asBitmap is needed so the bitmap transformation applies; DiskCacheStrategy.ALL keeps
        // both the source and the rounded result, so a later request with the same radius can skip
        // the crop.
        Glide.with(view.getContext())
                .load(imagePath)
                .asBitmap()
                .transform(roundedCornersTransformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.shape_default_image)
                .error(R.drawable.shape_default_image)
                .into(view);
    }

    /**
     * 圆角图
     */
    public static void displayAvatar(ImageView view, int radius, String imagePath) {
        RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(
                view.getContext(),
                radius,
                0, RoundedCornersTransformation.CornerType.ALL);
        // Same pipeline as displayRoundedCorners; only the error drawable differs, falling back to
        // the secret-picture mipmap when the load fails.
        Glide.with(view.getContext())
                .load(imagePath)
                .asBitmap()
                .transform(roundedCornersTransformation)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.shape_default_image)
                .error(R.mipmap.pic_default_secret)
                .into(view);
    }

}
