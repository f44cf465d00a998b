/*
 * Opens the screen that lists @ mentions of the user. The activity hosts a single
 * MessageAtFragment and builds its presenter through a Dagger component, using that fragment as
 * the presenter's view.
 */
package com.torraren.smart.modules.home.message.at;

import android.content.Context;
import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class MessageAtActivity extends TSActivity<MessageAtPresenter, MessageAtFragment> {

    /**
     * The intent carries no extras, so the fragment is created with no arguments.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageAtActivity.class));
    }

    @Override
    protected MessageAtFragment getFragment() {
        return MessageAtFragment.newInstance();
    }

    @Override
    protected void componentInject() {
        // mContanierFragment is passed in as the contract view, so the fragment from getFragment
        // must already exist when injection runs.
        DaggerMessageAtComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageAtPresenterModule(new MessageAtPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
