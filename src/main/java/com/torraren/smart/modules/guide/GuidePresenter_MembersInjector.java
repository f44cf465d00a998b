/*
 * Fills the dependency fields of an already constructed GuidePresenter from six providers.
 * injectMembers first lets BasePresenter_MembersInjector set the base context and run its listener
 * setup, then assigns the five repository and DAO fields, each from its own provider's get() at
 * the moment of injection. The create factory and the static per-field methods make the same
 * assignments available without a separate instance. Nothing is cached here, so whether repeated
 * injections share objects depends only on the providers passed in.
 */
package com.torraren.smart.modules.guide;

import android.app.Application;

import com.torraren.smart.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.RealAdvertListBeanGreenDaoImpl;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.CommonRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.zhiyicx.common.mvp.BasePresenter_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GuidePresenter_MembersInjector implements MembersInjector<GuidePresenter> {
  /**
   * Kept as a provider rather than a value because injectMContext receives the provider itself,
   * not an Application.
   */
  private final Provider<Application> mContextProvider;

  private final Provider<AuthRepository> mIAuthRepositoryProvider;

  private final Provider<SystemRepository> mSystemRepositoryProvider;

  private final Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertLIstBeanGreendoProvider;

  private final Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider;

  private final Provider<CommonRepository> mCommonRepositoryProvider;

  public GuidePresenter_MembersInjector(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mIAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertLIstBeanGreendoProvider,
      Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider,
      Provider<CommonRepository> mCommonRepositoryProvider) {
    this.mContextProvider = mContextProvider;
    this.mIAuthRepositoryProvider = mIAuthRepositoryProvider;
    this.mSystemRepositoryProvider = mSystemRepositoryProvider;
    this.mAllAdvertLIstBeanGreendoProvider = mAllAdvertLIstBeanGreendoProvider;
    this.mRealAdvertListBeanGreenDaoProvider = mRealAdvertListBeanGreenDaoProvider;
    this.mCommonRepositoryProvider = mCommonRepositoryProvider;
  }

  /**
   * Equivalent to the constructor; the providers are stored without null checks, so a bad provider
   * only shows up once injectMembers runs.
   */
  public static MembersInjector<GuidePresenter> create(
      Provider<Application> mContextProvider,
      Provider<AuthRepository> mIAuthRepositoryProvider,
      Provider<SystemRepository> mSystemRepositoryProvider,
      Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertLIstBeanGreendoProvider,
      Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider,
      Provider<CommonRepository> mCommonRepositoryProvider) {
    return new GuidePresenter_MembersInjector(
        mContextProvider,
        mIAuthRepositoryProvider,
        mSystemRepositoryProvider,
        mAllAdvertLIstBeanGreendoProvider,
        mRealAdvertListBeanGreenDaoProvider,
        mCommonRepositoryProvider);
  }

  @Override
  public void injectMembers(GuidePresenter instance) {
    // Rejects null up front, so the failure names its cause instead of appearing as a field write
    // on a null reference in one of the assignments below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are set first, so the context and listener setup are in place before the
    // subclass fields are assigned; injectSetupListeners takes no provider because it needs
    // nothing from this injector.
    BasePresenter_MembersInjector.injectMContext(instance, mContextProvider);
    BasePresenter_MembersInjector.injectSetupListeners(instance);
    // Each provider's get() runs once per call, so injecting two presenters asks each of the five
    // providers twice.
    instance.mIAuthRepository = mIAuthRepositoryProvider.get();
    instance.mSystemRepository = mSystemRepositoryProvider.get();
    instance.mAllAdvertLIstBeanGreendo = mAllAdvertLIstBeanGreendoProvider.get();
    instance.mRealAdvertListBeanGreenDao = mRealAdvertListBeanGreenDaoProvider.get();
    instance.mCommonRepository = mCommonRepositoryProvider.get();
  }

  /**
   * Assigns only this one field, leaving the base members and the other four fields untouched; the
   * four methods below work the same way for their own fields.
   */
  public static void injectMIAuthRepository(
      GuidePresenter instance, Provider<AuthRepository> mIAuthRepositoryProvider) {
    instance.mIAuthRepository = mIAuthRepositoryProvider.get();
  }

  public static void injectMSystemRepository(
      GuidePresenter instance, Provider<SystemRepository> mSystemRepositoryProvider) {
    instance.mSystemRepository = mSystemRepositoryProvider.get();
  }

  public static void injectMAllAdvertLIstBeanGreendo(
      GuidePresenter instance, Provider<AllAdvertListBeanGreenDaoImpl> mAllAdvertLIstBeanGreendoProvider) {
    instance.mAllAdvertLIstBeanGreendo = mAllAdvertLIstBeanGreendoProvider.get();
  }

  public static void injectMRealAdvertListBeanGreenDao(
      GuidePresenter instance, Provider<RealAdvertListBeanGreenDaoImpl> mRealAdvertListBeanGreenDaoProvider) {
    instance.mRealAdvertListBeanGreenDao = mRealAdvertListBeanGreenDaoProvider.get();
  }

  public static void injectMCommonRepository(
      GuidePresenter instance, Provider<CommonRepository> mCommonRepositoryProvider) {
    instance.mCommonRepository = mCommonRepositoryProvider.get();
  }
}
