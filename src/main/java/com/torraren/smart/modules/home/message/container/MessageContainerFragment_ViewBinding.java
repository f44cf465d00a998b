/*
 * Binds the fragment's status-bar placeholder view from the source layout and clears it on unbind.
 * Unbinding works once: it nulls the stored target, so a second call throws IllegalStateException.
 */
package com.torraren.smart.modules.home.message.container;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class MessageContainerFragment_ViewBinding implements Unbinder {
  private MessageContainerFragment target;

  @UiThread
  public MessageContainerFragment_ViewBinding(MessageContainerFragment target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent from source, and the quoted field name appears
    // in that error.
    target.mStatusBarPlaceholder = Utils.findRequiredView(source, R.id.v_status_bar_placeholder, "field 'mStatusBarPlaceholder'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBarPlaceholder = null;
  }
}
