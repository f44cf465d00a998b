// Stand-in for the zhiyicx framework's PermissionPopupWindow (not served by any registry): an ActionPopupWindow
// headed by the name of the missing permission.
package com.zhiyicx.baseproject.widget.popwindow;

import android.widget.TextView;

public class PermissionPopupWindow extends ActionPopupWindow {

    protected PermissionPopupWindow(Builder builder) {
        super(builder);
        TextView title = addItem(builder.permissionName, 0, null);
        if (title != null) {
            mContent.removeView(title);
            mContent.addView(title, 0);
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder extends ActionPopupWindow.Builder {
        String permissionName;

        public Builder permissionName(String name) {
            permissionName = name;
            return this;
        }

        @Override
        public ActionPopupWindow build() {
            return new PermissionPopupWindow(this);
        }
    }
}
