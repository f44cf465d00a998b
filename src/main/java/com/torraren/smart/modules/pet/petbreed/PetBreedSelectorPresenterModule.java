/*
 * Dagger module that supplies the pet breed selector's view, set in the constructor, to what its
 * component builds.
 */
package com.torraren.smart.modules.pet.petbreed;

import dagger.Provides;

@dagger.Module
public class PetBreedSelectorPresenterModule {

    private PetBreedSelectorContract.View mView;

    public PetBreedSelectorPresenterModule(PetBreedSelectorContract.View view) {
        mView = view;
    }

    @Provides
    PetBreedSelectorContract.View providePetBreedSelectorContract() {
        return mView;
    }
}
