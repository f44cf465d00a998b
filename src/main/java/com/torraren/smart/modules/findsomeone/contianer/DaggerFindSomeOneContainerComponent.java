/*
 * Builds the object graph that gives a FindSomeOneContainerActivity its presenter. The Builder
 * needs both a FindSomeOneContainerPresenterModule and an AppComponent. The constructor then runs
 * initialize once, which creates providers in dependency order: first the application and
 * service-manager providers that delegate to the AppComponent, then the five GreenDao
 * implementation factories, then the auth, upload and user-info repositories, and last the view,
 * the presenter and the activity injector. None of these providers is wrapped in a caching layer
 * here. inject hands the activity to the injector that initialize builds last.
 */
package com.torraren.smart.modules.findsomeone.contianer;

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

@SuppressWarnings("unchecked")
public final class DaggerFindSomeOneContainerComponent implements FindSomeOneContainerComponent {
  /**
   * Built last in initialize and used only by inject to set the activity's presenter.
   */
  private MembersInjector<FindSomeOneContainerActivity>
      findSomeOneContainerActivityMembersInjector;

  /**
   * On each get, constructs a presenter with the module's view and then fills its injected fields.
   */
  private Provider<FindSomeOneContainerPresenter> findSomeOneContainerPresenterProvider;

  private Provider<FindSomeOneContainerContract.View> providesViewProvider;

  /**
   * Fills the presenter's injected fields from the application provider and
   * userInfoRepositoryProvider.
   */
  private MembersInjector<FindSomeOneContainerPresenter>
      findSomeOneContainerPresenterMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  /**
   * Fills the user-info repository with two DAOs, the auth and upload repositories, and the
   * application.
   */
  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  /**
   * Fills the auth repository with the application and five DAO providers.
   */
  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  /**
   * Delegates to AppComponent.Application(). Every DAO factory and both repository injectors
   * depend on it.
   */
  private Provider<Application> ApplicationProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  /**
   * Private, so build() is the only caller, and it runs only after both builder fields are
   * checked.
   */
  private DaggerFindSomeOneContainerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each field must be assigned before a later create call reads it, because create receives the
   * field's current value. For example, moving authRepositoryProvider below
   * userInfoRepositoryMembersInjector would pass null into that injector.
   */
  private void initialize(final Builder builder) {
    this.ApplicationProvider =
        new Factory<Application>() {
          // Captures the builder's AppComponent when initialize runs, so the builder can be
          // changed or dropped afterwards.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // If AppComponent returns null, this throws a NullPointerException with this message
            // when get is called, not when build runs.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // No-op injectors mean these DAOs get no field injection, and the application provider is
    // their only input.
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(
            MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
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
    // Constructs AuthRepository and then runs the injector above on it.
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
    // The upload repository needs only the service manager.
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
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
    this.findSomeOneContainerPresenterMembersInjector =
        FindSomeOneContainerPresenter_MembersInjector.create(
            ApplicationProvider, userInfoRepositoryProvider);
    // The view comes from the module instance that was passed to the builder.
    this.providesViewProvider =
        FindSomeOneContainerPresenterModule_ProvidesViewFactory.create(
            builder.findSomeOneContainerPresenterModule);
    this.findSomeOneContainerPresenterProvider =
        FindSomeOneContainerPresenter_Factory.create(
            findSomeOneContainerPresenterMembersInjector, providesViewProvider);
    this.findSomeOneContainerActivityMembersInjector =
        FindSomeOneContainerActivity_MembersInjector.create(findSomeOneContainerPresenterProvider);
  }

  @Override
  public void inject(FindSomeOneContainerActivity activity) {
    // Each call runs the whole provider chain again for the presenter.
    findSomeOneContainerActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Both setters must be called with non-null values before build(). The order of the setter calls
   * does not matter.
   */
  public static final class Builder {
    private FindSomeOneContainerPresenterModule findSomeOneContainerPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public FindSomeOneContainerComponent build() {
      // A missing module or component fails here with an IllegalStateException that names the
      // class.
      if (findSomeOneContainerPresenterModule == null) {
        throw new IllegalStateException(
            FindSomeOneContainerPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFindSomeOneContainerComponent(this);
    }

    public Builder findSomeOneContainerPresenterModule(
        FindSomeOneContainerPresenterModule findSomeOneContainerPresenterModule) {
      // A null argument is rejected right away, so it fails at this call rather than at build().
      this.findSomeOneContainerPresenterModule =
          Preconditions.checkNotNull(findSomeOneContainerPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
