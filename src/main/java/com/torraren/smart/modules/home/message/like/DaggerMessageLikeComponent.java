/*
 * Builds the object graph that gives MessageLikeActivity its presenter. The Builder collects the
 * presenter module and the AppComponent. initialize then wires providers in dependency order: the
 * Application and ServiceManager from the AppComponent, then the local DAO providers, then the
 * repositories, and last the presenter. The presenter provider is wrapped in DoubleCheck, so one
 * component instance hands out a single presenter. inject runs the activity's members injector,
 * which pulls that presenter.
 */
package com.torraren.smart.modules.home.message.like;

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

public final class DaggerMessageLikeComponent implements MessageLikeComponent {
  /**
   * Looks up the Application from the parent AppComponent on every get(). The value is not cached
   * here.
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

  private MembersInjector<MessageLikePresenter> messageLikePresenterMembersInjector;

  private Provider<MessageLikeContract.View> provideMessageLikeContractViewProvider;

  private Provider<MessageLikePresenter> messageLikePresenterProvider;

  private MembersInjector<MessageLikeActivity> messageLikeActivityMembersInjector;

  /**
   * The constructor is private, so only Builder.build creates instances, and build has already
   * checked that both inputs are set.
   */
  private DaggerMessageLikeComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments matters because each create call receives a field's value at that
   * moment. Moving, say, authRepositoryProvider below userInfoRepositoryMembersInjector would pass
   * null into it.
   */
  private void initialize(final Builder builder) {

    this.ApplicationProvider =
        new Factory<Application>() {
          // Copies the AppComponent out of the builder once. Later get() calls use this copy, not
          // the builder.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // If the AppComponent returns null, checkNotNull throws a NullPointerException with
            // this message instead of passing the null on.
            return Preconditions.checkNotNull(
                appComponent.Application(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each DAO factory gets a no-op members injector, so nothing is field-injected into it. Its
    // only dependency is the application provider.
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
        DynamicCommentBeanGreenDaoImpl_Factory.create(
            MembersInjectors.noOp(), ApplicationProvider);

    // AuthRepository receives the application and all five DAO providers through member injection
    // rather than its factory arguments.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    // The factory builds an AuthRepository and then applies the members injector above to it. The
    // provider is not scoped, so each get() yields a fresh repository.
    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    this.serviceManagerProvider =
        new Factory<ServiceManager>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ServiceManager get() {
            return Preconditions.checkNotNull(
                appComponent.serviceManager(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // SystemRepository and UpLoadRepository depend on serviceManagerProvider, so it must be
    // assigned first.
    this.systemRepositoryProvider =
        SystemRepository_Factory.create(serviceManagerProvider, ApplicationProvider);

    this.upLoadRepositoryProvider = UpLoadRepository_Factory.create(serviceManagerProvider);

    // UserInfoRepository needs authRepositoryProvider and upLoadRepositoryProvider, which is why
    // both are initialized above.
    this.userInfoRepositoryMembersInjector =
        UserInfoRepository_MembersInjector.create(
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            authRepositoryProvider,
            ApplicationProvider,
            upLoadRepositoryProvider);

    this.userInfoRepositoryProvider =
        UserInfoRepository_Factory.create(userInfoRepositoryMembersInjector, serviceManagerProvider);

    // CommentRepository's only member dependency is UserInfoRepository, so this must follow
    // userInfoRepositoryProvider.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // MessageRepository pulls the application, UserInfoRepository, the user DAO and
    // SystemRepository, all of which already exist at this point.
    this.messageRepositoryMembersInjector =
        MessageRepository_MembersInjector.create(
            ApplicationProvider,
            userInfoRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            systemRepositoryProvider);

    this.messageRepositoryProvider =
        MessageRepository_Factory.create(messageRepositoryMembersInjector, serviceManagerProvider);

    // The presenter's members injector gathers every repository and the user DAO built above.
    this.messageLikePresenterMembersInjector =
        MessageLikePresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider,
            messageRepositoryProvider);

    // The contract view comes from the module instance handed to the builder.
    this.provideMessageLikeContractViewProvider =
        MessageLikePresenterModule_ProvideMessageLikeContractViewFactory.create(
            builder.messageLikePresenterModule);

    // DoubleCheck caches the first presenter built, so repeated get() calls on this component
    // return that same instance. Without it, each pull would construct a new presenter with new
    // unscoped repositories.
    this.messageLikePresenterProvider =
        DoubleCheck.provider(
            MessageLikePresenter_Factory.create(
                messageLikePresenterMembersInjector, provideMessageLikeContractViewProvider));

    // The activity's injector receives the cached presenter provider.
    this.messageLikeActivityMembersInjector =
        MessageLikeActivity_MembersInjector.create(messageLikePresenterProvider);
  }

  @Override
  public void inject(MessageLikeActivity activity) {
    // Delegates entirely to the activity members injector, which throws if activity is null.
    messageLikeActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MessageLikePresenterModule messageLikePresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called before build. A missing one causes an IllegalStateException
     * naming the missing type's canonical class name.
     */
    public MessageLikeComponent build() {
      if (messageLikePresenterModule == null) {
        throw new IllegalStateException(
            MessageLikePresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMessageLikeComponent(this);
    }

    public Builder messageLikePresenterModule(MessageLikePresenterModule messageLikePresenterModule) {
      // A null argument is rejected here with a NullPointerException, at the call rather than
      // later in build.
      this.messageLikePresenterModule = Preconditions.checkNotNull(messageLikePresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Like the module setter, this fails immediately on null.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
