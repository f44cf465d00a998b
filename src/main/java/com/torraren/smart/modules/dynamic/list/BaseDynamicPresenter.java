package com.torraren.smart.modules.dynamic.list;

import com.torraren.smart.base.AppBasePresenter;

/**
 * Base of the feed presenters; its injected fields are those of AppBasePresenter.
 */
public abstract class BaseDynamicPresenter<V extends DynamicContract.View<P>, P extends DynamicContract.Presenter>
        extends AppBasePresenter<V> implements DynamicContract.Presenter {

    public BaseDynamicPresenter(V rootView) {
        super(rootView);
    }
}
