/*
 * Builds the Dagger object graph for the user selector screen from an AppComponent and a
 * UserSelectorPresenterModule. It wires providers for the application, the local DAO
 * implementations, the repositories and finally the UserSelectorPresenter. Values from the parent
 * component enter only through two null-checked bridges, one for the Application and one for the
 * ServiceManager. initialize runs once from the constructor and assigns every provider. inject
 * then hands the activity to its members injector, which pulls a presenter and, through it, every
 * dependency beneath it.
 */
package com.torraren.smart.modules.selector.user;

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
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUserSelectorComponent implements UserSelectorComponent {
  /**
   * Bridges AppComponent.Application() into this graph; most providers below take it as an input.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl>
      dynamicCommentBeanGreenDaoImplProvider;

  /**
   * Field injectors are kept apart from the providers because the repository and presenter
   * factories take them as arguments and run them on each instance they build.
   */
  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  /**
   * Yields the view held by the UserSelectorPresenterModule given to the builder; it feeds
   * UserSelectorPresenter_Factory.
   */
  private Provider<UserSelectorContract.View> provideViewProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository>
      userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository>
      commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<UserSelectorPresenter>
      userSelectorPresenterMembersInjector;

  private Provider<UserSelectorPresenter>
      userSelectorPresenterProvider;

  private MembersInjector<UserSelectorActivity>
      userSelectorActivityMembersInjector;

  /**
   * Only reached through Builder.build(), which has already checked that both dependencies are
   * set.
   */
  private DaggerUserSelectorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds the providers in dependency order, because each create() call receives references to
   * providers assigned earlier; moving a line above one it reads would pass null into that
   * factory. For example, ApplicationProvider comes first, then the five DAO providers, then
   * authRepositoryProvider. userInfoRepositoryMembersInjector needs authRepositoryProvider,
   * userInfoRepositoryProvider needs that injector, and commentRepositoryMembersInjector needs
   * userInfoRepositoryProvider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // Throws NullPointerException at once if the parent component returns null, instead of
            // passing null into a DAO or repository.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // The DAO implementations receive a no-op members injector, so none of their fields are
    // injected; each is built from the Application provider alone.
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
    // AuthRepository gets the Application and all five DAO providers through field injection,
    // which this injector performs on each instance authRepositoryProvider builds.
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
    // Same null-checked bridge as ApplicationProvider, here for the parent component's
    // ServiceManager.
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
    // UserInfoRepository depends on authRepositoryProvider and upLoadRepositoryProvider, so both
    // must be assigned before this line.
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
    // CommentRepository in turn takes userInfoRepositoryProvider, extending the chain from the
    // Application through the DAOs, AuthRepository and UserInfoRepository.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(
            commentRepositoryMembersInjector, serviceManagerProvider);
    // The presenter's fields are filled from six providers; its factory separately receives the
    // view through provideViewProvider below.
    this.userSelectorPresenterMembersInjector =
        UserSelectorPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            userInfoRepositoryProvider);
    this.provideViewProvider =
        UserSelectorPresenterModule_ProvideViewFactory.create(
            builder.userSelectorPresenterModule);
    this.userSelectorPresenterProvider =
        UserSelectorPresenter_Factory.create(
            userSelectorPresenterMembersInjector, provideViewProvider);
    // The activity injector ends the chain: injecting the activity asks
    // userSelectorPresenterProvider, which in turn pulls on every provider above.
    this.userSelectorActivityMembersInjector =
        UserSelectorActivity_MembersInjector.create(userSelectorPresenterProvider);
  }

  /**
   * Sets the activity's presenter; a null activity makes the injector throw NullPointerException.
   */
  @Override
  public void inject(UserSelectorActivity activity) {
    userSelectorActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required dependencies; build() will not proceed until both have been
   * supplied.
   */
  public static final class Builder {
    private UserSelectorPresenterModule userSelectorPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public UserSelectorComponent build() {
      // The module is checked first, so when both are missing the error message names
      // UserSelectorPresenterModule.
      if (userSelectorPresenterModule == null) {
        throw new IllegalStateException(
            UserSelectorPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerUserSelectorComponent(this);
    }

    public Builder userSelectorPresenterModule(
        UserSelectorPresenterModule userSelectorPresenterModule) {
      // A null argument is rejected here with a NullPointerException, so build() only sees null
      // for a setter that was never called.
      this.userSelectorPresenterModule =
          Preconditions.checkNotNull(userSelectorPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
