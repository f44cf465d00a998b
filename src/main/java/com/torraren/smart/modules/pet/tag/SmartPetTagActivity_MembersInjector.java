/*
 * Fills the activity's mPresenter field from a presenter provider, either through injectMembers or
 * through the static injectMPresenter helper.
 */
package com.torraren.smart.modules.pet.tag;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SmartPetTagActivity_MembersInjector implements MembersInjector<SmartPetTagActivity> {
  private final Provider<SmartPetTagPresenter> mPresenterProvider;

  public SmartPetTagActivity_MembersInjector(Provider<SmartPetTagPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SmartPetTagActivity> create(
      Provider<SmartPetTagPresenter> mPresenterProvider) {
    return new SmartPetTagActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SmartPetTagActivity instance) {
    // A null target fails with a NullPointerException before the provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mPresenter = mPresenterProvider.get();
  }

  /**
   * Makes the same assignment as injectMembers but without the null check.
   */
  public static void injectMPresenter(SmartPetTagActivity instance,
      Provider<SmartPetTagPresenter> mPresenterProvider) {
    instance.mPresenter = mPresenterProvider.get();
  }
}
