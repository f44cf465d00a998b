/*
 * Dagger module that keeps the view passed to its constructor and supplies it wherever
 * PetShareManageContract.View is injected.
 */
package com.torraren.smart.modules.pet.share;

import dagger.Provides;

@dagger.Module
class PetShareManagePresenterModule {
    private PetShareManageContract.View mView;

    public PetShareManagePresenterModule(PetShareManageContract.View view) {
        this.mView = view;
    }

    @Provides
    PetShareManageContract.View providePetShareManageContractView() {
        return mView;
    }
}
