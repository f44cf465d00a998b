/*
 * Fills the @Inject fields of an existing AuthRepository from six providers: the application
 * context and five local database access objects. injectMembers sets all six in one pass and is
 * what AuthRepository_Factory relies on after calling the empty constructor; the static injectX
 * methods each set a single field from a given provider. Fields are assigned directly, so they
 * must stay non-private and in this package.
 */
package com.torraren.smart.data.source.repository;

import android.app.Application;

import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AuthRepository_MembersInjector implements MembersInjector<AuthRepository> {
  /**
   * Providers are kept rather than their values, so each injection calls get again; whether that
   * returns a shared or a new object depends on how each type is bound.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider;

  private final Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider;

  private final Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider;

  /**
   * Stores the providers without calling them; nothing is resolved until injectMembers or a static
   * injector runs.
   */
  public AuthRepository_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mPetInfoBeanGreenDaoProvider = mPetInfoBeanGreenDaoProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mDynamicBeanGreenDaoProvider = mDynamicBeanGreenDaoProvider;
    this.mDynamicDetailBeanV2GreenDaoProvider = mDynamicDetailBeanV2GreenDaoProvider;
    this.mDynamicCommentBeanGreenDaoProvider = mDynamicCommentBeanGreenDaoProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<AuthRepository>; the arguments go to the
   * constructor unchanged.
   */
  public static MembersInjector<AuthRepository> create(
      Provider<Application> mContextProvider,
      Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider) {
    return new AuthRepository_MembersInjector(
        mContextProvider,
        mPetInfoBeanGreenDaoProvider,
        mUserInfoBeanGreenDaoProvider,
        mDynamicBeanGreenDaoProvider,
        mDynamicDetailBeanV2GreenDaoProvider,
        mDynamicCommentBeanGreenDaoProvider);
  }

  @Override
  public void injectMembers(AuthRepository instance) {
    // A null target is rejected up front with a NullPointerException and a clear message, before
    // any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in declaration order; if a provider throws, the fields before it are already
    // set and the rest keep their previous values.
    instance.mContext = mContextProvider.get();
    instance.mPetInfoBeanGreenDao = mPetInfoBeanGreenDaoProvider.get();
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
    instance.mDynamicBeanGreenDao = mDynamicBeanGreenDaoProvider.get();
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
    instance.mDynamicCommentBeanGreenDao = mDynamicCommentBeanGreenDaoProvider.get();
  }

  /**
   * The static injectors take the provider as an argument instead of using this instance's fields
   * and do no null check, so a null instance fails with a plain NullPointerException on
   * assignment.
   */
  public static void injectMContext(
      AuthRepository instance, Provider<Application> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  /**
   * Each static injector below follows the same pattern for one field: it calls the provider once
   * and overwrites only that field.
   */
  public static void injectMPetInfoBeanGreenDao(
      AuthRepository instance, Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoProvider) {
    instance.mPetInfoBeanGreenDao = mPetInfoBeanGreenDaoProvider.get();
  }

  public static void injectMUserInfoBeanGreenDao(
      AuthRepository instance, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider) {
    instance.mUserInfoBeanGreenDao = mUserInfoBeanGreenDaoProvider.get();
  }

  public static void injectMDynamicBeanGreenDao(
      AuthRepository instance, Provider<DynamicBeanGreenDaoImpl> mDynamicBeanGreenDaoProvider) {
    instance.mDynamicBeanGreenDao = mDynamicBeanGreenDaoProvider.get();
  }

  public static void injectMDynamicDetailBeanV2GreenDao(
      AuthRepository instance,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider) {
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
  }

  public static void injectMDynamicCommentBeanGreenDao(
      AuthRepository instance,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider) {
    instance.mDynamicCommentBeanGreenDao = mDynamicCommentBeanGreenDaoProvider.get();
  }
}
