/*
 * Sets PictureTollFragment's one injectable field, mSystemRepository, from a SystemRepository
 * provider. DaggerPictureTollComponent builds this through create() and calls injectMembers for
 * each fragment passed to its inject method.
 */
package com.torraren.smart.modules.dynamic.send.picture_toll;

import com.torraren.smart.data.source.repository.SystemRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PictureTollFragment_MembersInjector implements MembersInjector<PictureTollFragment> {
  private final Provider<SystemRepository> mSystemRepositoryProvider;

  public PictureTollFragment_MembersInjector(Provider<SystemRepository> mSystemRepositoryProvider) {
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
  }

  public static MembersInjector<PictureTollFragment> create(
      Provider<SystemRepository> mSystemRepositoryProvider) {
    return new PictureTollFragment_MembersInjector(mSystemRepositoryProvider);
  }

  @Override
  public void injectMembers(PictureTollFragment instance) {
    // A null fragment throws before the provider is asked for a repository.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }

  /**
   * Sets the same field without the null check, for callers outside injectMembers.
   */
  public static void injectMSystemRepository(
      PictureTollFragment instance, Provider<SystemRepository> mSystemRepositoryProvider) {
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }
}
