/*
 * Looks up the four views that BindFeederActivity uses in its layout by id and stores them in its
 * fields. unbind later clears them. findRequiredView fails when an id is absent, so the layout
 * must contain all four views.
 */
package com.torraren.smart.modules.device.feeder.bind;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.torraren.smart.modules.base.BaseActivity_ViewBinding;

public class BindFeederActivity_ViewBinding extends BaseActivity_ViewBinding {
    private BindFeederActivity target;

    @UiThread
    public BindFeederActivity_ViewBinding(BindFeederActivity target) {
        // With only the activity given, views are looked up from its window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BindFeederActivity_ViewBinding(BindFeederActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLogText = Utils.findRequiredViewAsType(source, R.id.text_log, "field 'mLogText'", TextView.class);
        target.mSendPwdImg = Utils.findRequiredView(source, R.id.img_send_password, "field 'mSendPwdImg'");
        target.mVerifyPwdImg = Utils.findRequiredView(source, R.id.img_verify_password, "field 'mVerifyPwdImg'");
        target.mLoadImg = Utils.findRequiredViewAsType(source, R.id.img_loading, "field 'mLoadImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        BindFeederActivity target = this.target;
        // A second unbind call fails because the target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLogText = null;
        target.mSendPwdImg = null;
        target.mVerifyPwdImg = null;
        target.mLoadImg = null;

        super.unbind();
    }
}
