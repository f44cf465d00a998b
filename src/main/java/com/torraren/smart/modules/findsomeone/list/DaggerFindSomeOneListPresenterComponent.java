/*
 * Wires the object graph that supplies FindSomeOneListFragment with its presenter. A Builder
 * collects a FindSomeOneListPresenterModule and an AppComponent, and the constructor builds every
 * provider once in initialize. Application and ServiceManager come from the AppComponent, and the
 * five local DAO providers feed AuthRepository. AuthRepository and UpLoadRepository feed
 * UserInfoRepository, which in turn feeds CommentRepository. The presenter combines these with the
 * module's view and is wrapped in DoubleCheck, so one component hands out a single presenter
 * through inject.
 */
package com.torraren.smart.modules.findsomeone.list;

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

public final class DaggerFindSomeOneListPresenterComponent implements FindSomeOneListPresenterComponent {
  /**
   * Each field below is assigned once in initialize and read only there, except
   * findSomeOneListFragmentMembersInjector, which inject uses.
   */
  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<FindSomeOneListPresenter> findSomeOneListPresenterMembersInjector;

  private Provider<FindSomeOneListContract.View> provideFindSomeOneListContractViewProvider;

  private Provider<FindSomeOneListPresenter> findSomeOneListPresenterProvider;

  private MembersInjector<FindSomeOneListFragment> findSomeOneListFragmentMembersInjector;

  /**
   * Private, so instances come only from Builder.build after both required inputs have been
   * checked.
   */
  private DaggerFindSomeOneListPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Asks the AppComponent for the Application on every get rather than once, and a null result
    // throws NullPointerException at that moment, not at build time. The AppComponent is copied
    // from the builder now, so later changes to the builder do not reach this component.
    this.ApplicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(), "Cannot return null from a non-@Nullable component method");
      }
    };

    // The DAO providers are created before anything that takes them, because each factory receives
    // the field's current value; moving these assignments later would pass null providers into the
    // repositories.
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

    // AuthRepository receives the application and all five DAO providers through this injector,
    // and its factory takes nothing else.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Like ApplicationProvider, this queries the AppComponent on each get and rejects a null
    // ServiceManager only when get is called.
    this.serviceManagerProvider = new Factory<ServiceManager>() {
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

    // UserInfoRepository needs authRepositoryProvider and upLoadRepositoryProvider already
    // assigned, so they are built above. It takes ServiceManager through its factory and the other
    // inputs through field injection.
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

    // CommentRepository is injected with the UserInfoRepository provider, which therefore has to
    // be created first.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // The presenter's fields come from the application, the auth, system and comment repositories
    // and the user info DAO. The view and UserInfoRepository go to its factory below.
    this.findSomeOneListPresenterMembersInjector =
        FindSomeOneListPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider);

    // The view is taken from the module passed to the builder, which build has already checked is
    // non-null.
    this.provideFindSomeOneListContractViewProvider =
        FindSomeOneListPresenterModule_ProvideFindSomeOneListContractViewFactory.create(
            builder.findSomeOneListPresenterModule);

    // DoubleCheck makes this one presenter per component: the first get builds it and every later
    // get returns the same object. Two components, even from one builder, each get their own
    // presenter.
    this.findSomeOneListPresenterProvider =
        DoubleCheck.provider(
            FindSomeOneListPresenter_Factory.create(
                findSomeOneListPresenterMembersInjector,
                provideFindSomeOneListContractViewProvider,
                userInfoRepositoryProvider));

    this.findSomeOneListFragmentMembersInjector =
        FindSomeOneListFragment_MembersInjector.create(findSomeOneListPresenterProvider);
  }

  /**
   * Repeated calls on the same component give each fragment the same presenter instance because of
   * the DoubleCheck wrapper.
   */
  @Override
  public void inject(FindSomeOneListFragment findSomeOneListFragment) {
    findSomeOneListFragmentMembersInjector.injectMembers(findSomeOneListFragment);
  }

  /**
   * Both setters must be called before build, and calling a setter again replaces the earlier
   * value.
   */
  public static final class Builder {
    private FindSomeOneListPresenterModule findSomeOneListPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public FindSomeOneListPresenterComponent build() {
      // A missing input throws IllegalStateException naming its class, and the module is checked
      // before the AppComponent.
      if (findSomeOneListPresenterModule == null) {
        throw new IllegalStateException(
            FindSomeOneListPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindSomeOneListPresenterComponent(this);
    }

    /**
     * A null module throws NullPointerException here at the call instead of surviving until build.
     */
    public Builder findSomeOneListPresenterModule(
        FindSomeOneListPresenterModule findSomeOneListPresenterModule) {
      this.findSomeOneListPresenterModule =
          Preconditions.checkNotNull(findSomeOneListPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected immediately, so build only has to check whether the setter
      // was called.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
