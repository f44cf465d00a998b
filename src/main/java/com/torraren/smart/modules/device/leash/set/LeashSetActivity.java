/*
 * Leash settings screen: hosts a fragment built from the intent extras and has Dagger inject its
 * presenter.
 */
package com.torraren.smart.modules.device.leash.set;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class LeashSetActivity extends TSActivity<LeashSetPresenter, LeashSetFragment> {

    @Override
    protected LeashSetFragment getFragment() {
        return LeashSetFragment.init(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module receives mContanierFragment as the presenter's view, so the fragment must
        // already exist when this runs.
        DaggerLeashSetComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .leashSetPresenterModule(new LeashSetPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
