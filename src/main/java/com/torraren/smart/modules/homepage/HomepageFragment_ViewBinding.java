/*
 * Connects the ten header view fields of HomepageFragment to views found by id in an inflated
 * source view, and clears them again on unbind. Binding must happen after inflation. After unbind,
 * the fragment's fields stay null until a new binding is made.
 */
package com.torraren.smart.modules.homepage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.UserAvatarView;

public class HomepageFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private HomepageFragment target;

    @UiThread
    public HomepageFragment_ViewBinding(HomepageFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent or the view has
        // another type, so the layout and the fields must stay in step.
        target.mUserAvatarView = Utils.findRequiredViewAsType(source, com.torraren.smart.R.id.iv_head_icon, "field 'mUserAvatarView'", UserAvatarView.class);
        target.mUserNameText = Utils.findRequiredViewAsType(source, com.torraren.smart.R.id.tv_user_name, "field 'mUserNameText'", TextView.class);
        target.mDomainText = Utils.findRequiredViewAsType(source, com.torraren.smart.R.id.tv_domain, "field 'mDomainText'", TextView.class);
        target.mSexImg = Utils.findRequiredViewAsType(source, com.torraren.smart.R.id.iv_sex, "field 'mSexImg'", ImageView.class);
        // mFollowLayout is a plain View, so no type check is needed.
        target.mFollowLayout = Utils.findRequiredView(source, com.torraren.smart.R.id.ll_follow, "field 'mFollowLayout'");
        target.mFollowText = Utils.findRequiredViewAsType(source, com.torraren.smart.R.id.tv_follow, "field 'mFollowText'", TextView.class);
        target.mLetterImage = Utils.findRequiredViewAsType(source, com.torraren.smart.R.id.iv_private_letter, "field 'mLetterImage'", ImageView.class);
        target.mFeedCountText = Utils.findRequiredViewAsType(source, com.torraren.smart.R.id.tv_feed_count, "field 'mFeedCountText'", TextView.class);
        target.mFansCountText = Utils.findRequiredViewAsType(source, com.torraren.smart.R.id.tv_fans_count, "field 'mFansCountText'", TextView.class);
        target.mBeLikedCountText = Utils.findRequiredViewAsType(source, com.torraren.smart.R.id.tv_be_liked_count, "field 'mBeLikedCountText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomepageFragment target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references leaves the fragment holding none of the bound views.
        target.mUserAvatarView = null;
        target.mUserNameText = null;
        target.mDomainText = null;
        target.mSexImg = null;
        target.mFollowLayout = null;
        target.mFollowText = null;
        target.mLetterImage = null;
        target.mFeedCountText = null;
        target.mFansCountText = null;
        target.mBeLikedCountText = null;
    }
}
