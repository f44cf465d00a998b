/*
 * Binds a feeder row. It wires the plan clicks and a slide-to-open seek bar, then asks the device
 * for its feeding plan over MQTT each time the row is bound. The reply is parsed with Gson on the
 * io scheduler, sorted by time of day and stored in the local table on the computation scheduler.
 * The text views and plan list are then filled on the main thread. The pending request is kept as
 * a tag on the remark view, so binding the row again cancels the earlier request.
 */
package com.torraren.smart.modules.home.device.adapter;

import android.os.Handler;
import android.support.v7.widget.AppCompatSeekBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.FeederHistoryBean;
import com.torraren.smart.data.beans.FeederPlanItemBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.source.local.FeederPlanHistoryGreenDaoImpl;
import com.torraren.smart.exception.OfflineException;
import com.torraren.smart.mqtt.IMqttCallback;
import com.torraren.smart.mqtt.MqttManager;
import com.torraren.smart.widget.pet.FeedingPlanRecyclerView;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class DeviceListItemForFeeder extends DeviceListBaseItem {
    /**
     * One DAO per delegate, built from the application component. It is used to cache each
     * feeder's plan history.
     */
    private FeederPlanHistoryGreenDaoImpl mFeederPlanHistoryGreen = new
            FeederPlanHistoryGreenDaoImpl(AppApplication.AppComponentHolder.getAppComponent()
            .Application());

    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar
            .OnSeekBarChangeListener() {

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Releasing below progress 70 snaps the bar back, so only a near-complete slide
            // counts.
            if (seekBar.getProgress() < 70) {
                seekBar.setProgress(0);
                return;
            }
            if (mOnItemClickListener != null) {
                // The tag is the Integer row position set in convert, unboxed here.
                mOnItemClickListener.onFeedersOpenVideo((int) seekBar.getTag());
                // Keeps the bar at its end for 2 seconds after opening the video, then resets it.
                // The Handler binds to the looper of the touch thread.
                new Handler().postDelayed(() -> seekBar.setProgress(0), 2000);
                return;
            }
            // With no listener the slide does nothing and the bar resets.
            seekBar.setProgress(0);
        }
    };

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_device_list_for_feeders;
    }

    @Override
    public boolean isForViewType(PetDeviceBean item, int position) {
        return item.getType().intValue() == PetDeviceBean.TYPE_FEEDER;
    }

    @Override
    public void convert(ViewHolder holder, PetDeviceBean petDeviceBean, PetDeviceBean lastT, int
            position, int itemCounts) {
        if (petDeviceBean == null) {
            return;
        }
        FeedingPlanRecyclerView recyclerPlane = holder.getView(R.id.recycler_plane);
        recyclerPlane.setOnItemClickListener(new FeedingPlanRecyclerView.OnItemClickListener() {
            @Override
            public void onItemClick(int position1) {
                if (mOnItemClickListener != null) {
                    // A plan item tap reports the row as the device index and position1 as the
                    // plan index.
                    mOnItemClickListener.onFeedersFeedingPlan(false, position, position1);
                }
            }

            @Override
            public void onAddClick() {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onFeedersFeedingPlan(true, position, position);
                }
            }
        });
        // The plan is re-requested from the device on every bind, not served from the local cache.
        getFeederPlan(holder.getTextView(R.id.tv_feed_remake), holder.getTextView(R.id
                        .tv_feeding_count),
                holder.getTextView(R.id.tv_feed_total),
                recyclerPlane,
                petDeviceBean.getMac());

        holder.getConvertView().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onFeedersFeedingPlan(false, position, position);
            }
        });

        AppCompatSeekBar seekBar = holder.getView(R.id.seek_bar);
        // One instance serves all feeder rows, so each seek bar carries its own row's position.
        seekBar.setTag(position);
        seekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);
    }

    /**
     * 获取喂食器喂养计划
     */
    private void getFeederPlan(TextView tvRemarks, TextView tvFeedingCount, TextView
            tvFeedTotal, FeedingPlanRecyclerView recyclerPlane, String mac) {
        JSONObject jsonObject = new JSONObject();
        try {
            // 85 is also the command id given to publishToDevice and the key used to remove the
            // callback afterwards.
            jsonObject.put("Cmd", 85);
            jsonObject.put("Topic", "dev/" + mac);
            // Timestamp in whole seconds since the epoch.
            jsonObject.put("Timestamp", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each row keeps its request on its remark view, so binding a row again cancels only that
        // row's request still pending.
        Subscription subscription = (Subscription) tvRemarks.getTag(R.id.tv_feed_remake);
        // Cancels this row's earlier request so an old reply cannot overwrite the views after the
        // row is rebound.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        // Single.create delays publishing until subscription. It bridges the MQTT success and
        // error callbacks into the Single. subscribeOn(io) runs the publish off the main thread.
        tvRemarks.setTag(R.id.tv_feed_remake, Single.<String>create(subscriber -> {
                    String sendText = AppApplication.AppComponentHolder.getAppComponent().gson()
                            .toJson(jsonObject);
                    MqttManager.getInstance().publishToDevice(85, mac, sendText,
                            new IMqttCallback() {

                                @Override
                                public void onSuccess(String payload) {
                                    subscriber.onSuccess(payload);
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    subscriber.onError(throwable);
                                }
                            });
                }
        ).subscribeOn(Schedulers.io())
                .map(s -> {
                    FeederHistoryBean feederHistoryBean = AppApplication.AppComponentHolder
                            .getAppComponent().gson().fromJson(s, FeederHistoryBean.class);
                    return feederHistoryBean;
                })
                .observeOn(Schedulers.computation())
                .map(feederHistoryBean -> {
                    List<FeederPlanItemBean> plans = feederHistoryBean.getPlans();
                    if (plans != null && !plans.isEmpty()) {
                        FeederPlanItemBean[] array = plans.toArray(new FeederPlanItemBean[0]);
                        // Selection-style sort on minutes since midnight. Each pass i scans j from
                        // the end down to i+1 and swaps whenever slot i is later, so slot i ends
                        // with the earliest remaining plan. For example, 8:30 (510) and 7:15 (435)
                        // swap so 7:15 comes first. Equal times keep no guaranteed order.
                        for (int i = 0; i < array.length; i++) {
                            for (int j = array.length - 1; j > i; j--) {
                                int one = array[i].getHour() * 60 + array[i].getMinute();
                                int two = array[j].getHour() * 60 + array[j].getMinute();

                                if (one > two) {
                                    FeederPlanItemBean temp = array[i];
                                    array[i] = array[j];
                                    array[j] = temp;
                                }
                            }
                        }
                        // Wrapped in a new ArrayList because Arrays.asList returns a fixed-size
                        // list.
                        feederHistoryBean.setPlans(new ArrayList<>(Arrays.asList(array)));
                    }
                    // 数据库存值使用。
                    feederHistoryBean.setDeviceMac(mac);
                    // The database write finishes on the computation thread before the result
                    // reaches the UI.
                    mFeederPlanHistoryGreen.insertOrReplace(feederHistoryBean);
                    return feederHistoryBean;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<FeederHistoryBean>() {
                    @Override
                    public void onSuccess(FeederHistoryBean historyBean) {
                        // The MQTT callback for this mac and command is removed on both success
                        // and error.
                        MqttManager.getInstance().removePublicCallback(mac, 85);
                        if (recyclerPlane != null) {
                            recyclerPlane.setData(historyBean);
                        }
                        if (tvRemarks != null) {
                            String remarkString;
                            // Free values 101, 102 and 103 map to shortage, stuck and
                            // dispensing-failure messages. Any other value is formatted as a
                            // number into the surplus-percent string.
                            if (historyBean.getFree() == 101) {
                                remarkString = AppApplication.getContext().getString(R.string
                                        .feeder_plan_food_shortage);
                            } else if (historyBean.getFree() == 102) {
                                remarkString = AppApplication.getContext().getString(R.string
                                        .feeder_plan_food_stuck);
                            } else if (historyBean.getFree() == 103) {
                                remarkString = AppApplication.getContext().getString(R.string
                                        .feeder_plan_food_grain_failure);
                            } else {
                                remarkString = AppApplication.getContext()
                                        .getString(R.string
                                                        .feeder_plan_food_surplus_percent,
                                                String.valueOf(historyBean.getFree()));
                            }
                            tvRemarks.setText(remarkString);
                        }

                        if (tvFeedingCount != null) {
                            // Meals left = planned − executed, so 5 planned with 3 done shows "2".
                            tvFeedingCount.setText(AppApplication.getContext()
                                    .getString(R.string.feeder_plan_food_surplus_meal,
                                            String.valueOf(historyBean.getPlanCount() - historyBean
                                                    .getExecutedCount())));
                        }

                        if (tvFeedTotal != null) {
                            tvFeedTotal.setText(AppApplication.getContext()
                                    .getString(R.string.feeder_plan_plan_count_total_count_today,
                                            String.valueOf(historyBean.getPlanCount())));
                        }

                    }

                    @Override
                    public void onError(Throwable error) {
                        MqttManager.getInstance().removePublicCallback(mac, 85);
                        // Only an OfflineException changes the view. Other errors leave the remark
                        // text as it was.
                        if (error instanceof OfflineException) {
                            // 设备离线处理
                            tvRemarks.setText(AppApplication.getContext().getString(R.string
                                    .device_offline));
                        }
                    }
                }));
    }
}
