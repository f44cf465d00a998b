// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served by any registry): date/time picker with one wheel per shown field.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY,
            Calendar.MINUTE, Calendar.SECOND};
    private final WheelView[] mWheels = new WheelView[6];
    private final int[] mFirst = new int[6]; // value shown by item 0 of each wheel
    private final Calendar mStart;
    private final Calendar mEnd;
    private final Calendar mDate;

    public TimePickerView(Context context, PickerOptions options) {
        super(context);
        mPickerOptions = options;
        mDate = (Calendar) (options.date != null ? options.date : Calendar.getInstance()).clone();
        mStart = options.startDate != null ? options.startDate : at(1900);
        mEnd = options.endDate != null ? options.endDate : at(2100);
        setDialogOutSideCancelable();
        initViews();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(createTopBar(v -> {
            if (mPickerOptions.timeSelectListener != null) mPickerOptions.timeSelectListener.onTimeSelect(picked().getTime(), v);
        }));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setBackgroundColor(options.bgColorWheel);
        panel.addView(wheels);
        contentContainer.addView(panel);
        for (int i = 0; i < 6; i++) {
            if (!options.showTypes[i]) continue;
            mWheels[i] = new WheelView(context);
            mWheels[i].setCyclic(options.cyclic);
            wheels.addView(mWheels[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        fill(0, mStart.get(Calendar.YEAR), mEnd.get(Calendar.YEAR), mDate.get(Calendar.YEAR));
        fill(1, 1, 12, mDate.get(Calendar.MONTH) + 1);
        fill(3, 0, 23, mDate.get(Calendar.HOUR_OF_DAY));
        fill(4, 0, 59, mDate.get(Calendar.MINUTE));
        fill(5, 0, 59, mDate.get(Calendar.SECOND));
        fillDays();
        if (mWheels[0] != null) mWheels[0].setOnItemSelectedListener(index -> fillDays());
        if (mWheels[1] != null) mWheels[1].setOnItemSelectedListener(index -> fillDays());
    }

    private static Calendar at(int year) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        return c;
    }

    /** Gives wheel i the values from..to and selects {@code current}. */
    private void fill(int i, int from, int to, int current) {
        if (mWheels[i] == null) return;
        List<String> items = new ArrayList<>();
        String label = mPickerOptions.labels[i] == null ? "" : mPickerOptions.labels[i];
        for (int v = from; v <= to; v++) items.add((i == 0 ? String.valueOf(v) : String.format("%02d", v)) + label);
        mFirst[i] = from;
        mWheels[i].setAdapter(new ArrayWheelAdapter<>(items));
        mWheels[i].setCurrentItem(Math.max(0, Math.min(to - from, current - from)));
    }

    /** The day wheel holds as many days as the picked month has. */
    private void fillDays() {
        Calendar c = at(value(0, mDate.get(Calendar.YEAR)));
        c.set(Calendar.MONTH, value(1, mDate.get(Calendar.MONTH) + 1) - 1);
        int max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = mWheels[2] != null && mWheels[2].getItemsCount() > 0 ? value(2, 1) : mDate.get(Calendar.DAY_OF_MONTH);
        fill(2, 1, max, Math.min(day, max));
    }

    private int value(int i, int fallback) {
        return mWheels[i] == null ? fallback : mFirst[i] + mWheels[i].getCurrentItem();
    }

    /** The date on the wheels (fields without a wheel keep the given date's); its day is kept within the range. */
    private Calendar picked() {
        Calendar c = (Calendar) mDate.clone();
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, value(0, mDate.get(Calendar.YEAR)));
        c.set(Calendar.MONTH, value(1, mDate.get(Calendar.MONTH) + 1) - 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(value(2, mDate.get(Calendar.DAY_OF_MONTH)), c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) c.set(FIELDS[i], value(i, mDate.get(FIELDS[i])));
        // Month and day wheels here always span the whole year and month, even in the start or end
        // year, whereas the library's wheels stop at the range's bounds. This stub instead moves a
        // pick that falls outside the range to the bound's date and keeps the picked time of day.
        Calendar bound = dayOf(c) < dayOf(mStart) ? mStart : dayOf(c) > dayOf(mEnd) ? mEnd : null;
        if (bound != null) c.set(bound.get(Calendar.YEAR), bound.get(Calendar.MONTH), bound.get(Calendar.DAY_OF_MONTH));
        return c;
    }

    private static int dayOf(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }
}
