/*
 * Binds an image preview and two buttons from a source view into a HeadPortraitViewFragment's
 * fields with ButterKnife, and clears them again on unbind; the target is held between the two
 * calls so unbind knows which fragment to clear.
 */
package com.torraren.smart.modules.personal_center.portrait;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class HeadPortraitViewFragment_ViewBinding implements Unbinder {
    private HeadPortraitViewFragment target;

    @UiThread
    public HeadPortraitViewFragment_ViewBinding(HeadPortraitViewFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name only labels that error.
        target.mIvPortraitPreview = Utils.findRequiredViewAsType(source, R.id.iv_portrait_preview, "field 'mIvPortraitPreview'", ImageView.class);
        target.mBtnChangePortrait = Utils.findRequiredViewAsType(source, R.id.btn_change_portrait, "field 'mBtnChangePortrait'", Button.class);
        target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HeadPortraitViewFragment target = this.target;
        // A null target means unbind already ran, so a second call fails rather than passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPortraitPreview = null;
        target.mBtnChangePortrait = null;
        target.mBtnCancel = null;
    }
}
