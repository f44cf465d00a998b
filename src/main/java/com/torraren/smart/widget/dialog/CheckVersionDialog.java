/*
 * Shows a non-cancellable update prompt with version text and two buttons, and can download the
 * new APK itself while showing its progress. The Builder supplies version data, labels and
 * listeners, and onCreate binds the views and button handlers. Pressing update switches to
 * progress mode through updateProgress(0), then either calls the update listener or downloadApk.
 * The okdownload callbacks from downloadApk feed updateProgress, and on success they call
 * IDownloadListener.onComplete and dismiss the dialog; any other end restores the buttons.
 * Pressing ignore dismisses the dialog or calls the ignore listener, and then cancels any task.
 */
package com.torraren.smart.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.liulishuo.okdownload.DownloadListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.torraren.smart.R;
import com.torraren.smart.data.beans.AppVersion;
import com.torraren.smart.tool.FilePathManager;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class CheckVersionDialog extends AlertDialog {

    private final String TAG = CheckVersionDialog.class.getSimpleName();

    private TextView mTitleTv;
    private TextView mVersionTv;
    private TextView mContentTv;
    private TextView mIgnoreTv;
    private TextView mUpdateTv;
    private ProgressBar mDownloadProgressBar;
    private TextView mDownloadProgressTv;

    private AppVersion mAppVersion;// 版本信息
    private ItemClickListener mItemConfirmClickListener;// item 点击监听
    private ItemClickListener mItemCancelClickListener;// item 点击监听
    /**
     * Created only by downloadApk; stays null when the update listener handles the click, so
     * ignore then has no task to cancel.
     */
    private DownloadTask mDownloadTask;
    private IDownloadListener mDownloadListener;
    private String mConfirmStr;
    private String mCancelStr;
    /**
     * Layout title captured in onCreate so updateProgress can restore it when leaving progress
     * mode.
     */
    private CharSequence mTitleStr;


    private CheckVersionDialog(final CheckVersionDialog.Builder builder) {
        super(builder.mContext, R.style.DialogTheme);
        mAppVersion = builder.appVersion;
        mItemConfirmClickListener = builder.mItemUpdateClickListener;
        mItemCancelClickListener = builder.mItemIgnoreClickListener;
        mDownloadListener = builder.mDownloadListener;
        mConfirmStr = builder.confirmStr;
        mCancelStr = builder.cancelStr;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_version);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Back press and outside touches cannot close it, so it ends only through ignore,
        // completion or a listener calling dismiss.
        setCancelable(false);// 不可取消对话框
        setCanceledOnTouchOutside(false);// 不可点击外部取消对话框
        setOnDismissListener(dialogInterface -> {
        });
        // 初始化控件
        mTitleTv = findViewById(R.id.tv_title);
        mVersionTv = findViewById(R.id.tv_version);
        mContentTv = findViewById(R.id.tv_content);
        mDownloadProgressBar = findViewById(R.id.progressBar_download);
        mDownloadProgressTv = findViewById(R.id.tv_progress);
        mIgnoreTv = findViewById(R.id.tv_ignore);
        mUpdateTv = findViewById(R.id.tv_update);
        mTitleStr = mTitleTv.getText();
        if (mConfirmStr != null) {
            mUpdateTv.setText(mConfirmStr);
        }
        if (mCancelStr != null) {
            mIgnoreTv.setText(mCancelStr);
        }
        // Without version data the version view keeps its layout text.
        if (mAppVersion != null) {
            mVersionTv.setText(getContext().getString(R.string.unit_version, mAppVersion.getVersion()));
        }
        // throttleFirst keeps only the first click in each one-second window, so a fast double tap
        // does not enqueue two downloads.
        RxView.clicks(mUpdateTv).throttleFirst(1, TimeUnit.SECONDS).subscribe(aVoid -> {
            // Both buttons are hidden before the listener or download starts; with a custom update
            // listener nothing in this class leaves progress mode unless updateProgress is called
            // with 100 or more.
            updateProgress(0);
            if (mItemConfirmClickListener == null) {
                downloadApk();
            } else {
                mItemConfirmClickListener.onItemClicked(this);
            }
        });
        // The ignore view is hidden in progress mode, so this normally runs while no download is
        // active; an existing task is cancelled after the listener or dismiss.
        mIgnoreTv.setOnClickListener(view -> {

            if (mItemCancelClickListener == null) {
                dismiss();
            } else {
                mItemCancelClickListener.onItemClicked(this);
            }
            if (mDownloadTask != null) {
                mDownloadTask.cancel();
            }
        });
    }


    /**
     * Below 100 shows the bar and percent text, hides buttons, version and content, and sets the
     * downloading title; 100 or more reverses this and restores the captured title. The views are
     * bound in onCreate, so calling this earlier fails on null views.
     */
    public void updateProgress(int progress) {
        if (progress < 100) {
            mDownloadProgressBar.setVisibility(View.VISIBLE);
            mDownloadProgressTv.setVisibility(View.VISIBLE);
            mUpdateTv.setVisibility(View.GONE);
            mIgnoreTv.setVisibility(View.GONE);
            mVersionTv.setVisibility(View.GONE);
            mContentTv.setVisibility(View.GONE);
        } else {
            mDownloadProgressBar.setVisibility(View.GONE);
            mDownloadProgressTv.setVisibility(View.GONE);
            mUpdateTv.setVisibility(View.VISIBLE);
            mIgnoreTv.setVisibility(View.VISIBLE);
            mVersionTv.setVisibility(View.VISIBLE);
            mContentTv.setVisibility(View.VISIBLE);
        }
        mTitleTv.setText(progress < 100 ? getContext().getString(R.string.downloading) : mTitleStr);
        mDownloadProgressBar.setProgress(progress);
        mDownloadProgressTv.setText(getContext().getString(R.string.unit_percent, String.valueOf(progress)));
    }


    private void downloadApk() {
        // Without version data the fixed fallback URL is used; the file is always saved as
        // TorraRen.apk in the app update directory.
        mDownloadTask = new DownloadTask.Builder(mAppVersion != null ? mAppVersion.getDownUrl() : "http://app.download.example/app/app.apk", FilePathManager.getAppUpdateDir())
                .setFilename("TorraRen.apk")
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(300)
                // do re-download even if the task has already been completed in the past.
                .setPassIfAlreadyCompleted(false)
                .build();
        mDownloadTask.enqueue(new DownloadListener() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {

            }

            @Override
            public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

            }

            @Override
            public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

            }

            @Override
            public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {

            }

            @Override
            public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {
                BreakpointInfo info = StatusUtil.getCurrentInfo(task);
                if (info != null) {
                    // Bytes received across all blocks over the total, e.g. 512 of 2048 gives
                    // 25.0; the int cast truncates, so 99.9 shows as 99 and stays in progress
                    // mode.
                    float progress = ((float) info.getTotalOffset() / info.getTotalLength()) * 100;
                    Log.e(TAG, "Progress" + Math.round(progress));
                    updateProgress((int) progress);
                }
            }

            @Override
            public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {
                BreakpointInfo info = StatusUtil.getCurrentInfo(task);
                StatusUtil.Status status = StatusUtil.getStatus(task);
                // Only a COMPLETED status notifies the download listener and closes the dialog.
                if (status.equals(StatusUtil.Status.COMPLETED)) {
                    if (mDownloadListener != null) {
                        mDownloadListener.onComplete();
                    }
                    Log.e(TAG, "下载完成");
                    dismiss();
                }
                if (info != null) {
                    // Computed only for the log; the bar is not updated here.
                    float progress = ((float) info.getTotalOffset() / info.getTotalLength()) * 100;
                    Log.e(TAG, "Progress" + progress);
                }
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                // Any end other than completion, including a cancel from the ignore button or an
                // error, leaves progress mode so the buttons show again for another try.
                if (cause != EndCause.COMPLETED) {
                    updateProgress(100);
                }
            }
        });
    }

    /**
     * Called once the download reaches COMPLETED, just before the dialog dismisses itself.
     */
    public interface IDownloadListener {

        void onComplete();

    }

    /**
     * Unset values stay null: labels then keep the layout text, and a null update listener makes
     * the dialog download the APK itself.
     */
    public static class Builder {

        protected Context mContext;

        AppVersion appVersion;// 版本信息
        String cancelStr;
        String confirmStr;

        ItemClickListener mItemIgnoreClickListener;
        ItemClickListener mItemUpdateClickListener;
        IDownloadListener mDownloadListener;


        public Builder(Context context) {
            mContext = context;
        }

        /**
         * 版本数据
         *
         * @param appVersion App Version
         * @return
         */
        public Builder setVersionData(AppVersion appVersion) {
            this.appVersion = appVersion;
            return this;
        }

        /**
         * 设置确定按钮的点击事件
         *
         * @param confirmStr               确定按钮的文字内容
         * @param mItemUpdateClickListener 确定按钮的点击事件
         * @return
         */
        public Builder setConfirmStr(String confirmStr, ItemClickListener mItemUpdateClickListener) {
            this.mItemUpdateClickListener = mItemUpdateClickListener;
            this.confirmStr = confirmStr;
            return this;
        }

        /**
         * 设置取消按钮的点击事件
         *
         * @param cancelStr              取消按钮的文字内容
         * @param mItemIgnoreClickListener 取消按钮的点击事件
         * @return
         */
        public Builder setCancel(String cancelStr, ItemClickListener mItemIgnoreClickListener) {
            this.mItemIgnoreClickListener = mItemIgnoreClickListener;
            this.cancelStr = cancelStr;
            return this;
        }

        /**
         * 下载完成
         *
         * @param downloadListener
         * @return
         */
        public Builder downloadListener(IDownloadListener downloadListener) {
            this.mDownloadListener = downloadListener;
            return this;
        }


        /**
         * 构建版本检查 dialog
         *
         * @return
         */
        public CheckVersionDialog build() {

            return new CheckVersionDialog(this);
        }
    }

    /**
     * Receives the dialog so the handler can call updateProgress or dismiss.
     */
    public interface ItemClickListener {

        void onItemClicked(CheckVersionDialog dialog);
    }
}
