/*
 * Builds the object graph for the location search screen from two inputs: an AppComponent and a
 * LocationSearchPresenterModule, both of which must be given to the Builder. initialize chains
 * providers starting from the Application and ServiceManager that AppComponent exposes. The chain
 * runs through the GreenDao implementations and the Auth, System, UpLoad, UserInfo and Comment
 * repositories, and ends at the presenter provider. inject then hands that presenter provider to
 * the activity's members injector, so nothing on the screen side is built until it is requested.
 */
package com.torraren.smart.modules.edit_userinfo.location.search;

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

/**
 * All wiring happens once, in the constructor; after that the fields are only read, by inject.
 */
public final class DaggerLocationSearchComponent implements LocationSearchComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * Filled by an anonymous factory that asks the AppComponent for the Application on every get
   * instead of holding one captured value.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  /**
   * Each members injector sets fields after its factory has called the constructor; the factories
   * receive these injectors so that both steps run in a single get.
   */
  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private MembersInjector<LocationSearchPresenter> locationSearchPresenterMembersInjector;

  /**
   * Backed by the module instance handed to the Builder, so the view comes from the screen that
   * created the module.
   */
  private Provider<LocationSearchContract.View> providesLocationSearchContracttViewProvider;

  private Provider<LocationSearchPresenter> locationSearchPresenterProvider;

  private MembersInjector<LocationSearchActivity> locationSearchActivityMembersInjector;

  /**
   * Reached only through Builder.build, which has already rejected a missing module or
   * AppComponent.
   */
  private DaggerLocationSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignment matters: each create call captures the current value of the provider
   * fields passed to it. For example, authRepositoryProvider must be set before
   * userInfoRepositoryMembersInjector is created, or that injector would hold null.
   */
  private void initialize(final Builder builder) {

    this.ApplicationProvider =
        new Factory<Application>() {
          // Initialised when the anonymous factory is created, so it keeps the AppComponent
          // reference the builder held at that moment.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null Application from AppComponent fails here with this message at get time,
            // rather than surfacing later inside a DAO.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The GreenDao implementations need no field injection; each depends only on the Application.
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

    // AuthRepository receives the Application and all five DAO providers through fields, not
    // through its constructor.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Assigned after the auth wiring because nothing before this point needs it, and before the
    // first repository that does.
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

    // UserInfoRepository pulls in the auth repository, so resolving a comment repository
    // indirectly resolves the auth repository and its DAOs too.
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

    // CommentRepository's only field dependency is the user info repository; the service manager
    // goes to its constructor.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // The presenter's constructor takes only the view; the Application, the three repositories and
    // the user info DAO are set afterwards through these field providers.
    this.locationSearchPresenterMembersInjector =
        LocationSearchPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider);

    this.providesLocationSearchContracttViewProvider =
        LocationSearchPresenterModule_ProvidesLocationSearchContracttViewFactory.create(
            builder.locationSearchPresenterModule);

    this.locationSearchPresenterProvider =
        LocationSearchPresenter_Factory.create(
            locationSearchPresenterMembersInjector, providesLocationSearchContracttViewProvider);

    // The activity receives a provider for the presenter rather than a ready instance.
    this.locationSearchActivityMembersInjector =
        LocationSearchActivity_MembersInjector.create(locationSearchPresenterProvider);
  }

  /**
   * Can be called for any number of activities; each call goes through the same members injector
   * and presenter provider.
   */
  @Override
  public void inject(LocationSearchActivity locationSearchActivity) {
    locationSearchActivityMembersInjector.injectMembers(locationSearchActivity);
  }

  /**
   * Both setters must be called before build, in either order.
   */
  public static final class Builder {
    private LocationSearchPresenterModule locationSearchPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing dependency throws IllegalStateException naming the canonical name of the class
     * that was not set.
     */
    public LocationSearchComponent build() {
      if (locationSearchPresenterModule == null) {
        throw new IllegalStateException(
            LocationSearchPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationSearchComponent(this);
    }

    public Builder locationSearchPresenterModule(
        LocationSearchPresenterModule locationSearchPresenterModule) {
      // A null module is rejected at once by checkNotNull, so build only has to detect a setter
      // that was never called.
      this.locationSearchPresenterModule = Preconditions.checkNotNull(locationSearchPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Same immediate null rejection as the module setter.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
