/*
 * Builds a DynamicPresenter in two steps on every get(). It first pulls one value from each of six
 * providers and calls the constructor with them. It then hands the new object to a members
 * injector, which fills the fields the constructor does not take. The providers and the injector
 * are fixed when the factory is created, and nothing here caches, so each get() returns a new
 * presenter. Whether the dependencies are shared depends only on the providers.
 */
package com.torraren.smart.modules.dynamic.list;

import com.torraren.smart.data.source.local.AllAdvertListBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.repository.BaseDynamicRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DynamicPresenter_Factory implements Factory<DynamicPresenter> {
  /**
   * Applied to the instance the constructor returns, so the fields it sets are still unset while
   * the DynamicPresenter constructor runs.
   */
  private final MembersInjector<DynamicPresenter> dynamicPresenterMembersInjector;

  /**
   * Supplies the presenter's view, which becomes the constructor's first argument.
   */
  private final Provider<DynamicContract.View> rootViewProvider;

  private final Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider;

  private final Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoProvider;

  private final Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider;

  private final Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoProvider;

  private final Provider<BaseDynamicRepository> baseDynamicRepositoryProvider;

  public DynamicPresenter_Factory(
      MembersInjector<DynamicPresenter> dynamicPresenterMembersInjector,
      Provider<DynamicContract.View> rootViewProvider,
      Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider,
      Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    this.dynamicPresenterMembersInjector = dynamicPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
    this.allAdvertListBeanGreenDaoProvider = allAdvertListBeanGreenDaoProvider;
    this.dynamicDetailBeanV2GreenDaoProvider = dynamicDetailBeanV2GreenDaoProvider;
    this.dynamicCommentBeanGreenDaoProvider = dynamicCommentBeanGreenDaoProvider;
    this.sendDynamicDataBeanV2GreenDaoProvider = sendDynamicDataBeanV2GreenDaoProvider;
    this.baseDynamicRepositoryProvider = baseDynamicRepositoryProvider;
  }

  @Override
  public DynamicPresenter get() {
    // The argument order must match the constructor's parameter order: view, advert DAO, detail
    // DAO, comment DAO, send-cache DAO, repository. Each provider is called once per get().
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        dynamicPresenterMembersInjector,
        new DynamicPresenter(
            rootViewProvider.get(),
            allAdvertListBeanGreenDaoProvider.get(),
            dynamicDetailBeanV2GreenDaoProvider.get(),
            dynamicCommentBeanGreenDaoProvider.get(),
            sendDynamicDataBeanV2GreenDaoProvider.get(),
            baseDynamicRepositoryProvider.get()));
  }

  /**
   * Only wraps the arguments in a new factory and checks none of them, so a null provider fails
   * only when get() calls it.
   */
  public static Factory<DynamicPresenter> create(
      MembersInjector<DynamicPresenter> dynamicPresenterMembersInjector,
      Provider<DynamicContract.View> rootViewProvider,
      Provider<AllAdvertListBeanGreenDaoImpl> allAdvertListBeanGreenDaoProvider,
      Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoProvider,
      Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoProvider,
      Provider<SendDynamicDataBeanV2GreenDaoImpl> sendDynamicDataBeanV2GreenDaoProvider,
      Provider<BaseDynamicRepository> baseDynamicRepositoryProvider) {
    return new DynamicPresenter_Factory(dynamicPresenterMembersInjector, rootViewProvider,
        allAdvertListBeanGreenDaoProvider, dynamicDetailBeanV2GreenDaoProvider,
        dynamicCommentBeanGreenDaoProvider, sendDynamicDataBeanV2GreenDaoProvider,
        baseDynamicRepositoryProvider);
  }
}
