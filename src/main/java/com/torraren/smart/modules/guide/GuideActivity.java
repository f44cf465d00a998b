/*
 * Hosts the splash screen. getFragment creates the GuideFragment. componentInject builds the guide
 * component with that container fragment as the presenter's view, so mContanierFragment must
 * already be set when injection runs.
 */
package com.torraren.smart.modules.guide;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * The launcher: a splash that leads to home (logged in) or to login.
 */
public class GuideActivity extends TSActivity<GuidePresenter, GuideFragment> {

    @Override
    protected GuideFragment getFragment() {
        return GuideFragment.newInstance();
    }

    @Override
    protected void componentInject() {
        DaggerGuideComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .guidePresenterModule(new GuidePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
