/*
 * Declares the injector for the search-topic activity, drawing on the app component and the
 * presenter module under a fragment-level scope.
 */
package com.torraren.smart.modules.topic.search;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SearchTopicPresenterModule.class)
public interface SearchTopicComponent extends InjectComponent<SearchTopicActivity> {
}
