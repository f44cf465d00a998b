/*
 * Dagger module that holds the view given to its constructor and supplies it wherever
 * PetInfoContract.View is injected, including PetInfoPresenter's constructor.
 */
package com.torraren.smart.modules.pet.info;

import dagger.Provides;

/**
 * Describe 宠物信息展示 Presenter Model
 */
@dagger.Module
public class PetInfoPresenterModule {
    private PetInfoContract.View mView;

    public PetInfoPresenterModule(PetInfoContract.View view) {
        this.mView = view;
    }

    @Provides
    PetInfoContract.View providePetInfoContractView() {
        return mView;
    }

}
