// Stand-in for PhotoPicker's AndroidLifecycleUtils (me.iwf.photopicker is not served by any registry): whether a
// context's activity is still alive enough to load images into.
package me.iwf.photopicker.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public class AndroidLifecycleUtils {
    private AndroidLifecycleUtils() {
    }

    public static boolean canLoadImage(Activity activity) {
        return activity != null && !activity.isDestroyed() && !activity.isFinishing();
    }

    public static boolean canLoadImage(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return !(context instanceof Activity) || canLoadImage((Activity) context);
    }
}
