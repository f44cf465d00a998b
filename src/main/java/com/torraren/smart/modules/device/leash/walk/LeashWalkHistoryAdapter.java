/*
 * Fills each walk-history row from a LeashWalkHistoryBean with the total distance, the walk
 * duration and the start-to-end time range.
 */
package com.torraren.smart.modules.device.leash.walk;

import android.content.Context;

import com.torraren.smart.R;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.utils.UnitUtils;
import com.zhiyicx.common.utils.TimeUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

public class LeashWalkHistoryAdapter extends CommonAdapter<LeashWalkHistoryBean> {
    public LeashWalkHistoryAdapter(Context context, List<LeashWalkHistoryBean> datas) {
        super(context, R.layout.item_leash_walk_history, datas);
    }

    @Override
    protected void convert(ViewHolder holder, LeashWalkHistoryBean stepHistory, int position) {
        // Start and end times are in seconds. For example, a start of 1000 and an end of 2800 give
        // 1800 s, which becomes 1,800,000 ms before formatting. Any exception in these two setters
        // is swallowed, leaving those fields unchanged.
        try {
            holder.setText(R.id.tv_total_distance, UnitUtils.getDistanceUnit(stepHistory.getTotalDistance()));
            holder.setText(R.id.tv_time, TimeUtils.getFormatHMS((stepHistory.getEndTime() - stepHistory.getStartTime()) * 1000L));
        } catch (Exception e) {
        }
        // The time range is written only when a start time is present.
        if (stepHistory.getStartTime() != null) {
            holder.setText(R.id.tv_marker_count, TimeUtils.getStandardTimeWithHour(stepHistory.getStartTime() * 1000L) + "-" + TimeUtils.getStandardTimeWithHour(stepHistory.getEndTime() * 1000L));
        }
    }
}
