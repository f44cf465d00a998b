/*
 * Builds the object graph that gives a MessageAtActivity its MessageAtPresenter. The Builder
 * collects a MessageAtPresenterModule and an AppComponent, and build refuses to continue while
 * either is missing. The constructor then wires every provider once, in initialize. The
 * Application and ServiceManager come from the AppComponent; the five GreenDao stores and the
 * repositories are layered on them, and the presenter factory joins its members injector with the
 * view from the module. inject hands the activity to the activity members injector, which sets the
 * presenter.
 */
package com.torraren.smart.modules.home.message.at;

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
import com.torraren.smart.data.source.repository.MessageRepository;
import com.torraren.smart.data.source.repository.MessageRepository_Factory;
import com.torraren.smart.data.source.repository.MessageRepository_MembersInjector;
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

@SuppressWarnings("all")
public final class DaggerMessageAtComponent implements MessageAtComponent {
  /**
   * Every store, repository and the presenter reach the application through this provider rather
   * than through the AppComponent directly.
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

  private MembersInjector<MessageRepository> messageRepositoryMembersInjector;

  private Provider<MessageRepository> messageRepositoryProvider;

  private MembersInjector<MessageAtPresenter> messageAtPresenterMembersInjector;

  private Provider<MessageAtContract.View> provideViewProvider;

  /**
   * None of the providers in this class is wrapped in a caching provider here, so reuse of an
   * instance depends on the factories themselves.
   */
  private Provider<MessageAtPresenter> messageAtPresenterProvider;

  private MembersInjector<MessageAtActivity> messageAtActivityMembersInjector;

  /**
   * Only build calls this, after both builder parts are checked, so initialize can read them
   * without null checks.
   */
  private DaggerMessageAtComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // The anonymous factory keeps the AppComponent from the builder and asks it again on every
    // get. A null result throws NullPointerException with the message shown.
    this.ApplicationProvider =
        new Factory<Application>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Each store factory gets a no-op members injector, so its only dependency passed here is the
    // Application provider.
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
    // AuthRepository is filled through its members injector with the application and all five
    // stores; its factory takes nothing else.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    // Same pattern as the Application provider, this time for the ServiceManager held by the
    // AppComponent.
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
    // UserInfoRepository needs authRepositoryProvider and upLoadRepositoryProvider, so both must
    // already be assigned above this line.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);
    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);
    // CommentRepository only receives the user info repository through injection, plus the service
    // manager through its factory.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);
    // MessageRepository depends on userInfoRepositoryProvider and systemRepositoryProvider, which
    // is why it comes after both.
    this.messageRepositoryMembersInjector =
        MessageRepository_MembersInjector.create(
            ApplicationProvider,
            userInfoRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            systemRepositoryProvider);
    this.messageRepositoryProvider =
        MessageRepository_Factory.create(messageRepositoryMembersInjector, serviceManagerProvider);
    // The presenter's injected fields cover the application, four repositories and the user info
    // store; the view is passed separately through its factory.
    this.messageAtPresenterMembersInjector =
        MessageAtPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            messageRepositoryProvider);
    // This is the only provider that reads the MessageAtPresenterModule from the builder.
    this.provideViewProvider =
        MessageAtPresenterModule_ProvideViewFactory.create(builder.messageAtPresenterModule);
    this.messageAtPresenterProvider =
        MessageAtPresenter_Factory.create(messageAtPresenterMembersInjector, provideViewProvider);
    // The activity itself only needs the presenter provider; everything else reaches it through
    // the presenter.
    this.messageAtActivityMembersInjector =
        MessageAtActivity_MembersInjector.create(messageAtPresenterProvider);
  }

  /**
   * Runs the activity members injector, which sets the activity's presenter from
   * messageAtPresenterProvider.
   */
  @Override
  public void inject(MessageAtActivity messageAtActivity) {
    messageAtActivityMembersInjector.injectMembers(messageAtActivity);
  }

  /**
   * Setters reject null at once with Preconditions.checkNotNull and return the builder for
   * chaining. Setting a part twice keeps the last value.
   */
  public static final class Builder {
    private MessageAtPresenterModule messageAtPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A missing part throws IllegalStateException naming the missing class, so the module must be
     * set before the AppComponent check is ever reached.
     */
    public MessageAtComponent build() {
      if (messageAtPresenterModule == null) {
        throw new IllegalStateException(
            MessageAtPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageAtComponent(this);
    }

    public Builder messageAtPresenterModule(MessageAtPresenterModule messageAtPresenterModule) {
      this.messageAtPresenterModule = Preconditions.checkNotNull(messageAtPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
