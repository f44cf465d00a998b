/*
 * Creates a new SmartPetTagPresenter on every get. The view provider supplies the constructor
 * argument, and then the members injector fills the presenter's fields.
 */
package com.torraren.smart.modules.pet.tag;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SmartPetTagPresenter_Factory implements Factory<SmartPetTagPresenter> {
  private final MembersInjector<SmartPetTagPresenter> smartPetTagPresenterMembersInjector;

  private final Provider<SmartPetTagContract.View> viewProvider;

  public SmartPetTagPresenter_Factory(
      MembersInjector<SmartPetTagPresenter> smartPetTagPresenterMembersInjector,
      Provider<SmartPetTagContract.View> viewProvider) {
    this.smartPetTagPresenterMembersInjector = smartPetTagPresenterMembersInjector;
    this.viewProvider = viewProvider;
  }

  @Override
  public SmartPetTagPresenter get() {
    // Field injection happens only after construction, so the repositories are not yet set while
    // the constructor runs.
    return MembersInjectors.injectMembers(
        smartPetTagPresenterMembersInjector, new SmartPetTagPresenter(viewProvider.get()));
  }

  /**
   * Static entry point that takes the same two dependencies as the constructor.
   */
  public static Factory<SmartPetTagPresenter> create(
      MembersInjector<SmartPetTagPresenter> smartPetTagPresenterMembersInjector,
      Provider<SmartPetTagContract.View> viewProvider) {
    return new SmartPetTagPresenter_Factory(smartPetTagPresenterMembersInjector, viewProvider);
  }
}
