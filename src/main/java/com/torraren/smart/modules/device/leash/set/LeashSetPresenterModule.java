/*
 * Dagger module with one binding: it hands the presenter the view given at construction.
 */
package com.torraren.smart.modules.device.leash.set;

import dagger.Module;
import dagger.Provides;

@Module
class LeashSetPresenterModule {
  private LeashSetContract.View mView;

  LeashSetPresenterModule(LeashSetContract.View view) {
    this.mView = view;
  }

  @Provides
  LeashSetContract.View provideLeashSetContractView() {
    return mView;
  }
}
