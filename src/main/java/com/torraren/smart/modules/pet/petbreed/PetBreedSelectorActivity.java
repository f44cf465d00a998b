/*
 * Hosts the breed-selection fragment and wires its presenter. The caller's intent extras become
 * the fragment's arguments. componentInject builds the component from the application-wide
 * AppComponent and a presenter module wrapping the hosted fragment as the contract view, then
 * injects this activity.
 */
package com.torraren.smart.modules.pet.petbreed;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * @Describe 宠物品种选择入口
 */
public class PetBreedSelectorActivity extends TSActivity<PetBreedSelectorPresenter, PetBreedSelectorFragment> {

    @Override
    protected PetBreedSelectorFragment getFragment() {
        return PetBreedSelectorFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerPetBreedSelectorComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .petBreedSelectorPresenterModule(new PetBreedSelectorPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
