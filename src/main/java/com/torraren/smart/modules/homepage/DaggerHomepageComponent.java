/*
 * Wires the homepage screen's object graph. It turns an AppComponent and a HomepagePresenterModule
 * into providers for the data-access objects, the repositories and HomepagePresenter, and uses
 * them to inject a HomepageActivity. Callers go through Builder, which requires both inputs, and
 * build() runs initialize once to create every provider in dependency order. inject() then gives
 * the activity the presenter. The presenter is the only provider wrapped in caching here, so it is
 * cached once per component instance.
 */
package com.torraren.smart.modules.homepage;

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

public final class DaggerHomepageComponent implements HomepageComponent {
  /**
   * Every provider field is assigned once in initialize and never reassigned afterwards.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<HomepagePresenter> homepagePresenterMembersInjector;

  private Provider<HomepageContract.View> provideHomepageContractViewProvider;

  private Provider<HomepagePresenter> homepagePresenterProvider;

  private MembersInjector<HomepageActivity> homepageActivityMembersInjector;

  /**
   * The constructor is private, so instances come only from Builder.build(), which has already
   * checked both inputs.
   */
  private DaggerHomepageComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created before it is passed to a later one. A field's current reference is
   * passed at each create call, so moving a line above the provider it uses would give that
   * factory a null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Bridges to the parent AppComponent. The component reference is taken from the builder once,
    // but Application() is called again on every get(), and a null result throws a
    // NullPointerException with the given message.
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The five GreenDao implementations get no member injection (noOp) and depend only on the
    // Application provider.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    // AuthRepository's members need the Application and all five DAO providers, so this must come
    // after them.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // This is the same bridge as the Application provider, here for the ServiceManager exposed by
    // AppComponent.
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

    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);

    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    // UserInfoRepository's members need authRepositoryProvider and upLoadRepositoryProvider, so
    // both must already exist. CommentRepository below in turn takes userInfoRepositoryProvider.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(
            userInfoRepositoryMembersInjector, serviceManagerProvider);

    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(
            commentRepositoryMembersInjector, serviceManagerProvider);

    // Six providers in the order the presenter injector expects: the Application, three
    // repositories, the user DAO, then the user-info repository.
    this.homepagePresenterMembersInjector =
        HomepagePresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            userInfoRepositoryProvider);

    // The view comes from the module instance given to the builder, and the builder's checks
    // ensure that instance is present.
    this.provideHomepageContractViewProvider =
        HomepagePresenterModule_ProvideHomepageContractViewFactory.create(
            builder.homepagePresenterModule);

    // DoubleCheck memoizes the presenter, so every get() on this component returns the one
    // HomepagePresenter built on first request. A new component yields a new presenter.
    this.homepagePresenterProvider =
        DoubleCheck.provider(
            HomepagePresenter_Factory.create(
                homepagePresenterMembersInjector, provideHomepageContractViewProvider));

    // The activity injector receives the cached provider, so each injection of an activity through
    // this component reuses that single presenter.
    this.homepageActivityMembersInjector =
        HomepageActivity_MembersInjector.create(homepagePresenterProvider);
  }

  /**
   * Only sets the activity's members. Calling it twice on one component gives the same presenter
   * both times.
   */
  @Override
  public void inject(HomepageActivity activity) {
    homepageActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private HomepagePresenterModule homepagePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public HomepageComponent build() {
      // Both checks run before construction. For example, building with only appComponent set
      // throws IllegalStateException naming HomepagePresenterModule, and no provider is created.
      if (homepagePresenterModule == null) {
        throw new IllegalStateException(
            HomepagePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomepageComponent(this);
    }

    public Builder homepagePresenterModule(HomepagePresenterModule homepagePresenterModule) {
      // The setter rejects null with a NullPointerException, so build() sees an unset field only
      // when the setter was never called.
      this.homepagePresenterModule = Preconditions.checkNotNull(homepagePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
