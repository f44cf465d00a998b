/*
 * Supplies the HeadPortraitViewContract.View for Dagger by asking the held module for it on every
 * get call; a null result from the module is rejected with an exception instead of being injected.
 */
package com.torraren.smart.modules.personal_center.portrait;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HeadPortraitViewPresenterModule_ProvideHeadPortraitViewContractViewFactory implements Factory<HeadPortraitViewContract.View> {
  private final HeadPortraitViewPresenterModule module;

  public HeadPortraitViewPresenterModule_ProvideHeadPortraitViewContractViewFactory(HeadPortraitViewPresenterModule module) {
    this.module = module;
  }

  @Override
  public HeadPortraitViewContract.View get() {
    return Preconditions.checkNotNull(module.provideHeadPortraitViewContractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HeadPortraitViewContract.View> create(HeadPortraitViewPresenterModule module) {
    return new HeadPortraitViewPresenterModule_ProvideHeadPortraitViewContractViewFactory(module);
  }
}
