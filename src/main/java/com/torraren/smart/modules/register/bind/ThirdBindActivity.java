/*
 * Hosts ThirdBindFragment, built from the intent extras, and injects the presenter through a
 * ThirdBindComponent whose view is that container fragment and whose shared dependencies come from
 * the application-wide AppComponent.
 */
package com.torraren.smart.modules.register.bind;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class ThirdBindActivity extends TSActivity<ThirdBindPresenter, ThirdBindFragment> {
    @Override
    protected void componentInject() {
        DaggerThirdBindComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .thirdBindPresenterModule(new ThirdBindPresenterModule(mContanierFragment))
                .build().inject(this);
    }

    @Override
    protected ThirdBindFragment getFragment() {
        return ThirdBindFragment.newInstance(getIntent().getExtras());
    }
}
