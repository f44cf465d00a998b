/*
 * Builds the gallery fragment's object graph from providers: the Application and ServiceManager
 * come from AppComponent, the GreenDAO-backed stores and repositories are built from those, and
 * the presenter is assembled from the repositories plus the view supplied by
 * GalleryPresenterModule. Builder collects both dependencies and build() rejects a missing one.
 * The constructor then runs initialize() once, so every provider exists before inject() is called.
 * inject() fills the fragment's fields through its members injector, which asks the presenter
 * provider for an instance.
 */
package com.torraren.smart.modules.gallery;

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

public final class DaggerGalleryComponent implements GalleryComponent {
  /**
   * Fetches the Application from AppComponent on every get(); the stores, repositories and
   * presenter below all draw on it.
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

  private MembersInjector<GalleryPresenter> galleryPresenterMembersInjector;

  private Provider<GalleryConstract.View> provideGalleryConstractViewProvider;

  private Provider<GalleryPresenter> galleryPresenterProvider;

  private MembersInjector<GalleryPictureFragment> galleryPictureFragmentMembersInjector;

  /**
   * Reachable only through Builder.build(), which has already checked that both dependencies are
   * non-null.
   */
  private DaggerGalleryComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.ApplicationProvider =
        new Factory<Application>() {
          // Captures the builder's AppComponent when the factory is created, so the factory keeps
          // working after the builder is discarded.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Application get() {
            // A null from AppComponent becomes an immediate NullPointerException with this message
            // instead of flowing into the stores.
            return Preconditions.checkNotNull(
                appComponent.Application(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Each of the five GreenDAO stores gets a no-op members injector, so it is built from the
    // Application alone through its factory.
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

    // AuthRepository receives its collaborators by field injection: a members injector fed with
    // the Application and all five stores, wrapped by a factory.
    this.authRepositoryMembersInjector =
        AuthRepository_MembersInjector.create(
            ApplicationProvider,
            petInfoBeanGreenDaoImplProvider,
            userInfoBeanGreenDaoImplProvider,
            dynamicBeanGreenDaoImplProvider,
            dynamicDetailBeanV2GreenDaoImplProvider,
            dynamicCommentBeanGreenDaoImplProvider);

    this.authRepositoryProvider = AuthRepository_Factory.create(authRepositoryMembersInjector);

    // Same pattern as the Application provider: ServiceManager comes from AppComponent, and a null
    // return fails fast.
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

    // Needs authRepositoryProvider and upLoadRepositoryProvider, so it must follow both;
    // ServiceManager reaches UserInfoRepository separately through its factory.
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

    // CommentRepository's injected field needs userInfoRepositoryProvider, which is why it is
    // built after it.
    this.commentRepositoryMembersInjector =
        CommentRepository_MembersInjector.create(userInfoRepositoryProvider);

    this.commentRepositoryProvider =
        CommentRepository_Factory.create(commentRepositoryMembersInjector, serviceManagerProvider);

    // The presenter receives the Application, the auth, system and comment repositories and the
    // user-info store through field injection.
    this.galleryPresenterMembersInjector =
        GalleryPresenter_MembersInjector.create(
            ApplicationProvider,
            authRepositoryProvider,
            systemRepositoryProvider,
            commentRepositoryProvider,
            userInfoBeanGreenDaoImplProvider);

    // The view comes from the module the caller passed to the builder and reaches the presenter's
    // constructor through this provider.
    this.provideGalleryConstractViewProvider =
        GalleryPresenterModule_ProvideGalleryConstractViewFactory.create(
            builder.galleryPresenterModule);

    this.galleryPresenterProvider =
        GalleryPresenter_Factory.create(
            galleryPresenterMembersInjector, provideGalleryConstractViewProvider);

    // The fragment's members injector is given just the presenter provider.
    this.galleryPictureFragmentMembersInjector =
        GalleryPictureFragment_MembersInjector.create(galleryPresenterProvider);
  }

  /**
   * Call only on a built component; it assigns the fragment's injected fields, which resolves the
   * presenter and its dependency chain at this point.
   */
  @Override
  public void inject(GalleryPictureFragment webhomeFragment) {
    galleryPictureFragmentMembersInjector.injectMembers(webhomeFragment);
  }

  public static final class Builder {
    private GalleryPresenterModule galleryPresenterModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called before build(); a missing one raises IllegalStateException
     * naming the absent class.
     */
    public GalleryComponent build() {
      if (galleryPresenterModule == null) {
        throw new IllegalStateException(
            GalleryPresenterModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGalleryComponent(this);
    }

    /**
     * Rejects null at once, so a null module surfaces here rather than in build().
     */
    public Builder galleryPresenterModule(GalleryPresenterModule galleryPresenterModule) {
      this.galleryPresenterModule = Preconditions.checkNotNull(galleryPresenterModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
