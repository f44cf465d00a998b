// Stand-in for com.bigkoo.pickerview (Android-PickerView, not served by any registry): a one-wheel option picker.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private WheelView mWheel;

    public OptionsPickerView(Context context, PickerOptions options) {
        super(context);
        mPickerOptions = options;
        setDialogOutSideCancelable();
        initViews();
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(options.bgColorWheel);
        contentContainer.addView(panel);
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, panel, false);
            panel.addView(custom);
            mWheel = findWheel(custom);
            if (options.customListener != null) options.customListener.customLayout(custom);
        } else {
            panel.addView(createTopBar(v -> returnData()));
        }
        if (mWheel == null) {
            mWheel = new WheelView(context);
            panel.addView(mWheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mWheel.setCyclic(false);
    }

    private static WheelView findWheel(View v) {
        if (v instanceof WheelView) return (WheelView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WheelView w = findWheel(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    public void setPicker(List<T> options) {
        mWheel.setAdapter(new ArrayWheelAdapter<>(options));
        mWheel.setCurrentItem(0);
    }

    public void setSelectOptions(int option) {
        mWheel.setCurrentItem(option);
    }

    /** Reports the selected option to the select listener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            // This stub has one wheel, so the second and third indexes are always 0. The clicked
            // view is passed as null, whereas Android-PickerView passes the view that was clicked.
            mPickerOptions.optionsSelectListener.onOptionsSelect(mWheel.getCurrentItem(), 0, 0, null);
        }
    }
}
