// Stand-in for org.jetbrains.anko (anko-commons, not served by any registry): the long toast helper the app calls from Java.
package org.jetbrains.anko;

import android.content.Context;
import android.widget.Toast;

public final class ToastsKt {
    private ToastsKt() {
    }

    /** A long toast; the app's callers show it themselves. */
    public static Toast longToast(Context context, CharSequence message) {
        return Toast.makeText(context, message, Toast.LENGTH_LONG);
    }
}
