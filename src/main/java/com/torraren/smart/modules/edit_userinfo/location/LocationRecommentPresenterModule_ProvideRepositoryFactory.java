/*
 * Supplies LocationRecommentContract.Repository from the module's provideRepository method, either
 * through get(), which null-checks the result, or through the static proxy, which does not.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unchecked")
public final class LocationRecommentPresenterModule_ProvideRepositoryFactory implements Factory<LocationRecommentContract.Repository> {
    private final LocationRecommentPresenterModule module;

    public LocationRecommentPresenterModule_ProvideRepositoryFactory(LocationRecommentPresenterModule module) {
        this.module = module;
    }

    @Override
    public LocationRecommentContract.Repository get() {
        // A null from provideRepository throws NullPointerException here rather than reaching an
        // injected field.
        return Preconditions.checkNotNull(
                module.provideRepository(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LocationRecommentContract.Repository> create(LocationRecommentPresenterModule module) {
        return new LocationRecommentPresenterModule_ProvideRepositoryFactory(module);
    }

    /**
     * Proxies {@link LocationRecommentPresenterModule#provideRepository()}.
     */
    public static LocationRecommentContract.Repository proxyProvideRepository(
            LocationRecommentPresenterModule instance) {
        // Calls the module directly, skipping the null check that get() applies.
        return instance.provideRepository();
    }
}
