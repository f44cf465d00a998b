/*
 * Looks up three views by id in the source view and stores them in the UserRuleFragment's fields,
 * then sets those fields back to null on unbind. The markdown and text views are cast to their
 * types, while the scroll container is kept as a plain View.
 */
package com.torraren.smart.modules.register.rule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import br.tiagohm.markdownview.MarkdownView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.torraren.smart.R;

public class UserRuleFragment_ViewBinding implements Unbinder {
  private UserRuleFragment target;

  @UiThread
  public UserRuleFragment_ViewBinding(UserRuleFragment target, View source) {
    this.target = target;

    target.mMarkdownView = Utils.findRequiredViewAsType(source, R.id.md_user_rule, "field 'mMarkdownView'", MarkdownView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mScrollContainer = Utils.findRequiredView(source, R.id.scroll_view, "field 'mScrollContainer'");
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRuleFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMarkdownView = null;
    target.mTvContent = null;
    target.mScrollContainer = null;
  }
}
