/*
 * Hosts a PetFoodBrandSelectorFragment built from the intent extras and, in componentInject,
 * builds the Dagger component from the app-wide AppComponent and a module wrapping that fragment
 * as the view, then injects this activity's presenter.
 */
package com.torraren.smart.modules.pet.food;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class PetFoodBrandSelectorActivity extends TSActivity<PetFoodBrandSelectorPresenter, PetFoodBrandSelectorFragment> {
    @Override
    protected PetFoodBrandSelectorFragment getFragment() {
        return PetFoodBrandSelectorFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerPetFoodBrandSelectorComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .petFoodBrandSelectorPresenterModule(new PetFoodBrandSelectorPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
