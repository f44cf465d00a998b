/*
 * Hosts the friends-from-contacts screen: start opens it from any Context, getFragment supplies
 * ContactsFragment, and componentInject builds the Dagger component that gives the presenter that
 * fragment as its view.
 */
package com.torraren.smart.modules.findsomeone.contacts;

import android.content.Context;
import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class ContactsActivity extends TSActivity<ContactsPresenter, ContactsFragment> {

    public static void start(Context context) {
        // A plain Intent is used because the screen takes no extras.
        context.startActivity(new Intent(context, ContactsActivity.class));
    }

    @Override
    protected ContactsFragment getFragment() {
        return new ContactsFragment();
    }

    @Override
    protected void componentInject() {
        DaggerContactsComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .contactsPresenterModule(new ContactsPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
