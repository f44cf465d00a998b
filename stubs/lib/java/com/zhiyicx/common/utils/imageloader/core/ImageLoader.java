// Stand-in for the zhiyicx framework's ImageLoader (not served by any registry): loads an ImageConfig through Glide 3.
package com.zhiyicx.common.utils.imageloader.core;

import android.content.Context;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.zhiyicx.common.utils.imageloader.config.ImageConfig;

public class ImageLoader {

    @SuppressWarnings("unchecked")
    public void loadImage(Context context, ImageConfig config) {
        if (config.getImageView() == null) return;
        DrawableRequestBuilder<String> request = Glide.with(context).load(config.getUrl());
        if (config.getPlaceholder() != 0) request = request.placeholder(config.getPlaceholder());
        if (config.getErrorPic() != 0) request = request.error(config.getErrorPic());
        if (config.getTransformation() != null) request = request.bitmapTransform(config.getTransformation());
        request.into(config.getImageView());
    }
}
