/*
 * Activity that hosts the feeder settings fragment and injects its presenter through a Dagger
 * component built from the app-wide component, with the fragment as the presenter's view.
 */
package com.torraren.smart.modules.device.feeder.set;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class FeederSetActivity extends TSActivity<FeederSetPresenter, FeederSetFragment> {
    @Override
    protected FeederSetFragment getFragment() {
        // The intent extras become the fragment's arguments, where it expects the pet and device
        // beans.
        return FeederSetFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The container fragment is passed as the view, so the presenter talks back to the same
        // fragment instance this activity shows.
        DaggerFeederSetComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .feederSetPresenterModule(new FeederSetPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
