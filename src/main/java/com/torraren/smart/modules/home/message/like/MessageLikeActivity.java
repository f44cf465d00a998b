/*
 * Container for the like-message screen: start opens it without extras, getFragment supplies a new
 * MessageLikeFragment, and componentInject builds the component that injects the presenter.
 */
package com.torraren.smart.modules.home.message.like;

import android.content.Context;
import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class MessageLikeActivity extends TSActivity<MessageLikePresenter, MessageLikeFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageLikeActivity.class));
    }

    @Override
    protected MessageLikeFragment getFragment() {
        return MessageLikeFragment.newInstance();
    }

    @Override
    protected void componentInject() {
        // The container fragment is handed to the module as the presenter's view.
        DaggerMessageLikeComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageLikePresenterModule(new MessageLikePresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
