/*
 * Fills the field dependencies of a DevicePresenter that has already been constructed. The
 * injector holds one Provider per dependency. The first five feed fields declared in the base
 * presenter classes and are applied through those classes' static helpers. The last four feed
 * DevicePresenter's own fields. injectMembers applies them base class first, and the static inject
 * methods each set one of the presenter's own fields from a provider.
 */
package com.torraren.smart.modules.home.device;

import android.app.Application;

import com.torraren.smart.base.AppBasePresenter_MembersInjector;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.data.source.repository.PetRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DevicePresenter_MembersInjector implements MembersInjector<DevicePresenter> {
  /**
   * Providers are stored here, not the objects they supply, so each injectMembers call asks them
   * again for an instance.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<CommentRepository> mCommentRepositoryProvider;

  private final Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider;

  private final Provider<ServiceManager> mServiceManagerProvider;

  private final Provider<PetRepository> mPetRepositoryProvider;

  private final Provider<PetDeviceRepository> mPetDeviceRepositoryProvider;

  private final Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoImplProvider;

  public DevicePresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<PetRepository> mPetRepositoryProvider,
      Provider<PetDeviceRepository> mPetDeviceRepositoryProvider,
      Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoImplProvider) {
    this.mContextProvider = mContextProvider;
    this.mAuthRepositoryProvider = mAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mCommentRepositoryProvider = mCommentRepositoryProvider;
    this.mUserInfoBeanGreenDaoProvider = mUserInfoBeanGreenDaoProvider;
    this.mServiceManagerProvider = mServiceManagerProvider;
    this.mPetRepositoryProvider = mPetRepositoryProvider;
    this.mPetDeviceRepositoryProvider = mPetDeviceRepositoryProvider;
    this.mPetInfoBeanGreenDaoImplProvider = mPetInfoBeanGreenDaoImplProvider;
  }

  /**
   * The parameter order matches the constructor exactly, and each provider is forwarded unchanged
   * to the new injector.
   */
  public static MembersInjector<DevicePresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<CommentRepository> mCommentRepositoryProvider,
      Provider<UserInfoBeanGreenDaoImpl> mUserInfoBeanGreenDaoProvider,
      Provider<ServiceManager> mServiceManagerProvider,
      Provider<PetRepository> mPetRepositoryProvider,
      Provider<PetDeviceRepository> mPetDeviceRepositoryProvider,
      Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoImplProvider) {
    return new DevicePresenter_MembersInjector(
        mContextProvider,
        mAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mCommentRepositoryProvider,
        mUserInfoBeanGreenDaoProvider,
        mServiceManagerProvider,
        mPetRepositoryProvider,
        mPetDeviceRepositoryProvider,
        mPetInfoBeanGreenDaoImplProvider);
  }

  @Override
  public void injectMembers(DevicePresenter instance) {
    // A null instance is rejected with a NullPointerException before any field is touched, so no
    // provider is queried for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members come first: the context, then injectSetupListeners, which takes no
    // provider and runs after the context is set, then the four dependencies held by
    // AppBasePresenter.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    AppBasePresenter_MembersInjector.injectMAuthRepository(instance, mAuthRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMSystemRepository(instance, mSystemRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMCommentRepository(
        instance, mCommentRepositoryProvider);
    AppBasePresenter_MembersInjector.injectMUserInfoBeanGreenDao(
        instance, mUserInfoBeanGreenDaoProvider);
    // Each of the presenter's own fields gets one get() call per injection. Whether the object is
    // shared or new depends on the provider, not on this class.
    instance.mServiceManager = mServiceManagerProvider.get();
    instance.mPetRepository = mPetRepositoryProvider.get();
    instance.mPetDeviceRepository = mPetDeviceRepositoryProvider.get();
    instance.mPetInfoBeanGreenDaoImpl = mPetInfoBeanGreenDaoImplProvider.get();
  }

  /**
   * Each static helper sets one field from its provider and skips the null check in injectMembers,
   * so a null instance fails with a NullPointerException at the field write.
   */
  public static void injectMServiceManager(
      DevicePresenter instance, Provider<ServiceManager> mServiceManagerProvider) {
    instance.mServiceManager = mServiceManagerProvider.get();
  }

  public static void injectMPetRepository(
      DevicePresenter instance, Provider<PetRepository> mPetRepositoryProvider) {
    instance.mPetRepository = mPetRepositoryProvider.get();
  }

  public static void injectMPetDeviceRepository(
      DevicePresenter instance, Provider<PetDeviceRepository> mPetDeviceRepositoryProvider) {
    instance.mPetDeviceRepository = mPetDeviceRepositoryProvider.get();
  }

  public static void injectMPetInfoBeanGreenDaoImpl(
      DevicePresenter instance, Provider<PetInfoBeanGreenDaoImpl> mPetInfoBeanGreenDaoImplProvider) {
    instance.mPetInfoBeanGreenDaoImpl = mPetInfoBeanGreenDaoImplProvider.get();
  }
}
