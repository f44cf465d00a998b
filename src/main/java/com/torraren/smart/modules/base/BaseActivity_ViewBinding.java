/*
 * Finds the optional title and back-button views under a root view, assigns them to BaseActivity's
 * fields, and clears them on unbind. The one-argument constructor uses the window's decor view as
 * that root.
 */
package com.torraren.smart.modules.base;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;

/**
 * @see BaseActivity
 */
public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseActivity_ViewBinding(BaseActivity target, View source) {
        this.target = target;

        // An optional lookup leaves the field null when the id is absent from the layout.
        target.mTitleText = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'mTitleText'", TextView.class);
        target.mBackBtn = Utils.findOptionalViewAsType(source, R.id.btn_back, "field 'mBackBtn'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mBackBtn = null;
    }
}
