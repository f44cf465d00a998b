/*
 * Builds the dependency graph that puts a MessageConversationPresenter into
 * MessageConversationFragment. Application and ServiceManager are read from the AppComponent the
 * caller supplies; the five DAOs, the six repositories and the presenter are built from those two.
 * The view comes from the MessageConversationPresenterModule that is also supplied. initialize
 * creates each provider before the providers that depend on it, and the presenter provider is
 * cached, so one component hands out one presenter. Callers must set both the module and the
 * AppComponent on the Builder before build, and then call inject with the fragment.
 */
package com.torraren.smart.modules.home.message.messagelist;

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
import com.torraren.smart.data.source.repository.MessageConversationRepository;
import com.torraren.smart.data.source.repository.MessageConversationRepository_Factory;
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

public final class DaggerMessageConversationComponent implements MessageConversationComponent {
  private Provider<ServiceManager> serviceManagerProvider;

  private Provider<SystemRepository> systemRepositoryProvider;

  private Provider<Application> ApplicationProvider;

  private Provider<PetInfoBeanGreenDaoImpl> petInfoBeanGreenDaoImplProvider;

  private Provider<UserInfoBeanGreenDaoImpl> userInfoBeanGreenDaoImplProvider;

  private Provider<DynamicBeanGreenDaoImpl> dynamicBeanGreenDaoImplProvider;

  private Provider<DynamicDetailBeanV2GreenDaoImpl> dynamicDetailBeanV2GreenDaoImplProvider;

  private Provider<DynamicCommentBeanGreenDaoImpl> dynamicCommentBeanGreenDaoImplProvider;

  private MembersInjector<AuthRepository> authRepositoryMembersInjector;

  private Provider<AuthRepository> authRepositoryProvider;

  private Provider<UpLoadRepository> upLoadRepositoryProvider;

  private MembersInjector<UserInfoRepository> userInfoRepositoryMembersInjector;

  private Provider<UserInfoRepository> userInfoRepositoryProvider;

  private MembersInjector<CommentRepository> commentRepositoryMembersInjector;

  private Provider<CommentRepository> commentRepositoryProvider;

  private Provider<MessageConversationRepository> messageConversationRepositoryProvider;

  private MembersInjector<MessageConversationPresenter> messageConversationPresenterMembersInjector;

  /**
   * Returns the contract view held by the module passed to the Builder.
   */
  private Provider<MessageConversationContract.View> provideMessageConversationContractViewProvider;

  private Provider<MessageConversationPresenter> messageConversationPresenterProvider;

  private MembersInjector<MessageConversationFragment> messageConversationFragmentMembersInjector;

  /**
   * Only reachable through Builder.build, which has already checked that both inputs are set.
   */
  private DaggerMessageConversationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Reads the Application from the AppComponent each time get is called; a null result throws a
    // NullPointerException with the message below.
    this.ApplicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The DAOs have no injected fields, so they take no-op members injectors and get only the
    // Application through their factories.
    this.petInfoBeanGreenDaoImplProvider =
        PetInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.<PetInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.userInfoBeanGreenDaoImplProvider =
        UserInfoBeanGreenDaoImpl_Factory.create(MembersInjectors.<UserInfoBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicBeanGreenDaoImplProvider =
        DynamicBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicBeanGreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicDetailBeanV2GreenDaoImplProvider =
        DynamicDetailBeanV2GreenDaoImpl_Factory.create(MembersInjectors.<DynamicDetailBeanV2GreenDaoImpl>noOp(), ApplicationProvider);
    this.dynamicCommentBeanGreenDaoImplProvider =
        DynamicCommentBeanGreenDaoImpl_Factory.create(MembersInjectors.<DynamicCommentBeanGreenDaoImpl>noOp(), ApplicationProvider);
    // The AuthRepository receives the Application and all five DAOs by field injection after it is
    // constructed.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);
    // The factory captures authRepositoryMembersInjector as it is now, so the injector must be
    // assigned first; the whole method keeps this order for every provider.
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);
    this.serviceManagerProvider = new Factory<ServiceManager>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ServiceManager get() {
        return Preconditions.checkNotNull(
            appComponent.serviceManager(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // SystemRepository is built with the ServiceManager and the Application.
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);
    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);
    // UserInfoRepository gets two DAOs, the auth repository, the Application and the upload
    // repository as fields, and the ServiceManager through its constructor; the comment repository
    // below depends on it.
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
    // The conversation repository needs nothing but the ServiceManager.
    this.messageConversationRepositoryProvider =
        MessageConversationRepository_Factory.create(MembersInjectors.<MessageConversationRepository>noOp(), serviceManagerProvider);
    // The presenter's fields cover the Application, the auth, system, comment, conversation and
    // user info repositories, and the user info DAO.
    this.messageConversationPresenterMembersInjector =
        MessageConversationPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            messageConversationRepositoryProvider,
            userInfoRepositoryProvider);
    this.provideMessageConversationContractViewProvider = MessageConversationPresenterModule_ProvideMessageConversationContractViewFactory.create(builder.messageConversationPresenterModule);
    // DoubleCheck builds the presenter on the first get and returns that same instance afterwards,
    // so every injection through this component shares one presenter.
    this.messageConversationPresenterProvider =
        DoubleCheck.provider(
            MessageConversationPresenter_Factory.create(
                messageConversationPresenterMembersInjector,
                provideMessageConversationContractViewProvider));
    // Built last because it needs the cached presenter provider above.
    this.messageConversationFragmentMembersInjector =
        MessageConversationFragment_MembersInjector.create(messageConversationPresenterProvider);
  }

  @Override
  public void inject(MessageConversationFragment messageConversationFragment) {
    // Sets the fragment's presenter field from the cached provider.
    messageConversationFragmentMembersInjector.injectMembers(messageConversationFragment);
  }

  public static final class Builder {
    private MessageConversationPresenterModule messageConversationPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    public MessageConversationComponent build() {
      // Both inputs are required; a missing one throws here instead of failing later inside
      // initialize.
      if (messageConversationPresenterModule == null) {
        throw new IllegalStateException(
            MessageConversationPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageConversationComponent(this);
    }

    public Builder messageConversationPresenterModule(
        MessageConversationPresenterModule messageConversationPresenterModule) {
      // A null module is rejected immediately, so build only has to check whether it was set at
      // all.
      this.messageConversationPresenterModule = Preconditions.checkNotNull(messageConversationPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here in the same way.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
