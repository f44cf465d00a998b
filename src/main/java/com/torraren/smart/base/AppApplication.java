/*
 * Sets up the application process and holds the login state that the rest of the app reads through
 * static accessors. onCreate installs crash reporting and a logging uncaught-exception handler,
 * then builds the dependency graph only in the main process before starting push, media,
 * Bluetooth, walk, key-value storage and speech services. The graph is built with an HTTP
 * interceptor from getHttpHandler that inspects every response. A 503 status opens the maintenance
 * screen. Error code 40060 shows a dialog that clears stored auth and restarts at login.
 */
package com.torraren.smart.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.example.jjhome.network.DeviceUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.jjhome.master.http.MasterRequest;
import com.orhanobut.logger.Logger;
import com.torraren.smart.R;
import com.torraren.smart.ble.FastBleManager;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.source.repository.AuthRepository;
import com.torraren.smart.data.source.repository.SystemRepository;
import com.torraren.smart.modules.develop.maintenance.TSSystemMantenanceActivity;
import com.torraren.smart.modules.device.leash.walk.WalkManager;
import com.torraren.smart.modules.guide.GuideActivity;
import com.torraren.smart.modules.login.LoginActivity;
import com.torraren.smart.modules.shortvideo.helper.ZhiyiVideoView;
import com.torraren.smart.narrator.Narrator;
import com.torraren.smart.net.BaseResponse;
import com.torraren.smart.push.UmengPushManager;
import com.torraren.smart.service.backgroundtask.BackgroundTaskManager;
import com.torraren.smart.tool.OperationLogger;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.mmkv.MMKV;
import com.zhiyicx.baseproject.base.TSActivity;
import com.zhiyicx.baseproject.base.TSApplication;
import com.zhiyicx.common.net.listener.RequestInterceptListener;
import com.zhiyicx.common.utils.ActivityHandler;
import com.zhiyicx.common.utils.appprocess.AndroidProcess;
import com.zycx.shortvideo.media.IJKMediaplayer;
import com.zycx.shortvideo.recodrender.ParamsManager;

import java.util.List;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 *
 * @describe application
 */
public class AppApplication extends TSApplication {

    @Inject
    AuthRepository mAuthRepository;
    @Inject
    SystemRepository mSystemRepository;


    /**
     * Shared process-wide and null until setCurrentLoginAuth runs; getTOKEN and
     * getMyUserIdWithdefault both treat null as logged out.
     */
    private static AuthBean mCurrentLoginAuth;
    /**
     * Null until setCurrentPetList is called, and getPetList returns it as is.
     */
    private static List<PetInfoBean> mPetList;
    /**
     * network request header type
     */
    public static final String NET_REQUEST_HEADER_TYPE = "Bearer";

    /**
     * Suppresses the lint warning for a static field that holds an object built from the
     * application context; it is assigned only in initAppProject.
     */
    @SuppressLint("StaticFieldLeak")
    public static MasterRequest masterRequest;

    @Override
    public void onCreate() {
        super.onCreate();
        //bugly 异常监听
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true);
        CrashReport.setIsDevelopmentDevice(this, false);

        OperationLogger.init();
        OperationLogger.write("程序已启动");

        //系统崩溃写入日志
        final Thread.UncaughtExceptionHandler previousHandler = Thread.getDefaultUncaughtExceptionHandler();
        // The previous default handler is captured before this one replaces it, so the crash still
        // reaches it after logging.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            // This handler wraps the previous default one and forwards to it after logging.
            // Flushing comes before forwarding so that the lines written above reach the file.
            Logger.e(throwable, "Thread Name: " + thread.getName());
            Logger.e(throwable, "Throwable Class: " + throwable.getClass().getName());
            //主动捕获，写入日志文件
            OperationLogger.write(throwable.getMessage());
            OperationLogger.write("程序遇到致命的异常，当前处于调试模式下，将不会自动重启");
            OperationLogger.flush();
            if (previousHandler != null) {
                previousHandler.uncaughtException(thread, throwable);
            }
        });

        // if is main process
        String packageName = getPackageName();
        String processName = AndroidProcess.getProcessName(this, android.os.Process.myPid());
        // The component, injected repositories, background tasks and masterRequest are set up only
        // when the process name equals the package name; in any other process, or if the name
        // lookup returns null, they stay unset.
        if (processName != null && processName.equals(packageName)) {
            initAppProject();
        }

        //推送
        UmengPushManager.init(this);

        //短视频相关
        ParamsManager.context = this;
        ZhiyiVideoView.setMediaInterface(new IJKMediaplayer());
        FastBleManager.getInstance().init(this);
        WalkManager.getInstance().init(this);
        MMKV.initialize(this);

        //语音合成
        Narrator.init(getApplicationContext());
    }

    private void initAppProject() {


        // The component is built before the background task manager and the master request are
        // created.
        initComponent();

        BackgroundTaskManager.getInstance(getContext()).startBackgroundTask();
        DeviceUtils.init(this);
        masterRequest= new MasterRequest(this);
    }


    @Override
    public RequestInterceptListener getHttpHandler() {
        // A fresh listener is built on each call; initComponent passes it to HttpServiceModule, so
        // it sees every response made through that module.
        return new RequestInterceptListener() {
            @Override
            public Response onHttpResponse(String result, Interceptor.Chain chain, Response response) {
                //你想要拦截处理的http结果
                BaseResponse baseRespose = null;
                try {
                    // A body that is not valid JSON leaves baseRespose null, so only the 503 check
                    // below can act on that response.
                    baseRespose = new Gson().fromJson(result, BaseResponse.class);
                } catch (JsonSyntaxException e) {
                }

                // This check runs whatever the body parsed to, so a 503 whose body carries code
                // 40060 triggers both the maintenance screen and the auth dialog.
                if (response.code() == 503) {
                    goSystemMaintenance();
                }

                if (baseRespose != null) {
                    String msg = null;
                    // Only error code 40060 sets msg; with any other code msg stays null and no
                    // dialog is shown.
                    if (baseRespose.getErrNo() == 40060) { //token无权限
                        msg = getString(R.string.auth_fail_relogin);
                    }

                    if (!TextUtils.isEmpty(msg)) {
                        handleAuthFail(msg);
                    }
                }
                // The response is always passed on unchanged; the checks above only cause side
                // effects.
                return response;
            }

            @Override
            public Request onHttpRequestBefore(Interceptor.Chain chain, Request request) {
                //修改请求体
                return chain.request().newBuilder().build();
            }
        };
    }

    private void handleAuthFail(@NonNull String msg) {
        // The dialog appears only when a current activity exists, is a TSActivity, and is neither
        // the login nor the guide screen; a null current activity fails every instanceof test, so
        // nothing happens.
        boolean showDialog = !(ActivityHandler.getInstance().currentActivity() instanceof LoginActivity) &&
                !(ActivityHandler.getInstance().currentActivity() instanceof GuideActivity) &&
                ActivityHandler.getInstance().currentActivity() instanceof TSActivity;
        if (showDialog) {
            ((TSActivity) ActivityHandler.getInstance().currentActivity()).showWarnningDialog(msg, (dialog, which) -> {
                // delete auth info and close current activity
                mAuthRepository.clearAuthBean();
                mAuthRepository.clearThridAuth();
                // NEW_TASK together with CLEAR_TASK empties the existing task, so the user cannot
                // navigate back into screens from the rejected session.
                Intent intent = new Intent(getContext(), LoginActivity.class)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                ActivityHandler.getInstance().currentActivity().startActivity(intent);
                dialog.dismiss();
            });
        }
    }

    public void initComponent() {
        // The HTTP module receives the interceptor from getHttpHandler, which ties the response
        // checks to every request made through it.
        AppComponent appComponent = DaggerAppComponent.builder()
                .appModule(getAppModule())
                .httpServiceModule(new HttpServiceModule(getHttpHandler()))
                .imageModule(getImageModule())
                .serviceModule(getServiceModule())
                .build();
        // The holder is filled before inject(this) runs; until initComponent has run,
        // getAppComponent returns null.
        AppComponentHolder.setAppComponent(appComponent);
        // Fills mAuthRepository and mSystemRepository, which handleAuthFail depends on.
        appComponent.inject(this);
    }


    @NonNull
    protected ServiceModule getServiceModule() {
        return new ServiceModule();
    }



    /**
     * Static holder for the component built in initComponent; other code reads it from here.
     */
    public static class AppComponentHolder{
        private static AppComponent sAppComponent;

        public static void setAppComponent(AppComponent appComponent){
            sAppComponent = appComponent;
        }

        public static AppComponent getAppComponent(){
            return sAppComponent;
        }
    }

    public static long getMyUserIdWithdefault() {
        AuthBean authBean = getmCurrentLoginAuth();
        // Returns -1 when nobody is logged in.
        return authBean == null ? -1 : authBean.getUser_id();
    }

    public static AuthBean getmCurrentLoginAuth() {
        return mCurrentLoginAuth;
    }

    public static void setCurrentLoginAuth(AuthBean authBean) {
        mCurrentLoginAuth = authBean;
    }

    public static void setCurrentPetList(@NonNull List<PetInfoBean> list) {
        mPetList = list;
    }

    public static List<PetInfoBean> getPetList() {
        return mPetList;
    }

    public static String getTOKEN() {
        AuthBean authBean = mCurrentLoginAuth;
        // With a token of "abc" this gives "Bearer abc"; with no auth it gives "Bearer " followed
        // by nothing.
        return NET_REQUEST_HEADER_TYPE + " " + (authBean == null ? "" : authBean.getToken());
    }

    public static MasterRequest getMasterRequest(){
        return masterRequest;
    }

    private void goSystemMaintenance() {
        Intent to = new Intent(getContext(), TSSystemMantenanceActivity.class);
        // Starts the screen from the application context: there may be no current activity at the time of the response.
        getContext().startActivity(to.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }


    @Override
    public void onTerminate() {
        super.onTerminate();
        // Releases the singletons set up in onCreate, and the exit line is flushed so it reaches
        // the log file.
        FastBleManager.getInstance().onDestroy();
        WalkManager.getInstance().destroy();
        //释放语音合成
        Narrator.release();

        OperationLogger.write("程序已退出");
        OperationLogger.flush();
    }
}
