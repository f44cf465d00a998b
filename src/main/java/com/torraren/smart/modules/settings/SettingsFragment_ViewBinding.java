/*
 * Connects a SettingsFragment to its inflated layout. The constructor looks up nine optional
 * CombinationButton views into the fragment's fields and routes one required view's clicks to
 * onWalkPermissionClick; unbind reverses both steps. The binding keeps the fragment and the click
 * view only so that unbind can clear them, and unbind may be called once.
 */
package com.torraren.smart.modules.settings;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.torraren.smart.R;
import com.zhiyicx.baseproject.widget.button.CombinationButton;

public final class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View btnWalkPermissionView;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    // Optional lookups leave a field null when the layout lacks that id, so the fragment has to
    // null-check these buttons before using them.
    target.mBtBlackList = Utils.findOptionalViewAsType(source, R.id.bt_blacklis, "field 'mBtBlackList'", CombinationButton.class);
    target.mBtLoginOut = Utils.findOptionalViewAsType(source, R.id.bt_login_out, "field 'mBtLoginOut'", CombinationButton.class);
    target.mBtChangePassword = Utils.findOptionalViewAsType(source, R.id.bt_change_password, "field 'mBtChangePassword'", CombinationButton.class);
    target.mBtCleanCache = Utils.findOptionalViewAsType(source, R.id.bt_clean_cache, "field 'mBtCleanCache'", CombinationButton.class);
    target.mAppPlolicyBtn = Utils.findOptionalViewAsType(source, R.id.bt_app_privacy_policy, "field 'mAppPlolicyBtn'", CombinationButton.class);
    target.mBtAboutUs = Utils.findOptionalViewAsType(source, R.id.bt_about_us, "field 'mBtAboutUs'", CombinationButton.class);
    target.mBtAccountManager = Utils.findOptionalViewAsType(source, R.id.bt_account_manager, "field 'mBtAccountManager'", CombinationButton.class);
    target.mBtFeedBack = Utils.findOptionalViewAsType(source, R.id.bt_feedbak, "field 'mBtFeedBack'", CombinationButton.class);
    target.mBtCheckVersion = Utils.findOptionalViewAsType(source, R.id.bt_check_version, "field 'mBtCheckVersion'", CombinationButton.class);
    // This view is required: a layout without btn_walk_permission makes the lookup throw, with the
    // handler method named in the message.
    btnWalkPermissionView = Utils.findRequiredView(source, R.id.btn_walk_permission, "method 'onWalkPermissionClick'");
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls onWalkPermissionClick only once.
    btnWalkPermissionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onWalkPermissionClick();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of silently repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtBlackList = null;
    target.mBtLoginOut = null;
    target.mBtChangePassword = null;
    target.mBtCleanCache = null;
    target.mAppPlolicyBtn = null;
    target.mBtAboutUs = null;
    target.mBtAccountManager = null;
    target.mBtFeedBack = null;
    target.mBtCheckVersion = null;

    // Removing the listener drops the anonymous listener's reference to the fragment, so the view
    // no longer keeps the fragment reachable.
    btnWalkPermissionView.setOnClickListener(null);
    btnWalkPermissionView = null;
  }
}
