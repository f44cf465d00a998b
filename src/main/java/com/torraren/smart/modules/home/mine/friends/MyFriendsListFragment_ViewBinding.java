/*
 * Binds a friends-list fragment to three toolbar views with ButterKnife: the right view is also
 * stored as the fragment's text field, and clicks on all three go to the fragment's single onClick
 * through a debouncing listener. unbind detaches everything and may run only once.
 */
package com.torraren.smart.modules.home.mine.friends;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class MyFriendsListFragment_ViewBinding implements Unbinder {
    private MyFriendsListFragment target;

    private View view2131755521;
    private View view2131755524;
    private View view2131755711;

    @UiThread
    public MyFriendsListFragment_ViewBinding(final MyFriendsListFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from source, and the description string
        // names the field and method that needed it.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'mTextView' and method 'onClick'");
        target.mTextView = Utils.castView(view, R.id.tv_toolbar_right, "field 'mTextView'", TextView.class);
        view2131755521 = view;
        // The debouncing listener drops a click that arrives too soon after the previous one, so a
        // fast double tap calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_toolbar_left, "method 'onClick'");
        view2131755524 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_toolbar_center, "method 'onClick'");
        view2131755711 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFriendsListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind hit the check above instead
        // of touching views that were already nulled.
        this.target = null;

        target.mTextView = null;

        // Removing the listeners drops their references to the fragment, so a view that outlives
        // it does not keep the fragment reachable.
        view2131755521.setOnClickListener(null);
        view2131755521 = null;
        view2131755524.setOnClickListener(null);
        view2131755524 = null;
        view2131755711.setOnClickListener(null);
        view2131755711 = null;
    }
}
