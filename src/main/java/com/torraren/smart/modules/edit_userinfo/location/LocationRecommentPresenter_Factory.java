/*
 * Builds a LocationRecommentPresenter: it asks the view provider for the view, passes it to the
 * constructor, then runs the presenter members injector on the new object before returning it. The
 * component wraps this factory in DoubleCheck, so get() here runs once per component instance.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class LocationRecommentPresenter_Factory implements Factory<LocationRecommentPresenter> {
    private final MembersInjector<LocationRecommentPresenter>
            locationRecommentPresenterMembersInjector;
    private final Provider<LocationRecommentContract.View> rootViewProvider;

    public LocationRecommentPresenter_Factory(
            MembersInjector<LocationRecommentPresenter> locationRecommentPresenterMembersInjector,
            Provider<LocationRecommentContract.View> rootViewProvider) {
        this.locationRecommentPresenterMembersInjector = locationRecommentPresenterMembersInjector;
        this.rootViewProvider = rootViewProvider;
    }

    @Override
    public LocationRecommentPresenter get() {
        // Field injection runs only after construction with the view, so the context and listener
        // setup are applied to a fully built presenter, and the injected instance is what gets
        // returned.
        return MembersInjectors.injectMembers(
                locationRecommentPresenterMembersInjector,
                new LocationRecommentPresenter(rootViewProvider.get()));
    }

    public static Factory<LocationRecommentPresenter> create(
            MembersInjector<LocationRecommentPresenter> locationRecommentPresenterMembersInjector,
            Provider<LocationRecommentContract.View> rootViewProvider) {
        return new LocationRecommentPresenter_Factory(
                locationRecommentPresenterMembersInjector, rootViewProvider);
    }
}
