/*
 * Fills the fragment's presenter field from a Provider, either through an injector built by create
 * or through the static injectMGalleryPresenter helper; both ask the provider for a new value on
 * each call.
 */
package com.torraren.smart.modules.gallery;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class GalleryPictureFragment_MembersInjector implements MembersInjector<GalleryPictureFragment> {
  private final Provider<GalleryPresenter> mGalleryPresenterProvider;

  public GalleryPictureFragment_MembersInjector(
      Provider<GalleryPresenter> mGalleryPresenterProvider) {
    this.mGalleryPresenterProvider = mGalleryPresenterProvider;
  }

  public static MembersInjector<GalleryPictureFragment> create(
      Provider<GalleryPresenter> mGalleryPresenterProvider) {
    return new GalleryPictureFragment_MembersInjector(mGalleryPresenterProvider);
  }

  @Override
  public void injectMembers(GalleryPictureFragment instance) {
    // A null fragment fails fast with a NullPointerException before the provider is asked for a
    // presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mGalleryPresenter = mGalleryPresenterProvider.get();
  }

  public static void injectMGalleryPresenter(GalleryPictureFragment instance,
      Provider<GalleryPresenter> mGalleryPresenterProvider) {
    // There is no null check here, so with a null instance the provider is still called before the
    // field write throws.
    instance.mGalleryPresenter = mGalleryPresenterProvider.get();
  }
}
