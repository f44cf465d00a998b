package com.torraren.smart.modules.home;

import com.zhiyicx.baseproject.base.TSActivity;

/**
 * Home container; HomeFragment injects itself and builds the tabs.
 */
public class HomeActivity extends TSActivity<HomePresenter, HomeFragment> {

    @Override
    protected HomeFragment getFragment() {
        return HomeFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
