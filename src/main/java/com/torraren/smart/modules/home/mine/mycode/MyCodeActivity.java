/*
 * Hosts MyCodeFragment and builds its presenter, passing the fragment as the view and adding a
 * ShareModule so the QR code can be shared.
 */
package com.torraren.smart.modules.home.mine.mycode;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;
import com.zhiyicx.baseproject.impl.share.ShareModule;

public class MyCodeActivity extends TSActivity<MyCodePresenter, MyCodeFragment> {

    @Override
    protected MyCodeFragment getFragment() {
        return new MyCodeFragment();
    }

    @Override
    protected void componentInject() {
        // ShareModule gets this activity, and the share dependency comes from it, alongside the
        // presenter module.
        DaggerMyCodeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .myCodePresenterModule(new MyCodePresenterModule(mContanierFragment))
                .shareModule(new ShareModule(this))
                .build()
                .inject(this);
    }
}
