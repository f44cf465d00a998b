/*
 * Hosts the feeder video screen. getFragment() builds the fragment from the intent extras, and
 * componentInject() builds the screen's component and injects the presenter into this activity.
 */
package com.torraren.smart.modules.device.feeder.video;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;
import com.zhiyicx.baseproject.impl.share.ShareModule;

public class FeederVideoActivity extends TSActivity<FeederVideoPresenter, FeederVideoFragment> {

    @Override
    protected FeederVideoFragment getFragment() {
        return FeederVideoFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The container fragment goes into the presenter module as the view, and the share module
        // is bound to this activity.
        DaggerFeederVideoComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .feederVideoPresenterModule(new FeederVideoPresenterModule(mContanierFragment))
                .shareModule(new ShareModule(this)).build().inject(this);
    }
}
