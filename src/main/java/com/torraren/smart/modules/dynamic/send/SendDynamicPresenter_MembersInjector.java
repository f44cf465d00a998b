/*
 * Fills the injectable fields of a SendDynamicPresenter from seven providers. injectMembers first
 * sets the fields declared higher in the presenter's class chain through those classes' own
 * injectors, then assigns the upload repository and the dynamic-detail DAO directly. Each
 * provider's get() is called once per injection, so whether instances are shared depends on how
 * the providers are scoped. The two static inject methods let other code set one of the
 * presenter's own fields on its own.
 */
package com.torraren.smart.modules.dynamic.send;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SendDynamicPresenter_MembersInjector implements MembersInjector<SendDynamicPresenter> {
  /**
   * Supplies the Application that the base presenter injector stores as the presenter's context.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<UpLoadRepository> mIUploadRepositoryProvider;

  private final Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider;
  /**
   * Providers are only stored here; none is called until injectMembers runs.
   */
  public SendDynamicPresenter_MembersInjector(
      Provider<Application> mContextProvider, Provider<AuthRepository> mAuthRepositoryProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider, Provider<UpLoadRepository> mIUploadRepositoryProvider, Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mIUploadRepositoryProvider = mIUploadRepositoryProvider;
    this.mDynamicDetailBeanV2GreenDaoProvider = mDynamicDetailBeanV2GreenDaoProvider;
  }

  public static MembersInjector<SendDynamicPresenter> create(
      Provider<Application> mContextProvider, Provider<AuthRepository> mAuthRepositoryProvider, Provider<SystemRepository> mSystemRepositoryProvider, Provider<CommentRepository> mCommentRepositoryProvider, Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider, Provider<UpLoadRepository> mIUploadRepositoryProvider, Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider) {
    return new SendDynamicPresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mIUploadRepositoryProvider,
        mDynamicDetailBeanV2GreenDaoProvider);
  }

  @Override
  public void injectMembers(SendDynamicPresenter instance) {
    // A null presenter is rejected here, before any provider's get() is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    // This step takes no provider and runs right after the context is set, so it can rely on
    // mContext but not on the repositories assigned after it.
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // These four calls fill the AppBasePresenter fields; they come before the two direct
    // assignments for the presenter's own fields.
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(instance, mUserInfoBeanGreenDaoProvider);
    // Direct assignment requires these fields to be non-private and reachable from this package.
    instance.mIUploadRepository = mIUploadRepositoryProvider.get();
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
  }

  /**
   * Sets only mIUploadRepository, with no null check and no other field touched.
   */
  public static void injectMIUploadRepository(SendDynamicPresenter instance, Provider<UpLoadRepository> mIUploadRepositoryProvider) {
    instance.mIUploadRepository = mIUploadRepositoryProvider.get();
  }

  /**
   * Like the method above, but for the DAO field alone.
   */
  public static void injectMDynamicDetailBeanV2GreenDao(SendDynamicPresenter instance, Provider<DynamicDetailBeanV2GreenDaoImpl> mDynamicDetailBeanV2GreenDaoProvider) {
    instance.mDynamicDetailBeanV2GreenDao = mDynamicDetailBeanV2GreenDaoProvider.get();
  }
}
