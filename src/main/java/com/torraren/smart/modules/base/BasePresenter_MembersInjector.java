/*
 * Member injection for BasePresenter consists only of calling setupListeners, which links the
 * presenter to its view.
 */
package com.torraren.smart.modules.base;

import dagger.MembersInjector;

/**
 * @see BasePresenter
 */
public final class BasePresenter_MembersInjector<T extends IView> implements MembersInjector<BasePresenter<T>> {
    public BasePresenter_MembersInjector() {
    }

    public static <T extends IView> MembersInjector<BasePresenter<T>> create() {
        return new BasePresenter_MembersInjector<>();
    }

    @Override
    public void injectMembers(BasePresenter<T> instance) {
        // A null instance fails with a NullPointerException here, whereas injectSetupListeners
        // below has no such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.setupListeners();
        }
    }

    public static <T extends IView> void injectSetupListeners(BasePresenter<T> instance) {
        instance.setupListeners();
    }
}
