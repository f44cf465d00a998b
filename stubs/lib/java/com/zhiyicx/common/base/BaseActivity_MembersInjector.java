// Stand-in for the Dagger 2.11 output of the zhiyicx BaseActivity (not served by any registry).
package com.zhiyicx.common.base;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P> void injectMPresenter(BaseActivity<P> instance, Provider<P> mPresenterProvider) {
        instance.mPresenter = mPresenterProvider.get();
    }
}
