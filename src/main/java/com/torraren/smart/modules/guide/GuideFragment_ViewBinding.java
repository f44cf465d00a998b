/*
 * Connects a GuideFragment's banner and text fields to the views in its inflated layout, and
 * unbind() clears them. Binding happens once in the constructor, and unbinding is allowed only
 * once.
 */
package com.torraren.smart.modules.guide;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.youth.banner.Banner;

public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  @UiThread
  public GuideFragment_ViewBinding(GuideFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no view with this id or the view has another
    // type, so a layout change breaks here at bind time.
    target.mGuideBanner = Utils.findRequiredViewAsType(source, R.id.guide_banner, "field 'mGuideBanner'", Banner.class);
    target.mGuideText = Utils.findRequiredViewAsType(source, R.id.guide_text, "field 'mGuideText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    // A second unbind() throws, because target is set to null on the first call and never
    // restored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGuideBanner = null;
    target.mGuideText = null;
  }
}
