/*
 * Builds the object graph that gives SendDynamicActivity its SendDynamicPresenter. The Builder
 * collects an AppComponent and a SendDynamicPresenterModule, and build() checks both before
 * running initialize(). initialize() wires a chain of providers: Application and ServiceManager
 * come from the AppComponent, the GreenDao stores and repositories are built from those, and the
 * presenter gets the repositories plus the view from the module. inject() then pushes the cached
 * presenter into the activity.
 */
package com.torraren.smart.modules.dynamic.send;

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

/**
 * Holds one provider or members injector per dependency. All of them are set once in initialize()
 * and only read afterwards, so a component instance stays bound to the AppComponent and module
 * given to its Builder.
 */
@SuppressWarnings("unchecked")
public final class DaggerSendDynamicPresenterComponent implements SendDynamicPresenterComponent {
  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<Application> applicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<SendDynamicPresenter> sendDynamicPresenterMembersInjector;

  private Provider<SendDynamicContract.View> provideSendDynamicContractViewProvider;

  /**
   * Wrapped in DoubleCheck, so every get() on this component, and so every inject() call, yields
   * the same presenter instance. The other providers here are not wrapped and are not cached by
   * this component.
   */
  private Provider<SendDynamicPresenter> sendDynamicPresenterProvider;

  private MembersInjector<SendDynamicActivity> sendDynamicActivityMembersInjector;

  /**
   * Private so that instances come only from Builder.build(), after both dependencies have been
   * checked.
   */
  private DaggerSendDynamicPresenterComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assignment order matters because each factory stores the provider reference it is handed, so a
   * provider must be assigned before any line that passes it on. For example, moving the
   * authRepositoryProvider assignment below userInfoRepositoryMembersInjector would hand that
   * injector a null provider.
   */
  @SuppressWarnings("MismatchedQueryAndUpdateOfCollection")
  private void initialize(final Builder builder) {

    // Asks the AppComponent for the Application on each get(). A null result throws
    // NullPointerException with the given message instead of reaching a consumer.
    this.applicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The five GreenDao stores take only the Application plus a no-op members injector, so each
    // needs nothing but applicationProvider to be ready.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), applicationProvider);

    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.noOp(), applicationProvider);

    // AuthRepository receives the Application and all five stores by member injection, and its
    // factory below is handed this injector.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            applicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Same pattern as applicationProvider: each get() asks the AppComponent and rejects a null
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
        SystemRepository_Factory.create(serviceManagerProvider, applicationProvider);

    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    // Depends on authRepositoryProvider and upLoadRepositoryProvider, so both are assigned above.
    // CommentRepository in turn needs this repository's provider, so it comes after.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            applicationProvider,
            upLoadRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // The presenter receives seven dependencies by member injection. The view reaches it through
    // its factory instead, from the module.
    this.sendDynamicPresenterMembersInjector =
        SendDynamicPresenter_MembersInjector.create(
            applicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            upLoadRepositoryProvider,
            dynamicDetailBeanV2GreenDaoImplProvider);

    // Reads builder.sendDynamicPresenterModule, which build() has already checked is non-null.
    this.provideSendDynamicContractViewProvider =
        SendDynamicPresenterModule_ProvideSendDynamicContractViewFactory.create(
            builder.sendDynamicPresenterModule);

    this.sendDynamicPresenterProvider =
        DoubleCheck.provider(
            SendDynamicPresenter_Factory.create(
                sendDynamicPresenterMembersInjector, provideSendDynamicContractViewProvider));

    // Takes the cached presenter provider, so it must come after sendDynamicPresenterProvider.
    this.sendDynamicActivityMembersInjector =
        SendDynamicActivity_MembersInjector.create(sendDynamicPresenterProvider);
  }

  @Override
  public void inject(SendDynamicActivity sendDynamicActivity) {
    // Sets the activity's presenter from the cached provider. Injecting two activities with one
    // component gives both the same presenter.
    sendDynamicActivityMembersInjector.injectMembers(sendDynamicActivity);
  }

  /**
   * Both setters reject null at once with NullPointerException, and build() rejects any dependency
   * that was never set.
   */
  public static final class Builder {
    private SendDynamicPresenterModule sendDynamicPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type. The module is checked first, so when
     * neither is set the message names the module.
     */
    public SendDynamicPresenterComponent build() {
      if (sendDynamicPresenterModule == null) {
        throw new IllegalStateException(
            SendDynamicPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSendDynamicPresenterComponent(this);
    }

    public Builder sendDynamicPresenterModule(SendDynamicPresenterModule sendDynamicPresenterModule) {
      this.sendDynamicPresenterModule = Preconditions.checkNotNull(sendDynamicPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
