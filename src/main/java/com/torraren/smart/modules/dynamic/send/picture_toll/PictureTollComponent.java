/*
 * Declares the component that injects PictureTollFragment, drawing its dependencies from
 * AppComponent under the FragmentScoped scope.
 */
package com.torraren.smart.modules.dynamic.send.picture_toll;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class)
public interface PictureTollComponent extends InjectComponent<PictureTollFragment> {
}
