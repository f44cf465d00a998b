/*
 * Dagger members injector for AppApplication. It holds one provider for each repository field.
 * Calling injectMembers assigns both fields from the current provider values. The static helpers
 * set one field each.
 */
package com.torraren.smart.base;

import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class AppApplication_MembersInjector implements MembersInjector<AppApplication> {
  private final Provider<AuthRepository> mAuthRepositoryProvider;
  private final Provider<SystemRepository> mSystemRepositoryProvider;

  public AppApplication_MembersInjector(
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
  }

  public static MembersInjector<AppApplication> create(
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider) {
    return new AppApplication_MembersInjector(
        mAuthRepositoryProvider, mSystemRepositoryProvider);}

  @Override
  public void injectMembers(AppApplication instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether the same instance comes back depends on how
    // the bound module scopes it.
    instance.mAuthRepository = mAuthRepositoryProvider.get();
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }

  public static void injectMAuthRepository(
      AppApplication instance, Provider<AuthRepository> mAuthRepositoryProvider) {
    instance.mAuthRepository = mAuthRepositoryProvider.get();
  }

  public static void injectMSystemRepository(
      AppApplication instance, Provider<SystemRepository> mSystemRepositoryProvider) {
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }
}
