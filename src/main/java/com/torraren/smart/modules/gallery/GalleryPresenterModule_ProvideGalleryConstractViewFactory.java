/*
 * Wraps the module's provide method as a Factory: get calls it each time and rejects null, while
 * the static proxy calls it with no null check.
 */
package com.torraren.smart.modules.gallery;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GalleryPresenterModule_ProvideGalleryConstractViewFactory implements Factory<GalleryConstract.View> {
  private final GalleryPresenterModule module;

  public GalleryPresenterModule_ProvideGalleryConstractViewFactory(GalleryPresenterModule module) {
    this.module = module;
  }

  @Override
  public GalleryConstract.View get() {
    // The check makes a module built with a null view fail here with a NullPointerException
    // carrying this message, instead of later inside the presenter.
    return Preconditions.checkNotNull(module.provideGalleryConstractView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GalleryConstract.View> create(GalleryPresenterModule module) {
    return new GalleryPresenterModule_ProvideGalleryConstractViewFactory(module);
  }

  /** Proxies {@link GalleryPresenterModule#provideGalleryConstractView()}. */
  public static GalleryConstract.View proxyProvideGalleryConstractView(GalleryPresenterModule instance) {
    return instance.provideGalleryConstractView();
  }
}
