/*
 * Screen host that builds its content fragment from the launching intent's extras and performs no
 * component injection.
 */
package com.torraren.smart.modules.photopicker;

import android.support.v4.app.Fragment;

import com.zhiyicx.baseproject.base.TSActivity;

public class PhotoAlbumDetailsActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return PhotoAlbumDetailsFragment.initFragment(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }

}
