/*
 * Exposes an image's URL at a requested or default size, alongside its backing ImageBean.
 */
package com.torraren.smart.modules.gallery;

import com.zhiyicx.baseproject.impl.photoselector.ImageBean;

public interface CustomImageSizeModel
{

    /**
     * 显示的图片大小
     */
    String requestCustomSizeUrl(int width, int height);

    String requestCustomSizeUrl();

    ImageBean getImageBean();
}
