/*
 * Wires the objects for searching users by name. The Builder collects a
 * SearchSomeOnePresenterModule and an AppComponent, and build() refuses to go on without both. The
 * private constructor then runs initialize once to create every provider. Application and
 * ServiceManager are read from the AppComponent through anonymous factories. Five GreenDao
 * implementations, four repositories, the view and the presenter are layered on top, each factory
 * taking providers assigned on earlier lines. The two inject methods pass the activity or the
 * fragment to a members injector built on the same presenter provider.
 */
package com.torraren.smart.modules.findsomeone.search.name;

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
import com.torraren.smart.modules.search.typelist.SearchUserListFragment;
import com.torraren.smart.modules.search.typelist.SearchUserListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchSomeOneComponent implements SearchSomeOneComponent {
  /**
   * Supplies the Application by asking the AppComponent on each get(). The DAO, repository and
   * presenter providers below all receive it.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  /**
   * Fills AuthRepository's injected members with the Application and the five DAO providers.
   * authRepositoryProvider is built from it.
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

  private MembersInjector<SearchSomeOnePresenter> searchSomeOnePresenterMembersInjector;

  /**
   * Yields the view held by the module instance that the Builder received.
   */
  private Provider<SearchSomeOneContract.View> providesViewProvider;

  private Provider<SearchSomeOnePresenter> searchSomeOnePresenterProvider;

  private MembersInjector<SearchSomeOneActivity> searchSomeOneActivityMembersInjector;

  private MembersInjector<SearchUserListFragment> searchUserListFragmentMembersInjector;

  /**
   * Reachable only through Builder.build(), so both dependencies are known to be set when
   * initialize reads them.
   */
  private DaggerSearchSomeOneComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Captures builder.appComponent when initialize runs. Preconditions.checkNotNull throws
    // NullPointerException with this message if the component returns null.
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

    // The DAO factories get no-op members injectors, so each DAO receives only its Application
    // argument.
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

    // Providers are passed as field values at the moment of the call. Every provider named here
    // must already be assigned above, or the injector would keep a null.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Same pattern as ApplicationProvider, delegating each get() to appComponent.serviceManager().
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

    // Needs authRepositoryProvider and upLoadRepositoryProvider, which is why those are assigned
    // first.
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

    // CommentRepository's members need only the user info repository, so this follows
    // userInfoRepositoryProvider.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // Gives the presenter's injected members the Application, three repositories and the user info
    // DAO.
    this.searchSomeOnePresenterMembersInjector =
        SearchSomeOnePresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider);

    // builder.searchSomeOnePresenterModule is non-null here because build() checked it.
    this.providesViewProvider =
        SearchSomeOnePresenterModule_ProvidesViewFactory.create(
            builder.searchSomeOnePresenterModule);

    // Combines the members injector, the view from the module and the user info repository into
    // the presenter provider.
    this.searchSomeOnePresenterProvider =
        SearchSomeOnePresenter_Factory.create(
            searchSomeOnePresenterMembersInjector, providesViewProvider, userInfoRepositoryProvider);

    // The activity and the fragment injectors share this one presenter provider.
    this.searchSomeOneActivityMembersInjector =
        SearchSomeOneActivity_MembersInjector.create(searchSomeOnePresenterProvider);

    this.searchUserListFragmentMembersInjector =
        SearchUserListFragment_MembersInjector.create(searchSomeOnePresenterProvider);
  }

  /**
   * Sets the activity's injected members, here its presenter.
   */
  @Override
  public void inject(SearchSomeOneActivity searchSomeOneActivity) {
    searchSomeOneActivityMembersInjector.injectMembers(searchSomeOneActivity);
  }

  /**
   * Same as the activity overload, for the search user list fragment.
   */
  @Override
  public void inject(SearchUserListFragment searchUserListFragment) {
    searchUserListFragmentMembersInjector.injectMembers(searchUserListFragment);
  }

  /**
   * Setters may be called in any order, but build() needs both to have been called.
   */
  public static final class Builder {
    private SearchSomeOnePresenterModule searchSomeOnePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public SearchSomeOneComponent build() {
      // Setters reject null through checkNotNull, so a null here only means the setter was never
      // called. The message names the missing class.
      if (searchSomeOnePresenterModule == null) {
        throw new IllegalStateException(
            SearchSomeOnePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchSomeOneComponent(this);
    }

    public Builder searchSomeOnePresenterModule(
        SearchSomeOnePresenterModule searchSomeOnePresenterModule) {
      // Passing null throws NullPointerException here rather than at build time.
      this.searchSomeOnePresenterModule = Preconditions.checkNotNull(searchSomeOnePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
