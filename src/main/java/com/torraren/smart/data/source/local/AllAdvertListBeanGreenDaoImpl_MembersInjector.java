/*
 * Performs field injection for AllAdvertListBeanGreenDaoImpl by writing one field,
 * mRealAdvertListBeanGreenDao, from its provider. The object's factory calls this after the
 * constructor runs.
 */
package com.torraren.smart.data.source.local;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AllAdvertListBeanGreenDaoImpl_MembersInjector implements MembersInjector<AllAdvertListBeanGreenDaoImpl> {
  private final Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider;

  public AllAdvertListBeanGreenDaoImpl_MembersInjector(
      Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider) {
    this.mRealAdvertListBeanGreenDaoProvider = mRealAdvertListBeanGreenDaoProvider;
  }

  public static MembersInjector<AllAdvertListBeanGreenDaoImpl> create(
      Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider) {
      return new AllAdvertListBeanGreenDaoImpl_MembersInjector(mRealAdvertListBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(AllAdvertListBeanGreenDaoImpl instance) {
    // A null target is rejected with an explicit message instead of failing at the field write
    // below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mRealAdvertListBeanGreenDao = mRealAdvertListBeanGreenDaoProvider.get();
  }

  /**
   * This static variant injects the same field with a provider passed on each call, with no
   * injector object needed. It has no null check, so a null instance throws NullPointerException
   * at the assignment.
   */
  public static void injectMRealAdvertListBeanGreenDao(
      AllAdvertListBeanGreenDaoImpl instance,
      Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider) {
    instance.mRealAdvertListBeanGreenDao = mRealAdvertListBeanGreenDaoProvider.get();
  }
}
