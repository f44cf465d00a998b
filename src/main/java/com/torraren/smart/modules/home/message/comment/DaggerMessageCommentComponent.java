/*
 * Wires the object graph for the message comment screen. It takes the application and service
 * manager from an AppComponent, builds DAO and repository providers on top of them, and ends in an
 * injector that hands a MessageCommentPresenter to a MessageCommentActivity. The Builder must
 * receive both the presenter module and the AppComponent before build() passes it to the private
 * constructor. initialize then creates every provider once, in dependency order. Only the
 * presenter provider is wrapped in DoubleCheck, so one component instance gives every activity it
 * injects the same presenter.
 */
package com.torraren.smart.modules.home.message.comment;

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
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMessageCommentComponent implements MessageCommentComponent {
  /**
   * Each field below is assigned once in initialize and read only inside this component. Providers
   * are passed by reference into later factories, so each must be assigned before it is handed on;
   * using a field ahead of its assignment would pass null.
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

  private MembersInjector<MessageCommentPresenter> messageCommentPresenterMembersInjector;

  private Provider<MessageCommentContract.View> provideMessageCommentContractViewProvider;

  private Provider<MessageCommentPresenter> messageCommentPresenterProvider;

  private MembersInjector<MessageCommentActivity> messageCommentActivityMembersInjector;

  /**
   * Construction happens only through Builder.build(), which has already checked that both
   * dependencies are set.
   */
  private DaggerMessageCommentComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // Adapts the AppComponent's Application() method to a Provider. The component reference is
    // copied into the factory when it is created, and each get() calls the method again. A null
    // result becomes a NullPointerException with the given message instead of being passed on.
    this.ApplicationProvider = new Factory<Application>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public Application get() {
        return Preconditions.checkNotNull(
            appComponent.Application(),
            "Cannot return null from a non-@Nullable component method");
      }
    };
    // The five DAO factories take a no-op members injector, so each DAO receives only the
    // Application through its factory and gets no field injection.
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
    // AuthRepository is field-injected with the application and all five DAO providers, which is
    // why those are assigned above it.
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
    // Same adapter as for Application, but over serviceManager(). The system, upload, user info,
    // comment and message repositories below all take it as a factory argument.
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
    // UserInfoRepository needs authRepositoryProvider and upLoadRepositoryProvider, so both are
    // built before it.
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
    // The comment repository and, below, the message repository both depend on
    // userInfoRepositoryProvider. The message repository also takes systemRepositoryProvider.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);
    this.commentRepositoryProvider =
        CommentRepository_Factory.create(
            commentRepositoryMembersInjector, serviceManagerProvider);
    this.messageRepositoryMembersInjector =
        MessageRepository_MembersInjector.create(
            ApplicationProvider,
            userInfoRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            systemRepositoryProvider);
    this.messageRepositoryProvider =
        MessageRepository_Factory.create(
            messageRepositoryMembersInjector, serviceManagerProvider);
    this.messageCommentPresenterMembersInjector =
        MessageCommentPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            messageRepositoryProvider);
    // The view comes from the module instance set on the Builder, so the presenter gets whatever
    // view that module holds.
    this.provideMessageCommentContractViewProvider =
        MessageCommentPresenterModule_ProvideMessageCommentContractViewFactory.create(builder.messageCommentPresenterModule);
    // DoubleCheck caches the first presenter built, so every activity injected through this
    // component instance shares one presenter. None of the other providers here is wrapped this
    // way.
    this.messageCommentPresenterProvider =
        DoubleCheck.provider(
            MessageCommentPresenter_Factory.create(
                messageCommentPresenterMembersInjector,
                provideMessageCommentContractViewProvider));
    this.messageCommentActivityMembersInjector =
        MessageCommentActivity_MembersInjector.create(messageCommentPresenterProvider);
  }

  /**
   * Fills the activity's presenter field. Calling it again on this component yields the same
   * cached presenter.
   */
  @Override
  public void inject(MessageCommentActivity messageCommentActivity) {
    messageCommentActivityMembersInjector.injectMembers(messageCommentActivity);
  }

  /**
   * Collects the two required dependencies. The setters can be called in any order and repeated,
   * and the last value wins.
   */
  public static final class Builder {
    private MessageCommentPresenterModule messageCommentPresenterModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public MessageCommentComponent build() {
      // Both presence checks run here rather than in the setters, so a missing dependency surfaces
      // only at build time, with the missing class named in the message.
      if (messageCommentPresenterModule == null) {
        throw new IllegalStateException(MessageCommentPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageCommentComponent(this);
    }

    public Builder messageCommentPresenterModule(
        MessageCommentPresenterModule messageCommentPresenterModule) {
      // A null argument fails here with a NullPointerException, before build() is ever reached.
      this.messageCommentPresenterModule = Preconditions.checkNotNull(messageCommentPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
