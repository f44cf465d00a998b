/*
 * Hosts PictureTollFragment, building it from the launching intent's "oldtoll" bundle and passing
 * back presses to it.
 */
package com.torraren.smart.modules.dynamic.send.picture_toll;

import android.os.Bundle;

import com.zhiyicx.baseproject.base.TSActivity;
import com.zhiyicx.common.base.BaseFragment;

public class PictureTollActivity extends TSActivity {

    // 发布动态图片打赏
    @Override
    protected void componentInject(){}

    @Override
    protected PictureTollFragment getFragment() {
        // getBundleExtra returns null when the extra is absent, so newInstance then receives null.
        Bundle oldtoll = getIntent().getBundleExtra("oldtoll");
        return PictureTollFragment.newInstance(oldtoll);
    }

    @Override
    public void onBackPressed() {
        (( BaseFragment)mContanierFragment).onBackPressed();
    }
}
