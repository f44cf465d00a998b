/*
 * Binds the fragment's views on top of the base class bindings: it looks up the map view by id and
 * attaches debounced click listeners that call onRightClick for the toolbar's right button and
 * onClick for the share button.
 */
package com.torraren.smart.modules.device.leash.history;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.torraren.smart.R;

public class LeashWalkHistoryForGoogleFragment_ViewBinding extends BaseWalkHistoryFragment_ViewBinding {
    private LeashWalkHistoryForGoogleFragment target;

    /**
     * Both clicked views are kept so unbind can detach their listeners.
     */
    private View view2131297397;
    private View view2131297374;

    @UiThread
    public LeashWalkHistoryForGoogleFragment_ViewBinding(final LeashWalkHistoryForGoogleFragment target, View source) {
        super(target, source);

        this.target = target;

        target.mGoogleMapView = Utils.findRequiredViewAsType(source, R.id.google_map_view, "field 'mGoogleMapView'", MapView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "method 'onRightClick'");
        view2131297397 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRightClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
        view2131297374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        LeashWalkHistoryForGoogleFragment target = this.target;
        // A second unbind fails, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fragment's map field and both listeners are cleared before the base class releases
        // its own bindings.
        target.mGoogleMapView = null;

        view2131297397.setOnClickListener(null);
        view2131297397 = null;
        view2131297374.setOnClickListener(null);
        view2131297374 = null;

        super.unbind();
    }
}
