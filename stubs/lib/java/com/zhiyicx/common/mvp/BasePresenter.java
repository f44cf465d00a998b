// Stand-in for the zhiyicx framework's BasePresenter (not served by any registry): binds itself to its view, keeps subscriptions.
package com.zhiyicx.common.mvp;

import android.app.Application;

import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

@SuppressWarnings("unchecked")
public class BasePresenter<V extends IBaseView> implements IBasePresenter {
    protected V mRootView;
    protected Application mContext;
    protected CompositeSubscription mCompositeSubscription;

    public BasePresenter(V rootView) {
        mRootView = rootView;
        if (rootView != null) rootView.setPresenter(this);
    }

    /** Called by the generated injectors once the fields are set. */
    void setupListeners() {
        if (mRootView != null) mRootView.setPresenter(this);
    }

    protected void addSubscrebe(Subscription subscription) {
        if (subscription == null) return;
        if (mCompositeSubscription == null) mCompositeSubscription = new CompositeSubscription();
        mCompositeSubscription.add(subscription);
    }

    protected void unSubscribe() {
        if (mCompositeSubscription != null) mCompositeSubscription.clear();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onDestroy() {
        unSubscribe();
    }
}
