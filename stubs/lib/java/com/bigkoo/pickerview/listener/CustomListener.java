// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served by any registry): wires up a picker's custom layout.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
