/*
 * Hosts MessageSystemFragment. componentInject builds a DaggerMessageSystemComponent from the
 * application-wide AppComponent and a module wrapping mContanierFragment, then injects itself,
 * which sets mPresenter.
 */
package com.torraren.smart.modules.home.message.system;

import com.torraren.smart.base.AppApplication;
import com.zhiyicx.baseproject.base.TSActivity;

public class MessageSystemActivity extends TSActivity<MessageSystemPresenter, MessageSystemFragment> {


    @Override
    protected MessageSystemFragment getFragment() {
        return MessageSystemFragment.instance();
    }

    @Override
    protected void componentInject() {

        DaggerMessageSystemComponent
                .builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .messageSystemModule(new MessageSystemModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
