/*
 * Declares the injection component for ReportActivity under FragmentScoped, drawing app-wide
 * objects from AppComponent and the contract view from ReportPresenterModule.
 */
package com.torraren.smart.modules.report;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = ReportPresenterModule.class)
public interface ReportComponent extends InjectComponent<ReportActivity> {
}
