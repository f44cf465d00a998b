/*
 * Declares the fragment-scoped component that takes bindings from AppComponent and the view from
 * SearchHistoryPresenterModule to inject SearchHistoryFragment.
 */
package com.torraren.smart.modules.search.history;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SearchHistoryPresenterModule.class)
public interface SearchHistoryComponent extends InjectComponent<SearchHistoryFragment> {
}
