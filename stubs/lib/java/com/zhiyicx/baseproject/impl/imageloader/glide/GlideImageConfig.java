// Stand-in for the zhiyicx framework's Glide image config (not served by any registry): built with a builder, drawn by ImageLoader.
package com.zhiyicx.baseproject.impl.imageloader.glide;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;
import com.zhiyicx.common.utils.imageloader.config.ImageConfig;

public class GlideImageConfig extends ImageConfig {

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private final GlideImageConfig config = new GlideImageConfig();

        public Builder url(String url) {
            config.url = url;
            return this;
        }

        public Builder imagerView(ImageView imageView) {
            config.imageView = imageView;
            return this;
        }

        public Builder placeholder(int placeholder) {
            config.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            config.errorPic = errorPic;
            return this;
        }

        public Builder transformation(Transformation<Bitmap> transformation) {
            config.transformation = transformation;
            return this;
        }

        public GlideImageConfig build() {
            return config;
        }
    }
}
