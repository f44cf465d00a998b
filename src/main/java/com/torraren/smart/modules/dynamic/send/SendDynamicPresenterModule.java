/*
 * Supplies the view passed to its constructor as the presenter's SendDynamicContract.View; a null
 * view fails only when requested.
 */
package com.torraren.smart.modules.dynamic.send;

import dagger.Provides;

@dagger.Module
public class SendDynamicPresenterModule {
    private SendDynamicContract.View mView;

    public SendDynamicPresenterModule(SendDynamicContract.View view) {
        mView = view;
    }

    @Provides
    SendDynamicContract.View provideSendDynamicContractView() {
        return mView;
    }
}
