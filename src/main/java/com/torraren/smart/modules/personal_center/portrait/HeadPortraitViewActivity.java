/*
 * Hosts the avatar viewer. It supplies the fragment, then builds the Dagger component that injects
 * the presenter, using this container fragment as the view and the app component as the parent.
 */
package com.torraren.smart.modules.personal_center.portrait;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * My avatar full-screen, with a change button.
 */
public class HeadPortraitViewActivity extends TSActivity<HeadPortraitViewPresenter, HeadPortraitViewFragment> {

    @Override
    protected HeadPortraitViewFragment getFragment() {
        return new HeadPortraitViewFragment();
    }

    @Override
    protected void componentInject() {
        DaggerHeadPortraitViewComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .headPortraitViewPresenterModule(new HeadPortraitViewPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
