/*
 * Opens the screen that lists comments on the user's content. The hosted fragment receives this
 * activity's intent extras, and its presenter is injected with that fragment as its view.
 */
package com.torraren.smart.modules.home.message.comment;

import android.content.Context;
import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class MessageCommentActivity extends TSActivity<MessageCommentPresenter, MessageCommentFragment> {

    /**
     * Adds no extras, so a screen opened this way hands the fragment whatever
     * getIntent().getExtras() yields for an intent without extras.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MessageCommentActivity.class));
    }

    @Override
    protected MessageCommentFragment getFragment() {
        // Forwards every extra of the launching intent to the fragment, so callers that build
        // their own intent can pass arguments through.
        return MessageCommentFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerMessageCommentComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageCommentPresenterModule(new MessageCommentPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
