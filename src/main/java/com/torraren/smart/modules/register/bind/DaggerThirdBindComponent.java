/*
 * Wires the object graph for the third-party bind screen. Providers for the Application and the
 * ServiceManager read from the AppComponent passed to the Builder. The local DAO providers are
 * built on the Application, and the repositories are built on those DAOs and the ServiceManager.
 * The presenter is built from the repositories plus the view supplied by ThirdBindPresenterModule.
 * initialize creates every provider once, in dependency order, and inject(ThirdBindActivity) then
 * hands the presenter provider to the activity's members injector. A component can only be
 * obtained through builder().build(), which demands both the module and the AppComponent.
 */
package com.torraren.smart.modules.register.bind;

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

public final class DaggerThirdBindComponent implements ThirdBindComponent {
  /**
   * Each of these fields holds a provider or members injector created once in initialize. Later
   * factories keep references to the earlier objects passed to them, so each assignment must come
   * after those of the providers it uses.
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

  private MembersInjector<ThirdBindPresenter> thirdBindPresenterMembersInjector;

  private Provider<ThirdBindContract.View> provideThirdBindContractViewProvider;

  private Provider<ThirdBindPresenter> thirdBindPresenterProvider;

  private MembersInjector<ThirdBindActivity> thirdBindActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already checked that both dependencies
   * are set before initialize reads them.
   */
  private DaggerThirdBindComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Calls appComponent.Application() on every get() rather than once, and turns a null result
    // into a NullPointerException so no dependent object is built with a null Application.
    this.ApplicationProvider =
        new Factory<Application>() {
          // Captured from the builder when initialize runs, so later changes to the Builder do not
          // reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            Application provided = appComponent.Application();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // Each DAO factory gets a no-op members injector and the Application provider; the five DAO
    // providers are then shared by the repository and presenter injectors below.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), ApplicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), ApplicationProvider);

    // AuthRepository receives the Application and all five DAO providers through field injection;
    // the injector must exist before AuthRepository_Factory.create, which is given it in the next
    // statement.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Same null check as the Application provider, applied to the ServiceManager the AppComponent
    // returns.
    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            ServiceManager provided = appComponent.serviceManager();
            if (provided == null) {
              throw new NullPointerException(
                  "Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };

    // SystemRepository and UpLoadRepository depend on serviceManagerProvider, so they must be
    // created after it; moving these statements above it would pass a null field into the
    // factories.
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);

    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    // UserInfoRepository needs authRepositoryProvider and upLoadRepositoryProvider, so both must
    // already be assigned; CommentRepository in turn depends on the finished
    // userInfoRepositoryProvider.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // Collects seven providers for the presenter's field injection; each is assigned above, which
    // is why this statement sits after all the repository wiring.
    this.thirdBindPresenterMembersInjector =
        ThirdBindPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            userInfoRepositoryProvider,
            serviceManagerProvider);

    // The view comes from the module the builder was given, which the activity fills with its
    // container fragment.
    this.provideThirdBindContractViewProvider =
        ThirdBindPresenterModule_ProvideThirdBindContractViewFactory.create(
            builder.thirdBindPresenterModule);

    // DoubleCheck memoizes the first presenter the factory builds, so every later get() on this
    // component returns that same presenter; no other provider here is wrapped this way.
    this.thirdBindPresenterProvider =
        DoubleCheck.provider(
            ThirdBindPresenter_Factory.create(
                thirdBindPresenterMembersInjector, provideThirdBindContractViewProvider));

    this.thirdBindActivityMembersInjector =
        ThirdBindActivity_MembersInjector.create(thirdBindPresenterProvider);
  }

  /**
   * Runs the activity's members injector, which rejects a null activity and then passes it the
   * presenter provider.
   */
  @Override
  public void inject(ThirdBindActivity activity) {
    thirdBindActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Collects the two required dependencies; the setters may be called in any order, and a repeated
   * call replaces the earlier value.
   */
  public static final class Builder {
    private ThirdBindPresenterModule thirdBindPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming the missing class, checking the module first, so a
     * build with neither set reports the module.
     */
    public ThirdBindComponent build() {
      if (thirdBindPresenterModule == null) {
        throw new IllegalStateException(
            ThirdBindPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerThirdBindComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull instead of waiting for build.
     */
    public Builder thirdBindPresenterModule(ThirdBindPresenterModule thirdBindPresenterModule) {
      this.thirdBindPresenterModule = Preconditions.checkNotNull(thirdBindPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
