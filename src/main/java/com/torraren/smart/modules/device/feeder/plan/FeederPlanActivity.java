/*
 * Screen for setting a feeding plan. It shows a FeederPlanFragment built from the intent extras,
 * and componentInject builds a FeederPlanComponent from the shared AppComponent and a module
 * wrapping mContanierFragment, then injects the presenter.
 */
package com.torraren.smart.modules.device.feeder.plan;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * @describe 设置投喂计划
 */
public class FeederPlanActivity extends TSActivity<FeederPlanPresenter, FeederPlanFragment> {

    @Override
    protected FeederPlanFragment getFragment() {
        return FeederPlanFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerFeederPlanComponent.builder().appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .feederPlanPresenterModule(new FeederPlanPresenterModule(mContanierFragment))
                .build().inject(this);
    }

}
