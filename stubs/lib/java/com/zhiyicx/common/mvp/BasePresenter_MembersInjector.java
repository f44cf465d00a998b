// Stand-in for the Dagger 2.11 output of the zhiyicx BasePresenter (not served by any registry).
package com.zhiyicx.common.mvp;

import android.app.Application;

import javax.inject.Provider;

public final class BasePresenter_MembersInjector {
    private BasePresenter_MembersInjector() {
    }

    public static void injectMContext(BasePresenter instance, Provider<Application> mContextProvider) {
        instance.mContext = mContextProvider.get();
    }

    public static void injectSetupListeners(BasePresenter instance) {
        instance.setupListeners();
    }
}
