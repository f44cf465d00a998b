/*
 * Inflates item_add_feeder_plan once and gives it fixed 120 by 124 dp LinearLayout params,
 * centered with a 2 dp top margin and 5 dp side margins. getView returns that same instance on
 * every call.
 */
package com.torraren.smart.widget.pet;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ConvertUtils;
import com.torraren.smart.R;

class AddFeederPlanView {

    private View mAddFeederPlanView;

    public AddFeederPlanView(Context context) {
        // Inflated with no parent, so the layout root's own size attributes are dropped and the
        // params set below are the only ones.
        mAddFeederPlanView = LayoutInflater.from(context).inflate(R.layout.item_add_feeder_plan, null);
        LinearLayout.LayoutParams addPlanParams = new LinearLayout.LayoutParams(ConvertUtils.dp2px(120), ConvertUtils.dp2px(124));
        addPlanParams.gravity = Gravity.CENTER;
        addPlanParams.topMargin = ConvertUtils.dp2px(2);
        addPlanParams.leftMargin = ConvertUtils.dp2px(5);
        addPlanParams.rightMargin = ConvertUtils.dp2px(5);
        mAddFeederPlanView.setLayoutParams(addPlanParams);
    }

    public View getView(){
        return mAddFeederPlanView;
    }
}
