// Stand-in for the zhiyicx framework's BaseFragment (not served by any registry): inflates the page, binds it with
// ButterKnife, registers with the EventBus when asked, keeps the presenter a presenter hands it, and offers
// Fragmentation-style navigation (start, pop, onBackPressedSupport).
package com.zhiyicx.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zhiyicx.common.mvp.i.IBasePresenter;
import com.zhiyicx.common.mvp.i.IBaseView;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.ISupportFragment;
import rx.Observable;
import rx.subjects.PublishSubject;

public abstract class BaseFragment<P> extends Fragment implements IBaseView<P>, ISupportFragment {
    public final String TAG = getClass().getSimpleName();
    protected View mRootView;
    /** Public: the app's helper classes call the presenter of their fragment. */
    public P mPresenter;
    protected Activity mActivity;
    protected LayoutInflater mLayoutInflater;
    private Unbinder mUnbinder;
    private final PublishSubject<Object> mViewDestroyed = PublishSubject.create();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        mRootView = getContentView();
        mUnbinder = ButterKnife.bind(this, mRootView);
        initView(mRootView);
        return mRootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /** The page's view; TSFragment wraps the body in its toolbar. */
    protected View getContentView() {
        return mLayoutInflater.inflate(getBodyLayoutId(), null);
    }

    protected abstract int getBodyLayoutId();

    protected void initView(View rootView) {
    }

    protected void initData() {
    }

    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    /** Ends the stream when this fragment's view is destroyed. */
    public <T> Observable.Transformer<T, T> bindToLifecycle() {
        return observable -> observable.takeUntil(mViewDestroyed);
    }

    /** Shows the fragment over this one in the same container; back (or pop()) returns here. */
    public void start(Fragment fragment) {
        View view = getView();
        int containerId = view != null && view.getParent() instanceof View ? ((View) view.getParent()).getId() : View.NO_ID;
        getFragmentManager().beginTransaction()
                .add(containerId, fragment)
                .hide(this)
                .addToBackStack(null)
                .commit();
    }

    /** Leaves this fragment: back to the one it was started from, else closes the activity. */
    public void pop() {
        FragmentManager manager = getFragmentManager();
        if (manager != null && manager.getBackStackEntryCount() > 0) {
            manager.popBackStack();
        } else if (mActivity != null) {
            mActivity.finish();
        }
    }

    /** Back by default leaves this fragment (see pop()); override and return true to keep the user here. */
    @Override
    public boolean onBackPressedSupport() {
        pop();
        return true;
    }

    public void onBackPressed() {
        onBackPressedSupport();
    }

    /** Key events the host activity hands its fragment first; true if consumed. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return false;
    }

    public boolean isSupportVisible() {
        return isResumed() && !isHidden() && getUserVisibleHint();
    }

    @Override
    public void onDestroyView() {
        mViewDestroyed.onNext(null);
        if (mUnbinder != null && mUnbinder != Unbinder.EMPTY) mUnbinder.unbind();
        mUnbinder = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) EventBus.getDefault().unregister(this);
        if (mPresenter instanceof IBasePresenter) ((IBasePresenter) mPresenter).onDestroy();
    }
}
