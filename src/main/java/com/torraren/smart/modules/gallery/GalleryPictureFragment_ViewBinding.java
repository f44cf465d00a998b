/*
 * Finds the fragment's views under a source view, stores them in its fields and sends clicks on
 * the pay, VIP and GIF-control views to its onViewClicked, each time with the tapped view passed
 * in. The constructor binds everything at once on the UI thread, and unbind undoes all of it but
 * works only once.
 */
package com.torraren.smart.modules.gallery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class GalleryPictureFragment_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; null means the bindings are already gone.
     */
    private GalleryPictureFragment target;

    /**
     * The three clickable views are kept so unbind can detach their listeners after the fragment's
     * fields are nulled.
     */
    private View view2131297391;
    private View view2131297392;
    private View view2131296678;

    @UiThread
    public GalleryPictureFragment_ViewBinding(final GalleryPictureFragment target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source lacks the id or the view has another type, and the
        // message names the field.
        target.mFlImageContaienr = Utils.findRequiredViewAsType(source, R.id.fl_image_contaienr, "field 'mFlImageContaienr'", FrameLayout.class);
        target.mFlGalleryPhoto = Utils.findRequiredViewAsType(source, R.id.fl_gallery_photo, "field 'mFlGalleryPhoto'", FrameLayout.class);
        target.mIvOriginPager = Utils.findRequiredViewAsType(source, R.id.iv_orin_pager, "field 'mIvOriginPager'", ImageView.class);
        target.mIvPager = Utils.findRequiredViewAsType(source, R.id.iv_pager, "field 'mIvPager'", ImageView.class);
        target.mPbProgressImage = Utils.findRequiredViewAsType(source, R.id.pb_progress, "field 'mPbProgressImage'", ImageView.class);
        target.mTvOriginPhoto = Utils.findRequiredViewAsType(source, R.id.tv_origin_photo, "field 'mTvOriginPhoto'", TextView.class);
        // The view is found as a plain View first, so one reference is cast into the field, kept
        // for unbind and given the listener.
        view = Utils.findRequiredView(source, R.id.tv_to_pay, "field 'mTvToPay' and method 'onViewClicked'");
        target.mTvToPay = Utils.castView(view, R.id.tv_to_pay, "field 'mTvToPay'", TextView.class);
        view2131297391 = view;
        // The debouncing listener ignores clicks that arrive before its reset runs on the main
        // thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_vip, "field 'mTvToVip' and method 'onViewClicked'");
        target.mTvToVip = Utils.castView(view, R.id.tv_to_vip, "field 'mTvToVip'", TextView.class);
        view2131297392 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.mLlToll = Utils.findRequiredViewAsType(source, R.id.ll_toll, "field 'mLlToll'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_gif_control, "field 'mIvGifControl' and method 'onViewClicked'");
        target.mIvGifControl = Utils.castView(view, R.id.iv_gif_control, "field 'mIvGifControl'", ImageView.class);
        view2131296678 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GalleryPictureFragment target = this.target;
        // Copying target to a local and nulling the field before clearing makes a second call
        // throw rather than clear twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlImageContaienr = null;
        target.mFlGalleryPhoto = null;
        target.mIvOriginPager = null;
        target.mIvPager = null;
        target.mPbProgressImage = null;
        target.mTvOriginPhoto = null;
        target.mTvToPay = null;
        target.mTvToVip = null;
        target.mLlToll = null;
        target.mIvGifControl = null;

        // Removing the listeners drops the anonymous listeners, which hold the fragment, from the
        // views.
        view2131297391.setOnClickListener(null);
        view2131297391 = null;
        view2131297392.setOnClickListener(null);
        view2131297392 = null;
        view2131296678.setOnClickListener(null);
        view2131296678 = null;
    }
}
