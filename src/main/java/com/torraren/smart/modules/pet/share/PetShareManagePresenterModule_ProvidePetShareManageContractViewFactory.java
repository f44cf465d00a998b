/*
 * Lets the injection graph obtain PetShareManageContract.View from a
 * PetShareManagePresenterModule. Each get calls the module's provider method again rather than
 * caching the result.
 */
package com.torraren.smart.modules.pet.share;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PetShareManagePresenterModule_ProvidePetShareManageContractViewFactory
        implements Factory<PetShareManageContract.View> {
    private final PetShareManagePresenterModule module;

    public PetShareManagePresenterModule_ProvidePetShareManageContractViewFactory(
            PetShareManagePresenterModule module) {
        this.module = module;
    }

    @Override
    public PetShareManageContract.View get() {
        // A null from the module's provider method fails here with a NullPointerException carrying
        // this message, instead of reaching the presenter's constructor.
        return Preconditions.checkNotNull(
                module.providePetShareManageContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Wraps the given module in a new factory; the module must already hold its view.
     */
    public static Factory<PetShareManageContract.View> create(PetShareManagePresenterModule module) {
        return new PetShareManagePresenterModule_ProvidePetShareManageContractViewFactory(module);
    }

    /** Proxies {@link PetShareManagePresenterModule#providePetShareManageContractView()}. */
    public static PetShareManageContract.View proxyProvidePetShareManageContractView(
            PetShareManagePresenterModule instance) {
        return instance.providePetShareManageContractView();
    }
}
