/*
 * Supplies the screen's view from LocationRecommentPresenterModule.provideView; the component uses
 * it as the view provider that LocationRecommentPresenter_Factory reads once per presenter it
 * builds.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class LocationRecommentPresenterModule_ProvideViewFactory implements Factory<LocationRecommentContract.View> {
    private final LocationRecommentPresenterModule module;

    public LocationRecommentPresenterModule_ProvideViewFactory(
            LocationRecommentPresenterModule module) {
        this.module = module;
    }

    @Override
    public LocationRecommentContract.View get() {
        // Not cached here, so provideView runs on every get(); only the DoubleCheck around the
        // presenter limits it to one call per component.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationRecommentContract.View> create(
            LocationRecommentPresenterModule module) {
        return new LocationRecommentPresenterModule_ProvideViewFactory(module);
    }

    /** Proxies {@link LocationRecommentPresenterModule#provideView()}. */
    public static LocationRecommentContract.View proxyProvideView(
            LocationRecommentPresenterModule instance) {
        // Calls the module directly, skipping the null check that get() applies.
        return instance.provideView();
    }
}
