// Stand-in for the zhiyicx framework's WindowUtils (not served by any registry): the app-wide floating popup, which
// this stand-in never shows, so hiding it has nothing to do.
package com.zhiyicx.baseproject.utils;

public class WindowUtils {

    public static void hidePopupWindow() {
    }
}
