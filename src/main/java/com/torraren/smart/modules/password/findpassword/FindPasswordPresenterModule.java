/*
 * Supplies the find-password view to a Dagger graph: the constructor stores the view and the
 * provider method returns it unchanged.
 */
package com.torraren.smart.modules.password.findpassword;

import dagger.Module;
import dagger.Provides;

@Module
public class FindPasswordPresenterModule {
    private FindPasswordContract.View mView;

    public FindPasswordPresenterModule(FindPasswordContract.View view) {
        mView = view;
    }

    @Provides
    FindPasswordContract.View provideFindPasswordContractView() {
        return mView;
    }
}
