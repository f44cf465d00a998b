/*
 * Finds the trimmer view and the four toolbar views inside a TrimmerFragment's root view and
 * stores them in the fragment's fields; unbind later clears those fields. Each lookup is required,
 * so a missing id or a view of the wrong type fails when the binding is built, and the quoted
 * field name appears in the error.
 */
package com.torraren.smart.modules.shortvideo.clipe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.torraren.smart.modules.shortvideo.helper.VideoTrimmerView;

public class TrimmerFragment_ViewBinding implements Unbinder {
    private TrimmerFragment target;

    @UiThread
    public TrimmerFragment_ViewBinding(TrimmerFragment target, View source) {
        this.target = target;

        // The descriptive string is used only in the error message when the view is absent or has
        // the wrong type.
        target.mVideoTrimmerView = Utils.findRequiredViewAsType(source, R.id.trimmer_view, "field 'mVideoTrimmerView'", VideoTrimmerView.class);
        target.mToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mToolbarRight'", TextView.class);
        target.mToolbarLeft = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_left, "field 'mToolbarLeft'", TextView.class);
        target.mToolbarCenter = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_center, "field 'mToolbarCenter'", TextView.class);
        target.mToolBar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'mToolBar'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TrimmerFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a second unbind call throw rather than run
        // twice.
        this.target = null;

        // Releasing the views lets them be collected while the fragment object itself lives on.
        target.mVideoTrimmerView = null;
        target.mToolbarRight = null;
        target.mToolbarLeft = null;
        target.mToolbarCenter = null;
        target.mToolBar = null;
    }
}
