package com.torraren.smart.modules.photopicker;

import com.zhiyicx.baseproject.base.TSActivity;

/**
 * The album screen's picked photos (extra EXTRA_SELECTED_PHOTOS) to untick; answers the ticked ones.
 */
public class PhotoViewActivity extends TSActivity {

    @Override
    protected PhotoViewFragment getFragment() {
        PhotoViewFragment fragment = new PhotoViewFragment();
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected void componentInject() {
    }
}
