/*
 * Holds its view and a lazily created set of Rx subscriptions, which destroy unsubscribes
 * together.
 */
package com.torraren.smart.modules.base;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * @Descrip 基础presenter
 */
public abstract class BasePresenter<T extends IView> implements IPresenter {
    protected T mView;

    private CompositeSubscription mCompositeSubscription;

    public BasePresenter(T view) {
        mView = view;
    }

    /**
     * Called after construction by member injection to register this presenter with its view, so
     * mView must already be non-null.
     */
    @Inject
    void setupListeners() {
        mView.setPresenter(this);
    }

    @Override
    public void destroy() {
        unSubscribe();
    }

    protected void addSubscribe(Subscription subscription) {
        if (this.mCompositeSubscription == null) {
            this.mCompositeSubscription = new CompositeSubscription();
        }
        this.mCompositeSubscription.add(subscription);
    }

    /**
     * Once a CompositeSubscription is unsubscribed, any subscription added to it later is
     * unsubscribed at once.
     */
    protected void unSubscribe() {
        if (this.mCompositeSubscription != null) {
            this.mCompositeSubscription.unsubscribe();
        }
    }

    @Override
    public void start() {

    }
}
