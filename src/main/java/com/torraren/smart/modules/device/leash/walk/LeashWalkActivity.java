/*
 * Hosts the leash-walk screen. It chooses one of two fragment variants by device language and
 * injects its presenter through DaggerLeashWalkComponent, which is built from the application
 * component and a module given the container fragment.
 */
package com.torraren.smart.modules.device.leash.walk;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.utils.AppUtils;
import com.zhiyicx.baseproject.base.TSActivity;

public class LeashWalkActivity extends TSActivity<LeashWalkPresenter, BaseLeashWalkFragment> {

    @Override
    protected BaseLeashWalkFragment getFragment() {
        // Chinese-language devices get LeashWalkFragment and all others get
        // LeashWalkForGoogleFragment; both receive the same intent extras.
        if(AppUtils.isChineseLanguage()){
            return LeashWalkFragment.initFragment(getIntent().getExtras());
        }else {
            return LeashWalkForGoogleFragment.initFragment(getIntent().getExtras());
        }
    }

    @Override
    protected void componentInject() {
        DaggerLeashWalkComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .leashWalkPresenterModule(new LeashWalkPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

}
