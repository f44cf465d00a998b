/*
 * Gives the view passed to its constructor to the dependency graph as the contract view, which the
 * presenter's constructor takes.
 */
package com.torraren.smart.modules.pet.food;

import dagger.Provides;

@dagger.Module
public class PetFoodBrandSelectorPresenterModule {

    private PetFoodBrandSelectorContract.View mView;

    public PetFoodBrandSelectorPresenterModule(PetFoodBrandSelectorContract.View view) {
        mView = view;
    }

    @Provides
    PetFoodBrandSelectorContract.View providePetFoodBrandSelectorContract() {
        return mView;
    }

}
