/*
 * Drives four wheel views for start hour, start minute, end hour and end minute, found by id
 * inside a given container. The constructor fills them with two-digit hour and minute labels and
 * turns off wrap-around. setCurrent then moves the wheels, and getCurrentItems reads their
 * positions back as indices.
 */
package com.torraren.smart.widget.picker;

import android.annotation.SuppressLint;
import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.view.WheelView;
import com.torraren.smart.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 时间段
 */
public class WheelTimePeriod {

    private WheelView startHourWV;
    private WheelView startMinWV;
    private WheelView endHourWV;
    private WheelView endMinWV;

    public WheelTimePeriod(View view) {
        startHourWV = view.findViewById(R.id.start_hour);
        startMinWV = view.findViewById(R.id.start_min);
        endHourWV = view.findViewById(R.id.end_hour);
        endMinWV = view.findViewById(R.id.end_min);

        initTimeData();
    }

    @SuppressLint("DefaultLocale")
    private void initTimeData() {

        List<String> hourList = new ArrayList<>();
        List<String> minList = new ArrayList<>();
        // Position i shows i zero-padded, for example position 7 shows "07", so an index maps
        // straight back to its hour or minute.
        for (int i = 0; i < 24; i++) {
            hourList.add(String.format("%02d", i));
        }
        for (int i = 0; i < 60; i++) {
            minList.add(String.format("%02d",i));
        }

        // The same hour and minute lists serve both the start and the end wheels.
        setNPicker(hourList, minList, hourList, minList);
        // The wheels stop at their ends instead of wrapping from 23 back to 00.
        setCyclic(false);
    }

    public void setNPicker(List<String> sh,
                           List<String> sm,
                           List<String> eh,
                           List<String> em) {

        startHourWV.setAdapter(new ArrayWheelAdapter(sh));//设置显示数据
        // Only the start hour is reset to the first item; each other wheel is set to its own
        // current position.
        startHourWV.setCurrentItem(0);//初始化时显示的数据

        // A null list leaves that wheel's existing adapter in place.
        if (sm != null) {
            startMinWV.setAdapter(new ArrayWheelAdapter(sm));
        }
        startMinWV.setCurrentItem(startMinWV.getCurrentItem());

        if (eh != null) {
            endHourWV.setAdapter(new ArrayWheelAdapter(eh));
        }
        endHourWV.setCurrentItem(endHourWV.getCurrentItem());

        if (em != null) {
            endMinWV.setAdapter(new ArrayWheelAdapter(em));
        }
        endMinWV.setCurrentItem(endMinWV.getCurrentItem());

        startHourWV.setIsOptions(true);
        startMinWV.setIsOptions(true);
        endHourWV.setIsOptions(true);
        endMinWV.setIsOptions(true);
    }

    /**
     * 设置是否循环滚动
     *
     * @param cyclic 是否循环
     */
    public void setCyclic(boolean cyclic) {
        startHourWV.setCyclic(cyclic);
        startMinWV.setCyclic(cyclic);
        endHourWV.setCyclic(cyclic);
        endMinWV.setCyclic(cyclic);
    }

    /**
     * 设置选中的item位置
     */
    public void setCurrent(int sh, int sm, int eh, int em) {
        // An index at or past the item count falls back to 0, so sh = 24 with 24 hours selects 00;
        // a negative index is passed on unchanged.
        startHourWV.setCurrentItem(startHourWV.getItemsCount() <= sh ? 0 : sh);
        startMinWV.setCurrentItem(startMinWV.getItemsCount() <= sm ? 0 : sm);
        endHourWV.setCurrentItem(endHourWV.getItemsCount() <= eh ? 0 : eh);
        endMinWV.setCurrentItem(endMinWV.getItemsCount() <= em ? 0 : em);
    }

    public int[] getCurrentItems() {
        // Returns positions, not labels; with the lists from initTimeData they equal the hour and
        // minute values.
        return new int[]{startHourWV.getCurrentItem(), startMinWV.getCurrentItem(), endHourWV.getCurrentItem(), endMinWV.getCurrentItem()};
    }
}
