/*
 * Holds the view given at construction and provides it to Dagger, which passes it to
 * MyCodePresenter's constructor as its rootView.
 */
package com.torraren.smart.modules.home.mine.mycode;

import dagger.Module;
import dagger.Provides;

@Module
public class MyCodePresenterModule {
    private final MyCodeContract.View mView;

    public MyCodePresenterModule(MyCodeContract.View view) {
        mView = view;
    }

    @Provides
    MyCodeContract.View provideMyCodeContractView() {
        return mView;
    }
}
