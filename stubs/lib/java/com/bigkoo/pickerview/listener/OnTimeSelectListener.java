// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served by any registry): receives the picked date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
