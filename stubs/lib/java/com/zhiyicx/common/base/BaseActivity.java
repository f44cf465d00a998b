// Stand-in for the zhiyicx framework's BaseActivity (not served by any registry): lays out, builds the page, then
// lets the subclass inject its presenter.
package com.zhiyicx.common.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public abstract class BaseActivity<P> extends AppCompatActivity {
    /** Set by the generated X_MembersInjector through BaseActivity_MembersInjector. */
    protected P mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initView(savedInstanceState);
        componentInject();
    }

    protected abstract int getLayoutId();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void componentInject();
}
