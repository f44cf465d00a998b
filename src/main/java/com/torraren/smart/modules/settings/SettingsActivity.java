/*
 * Opens the settings screen. The fragment from getFragment is the screen's body, and
 * componentInject builds the Dagger graph that gives the presenter that fragment as its view.
 */
package com.torraren.smart.modules.settings;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * Hosts the settings screen (SettingsFragment).
 */
public class SettingsActivity extends TSActivity<SettingsPresenter, SettingsFragment> {

    @Override
    protected SettingsFragment getFragment() {
        return SettingsFragment.Companion.newInstance();
    }

    @Override
    protected void componentInject() {
        // The module passes mContanierFragment on as the presenter's view, so that field must
        // already hold the fragment when this runs.
        DaggerSettingsComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .settingsPresenterModule(new SettingsPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
