/*
 * Every task goes through run(), whether start() re-queued it from the database or addTask()
 * handed it in. run() blocks on request() and decides from the outcome whether to delete the saved
 * copy. request() maps the task's method type to an observable: a generic GET or POST through the
 * common client, the home advert fetch that also caches, or a two-step device image upload; any
 * other type completes at once. stop() sets a flag and shuts the executor down, after which this
 * handler rejects new tasks, so BackgroundTaskManager builds a fresh one.
 */
package com.torraren.smart.service.backgroundtask;

import android.app.Application;
import android.util.Log;

import com.tencent.mmkv.MMKV;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.data.beans.BackgroundRequestTaskBean;
import com.torraren.smart.data.beans.QiNiuUploadBean;
import com.torraren.smart.data.source.local.BackgroundRequestTaskBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicCommentBeanGreenDaoImpl;
import com.torraren.smart.data.source.local.DynamicDetailBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.local.SendDynamicDataBeanV2GreenDaoImpl;
import com.torraren.smart.data.source.remote.ServiceManager;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.BaseChannelRepository;
import com.torraren.smart.data.source.repository.BaseDynamicRepository;
import com.torraren.smart.data.source.repository.PetDeviceRepository;
import com.torraren.smart.data.source.repository.UpLoadRepository;
import com.torraren.smart.data.source.repository.UserInfoRepository;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.net.exception.ResultException;

import java.io.File;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

import rx.Observable;

/**
 * The worker behind BackgroundTaskManager: each task is saved, then run on one worker thread (up to
 * MAX_TRY times while the network fails) and deleted once it is done or the server refused it.
 * Tasks still failing stay saved for the next start.
 */
public class BackgroundTaskHandler {
    private static final String TAG = "BackgroundTaskHandler";
    /**
     * Number of tries per task in one run; after the last failure the task stays saved until a
     * later start() queues it again.
     */
    private static final int MAX_TRY = 3;
    /**
     * Base pause between tries; run() multiplies it by the try number, so it waits 2000 ms after
     * the first failure, 4000 ms after the second and not at all after the third.
     */
    private static final long RETRY_DELAY_MS = 2000;

    @Inject
    Application mContext;
    /**
     * Supplies the common client, the common service and the device service that request() calls.
     */
    @Inject
    ServiceManager mServiceManager;
    @Inject
    BackgroundRequestTaskBeanGreenDaoImpl mBackgroundRequestTaskBeanGreenDao;
    @Inject
    AuthRepository mAuthRepository;
    @Inject
    UpLoadRepository mUpLoadRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;
    @Inject
    PetDeviceRepository mPetDeviceRepository;
    @Inject
    BaseDynamicRepository mSendDynamicRepository;
    @Inject
    BaseChannelRepository mBaseChannelRepository;
    @Inject
    DynamicCommentBeanGreenDaoImpl mDynamicCommentBeanGreenDao;
    @Inject
    DynamicDetailBeanV2GreenDaoImpl mDynamicDetailBeanV2GreenDao;
    @Inject
    SendDynamicDataBeanV2GreenDaoImpl mSendDynamicDataBeanV2Dao;

    /**
     * A single thread, so tasks run one at a time in the order they were queued and never overlap.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "background-task");
        thread.setDaemon(true);
        return thread;
    });
    /**
     * Volatile because stop() sets it on the caller's thread while run() reads it on the worker
     * before each try.
     */
    private volatile boolean mStopped;

    BackgroundTaskHandler() {
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
    }

    /**
     * Queues the tasks saved earlier.
     */
    void start() {
        // These rows are already in the database, so they are queued without being saved again.
        List<BackgroundRequestTaskBean> saved = mBackgroundRequestTaskBeanGreenDao.getMultiDataFromCache();
        if (saved != null) {
            for (BackgroundRequestTaskBean task : saved) {
                mExecutor.execute(() -> run(task));
            }
        }
    }

    void stop() {
        mStopped = true;
        // shutdownNow drops the queued tasks and interrupts the running one; a pause between tries
        // then ends run() through InterruptedException, and every dropped task keeps its saved
        // row.
        mExecutor.shutdownNow();
    }

    /**
     * Saves the task at once (so it survives a stop) and queues it.
     */
    void addTask(BackgroundRequestTaskBean task) {
        // insertOrReplace keeps one saved row when the same task is added twice, although it is
        // then queued twice.
        mBackgroundRequestTaskBeanGreenDao.insertOrReplace(task);
        mExecutor.execute(() -> run(task));
    }

    private void run(BackgroundRequestTaskBean task) {
        // The loop also ends when mStopped turns true, which leaves the task saved.
        for (int i = 1; i <= MAX_TRY && !mStopped; i++) {
            try {
                // Waits on the worker thread until the request finishes and rethrows its error
                // here; an observable that completes with no item throws NoSuchElementException,
                // which counts as a failed try.
                request(task).toBlocking().last();
                // Deleted only after success, so a process that dies mid-request leaves the task
                // to be sent again.
                mBackgroundRequestTaskBeanGreenDao.deleteSingleCache(task);
                return;
            } catch (ResultException e) {
                // The server answered and refused: sending it again would not help.
                Log.w(TAG, task.getPath() + " refused: " + e.getMessage());
                mBackgroundRequestTaskBeanGreenDao.deleteSingleCache(task);
                return;
            } catch (Exception e) {
                // Any other exception, such as a network error, counts as one failed try.
                Log.w(TAG, task.getMethodType() + " " + task.getPath() + " failed (" + i + "/" + MAX_TRY + ")", e);
                // No pause after the last try, because the loop ends anyway.
                if (i < MAX_TRY) {
                    try {
                        Thread.sleep(RETRY_DELAY_MS * i);
                    } catch (InterruptedException interrupted) {
                        // Interrupted by stop(): the task keeps its saved row.
                        return;
                    }
                }
            }
        }
    }

    private Observable<?> request(BackgroundRequestTaskBean task) {
        // Params are normalised once for every branch, including those that ignore them.
        Map<String, Object> params = params(task.getParams());
        switch (task.getMethodType()) {
            case GET:
                return mServiceManager.getCommonClient().handleBackGroundTaskGet(task.getPath(), params);
            case POST:
                return mServiceManager.getCommonClient().handleBackGroundTaskPost(task.getPath(), params);
            case GET_ADVERT_INFO:
                // Same cache as DevicePresenter.requestNetAdvert: the adverts as JSON under "device_advert".
                return mServiceManager.getCommonService().getHomeAdvert()
                        .doOnNext(response -> MMKV.defaultMMKV().encode("device_advert",
                                AppApplication.AppComponentHolder.getAppComponent().gson().toJson(response.getData())));
            case UPLOAD_DEVICE_IMAGE:
                // The path param names a local file; it is uploaded first, then its net url is
                // registered as the pet's compare image, with no current image.
                File file = new File(String.valueOf(params.get("path")));
                MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file));
                // A missing pet_id becomes the string "null", so parseLong throws and the try
                // counts as failed, just like a network error.
                long petId = Long.parseLong(String.valueOf(params.get("pet_id")));
                // device_type is optional and sent as null when absent; params() has already
                // turned a saved 2.0 into "2", so Integer.valueOf can read it.
                Integer deviceType = params.get("device_type") == null ? null : Integer.valueOf(String.valueOf(params.get("device_type")));
                return mServiceManager.getCommonClient().upLoadFile(part)
                        .map(BaseResponse::getData)
                        .map(QiNiuUploadBean::getNetUrl)
                        .flatMap(url -> mServiceManager.getDeviceService().uploadDeviceImg(petId, deviceType, url, null))
                        // as LeashWalkPresenter after its own upload: the device tab reloads its pictures
                        .doOnNext(done -> EventBus.getDefault().post(true, "event_update_device_img"));
            // Unknown method types also land here and count as done, so their saved row is
            // deleted.
            case CREATE_TTS_OFFLINE_RES:
            default:
                // The Narrator speaks with the system's speech engine; there is no offline data to make.
                return Observable.just(true);
        }
    }

    /**
     * Param values as request strings. Saved tasks may come back with whole numbers as 12.0; they
     * are sent as 12.
     */
    private static Map<String, Object> params(Map<String, Object> raw) {
        // A new map, so the task's own params stay unchanged.
        Map<String, Object> params = new HashMap<>();
        if (raw != null) {
            for (Map.Entry<String, Object> entry : raw.entrySet()) {
                Object value = entry.getValue();
                // Example: 12.0 gives BigDecimal 12.0, which strips to scale 0 and is sent as
                // "12"; 1.0E10 strips to scale -9 and is sent as "10000000000"; 1.5 keeps scale 1
                // and is sent as "1.5".
                if (value instanceof Double || value instanceof Float) {
                    BigDecimal decimal = new BigDecimal(value.toString());
                    value = decimal.stripTrailingZeros().scale() <= 0 ? decimal.toBigInteger() : value;
                }
                // Null values are left out, so the request omits that key.
                if (value != null) {
                    params.put(entry.getKey(), String.valueOf(value));
                }
            }
        }
        return params;
    }
}
