/*
 * Builds the provider graph that injects BlackListFragment. The supplied AppComponent gives
 * Application and ServiceManager. From these come the five *GreenDaoImpl providers and the Auth,
 * System, UpLoad, UserInfo and Comment repositories, which feed the presenter's field injector.
 * Builder.build requires both the module and AppComponent, and then the constructor runs
 * initialize once to assign every provider field. inject passes the fragment to a members injector
 * holding a DoubleCheck-wrapped presenter provider, so fragments injected through one component
 * share one presenter.
 */
package com.torraren.smart.modules.settings.blacklist;

import android.app.Application;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.PetInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.UserInfoBeanGreenDaoImpl_Factory;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.AuthRepository_Factory;
import com.torraren.smart.data.source.repository.AuthRepository_MembersInjector;
import com.torraren.smart.data.source.repository.CommentRepository;
import com.torraren.smart.data.source.repository.CommentRepository_Factory;
import com.torraren.smart.data.source.repository.CommentRepository_MembersInjector;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.data.source.repository.SystemRepository_Factory;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository_Factory;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository_Factory;
import com.torraren.smart.data.source.repository.UserInfoRepository_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBlackListPresenterComponent implements BlackListPresenterComponent {
  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  /**
   * Supplies the view that the presenter is constructed with. It comes from the module instance
   * given to the Builder.
   */
  private Provider<BlackListContract.View> provideContractViewProvider;

  /**
   * Every DAO provider, the Auth and UserInfo repository injectors, SystemRepository and the
   * presenter injector all read Application through this single provider.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<BlackListPresenter> blackListPresenterMembersInjector;

  private Provider<BlackListPresenter> blackListPresenterProvider;

  private MembersInjector<BlackListFragment> blackListFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build, which has already checked both inputs.
   */
  private DaggerBlackListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Assignment order matters here. Each create call receives the field's current value, so a
    // provider must be assigned before any line that passes it on; moving a line later would hand
    // null to its consumers.
    this.ApplicationProvider =
        new Factory<Application>() {
          // appComponent is copied from the builder when this factory is made, so later setter
          // calls on the builder do not reach it. get() asks AppComponent on every call and throws
          // NullPointerException if it returns null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each DAO factory gets a no-op members injector and the Application provider, so this
    // component injects no fields into the DAOs.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), ApplicationProvider);
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), ApplicationProvider);
    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), ApplicationProvider);
    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), ApplicationProvider);
    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), ApplicationProvider);
    // AuthRepository receives Application and all five DAO providers by field injection. Its
    // factory holds only this injector.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // ServiceManager feeds SystemRepository, UpLoadRepository, UserInfoRepository and
    // CommentRepository, so it is assigned just before the first of them.
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // The UserInfoRepository injector needs authRepositoryProvider and upLoadRepositoryProvider,
    // so both assignments above must stay ahead of this one.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // CommentRepository's only injected member comes from userInfoRepositoryProvider, which is why
    // UserInfoRepository is wired first.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // Passes the providers in the order the injector's create expects. These are the five the base
    // presenter classes use, plus userInfoRepositoryProvider for the presenter's own field.
    this.blackListPresenterMembersInjector =
        BlackListPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            userInfoRepositoryProvider);
    this.provideContractViewProvider =
        BlackListPresenterModule_ProvideContractViewFactory.create(builder.blackListPresenterModule);
    // DoubleCheck builds the presenter on the first get() and returns that same instance
    // afterwards. For example, two fragments injected through one component get the same
    // presenter, while a new component gives a new one.
    this.blackListPresenterProvider =
        DoubleCheck.provider(
            BlackListPresenter_Factory.create(
                blackListPresenterMembersInjector, provideContractViewProvider));
    // The fragment injector receives the provider, not a presenter, so the presenter is only built
    // if and when get() is called on it.
    this.blackListFragmentMembersInjector =
        BlackListFragment_MembersInjector.create(blackListPresenterProvider);
  }

  @Override
  public void inject(BlackListFragment blackListFragment) {
    // Each call reuses the injectors built in initialize; nothing is rebuilt per fragment.
    blackListFragmentMembersInjector.injectMembers(blackListFragment);
  }

  public static final class Builder {
    private BlackListPresenterModule blackListPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public BlackListPresenterComponent build() {
      // A missing module or AppComponent raises IllegalStateException naming the missing class,
      // and no provider is made. The module is checked first.
      if (blackListPresenterModule == null) {
        throw new IllegalStateException(
            BlackListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlackListPresenterComponent(this);
    }

    public Builder blackListPresenterModule(BlackListPresenterModule blackListPresenterModule) {
      // Null is refused at once with NullPointerException, so build's null checks only catch a
      // setter that was never called.
      this.blackListPresenterModule = Preconditions.checkNotNull(blackListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
