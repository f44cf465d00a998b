/*
 * Produces SettingsPresenter instances in two steps: it constructs a presenter with a view taken
 * from rootViewProvider, then runs the members injector on it and returns it.
 */
package com.torraren.smart.modules.settings;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SettingsPresenter_Factory implements Factory<SettingsPresenter> {
  private final MembersInjector<SettingsPresenter> settingsPresenterMembersInjector;

  private final Provider<SettingsContract.View> rootViewProvider;

  public SettingsPresenter_Factory(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<SettingsContract.View> rootViewProvider) {
    this.settingsPresenterMembersInjector = settingsPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public SettingsPresenter get() {
    // Each get builds a new presenter and asks rootViewProvider again. The injector runs after the
    // constructor, so injected fields are still unset while the constructor runs.
    return MembersInjectors.injectMembers(
        settingsPresenterMembersInjector, new SettingsPresenter(rootViewProvider.get()));
  }

  public static Factory<SettingsPresenter> create(
      MembersInjector<SettingsPresenter> settingsPresenterMembersInjector,
      Provider<SettingsContract.View> rootViewProvider) {
    return new SettingsPresenter_Factory(settingsPresenterMembersInjector, rootViewProvider);
  }
}
