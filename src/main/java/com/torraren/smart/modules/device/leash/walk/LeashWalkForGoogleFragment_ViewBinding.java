/*
 * Binds the Google MapView from the layout after the base class binds its own views, and clears it
 * on unbind before the base unbinds.
 */
package com.torraren.smart.modules.device.leash.walk;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.torraren.smart.R;

public class LeashWalkForGoogleFragment_ViewBinding extends BaseLeashWalkFragment_ViewBinding {
  private LeashWalkForGoogleFragment target;

  @UiThread
  public LeashWalkForGoogleFragment_ViewBinding(LeashWalkForGoogleFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mGoogleMapView = Utils.findRequiredViewAsType(source, R.id.google_map_view, "field 'mGoogleMapView'", MapView.class);
  }

  @Override
  public void unbind() {
    LeashWalkForGoogleFragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGoogleMapView = null;

    super.unbind();
  }
}
