/*
 * Fragment-scoped Dagger component for ContactsActivity, taking shared bindings from AppComponent
 * and further bindings from ContactsPresenterModule.
 */
package com.torraren.smart.modules.findsomeone.contacts;

import com.torraren.smart.base.AppComponent;
import com.torraren.smart.base.InjectComponent;
import com.zhiyicx.common.dagger.scope.FragmentScoped;

import dagger.Component;

@FragmentScoped
@Component(
  dependencies = AppComponent.class,
  modules = ContactsPresenterModule.class
)
public interface ContactsComponent extends InjectComponent<ContactsActivity> {}
