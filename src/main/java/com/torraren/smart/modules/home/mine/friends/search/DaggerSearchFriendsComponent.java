/*
 * Wires the objects behind the friend-search screen. A Builder collects a
 * SearchFriendsPresenterModule and an AppComponent, and build() checks that both are set.
 * initialize() then chains providers: the Application and ServiceManager come from the
 * AppComponent, feed the GreenDao helpers and repositories, and those feed the presenter. Each
 * provider is assigned once, at construction, in dependency order, so later providers can capture
 * the fields set before them. inject() gives the activity a presenter from a DoubleCheck provider,
 * so every injection through one component instance receives the same presenter.
 */
package com.torraren.smart.modules.home.mine.friends.search;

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
import com.torraren.smart.data.source.repository.BaseFriendsRepository;
import com.torraren.smart.data.source.repository.BaseFriendsRepository_Factory;
import com.torraren.smart.data.source.repository.BaseFriendsRepository_MembersInjector;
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

@SuppressWarnings("unused")
public final class DaggerSearchFriendsComponent implements SearchFriendsComponent {
  /**
   * Wrapped in DoubleCheck in initialize, so the first get() creates the presenter and later calls
   * return that same instance for the life of this component.
   */
  private Provider<SearchFriendsPresenter> searchFriendsPresenterProvider;

  /**
   * Private, so instances come only from Builder.build(), which has already rejected a missing
   * module or AppComponent; initialize can therefore read both builder fields without null checks.
   */
  private DaggerSearchFriendsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Root dependency: it is passed to every DAO factory, to SystemRepository and to several members
   * injectors below.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  /**
   * Fills AuthRepository's injected fields with the application and the five DAO providers once
   * its factory has constructed it.
   */
  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<BaseFriendsRepository> baseFriendsRepositoryMembersInjector;

  private Provider<BaseFriendsRepository> baseFriendsRepositoryProvider;

  private MembersInjector<SearchFriendsPresenter> searchFriendsPresenterMembersInjector;

  private Provider<SearchFriendsContract.View> provideSearchFriendsContractViewProvider;

  private MembersInjector<SearchFriendsActivity> searchFriendsActivityMembersInjector;

  /**
   * Assigns providers strictly bottom-up. Each create call receives fields set above it, so moving
   * a line ahead of its dependencies would hand a factory a field that is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Defers to AppComponent on every get(); checkNotNull turns a null Application from the parent
    // component into a NullPointerException carrying the given message.
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each DAO gets a no-op members injector, so only its constructor argument, the Application,
    // is supplied.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);
    // AuthRepository is reused below as a dependency of both UserInfoRepository and the presenter,
    // which is why it is built before them.
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    // Second bridge from AppComponent, with the same null check; every network-backed repository
    // below takes this provider.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // UserInfoRepository needs the AuthRepository and UpLoadRepository providers, so both must
    // already be assigned.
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
    // CommentRepository depends on UserInfoRepository, so it has to follow it.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    this.baseFriendsRepositoryMembersInjector =
        BaseFriendsRepository_MembersInjector.create(userInfoBeanGreenDaoImplProvider);
    this.baseFriendsRepositoryProvider =
        BaseFriendsRepository_Factory.create(
            baseFriendsRepositoryMembersInjector, serviceManagerProvider);
    this.searchFriendsPresenterMembersInjector =
        SearchFriendsPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            baseFriendsRepositoryProvider,
            userInfoRepositoryProvider);
    // Reads the module stored by the Builder; the view it returns becomes the presenter's
    // constructor argument.
    this.provideSearchFriendsContractViewProvider =
        SearchFriendsPresenterModule_ProvideSearchFriendsContractViewFactory.create(
            builder.searchFriendsPresenterModule);
    // DoubleCheck memoizes the presenter, so the view provider is queried and field injection runs
    // only once per component instance.
    this.searchFriendsPresenterProvider =
        DoubleCheck.provider(
            SearchFriendsPresenter_Factory.create(
                searchFriendsPresenterMembersInjector, provideSearchFriendsContractViewProvider));
    // Comes last because it needs the memoized presenter provider.
    this.searchFriendsActivityMembersInjector =
        SearchFriendsActivity_MembersInjector.create(searchFriendsPresenterProvider);
  }

  /**
   * Delegates to the activity injector, which sets the activity's presenter from the shared
   * provider.
   */
  @Override
  public void inject(SearchFriendsActivity searchFriendsFragment) {
    searchFriendsActivityMembersInjector.injectMembers(searchFriendsFragment);
  }

  /**
   * Collects the two required inputs; each setter rejects null immediately and returns the builder
   * for chaining.
   */
  public static final class Builder {
    private SearchFriendsPresenterModule searchFriendsPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type. The module is checked first, so when
     * both are missing the message names the module.
     */
    public SearchFriendsComponent build() {
      if (searchFriendsPresenterModule == null) {
        throw new IllegalStateException(
            SearchFriendsPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchFriendsComponent(this);
    }

    public Builder searchFriendsPresenterModule(
        SearchFriendsPresenterModule searchFriendsPresenterModule) {
      // A null module fails here with NullPointerException instead of reaching build().
      this.searchFriendsPresenterModule = Preconditions.checkNotNull(searchFriendsPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
