/*
 * Declares the FragmentScoped component that injects SearchSomeOneActivity through
 * InjectComponent, plus SearchUserListFragment. It draws on AppComponent and
 * SearchSomeOnePresenterModule.
 */
package com.torraren.smart.modules.findsomeone.search.name;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.torraren.smart.modules.search.typelist.SearchUserListFragment;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class, modules = SearchSomeOnePresenterModule.class)
public interface SearchSomeOneComponent extends InjectComponent<SearchSomeOneActivity> {
    /**
     * In DaggerSearchSomeOneComponent this injection uses the same presenter provider as the
     * activity.
     */
    void inject(SearchUserListFragment searchUserListFragment);
}
