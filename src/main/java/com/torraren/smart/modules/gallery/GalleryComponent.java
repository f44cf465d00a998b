/*
 * Declares the fragment-scoped gallery graph: GalleryPresenterModule supplies the view, and
 * AppComponent supplies application-wide objects for injecting GalleryPictureFragment.
 */
package com.torraren.smart.modules.gallery;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@Component(modules = GalleryPresenterModule.class, dependencies = AppComponent.class)
@FragmentScoped
public interface GalleryComponent extends InjectComponent<GalleryPictureFragment> {
}
