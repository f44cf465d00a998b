/*
 * Builds PetShareManagePresenter instances. get constructs one with the view from
 * rootViewProvider, then hands it to the members injector so that mPetRepository and the
 * base-class fields are filled before it is returned. Each get yields a new presenter; any sharing
 * of instances is up to whatever wraps this factory.
 */
package com.torraren.smart.modules.pet.share;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PetShareManagePresenter_Factory implements Factory<PetShareManagePresenter> {
    private final MembersInjector<PetShareManagePresenter> petShareManagePresenterMembersInjector;
    private final Provider<PetShareManageContract.View> rootViewProvider;

    public PetShareManagePresenter_Factory(
            MembersInjector<PetShareManagePresenter> petShareManagePresenterMembersInjector,
            Provider<PetShareManageContract.View> rootViewProvider) {
        this.petShareManagePresenterMembersInjector = petShareManagePresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public PetShareManagePresenter get() {
        // Construction comes before field injection, so nothing in the constructor may use
        // injected fields.
        return MembersInjectors.injectMembers(
                petShareManagePresenterMembersInjector, new PetShareManagePresenter(rootViewProvider.get()));
    }

    public static Factory<PetShareManagePresenter> create(
            MembersInjector<PetShareManagePresenter> petShareManagePresenterMembersInjector,
            Provider<PetShareManageContract.View> rootViewProvider) {
        return new PetShareManagePresenter_Factory(
                petShareManagePresenterMembersInjector, rootViewProvider);
    }
}
