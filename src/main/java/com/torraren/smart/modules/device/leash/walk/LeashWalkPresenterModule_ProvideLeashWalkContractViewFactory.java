/*
 * Supplies LeashWalkContract.View from a LeashWalkPresenterModule. get() calls the module's
 * provider method and rejects a null result through Preconditions.checkNotNull, and create() wraps
 * a module in a new factory.
 */
package com.torraren.smart.modules.device.leash.walk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LeashWalkPresenterModule_ProvideLeashWalkContractViewFactory
        implements Factory<LeashWalkContract.View> {
    private final LeashWalkPresenterModule module;

    public LeashWalkPresenterModule_ProvideLeashWalkContractViewFactory(LeashWalkPresenterModule module) {
        this.module = module;
    }

    @Override
    public LeashWalkContract.View get() {
        return Preconditions.checkNotNull(
                module.provideLeashWalkContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<LeashWalkContract.View> create(LeashWalkPresenterModule module) {
        return new LeashWalkPresenterModule_ProvideLeashWalkContractViewFactory(module);
    }

    /** Proxies {@link LeashWalkPresenterModule#provideLeashWalkContractView()}. */
    public static LeashWalkContract.View proxyProvideLeashWalkContractView(LeashWalkPresenterModule instance) {
        // Calls the module directly, without the null check that get() applies.
        return instance.provideLeashWalkContractView();
    }
}
