/*
 * Fills the injectable fields of a BackgroundTaskHandler from twelve javax.inject providers passed
 * to the constructor or to create. injectMembers checks the target for null, then calls get on
 * each provider once, in the order the providers are declared, and assigns each result straight to
 * the matching field of the handler. The static injectX methods do the same for one field at a
 * time, taking the provider as an argument instead of using a stored one. Because these
 * assignments come from outside the handler class, the handler's fields must stay visible within
 * this package.
 */
package com.torraren.smart.service.backgroundtask;

import android.app.Application;

import com.torraren.smart.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.BaseChannelRepository;
import com.torraren.smart.data.source.repository.BaseDynamicRepository;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for BackgroundTaskHandler and holds no per-target state, so
 * one injector can fill any number of handlers, asking the providers again on each call.
 */
public final class BackgroundTaskHandler_MembersInjector implements MembersInjector<BackgroundTaskHandler> {
  /**
   * Each provider is kept for the lifetime of the injector and is not read until injection, so it
   * resolves its value only when a handler is filled.
   */
  private final Provider<Application> mContextProvider;
  private final Provider<ServiceManager> mServiceManagerProvider;
  private final Provider<BackgroundRequestTaskBeanGreenDaoImpl> mBackgroundRequestTaskBeanGreenDaoProvider;
  private final Provider<AuthRepository> mAuthRepositoryProvider;
  private final Provider<UpLoadRepository> mUpLoadRepositoryProvider;
  private final Provider<UserInfoRepository> mUserInfoRepositoryProvider;
  private final Provider<PetDeviceRepository> mPetDeviceRepositoryProvider;
  /**
   * Typed as BaseDynamicRepository rather than a narrower type, and whatever it yields is assigned
   * to mSendDynamicRepository as is.
   */
  private final Provider<BaseDynamicRepository> mSendDynamicRepositoryProvider;
  private final Provider<BaseChannelRepository> mBaseChannelRepositoryProvider;
  private final Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider;
  private final Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider;
  private final Provider<SendDynamicDataBeanV2GreenDaoImpl> mSendDynamicDataBeanV2DaoProvider;

  /**
   * Stores the providers without calling or null-checking them. A null provider only shows up
   * later, as a NullPointerException when injectMembers calls get on it.
   */
  public BackgroundTaskHandler_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<BackgroundRequestTaskBeanGreenDaoImpl> mBackgroundRequestTaskBeanGreenDaoProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<PetDeviceRepository> mPetDeviceRepositoryProvider,
      Provider<BaseDynamicRepository> mSendDynamicRepositoryProvider,
      Provider<BaseChannelRepository> mBaseChannelRepositoryProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> mSendDynamicDataBeanV2DaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mBackgroundRequestTaskBeanGreenDaoProvider = mBackgroundRequestTaskBeanGreenDaoProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mUpLoadRepositoryProvider = mUpLoadRepositoryProvider;
    this.mUserInfoRepositoryProvider = mUserInfoRepositoryProvider;
    this.mPetDeviceRepositoryProvider = mPetDeviceRepositoryProvider;
    this.mSendDynamicRepositoryProvider = mSendDynamicRepositoryProvider;
    this.mBaseChannelRepositoryProvider = mBaseChannelRepositoryProvider;
    this.mDynamicCommentBeanGreenDaoProvider = mDynamicCommentBeanGreenDaoProvider;
    this.mDynamicDetailBeanV2GreenDaoProvider = mDynamicDetailBeanV2GreenDaoProvider;
    this.mSendDynamicDataBeanV2DaoProvider = mSendDynamicDataBeanV2DaoProvider;
  }

  /**
   * Passes its arguments to the constructor in the same positional order. Every parameter has a
   * distinct Provider type argument, so swapping two arguments fails to compile rather than
   * filling the wrong field.
   */
  public static MembersInjector<BackgroundTaskHandler> create(
      Provider<Application> mContextProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<BackgroundRequestTaskBeanGreenDaoImpl> mBackgroundRequestTaskBeanGreenDaoProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider,
      Provider<PetDeviceRepository> mPetDeviceRepositoryProvider,
      Provider<BaseDynamicRepository> mSendDynamicRepositoryProvider,
      Provider<BaseChannelRepository> mBaseChannelRepositoryProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> mSendDynamicDataBeanV2DaoProvider) {
    return new BackgroundTaskHandler_MembersInjector(mContextProvider, mServiceManagerProvider, mBackgroundRequestTaskBeanGreenDaoProvider, mAuthRepositoryProvider, mUpLoadRepositoryProvider, mUserInfoRepositoryProvider, mPetDeviceRepositoryProvider, mSendDynamicRepositoryProvider, mBaseChannelRepositoryProvider, mDynamicCommentBeanGreenDaoProvider, mDynamicDetailBeanV2GreenDaoProvider, mSendDynamicDataBeanV2DaoProvider);
  }

  /**
   * Writes all twelve fields on the given handler, calling each provider's get exactly once.
   * Calling it a second time on the same handler replaces every field with whatever the providers
   * return on that call.
   */
  @Override
  public void injectMembers(BackgroundTaskHandler instance) {
    // Checked before any provider is touched, so a null target leaves every provider unread.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are filled in declaration order. If a provider's get throws, the fields before it are
    // already set and the fields after it keep their previous values.
    instance.mContext = mContextProvider.get();
    instance.mServiceManager = mServiceManagerProvider.get();
    instance.mBackgroundRequestTaskBeanGreenDao = mBackgroundRequestTaskBeanGreenDaoProvider.get();
    instance.mAuthRepository = mAuthRepositoryProvider.get();
    instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
    instance.mPetDeviceRepository = mPetDeviceRepositoryProvider.get();
    instance.mSendDynamicRepository = mSendDynamicRepositoryProvider.get();
    instance.mBaseChannelRepository = mBaseChannelRepositoryProvider.get();
    instance.mDynamicCommentBeanGreenDao = mDynamicCommentBeanGreenDaoProvider.get();
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
    instance.mSendDynamicDataBeanV2Dao = mSendDynamicDataBeanV2DaoProvider.get();
  }

  /**
   * Single-field variant that, unlike injectMembers, does not check instance for null. A null
   * handler fails with a NullPointerException on the assignment, and only after get has already
   * been called on the provider.
   */
  public static void injectMContext(BackgroundTaskHandler instance, Provider<Application> mContextProvider) {
    instance.mContext = mContextProvider.get();
  }

  /**
   * Sets only mServiceManager. Each static injector below follows the same pattern, reading its
   * provider once and touching no other field, so they can be called in any order or on their own.
   */
  public static void injectMServiceManager(BackgroundTaskHandler instance,
      Provider<ServiceManager> mServiceManagerProvider) {
    instance.mServiceManager = mServiceManagerProvider.get();
  }

  public static void injectMBackgroundRequestTaskBeanGreenDao(BackgroundTaskHandler instance,
      Provider<BackgroundRequestTaskBeanGreenDaoImpl> mBackgroundRequestTaskBeanGreenDaoProvider) {
    instance.mBackgroundRequestTaskBeanGreenDao = mBackgroundRequestTaskBeanGreenDaoProvider.get();
  }

  public static void injectMAuthRepository(BackgroundTaskHandler instance,
      Provider<AuthRepository> mAuthRepositoryProvider) {
    instance.mAuthRepository = mAuthRepositoryProvider.get();
  }

  public static void injectMUpLoadRepository(BackgroundTaskHandler instance,
      Provider<UpLoadRepository> mUpLoadRepositoryProvider) {
    instance.mUpLoadRepository = mUpLoadRepositoryProvider.get();
  }

  public static void injectMUserInfoRepository(BackgroundTaskHandler instance,
      Provider<UserInfoRepository> mUserInfoRepositoryProvider) {
    instance.mUserInfoRepository = mUserInfoRepositoryProvider.get();
  }

  public static void injectMPetDeviceRepository(BackgroundTaskHandler instance,
      Provider<PetDeviceRepository> mPetDeviceRepositoryProvider) {
    instance.mPetDeviceRepository = mPetDeviceRepositoryProvider.get();
  }

  public static void injectMSendDynamicRepository(BackgroundTaskHandler instance,
      Provider<BaseDynamicRepository> mSendDynamicRepositoryProvider) {
    instance.mSendDynamicRepository = mSendDynamicRepositoryProvider.get();
  }

  public static void injectMBaseChannelRepository(BackgroundTaskHandler instance,
      Provider<BaseChannelRepository> mBaseChannelRepositoryProvider) {
    instance.mBaseChannelRepository = mBaseChannelRepositoryProvider.get();
  }

  public static void injectMDynamicCommentBeanGreenDao(BackgroundTaskHandler instance,
      Provider<DynamicCommentBeanGreenDaoImpl> mDynamicCommentBeanGreenDaoProvider) {
    instance.mDynamicCommentBeanGreenDao = mDynamicCommentBeanGreenDaoProvider.get();
  }

  public static void injectMDynamicDetailBeanV2GreenDao(BackgroundTaskHandler instance,
      Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider) {
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
  }

  /**
   * Fills mSendDynamicDataBeanV2Dao from a SendDynamicDataBeanV2GreenDaoImpl provider, matching
   * the final assignment that injectMembers makes.
   */
  public static void injectMSendDynamicDataBeanV2Dao(BackgroundTaskHandler instance,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> mSendDynamicDataBeanV2DaoProvider) {
    instance.mSendDynamicDataBeanV2Dao = mSendDynamicDataBeanV2DaoProvider.get();
  }
}
