/*
 * Opens a full-screen picture viewer. startToGallery turns a post's image list into ImageBean
 * objects that carry only the network url, and sends them with the start position as extras.
 * getFragment passes all extras unchanged as GalleryFragment's arguments, so both keys reach the
 * pager.
 */
package com.torraren.smart.modules.gallery;

import android.content.Context;
import android.content.Intent;

import com.torraren.smart.data.beans.DynamicDetailBeanV2;
import com.zhiyicx.baseproject.base.TSActivity;
import com.zhiyicx.baseproject.impl.photoselector.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A post's pictures full screen (extras "images": ImageBean list, "position": the first shown).
 */
public class GalleryActivity extends TSActivity<GalleryPresenter, GalleryFragment> {
    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_POSITION = "position";

    public static void startToGallery(Context context, List<DynamicDetailBeanV2.ImagesBean> images, int position) {
        ArrayList<ImageBean> beans = new ArrayList<>();
        // A null list gives an empty extra, so the viewer opens with no pages instead of failing
        // here.
        if (images != null) {
            for (DynamicDetailBeanV2.ImagesBean image : images) {
                ImageBean bean = new ImageBean();
                bean.setImgUrl(image.getNetUrl());
                beans.add(bean);
            }
        }
        // The position is sent as given, with no range check.
        context.startActivity(new Intent(context, GalleryActivity.class)
                .putParcelableArrayListExtra(EXTRA_IMAGES, beans).putExtra(EXTRA_POSITION, position));
    }

    @Override
    protected GalleryFragment getFragment() {
        GalleryFragment fragment = new GalleryFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    /** Each picture page injects its own presenter. */
    @Override
    protected void componentInject() {
    }
}
