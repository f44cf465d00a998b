/*
 * Declares the location recommendation injector, which takes the Application from AppComponent and
 * the view from LocationRecommentPresenterModule. The presenter is scoped per component instance,
 * and inject comes from InjectComponent.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class
        , modules = {LocationRecommentPresenterModule.class})
public interface LocationRecommentComponent extends InjectComponent<LocationRecommentActivity> {


}
