/*
 * Hosts the feedback form: FeedBackFragment is its only page, and componentInject uses Dagger to
 * wire a FeedBackPresenter to that page through the app-wide component.
 */
package com.torraren.smart.modules.feedback;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class FeedBackActivity extends TSActivity<FeedBackPresenter, FeedBackFragment> {

    @Override
    protected FeedBackFragment getFragment() {
        return new FeedBackFragment();
    }

    @Override
    protected void componentInject() {
        // The module receives mContanierFragment, which becomes the presenter's view.
        DaggerFeedBackComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .feedBackPresenterModule(new FeedBackPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
