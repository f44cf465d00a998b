/*
 * Adds a presenter to BaseActivity. Subclasses inject dependencies in componentInject during
 * onCreate, and the presenter arrives through setPresenter. onStart and onDestroy forward to the
 * presenter's start and destroy only when one is set.
 */
package com.torraren.smart.modules.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * describe :presenter 解决界面层和逻辑业务处理分离开,{@link #componentInject()} 在 {@link #onCreate(Bundle)} 中调用
 */
public abstract class BaseMVPActivity<P extends IPresenter> extends BaseActivity implements IView<P> {

    protected P mPresenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        componentInject();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (this.mPresenter != null) {
            this.mPresenter.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (this.mPresenter != null) {
            this.mPresenter.destroy();
        }
    }

    /**
     * Called right after super.onCreate, before onPostCreate binds the title and back views.
     */
    protected abstract void componentInject();

    @Override
    public void setPresenter(@NonNull P presenter) {
        this.mPresenter = presenter;
    }
}
