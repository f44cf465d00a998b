/*
 * Screen host for the album list, building its fragment from the launching intent's extras without
 * component injection.
 */
package com.torraren.smart.modules.photopicker;

import android.support.v4.app.Fragment;

import com.zhiyicx.baseproject.base.TSActivity;

public class PhotoAlbumListActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return PhotoAlbumListFragment.initFragment(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
