/*
 * Presenter for the feeder plan screen: it gets data from the device over MQTT or from the local
 * DAO stores and hands each result to the view on the main thread. Each network request publishes
 * a JSON command to the device and turns the single reply into a bean. It saves that bean, then
 * removes the MQTT callback whether the request succeeded or failed. The current plan (command 85)
 * is sorted by time of day and cached per device mac. The feeding history (command 80) is cached
 * and folded into a date-keyed calendar scheme. The cached-read methods replay those stores
 * without any MQTT traffic.
 */
package com.torraren.smart.modules.device.feeder.plan;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.haibin.calendarview.Calendar;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppBasePresenter;
import com.torraren.smart.data.beans.FeederAllHistoryBean;
import com.torraren.smart.data.beans.FeederHistoryBean;
import com.torraren.smart.data.beans.FeederPlanItemBean;
import com.torraren.smart.data.source.local.FeederHistoryGreenDaoImpl;
import com.torraren.smart.data.source.local.FeederPlanHistoryGreenDaoImpl;
import com.torraren.smart.exception.OfflineException;
import com.torraren.smart.exception.OutTimeException;
import com.torraren.smart.mqtt.IMqttCallback;
import com.torraren.smart.mqtt.MqttManager;
import com.zhiyicx.common.dagger.scope.FragmentScoped;
import com.zhiyicx.common.utils.TimeUtils;
import com.zhiyicx.common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Single;
import rx.SingleSubscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@FragmentScoped
public class FeederPlanPresenter extends AppBasePresenter<FeederPlanContract.View>
        implements FeederPlanContract.Presenter {

    /**
     * Per-device history store. getFeedPlanHistory writes it and both cached history methods read
     * it. It is filled by field injection after the constructor runs, so it is still null inside
     * the constructor.
     */
    @Inject
    FeederHistoryGreenDaoImpl mFeederHistoryGreen;
    /**
     * Per-device current-plan store. It is written after each command 85 reply and read by
     * getCurrentFeedPlanFromDB.
     */
    @Inject
    FeederPlanHistoryGreenDaoImpl mFeederPlanHistoryGreen;
    /**
     * The command 85 request still in flight, kept so that a repeated call can cancel it before
     * starting a new one.
     */
    private Subscription getFeedPlanSub;

    @Inject
    public FeederPlanPresenter(FeederPlanContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getCurrentFeedPlanFromDB(String deviceMac) {
        // Reads the cached plan on the io thread and delivers it on the main thread. Read errors
        // are dropped without telling the view.
        addSubscrebe(Single.create((Single.OnSubscribe<FeederHistoryBean>) singleSubscriber ->
                singleSubscriber.onSuccess(mFeederPlanHistoryGreen.getHistoryForMac(deviceMac)))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<FeederHistoryBean>() {
                    @Override
                    public void onSuccess(FeederHistoryBean feederHistoryBean) {
                        if (feederHistoryBean != null) mRootView.setCurrentFeedPlan(feederHistoryBean); // nothing cached before the first Cmd 85 reply
                    }

                    @Override
                    public void onError(Throwable e) {

                    }
                }));
    }

    @Override
    public void getCurrentFeedPlan(String uid) {
        mRootView.showCenterLoading("");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Cmd", 85);
            jsonObject.put("Topic", "app/" + uid);
            // The timestamp is in whole seconds; for example 1234567 ms becomes 1234.
            jsonObject.put("Timestamp", System.currentTimeMillis() / 1000);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Cancels an unfinished earlier request and drops its MQTT callback. This leaves at most
        // one command 85 request pending from this presenter, and the old reply no longer reaches
        // the view.
        if (getFeedPlanSub != null && !getFeedPlanSub.isUnsubscribed()) {
            getFeedPlanSub.unsubscribe();
            MqttManager.getInstance().removePublicCallback(uid, 85);
        }

        // Wraps the callback-based publish in a Single. The device reply string becomes the
        // success value, and a publish or reply failure becomes the error.
        getFeedPlanSub = Single.create((Single.OnSubscribe<String>) singleSubscriber -> {
            String s = AppApplication.AppComponentHolder.getAppComponent().gson().toJson(jsonObject);
            MqttManager.getInstance().publishToDevice(85, uid
                    , s, new IMqttCallback() {
                        @Override
                        public void onSuccess(String mMessage) {
                            singleSubscriber.onSuccess(mMessage);
                        }

                        @Override
                        public void onError(Throwable e) {
                            singleSubscriber.onError(e);
                        }
                    });
        }).subscribeOn(Schedulers.io())
                .map(s -> AppApplication.AppComponentHolder.getAppComponent().gson().fromJson(s, FeederHistoryBean.class))
                .observeOn(Schedulers.computation())
                .map(historyBean -> {
                    //时间排序
                    List<FeederPlanItemBean> plans = historyBean.getPlans();
                    // Exchange sort by minutes since midnight. For each i, the inner loop walks j
                    // from the end down to i+1 and swaps whenever arr[i] is later, so arr[i] ends
                    // up as the earliest remaining item. For example, 8:30 (510) and 7:45 (465)
                    // swap, which puts 7:45 first. A null or empty plan list is left as it is.
                    if (plans != null && !plans.isEmpty()) {
                        FeederPlanItemBean[] arr = plans.toArray(new FeederPlanItemBean[0]);
                        for (int i = 0; i < arr.length; i++) {
                            for (int j = arr.length - 1; j > i; j--) {
                                FeederPlanItemBean item = arr[i];
                                FeederPlanItemBean jItem = arr[j];
                                if (item.getHour() * 60 + item.getMinute()
                                        > jItem.getHour() * 60 + jItem.getMinute()) {
                                    arr[i] = jItem;
                                    arr[j] = item;
                                }
                            }
                        }
                        // The sorted array is put back as a new ArrayList rather than the
                        // fixed-size Arrays.asList view.
                        historyBean.setPlans(new ArrayList<>(Arrays.asList(arr)));
                    }
                    // The reply is stored under the mac the request went to, and it is saved
                    // before the view sees it. So the next getCurrentFeedPlanFromDB returns this
                    // sorted plan.
                    historyBean.setDeviceMac(uid);
                    mFeederPlanHistoryGreen.insertOrReplace(historyBean);
                    return historyBean;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<FeederHistoryBean>() {

                    @Override
                    public void onSuccess(FeederHistoryBean feederHistoryBean) {
                        // Both outcomes remove the MQTT callback for this device and command 85
                        // before touching the view.
                        MqttManager.getInstance().removePublicCallback(uid, 85);
                        mRootView.hideCenterLoading();
                        mRootView.setCurrentFeedPlan(feederHistoryBean);
                    }

                    @Override
                    public void onError(Throwable e) {
                        MqttManager.getInstance().removePublicCallback(uid, 85);
                        mRootView.hideCenterLoading();
                        // Only timeout and offline errors reach the view, and the boolean true
                        // marks the offline case. Any other error, such as a parse failure, only
                        // hides the loading indicator.
                        if (e instanceof OutTimeException) {
                            ToastUtils.showToast("请求失败");
                            mRootView.getCurrentFeederPlanError(false,"请求失败");
                        } else if (e instanceof OfflineException) {
                            ToastUtils.showToast(AppApplication.getContext()
                                    .getString(R.string.device_offline));
                            mRootView.getCurrentFeederPlanError(true,AppApplication.getContext()
                                    .getString(R.string.device_offline));
                        }



                    }
                });
        // Also handed to addSubscrebe, like every other request in this presenter.
        addSubscrebe(getFeedPlanSub);
    }


    @Override
    public void getFeedPlanHistory(@NonNull String deviceMac) {
        mRootView.showCenterLoading("");
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Cmd", 80);
            jsonObject.put("Topic", "app/" + deviceMac);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Uses the same publish-to-Single bridge as getCurrentFeedPlan. There is no field to
        // cancel an earlier command 80 request, so each call stays subscribed until its reply or
        // error arrives.
        addSubscrebe(Single.create((Single.OnSubscribe<String>) singleSubscriber -> {
            String s = AppApplication.AppComponentHolder.getAppComponent().gson().toJson(jsonObject);
            MqttManager.getInstance().publishToDevice(80, deviceMac
                    , s, new IMqttCallback() {
                        @Override
                        public void onSuccess(String mMessage) {
                            singleSubscriber.onSuccess(mMessage);
                        }

                        @Override
                        public void onError(Throwable e) {
                            singleSubscriber.onError(e);
                        }
                    });
        })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(s -> {
                    // Parses the reply, stamps it with the mac and saves the whole history on the
                    // io thread before building the scheme. The cache therefore holds the full
                    // list even if building the scheme then fails.
                    FeederAllHistoryBean bean = AppApplication.AppComponentHolder.getAppComponent().gson().fromJson(s, FeederAllHistoryBean.class);
                    bean.setDeviceMac(deviceMac);
                    mFeederHistoryGreen.saveSingleData(bean);
                    return bean;
                })
                .map(feederAllHistoryBean ->
                        getCalendarScheme(feederAllHistoryBean.getList()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Map<String, Calendar>>() {


                    @Override
                    public void onSuccess(Map<String, Calendar> stringCalendarMap) {
                        // The callback is removed on both outcomes. Errors here are not shown to
                        // the user; loading is simply hidden.
                        MqttManager.getInstance().removePublicCallback(deviceMac, 80);
                        mRootView.setCalendarScheme(stringCalendarMap);
                        mRootView.hideCenterLoading();

                    }

                    @Override
                    public void onError(Throwable e) {
                        MqttManager.getInstance().removePublicCallback(deviceMac, 80);
                        mRootView.hideCenterLoading();
                    }
                }));
    }

    @Override
    public void getCacheFeedPlanHistory(@NonNull String deviceMac) {
        // Reads the history that getFeedPlanHistory cached and builds the same calendar scheme
        // with no MQTT request.
        addSubscrebe(Single.create((Single.OnSubscribe<FeederAllHistoryBean>) singleSubscriber -> {
            singleSubscriber.onSuccess(mFeederHistoryGreen.getHistoryForMac(deviceMac));

        })
                .subscribeOn(Schedulers.io())
                .map(feederAllHistoryBean ->
                        getCalendarScheme(feederAllHistoryBean.getList()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<Map<String, Calendar>>() {


                    @Override
                    public void onSuccess(Map<String, Calendar> stringCalendarMap) {
                        mRootView.setCalendarScheme(stringCalendarMap);
                        mRootView.hideCenterLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.hideCenterLoading();

                    }
                }));
    }

    @Override
    public void getCacheFeedPlanHistoryForDate(String deviceMac, String yearMonthDay) {
        addSubscrebe(Single.create((Single.OnSubscribe<FeederHistoryBean>) singleSubscriber -> {
            // Linear search of the cached history for the first entry whose yearMonthDay equals
            // the argument. TextUtils.equals is null-safe and treats two nulls as equal.
            List<FeederHistoryBean> list = mFeederHistoryGreen.getHistoryForMac(deviceMac).getList();


            boolean isFind = false;
            if (list != null && !list.isEmpty()) {
                for (FeederHistoryBean historyBean : list) {

                    if (TextUtils.equals(historyBean.getYearMonthDay(), yearMonthDay)) {
                        singleSubscriber.onSuccess(historyBean);
                        isFind = true;
                        break;
                    }
                }
            }
            // A missing list or no match ends in an error, which the view receives as
            // setFeederHistory(null).
            if (!isFind) {
                singleSubscriber.onError(new Exception("没有历史记录"));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleSubscriber<FeederHistoryBean>() {


                    @Override
                    public void onSuccess(FeederHistoryBean historyBean) {
                        mRootView.hideCenterLoading();
                        mRootView.setFeederHistory(historyBean);

                    }

                    @Override
                    public void onError(Throwable e) {
                        mRootView.setFeederHistory(null);

                    }
                }));
    }

    /**
     * Counts history records per day and returns one marked Calendar per day. Entries with a null
     * or empty yearMonthDay are skipped. A null list makes the loop throw, which ends the calling
     * Single in onError.
     */
    private Map<String, Calendar> getCalendarScheme(List<FeederHistoryBean> list) {
        Map<String, Calendar> map = new HashMap<>();
        for (FeederHistoryBean historyBean : list) {
            if (historyBean.getYearMonthDay() == null || historyBean.getYearMonthDay().isEmpty()) {
                continue;
            }

            // Each later record on a day that is already present raises the count held in the
            // scheme text. For example, three records sharing one yearMonthDay give "3". If the
            // scheme text fails to parse, the count is left unchanged.
            if (map.get(historyBean.getYearMonthDay()) != null) {
                Calendar item = map.get(historyBean.getYearMonthDay());
                try {
                    int feedNum = Integer.parseInt(item.getScheme()) + 1;
                    item.setScheme(String.valueOf(feedNum));
                    map.put(historyBean.getYearMonthDay(), item);
                } catch (Exception e) {
                }

            } else {
                // The first record seen for a day sets the date fields. Its time in seconds is
                // multiplied by 1000 to get the milliseconds TimeUtils expects, and the count
                // starts at "1".
                Calendar schemeCalendar = getSchemeCalendar(TimeUtils.getYear(historyBean.getTime() * 1000L),
                        TimeUtils.getMonth(historyBean.getTime() * 1000L),
                        TimeUtils.getDay(historyBean.getTime() * 1000L), "1");
                map.put(historyBean.getYearMonthDay(), schemeCalendar);
            }
        }
        // Re-keys the result by each Calendar's own toString instead of the yearMonthDay text used
        // for grouping.
        Map<String, Calendar> schemeMap = new HashMap<>();
        for (Map.Entry<String, Calendar> entry : map.entrySet()) {
            schemeMap.put(entry.getValue().toString(),
                    entry.getValue());
        }

        return schemeMap;
    }

    /**
     * Builds a marked calendar day with a fixed scheme color, using the given text as its scheme,
     * which here is the feed count.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String scheme) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0xFF40DB25);
        calendar.setScheme(scheme);
        return calendar;
    }

}
