/*
 * Hosts the post-writing screen. The static starter puts the SendDynamicDataBean into the intent,
 * and the whole extras bundle becomes the fragment's arguments. The component then wires the
 * presenter to that fragment as its view.
 */
package com.torraren.smart.modules.dynamic.send;

import android.content.Context;
import android.content.Intent;

import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.SendDynamicDataBean;
import com.zhiyicx.baseproject.base.TSActivity;

/**
 * 发布动态, started with a SendDynamicDataBean (extra "send_dynamic_data": type, pictures already chosen).
 */
public class SendDynamicActivity extends TSActivity<SendDynamicPresenter, SendDynamicFragment> {
    public static final String EXTRA_SEND_DYNAMIC_DATA = "send_dynamic_data";

    public static void startToSendDynamicActivity(Context context, SendDynamicDataBean sendDynamicDataBean) {
        context.startActivity(new Intent(context, SendDynamicActivity.class).putExtra(EXTRA_SEND_DYNAMIC_DATA, sendDynamicDataBean));
    }

    @Override
    protected SendDynamicFragment getFragment() {
        // All intent extras are passed on, so the fragment finds the bean under
        // EXTRA_SEND_DYNAMIC_DATA. That key must match what the fragment reads.
        return SendDynamicFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module receives mContanierFragment as the presenter's view, so that fragment has to
        // exist before this injection runs.
        DaggerSendDynamicPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .sendDynamicPresenterModule(new SendDynamicPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
