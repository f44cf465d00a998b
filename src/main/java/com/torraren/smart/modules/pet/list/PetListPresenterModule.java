/*
 * Hands the view passed to its constructor to injection as the PetListContract.View binding.
 */
package com.torraren.smart.modules.pet.list;

import dagger.Module;
import dagger.Provides;

@Module
public class PetListPresenterModule {
    private PetListContract.View mView;

    public PetListPresenterModule(PetListContract.View view) {
        mView = view;
    }

    @Provides
    PetListContract.View providePetListContractView() {
        return mView;
    }
}
