/*
 * Hosts PetListFragment and injects its presenter through DaggerPetListComponent.
 */
package com.torraren.smart.modules.pet.list;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class PetListActivity extends TSActivity<PetListPresenter, PetListFragment> {

    @Override
    protected PetListFragment getFragment() {
        return new PetListFragment();
    }

    @Override
    protected void componentInject() {
        // The module gets mContanierFragment, which becomes the PetListContract.View handed to the
        // presenter.
        DaggerPetListComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .petListPresenterModule(new PetListPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
