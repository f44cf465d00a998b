/*
 * Builds the object graph that supplies a SearchHistoryFragment with its presenter. A Builder
 * collects the presenter module and the application-level AppComponent, and build() refuses to
 * proceed if either is missing. The constructor then wires every provider once, in initialize,
 * chaining each provider onto those assigned before it. The Application and ServiceManager come
 * from AppComponent; the local stores and repositories are built on those; the presenter combines
 * the module's view with them. inject() runs the fragment injector, which asks the presenter
 * provider for a newly constructed presenter on every call.
 */
package com.torraren.smart.modules.search.history;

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
import com.torraren.smart.data.source.local.SearchHistoryBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.SearchHistoryBeanGreenDaoImpl_Factory;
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
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchHistoryComponent implements SearchHistoryComponent {
  /**
   * Every provider field is assigned exactly once, inside initialize, in dependency order; a
   * provider captured before its own field was assigned would hold null and fail only when first
   * used.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl>
      dynamicCommentBeanGreenDaoImplProvider;

  /**
   * Sets AuthRepository's fields after it is constructed; authRepositoryProvider wraps it, so each
   * repository from that provider gets its fields filled before it is handed on.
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

  /**
   * Separate from searchHistoryPresenterProvider because that factory runs this injector on each
   * presenter it constructs.
   */
  private MembersInjector<SearchHistoryPresenter> searchHistoryPresenterMembersInjector;

  private Provider<SearchHistoryContract.View> provideSearchHistoryContractViewProvider;

  private Provider<SearchHistoryBeanGreenDaoImpl> searchHistoryBeanGreenDaoImplProvider;

  private Provider<SearchHistoryPresenter> searchHistoryPresenterProvider;

  private MembersInjector<SearchHistoryFragment> searchHistoryFragmentMembersInjector;

  private DaggerSearchHistoryComponent(Builder builder) {
    // The builder's values are read only here, so setters called on the same builder after build()
    // do not change this component.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Captures appComponent when initialize runs, then defers to AppComponent on each get; a null
    // result throws NullPointerException with the message below instead of being passed into a
    // store or repository.
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The five local stores below get a no-op member injector and only the Application provider,
    // so ApplicationProvider must already be assigned.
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
    // Needs all five store providers above, which is why they are assigned first; moving this
    // block earlier would capture null providers.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);
    this.authRepositoryProvider =
        AuthRepository_Factory.create(authRepositoryMembersInjector);
    // Same delegating pattern as ApplicationProvider, used by the system, upload, user info and
    // comment repositories.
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
    this.upLoadRepositoryProvider =
        UpLoadRepository_Factory.create(serviceManagerProvider);
    // Depends on authRepositoryProvider and upLoadRepositoryProvider, so both are assigned before
    // this line.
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
    // Completes the chain from auth to user info to comment repository; the comment repository's
    // injector pulls a user info repository, which itself pulls an auth repository.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(
            commentRepositoryMembersInjector, serviceManagerProvider);
    // Supplies the presenter's inherited context, repositories and user info store, not anything
    // specific to search history.
    this.searchHistoryPresenterMembersInjector =
        SearchHistoryPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider);
    // The view is the one held by the module passed to the Builder; build() ensures a module was
    // set, but not that its view is non-null.
    this.provideSearchHistoryContractViewProvider =
        SearchHistoryPresenterModule_ProvideSearchHistoryContractViewFactory.create(
            builder.searchHistoryPresenterModule);
    // Used only by the presenter factory below, as the presenter's second constructor argument.
    this.searchHistoryBeanGreenDaoImplProvider =
        SearchHistoryBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<SearchHistoryBeanGreenDaoImpl>noOp(), ApplicationProvider);
    // Combines the member injector, view and search history store; every get constructs and
    // injects a new presenter.
    this.searchHistoryPresenterProvider =
        SearchHistoryPresenter_Factory.create(
            searchHistoryPresenterMembersInjector,
            provideSearchHistoryContractViewProvider,
            searchHistoryBeanGreenDaoImplProvider);
    // The last link; it is the only provider chain reached from inject().
    this.searchHistoryFragmentMembersInjector =
        SearchHistoryFragment_MembersInjector.create(searchHistoryPresenterProvider);
  }

  @Override
  public void inject(SearchHistoryFragment fragment) {
    // Replaces the fragment's presenter field with a new presenter each time; a null fragment
    // throws NullPointerException.
    searchHistoryFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Both setters must be called before build(); each rejects null immediately, and build() rejects
   * any that were never called.
   */
  public static final class Builder {
    private SearchHistoryPresenterModule searchHistoryPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public SearchHistoryComponent build() {
      // Checked in this order, so when both are missing only the module is reported.
      if (searchHistoryPresenterModule == null) {
        throw new IllegalStateException(
            SearchHistoryPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Passes the builder itself; initialize reads its fields during construction.
      return new DaggerSearchHistoryComponent(this);
    }

    public Builder searchHistoryPresenterModule(
        SearchHistoryPresenterModule searchHistoryPresenterModule) {
      // A null argument throws NullPointerException here, at the call site, rather than later when
      // a provider is used.
      this.searchHistoryPresenterModule = Preconditions.checkNotNull(searchHistoryPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
