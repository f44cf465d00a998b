/*
 * Builds a new GalleryPresenter on each get from the view that the root-view provider returns,
 * then runs the members injector on it before handing it back.
 */
package com.torraren.smart.modules.gallery;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryPresenter_Factory implements Factory<GalleryPresenter> {
  private final MembersInjector<GalleryPresenter> galleryPresenterMembersInjector;

  private final Provider<GalleryConstract.View> rootViewProvider;

  public GalleryPresenter_Factory(
      MembersInjector<GalleryPresenter> galleryPresenterMembersInjector,
      Provider<GalleryConstract.View> rootViewProvider) {
    this.galleryPresenterMembersInjector = galleryPresenterMembersInjector;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public GalleryPresenter get() {
    // The order matters: the constructor needs the view, and the injected fields such as the
    // context and the repositories are set only after construction, so they are still unset while
    // the constructor runs.
    return MembersInjectors.injectMembers(galleryPresenterMembersInjector, new GalleryPresenter(rootViewProvider.get()));
  }

  public static Factory<GalleryPresenter> create(
      MembersInjector<GalleryPresenter> galleryPresenterMembersInjector,
      Provider<GalleryConstract.View> rootViewProvider) {
    return new GalleryPresenter_Factory(galleryPresenterMembersInjector, rootViewProvider);
  }
}
