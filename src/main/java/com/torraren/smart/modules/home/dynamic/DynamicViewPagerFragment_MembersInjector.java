/*
 * Dagger field injector for DynamicViewPagerFragment. It holds one provider for each of the two
 * injected fields and, on each injectMembers, writes a value from each into the fragment.
 */
package com.torraren.smart.modules.home.dynamic;

import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicViewPagerFragment_MembersInjector
    implements MembersInjector<DynamicViewPagerFragment> {
  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider;

  public DynamicViewPagerFragment_MembersInjector(
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider) {
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mDynamicBeanGreenDaoProvider = mDynamicBeanGreenDaoProvider;
  }

  public static MembersInjector<DynamicViewPagerFragment> create(
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider) {
    return new DynamicViewPagerFragment_MembersInjector(
        mAuthRepositoryProvider, mDynamicBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(DynamicViewPagerFragment instance) {
    // A null fragment is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a new get() from its provider, so whether the object is shared depends on
    // the provider's scope.
    instance.mAuthRepository = mAuthRepositoryProvider.get();
    instance.mDynamicBeanGreenDao = mDynamicBeanGreenDaoProvider.get();
  }
}
