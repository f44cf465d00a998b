/*
 * Wires the providers that inject InitPasswordActivity. AppComponent supplies Application and
 * ServiceManager, from which the DAOs and the Auth, System, UpLoad, UserInfo and Comment
 * repositories are built, and these fill the presenter's fields. The Builder insists on both the
 * module and AppComponent before the constructor runs initialize once. inject passes the activity
 * to an injector whose presenter provider is wrapped in DoubleCheck, so one component yields one
 * presenter.
 */
package com.torraren.smart.modules.settings.init_password;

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

public final class DaggerInitPasswordComponent implements InitPasswordComponent {
  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  /**
   * The module supplies the view that InitPasswordPresenter is constructed with. It is read from
   * the builder once, in initialize.
   */
  private Provider<InitPasswordContract.View> provideInitPasswordContractViewProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<InitPasswordPresenter> initPasswordPresenterMembersInjector;

  private Provider<InitPasswordPresenter> initPasswordPresenterProvider;

  /**
   * Assigned last in initialize, because it needs the finished presenter provider.
   */
  private MembersInjector<InitPasswordActivity> initPasswordActivityMembersInjector;

  private DaggerInitPasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Providers are assigned in dependency order, because each create call takes the field's value
    // at that moment. Referring to a field before its own assignment would pass null.
    this.ApplicationProvider =
        new Factory<Application>() {
          // Captures builder.appComponent when the factory is created. Each get() calls
          // Application() afresh and turns a null result into a NullPointerException.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each DAO receives only a no-op members injector and the Application provider.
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
    // AuthRepository gets Application and every DAO through field injection; its factory holds
    // just this injector.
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
    // SystemRepository is built from ServiceManager and Application, and UpLoadRepository from
    // ServiceManager alone.
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);
    // UserInfoRepository takes ServiceManager through its factory. It takes the two DAOs,
    // AuthRepository, Application and UpLoadRepository through its injector.
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // The presenter below is not given userInfoRepositoryProvider, but that provider must still be
    // built, because CommentRepository's injector needs it.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // InitPasswordPresenter's injector takes five providers: Application, AuthRepository,
    // SystemRepository, CommentRepository and the UserInfo DAO.
    this.initPasswordPresenterMembersInjector =
        InitPasswordPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider);
    this.provideInitPasswordContractViewProvider =
        InitPasswordPresenterModule_ProvideInitPasswordContractViewFactory.create(
            builder.initPasswordPresenterModule);
    // DoubleCheck builds the presenter on the first get() and returns that instance afterwards.
    // Two activities injected by one component would share it, while each new component starts
    // fresh.
    this.initPasswordPresenterProvider =
        DoubleCheck.provider(
            InitPasswordPresenter_Factory.create(
                initPasswordPresenterMembersInjector, provideInitPasswordContractViewProvider));
    this.initPasswordActivityMembersInjector =
        InitPasswordActivity_MembersInjector.create(initPasswordPresenterProvider);
  }

  @Override
  public void inject(InitPasswordActivity activity) {
    // Delegates to the injector made in initialize, so repeated calls share the same providers.
    initPasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private InitPasswordPresenterModule initPasswordPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public InitPasswordComponent build() {
      // If the module or AppComponent was never set, this throws IllegalStateException naming that
      // class. The module is checked first.
      if (initPasswordPresenterModule == null) {
        throw new IllegalStateException(
            InitPasswordPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInitPasswordComponent(this);
    }

    public Builder initPasswordPresenterModule(
        InitPasswordPresenterModule initPasswordPresenterModule) {
      // Null is refused with NullPointerException, so the builder never stores a null module.
      this.initPasswordPresenterModule = Preconditions.checkNotNull(initPasswordPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
