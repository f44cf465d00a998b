/*
 * Dagger module that offers the contacts view, stored when the module is built, as the graph's
 * ContactsContract.View binding.
 */
package com.torraren.smart.modules.findsomeone.contacts;

import dagger.Module;
import dagger.Provides;

@Module
public class ContactsPresenterModule {

    private final ContactsContract.View mView;

    public ContactsPresenterModule(ContactsContract.View view) {
        this.mView = view;
    }

    @Provides
    ContactsContract.View provideView() {
        return mView;
    }

}
