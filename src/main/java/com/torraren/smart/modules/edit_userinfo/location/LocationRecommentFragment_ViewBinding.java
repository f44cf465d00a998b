/*
 * Binds a LocationRecommentFragment to its layout. The constructor looks up each required view
 * under the given root and stores it in the fragment's fields. Clicks on the current-location
 * text, location icon, cancel text and toolbar centre title go to the fragment's onViewClicked.
 * unbind() reverses this once, clearing the fragment's view fields and detaching the listeners; a
 * second call throws.
 */
package com.torraren.smart.modules.edit_userinfo.location;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class LocationRecommentFragment_ViewBinding implements Unbinder {
    private LocationRecommentFragment target;

    /**
     * Kept only so unbind() can detach click listeners; the toolbar centre view has no fragment
     * field, so this is its only reference.
     */
    private View tvCurrentLocationView;
    private View ivLocationView;
    private View tvCancelView;
    private View tvToolbarCenterView;

    @UiThread
    public LocationRecommentFragment_ViewBinding(final LocationRecommentFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with this description naming the field and method, if the id is
        // absent from the layout, so dropping any of these ids breaks binding at construction.
        view = Utils.findRequiredView(source, R.id.tv_current_location, "field 'mTvCurrentLocation' and method 'onViewClicked'");
        target.mTvCurrentLocation = Utils.castView(view, R.id.tv_current_location, "field 'mTvCurrentLocation'", TextView.class);
        tvCurrentLocationView = view;
        // DebouncingOnClickListener ignores further clicks until the current one has been handled,
        // so a rapid double tap reaches onViewClicked once; all four listeners pass the clicked
        // view so the fragment can tell them apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_location, "field 'mIvLocation' and method 'onViewClicked'");
        target.mIvLocation = Utils.castView(view, R.id.iv_location, "field 'mIvLocation'", ImageView.class);
        ivLocationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The animation image, hot-city list and tip text are only looked up and cast to their
        // types, with no listener.
        target.mIvAnimation = Utils.findRequiredViewAsType(source, R.id.iv_animation, "field 'mIvAnimation'", ImageView.class);
        target.mRvHotCity = Utils.findRequiredViewAsType(source, R.id.rv_hot_city, "field 'mRvHotCity'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvSearchCancel' and method 'onViewClicked'");
        target.mTvSearchCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvSearchCancel'", TextView.class);
        tvCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvHotCityTip = Utils.findRequiredViewAsType(source, R.id.tv_hot_city_tip, "field 'mTvHotCityTip'", TextView.class);
        // Only a listener is attached here; this view is not stored on the fragment.
        view = Utils.findRequiredView(source, R.id.tv_toolbar_center, "method 'onViewClicked'");
        tvToolbarCenterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LocationRecommentFragment target = this.target;
        // Clearing target first makes a repeated unbind() fail fast instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulled so the fragment no longer references this layout's views.
        target.mTvCurrentLocation = null;
        target.mIvLocation = null;
        target.mIvAnimation = null;
        target.mRvHotCity = null;
        target.mTvSearchCancel = null;
        target.mTvHotCityTip = null;

        // Each listener captures the fragment, so it is removed; otherwise the views would keep
        // the fragment reachable.
        tvCurrentLocationView.setOnClickListener(null);
        tvCurrentLocationView = null;
        ivLocationView.setOnClickListener(null);
        ivLocationView = null;
        tvCancelView.setOnClickListener(null);
        tvCancelView = null;
        tvToolbarCenterView.setOnClickListener(null);
        tvToolbarCenterView = null;
    }
}
