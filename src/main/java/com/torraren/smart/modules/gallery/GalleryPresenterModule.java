/*
 * Supplies the view passed to its constructor as the GalleryConstract.View binding, which is the
 * argument GalleryPresenter's injected constructor takes.
 */
package com.torraren.smart.modules.gallery;

import dagger.Provides;

@dagger.Module
public class GalleryPresenterModule {
  private GalleryConstract.View mView;

  public GalleryPresenterModule(GalleryConstract.View view) {
    mView = view;
  }

  @Provides
  GalleryConstract.View provideGalleryConstractView() {
    return this.mView;
  }

}
