// Stand-in for the zhiyicx framework's image config (not served by any registry): what ImageLoader draws where.
package com.zhiyicx.common.utils.imageloader.config;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.load.Transformation;

public class ImageConfig {
    protected String url;
    protected ImageView imageView;
    protected int placeholder;
    protected int errorPic;
    protected Transformation<Bitmap> transformation;

    public String getUrl() { return url; }
    public ImageView getImageView() { return imageView; }
    public int getPlaceholder() { return placeholder; }
    public int getErrorPic() { return errorPic; }
    public Transformation<Bitmap> getTransformation() { return transformation; }
}
