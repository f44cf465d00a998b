/*
 * Shows a live camera stream from a pet feeder and lets the user take snapshots, save clips, talk
 * through the device, change resolution and trigger feeding over MQTT. initView reads the device
 * from the arguments, and initData asks the master server for the device's P2P server and connects
 * through DeviceUtils. Connection progress comes back as EventBus events in onEventMainThread,
 * which starts playback and sets mIsLive. onClick refuses every action until that flag is true.
 * Snapshot and recording results also arrive as events, and onDestroyView stops playback,
 * unregisters from EventBus and removes the device from the SDK.
 */
package com.torraren.smart.modules.device.feeder.video;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.PopupWindowCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.example.jjhome.network.DeviceUtils;
import com.example.jjhome.network.TestEvent;
import com.example.jjhome.network.entity.ISettingListener;
import com.example.jjhome.network.entity.MyVideoDPI;
import com.google.gson.Gson;
import com.jjhome.master.http.OnConnListener;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.JJHomeServiceIp;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.SendDynamicDataBean;
import com.torraren.smart.data.beans.mqtt.AddFeederBean;
import com.torraren.smart.data.beans.mqtt.MqttRequestBean;
import com.torraren.smart.modules.dynamic.send.SendDynamicActivity;
import com.torraren.smart.mqtt.MqttManager;
import com.torraren.smart.tool.ImageLoader;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.torraren.smart.widget.dialog.DynamicMoreOptDialog;
import com.torraren.smart.widget.dialog.ExtraMealDialog;
import com.torraren.smart.widget.popwindow.VideoModePopupWindow;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.impl.photoselector.ImageBean;
import com.zhiyicx.baseproject.share.Share;
import com.zhiyicx.common.utils.ToastUtils;
import com.zhiyicx.common.utils.UIUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class FeederVideoFragment extends TSFragment<FeederVideoContract.Presenter> implements FeederVideoContract.View {
    @BindView(R.id.layout_video)
    LinearLayout mVideoLayout;
    @BindView(R.id.iv_loading)
    ImageView    mLoadingImg;
    @BindView(R.id.tv_tip)
    TextView     mTipText;
    @BindView(R.id.text_video_mode)
    TextView     mVideoModeText;
    @BindView(R.id.tv_take_show)
    TextView     mShowTakeText;
    @BindView(R.id.tv_record)
    TextView     mRecodeText;

    @BindView(R.id.layout_record)
    View mRecodeLayout;


    @BindView(R.id.layout_short)
    View mShortLayout;
    @BindView(R.id.iv_short_share)
    ImageView mShortImg;

    /**
     * Set to true only by connection events in onEventMainThread. It gates every button in
     * onClick, so no device or MQTT command is sent before the stream is up.
     */
    private boolean           mIsLive;
    /**
     * Tracks whether an MP4 save is running. It flips after each record tap, and onDestroyView
     * checks it so a running save is stopped before the device is deleted.
     */
    private boolean           mIsRecording;
    /**
     * Device taken from the arguments in initView. Every later call uses its MAC as the device id,
     * so initData, onResume, onStop and onDestroyView all rely on it having been set.
     */
    private PetDeviceBean     mPetDeviceBean;
    private AnimationDrawable mLoadingAnim;

    /**
     * Local path of the latest snapshot, filled by the snapshot-success event and read when the
     * picture is posted to the community. It stays unset until a snapshot arrives.
     */
    private String mShortPath;
    /**
     * P2P server for the connect call, stored as host and port joined by a hyphen, so port 8000
     * gives "<host>-8000".
     */
    private String mServiceIp;

    public FeederVideoFragment() {
        mIsLive = false;
        mIsRecording = false;
    }

    /**
     * The bundle must carry the device under IntentExtra.PET_DEVICE_DATA, or initView closes the
     * host activity.
     */
    public static FeederVideoFragment newInstance(Bundle args) {
        FeederVideoFragment fragment = new FeederVideoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Microphone access is requested up front because push-to-talk in onSpeakTouch sends audio
        // from the phone.
        mRxPermissions.request(Manifest.permission.RECORD_AUDIO)
                .subscribe(aBoolean -> {
                });
        // The loading image's drawable must be an AnimationDrawable. It keeps spinning until the
        // playing event stops it, and it is restarted whenever the device reports offline.
        mLoadingAnim = (AnimationDrawable) mLoadingImg.getDrawable();
        mLoadingAnim.start();
        // Without arguments this returns with no device set. With arguments but no device, the
        // activity is closed instead.
        if (null == getArguments()) {
            return;
        }
        mPetDeviceBean = getArguments().getParcelable(IntentExtra.PET_DEVICE_DATA);
        if (null == mPetDeviceBean) {
            getActivity().finish();
            return;
        }
        // Subscribes to the feeder's MQTT traffic by MAC before any feeding command can be
        // published from onClick.
        MqttManager.getInstance().subscribeDevice(mPetDeviceBean.getMac());
        // Sticky registration delivers the last posted device event at once, so a connection state
        // posted before this fragment existed still reaches onEventMainThread.
        EventBus.getDefault().registerSticky(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The P2P connect below needs both a password and a MAC. If the password is null or empty,
        // or the MAC is empty, the activity closes instead of connecting.
        if (null == mPetDeviceBean.getPassword() || mPetDeviceBean.getPassword().isEmpty() ||
                mPetDeviceBean.getMac().isEmpty()) {
            ToastUtils.showToast("密码为空，请重新绑定");
            getActivity().finish();
            return;
        }
        // Looks up which P2P server serves this MAC. The connect call happens only in the success
        // callback, so a failed lookup leaves the loader spinning with no connection attempt.
        AppApplication.getMasterRequest().msGetP2PServerIP(mPetDeviceBean.getMac(), new OnConnListener() {
            @Override
            public void onSuccess(String s) {
                Gson gson = AppApplication.AppComponentHolder.getAppComponent().gson();
                JJHomeServiceIp jjHomeServiceIp = gson.fromJson(s, JJHomeServiceIp.class);
                Log.e("Feeder", "GetIP" + s);
                Log.e("Feeder", "GetIP" + jjHomeServiceIp.toString());
                // Only the first entry of the returned list is used. An empty list shows a failure
                // tip in place of the loader text.
                if (!jjHomeServiceIp.getDeviceList().isEmpty()) {
                    JJHomeServiceIp.ServiceIp serviceIP = jjHomeServiceIp.getDeviceList().get(0);
                    mServiceIp = serviceIP.getServiceIp() + "-" + serviceIP.getServicePort();
                    // Connects with a fixed user name, the stored password and the "host-port"
                    // string. The result is not returned here; it arrives later as updateState
                    // events.
                    DeviceUtils.connectDevice(mPetDeviceBean.getMac(), "torraren", mPetDeviceBean.getPassword()
                            , "0", false
                            , null, mServiceIp);
                } else {
                    mTipText.setText(getString(R.string.feeder_video_get_service_fail));
                }
            }

            @Override
            public void onFailure(int statusCode, String error) {
                Log.e("Feeder", statusCode + "GetIP失败" + error);
                // Only this one status code produces a toast. Every other failure is only logged.
                if (statusCode == -111) {
                    showShortToast(getString(R.string.feeder_video_get_please_connect));
                }
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onFinish() {

            }

        });
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.activity_feeder_video;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Device audio is switched on each time the fragment resumes and off again in onStop.
        DeviceUtils.startAudio();

        // Queries the current resolution on each resume. Neither callback changes the UI.
        DeviceUtils.searchVideoDpi(mPetDeviceBean.getMac(), new ISettingListener() {
            @Override
            public void onSuccess(int nState, Object data) {
                MyVideoDPI myVideoDPI = (MyVideoDPI) data;

            }

            @Override
            public void onFailure(String nState) {

            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the talk-back stream here also ends push-to-talk if the fragment is stopped
        // while the talk button is still held.
        DeviceUtils.stopAudio();
        DeviceUtils.stopRecord(mPetDeviceBean.getMac());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Teardown order: a running MP4 save is stopped first, then playback, then EventBus
        // delivery to this fragment ends. The device is removed from the SDK last.
        if (mIsRecording) {
            DeviceUtils.stopSaveMp4Video(mPetDeviceBean.getMac());
        }
        DeviceUtils.stopPlay(mPetDeviceBean.getMac());
        // Pairs with registerSticky in initView.
        EventBus.getDefault().unregister(this);
        DeviceUtils.deleteSingleDevice(mPetDeviceBean.getMac());
    }

    @OnClick(R.id.iv_right)
    void onRightClick() {
        getActivity().finish();
    }

    @OnClick(R.id.text_video_mode)
    public void onVideoModeClick() {
        VideoModePopupWindow popupWindow = new VideoModePopupWindow(getActivity());
        // Centres the popup under the mode label. A 300px popup under a 100px label gives gap 200
        // and offset -100. A narrower popup gets a positive offset and is shifted right.
        int gap = (popupWindow.getContentView().getMeasuredWidth() - mVideoModeText.getWidth());
        int offOffset = -gap / 2;
        PopupWindowCompat.showAsDropDown(popupWindow, mVideoModeText, offOffset, 0, Gravity.START);
        popupWindow.setOnClickListener(item -> {
            // The chosen index is sent to the device as a short. The label below changes straight
            // away, without waiting for this callback.
            DeviceUtils.setVideoDPI(mPetDeviceBean.getMac(), (short) item, new ISettingListener() {
                @Override
                public void onSuccess(int nState, Object data) {
                }

                @Override
                public void onFailure(String nState) {

                }
            });
            // Index 0 maps to standard, 1 to high and 2 to low definition. Any other index leaves
            // the label as it was.
            switch (item) {
                case 0:
                    mVideoModeText.setText(getString(R.string.video_resolution_sd));
                    break;
                case 1:
                    mVideoModeText.setText(getString(R.string.video_resolution_hd));
                    break;
                case 2:
                    mVideoModeText.setText(getString(R.string.video_resolution_ld));
                    break;
            }
        });
    }

    @OnClick({R.id.tv_camera, R.id.tv_feeding,R.id.iv_short_share, R.id.tv_record,R.id.tv_add_feed,R.id.iv_short_close})
    void onClick(View v) {
        // Taps before the first successful connection only show a "connecting" toast and send
        // nothing.
        if (!mIsLive) {
            showShortToast("设备连接中...");
            return;
        }
        switch (v.getId()) {
            case R.id.tv_camera:
                // Saves the current frame into the snapshot folder under a name built from the
                // current time. The saved path comes back as a short.success event, which shows
                // the thumbnail.
                DeviceUtils.saveImg("torraren/short","short"+ TimeUtils.getNowString());
                break;
            case R.id.tv_record:
                // Visibility and icon are chosen from the old flag before it flips. Starting from
                // false, a save begins, the record indicator shows and the icon becomes "stop".
                // The next tap stops the save and reverses both.
                if (mIsRecording) {
                    DeviceUtils.stopSaveMp4Video(mPetDeviceBean.getMac());
                } else {
                    DeviceUtils.startSaveMp4Video(mPetDeviceBean.getMac(), "torraren/record"
                            , "video" + TimeUtils.getNowString(), 15);
                }
                mRecodeLayout.setVisibility(mIsRecording ? View.GONE : View.VISIBLE);
                mRecodeText.setCompoundDrawables(null, UIUtils.getCompoundDrawables(getContext()
                        , mIsRecording ? R.mipmap.ic_video_record : R.mipmap.ic_video_stop_record)
                        , null, null);
                mIsRecording = !mIsRecording;
                break;
            case R.id.tv_feeding:
                // Builds a request with fixed code 84 and topic "app/<mac>" and serialises it with
                // the app's Gson. The manager receives both that topic and "dev/<mac>" along with
                // the JSON.
                MqttRequestBean mqttRequestBean = new MqttRequestBean(84
                        ,"app/"+mPetDeviceBean.getMac());
                String mqttIMsg = AppApplication.AppComponentHolder.getAppComponent().gson()
                        .toJson(mqttRequestBean);
                MqttManager.getInstance().publish(mqttRequestBean.getTopic()
                        ,"dev/"+mPetDeviceBean.getMac(), mqttIMsg);
                break;
            case R.id.tv_add_feed:
                new ExtraMealDialog.Builder(getActivity())
                        .setConfirmListener((weight, num) -> {
                            // The dialog supplies weight and count. They travel with fixed code 83
                            // and the same "app/<mac>" topic to the presenter, which sends them
                            // for this MAC.
                            AddFeederBean bean = new AddFeederBean(83
                                    , "app/"+mPetDeviceBean.getMac(), weight, num);
                            mPresenter.extraMeal(mPetDeviceBean.getMac(), bean); // toasts the feeder's answer
                        })
                        .build().show();
               break;
            case R.id.iv_short_close:
                mShortLayout.setVisibility(View.GONE);
                break;
            case R.id.iv_short_share:
                // The thumbnail view is turned into a bitmap for the presenter before the share
                // dialog opens. The dialog's platform buttons then call shareForType on the same
                // presenter.
                if (null != mPresenter) {
                    mPresenter.shareShort(ConvertUtils.view2Bitmap(mShortImg));
                }
                initDynamicMoreOptDialog();
                break;
        }
    }

    @OnTouch(R.id.tv_take)
    public boolean onSpeakTouch(MotionEvent event) {
        // Push-to-talk. Pressing starts sending microphone audio and stops device playback, and
        // lifting reverses both. Returning true keeps the rest of the gesture coming here; any
        // other action returns false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mShowTakeText.setVisibility(View.VISIBLE);
                DeviceUtils.startRecord(mPetDeviceBean.getMac());
                DeviceUtils.stopAudio();
                return true;
            case MotionEvent.ACTION_UP:
                mShowTakeText.setVisibility(View.GONE);
                DeviceUtils.stopRecord(mPetDeviceBean.getMac());
                DeviceUtils.startAudio();
                return true;
            default:
                return false;
        }
    }

    /**
     * 在这里处理设备的相关事件
     * 例如录像，拍照等
     * @param event
     */
    public void onEventMainThread(TestEvent event) {
        // A null event is reported with a toast and not processed further.
        if (null == event) {
            showShortToast(getString(R.string.error_data_is_null));
            return;
        }
        /* 连接状态 */
        Bundle dataBundle = event.get_bundle();
        Log.e("Feeder", "视频" + event.get_string() + "\t" + dataBundle);
        // updateState events are matched against this device's MAC, so states for other devices
        // are ignored. Missing state keys default to 0, which counts as offline.
        if (TextUtils.equals("com.auvilink.updateState", event.get_string())) {
            String clientStrId = dataBundle.getString("clientStrId");
            if (TextUtils.equals(mPetDeviceBean.getMac(),clientStrId)){
                int clientState = dataBundle.getInt("clientState", 0);//设备是否在线1或者0
                int clientLoginState = dataBundle.getInt("clientLoginState", 0);//登录状态,1为成功,2为密码错误
                // Online and logged in starts playback into mVideoLayout. Offline shows the loader
                // again. Online with login state 2 shows a non-cancellable wrong-password dialog
                // that closes the activity, and the device is removed at once. Any other login
                // state while online changes nothing.
                if (clientState == 1 && clientLoginState == 1) {
                    mIsLive = true;
                    DeviceUtils.startPlay(mPetDeviceBean.getMac(), mVideoLayout, false, AppApplication.getContext());
                } else if (clientState != 1) {
                    mLoadingAnim.start();
                    mLoadingImg.setVisibility(View.VISIBLE);
                } else if (clientLoginState == 2) {
                    new ConfirmDialog.Builder(getActivity())
                            .setTitleStr(getString(R.string.error_password_error))
                            .setContentStr(getString(R.string.feeder_video_please_rebind_device))
                            .setConfirmStr(getString(R.string.confirm), dialog -> {
                                getActivity().finish();
                            })
                            .setCanceledOnTouchOutside(false)
                            .build().show();
                    DeviceUtils.deleteSingleDevice(mPetDeviceBean.getMac());
                }
            }

        }
        if (TextUtils.equals("com.auvilink.playing", event.get_string())) {
            /*恢复流*/
            DeviceUtils.sendRestoreStream(mPetDeviceBean.getMac(), 0, 0, 0);
            mIsLive = true;
            mTipText.setText(""); // 在这里就可以回去开始播放后的状态
            mLoadingAnim.stop();
            mLoadingImg.setVisibility(View.GONE);
        }
        if (TextUtils.equals("com.auvilink.flow.rate", event.get_string())) {
            int mRate = dataBundle.getInt("flowRate");
        }

        //几个常用的实时录像
        if (TextUtils.equals("com.auvilink.short.success", event.get_string())) {
            // Keeps the path for the community post and shows the picture with corner radius 5 in
            // the thumbnail panel. The panel stays until its close button is tapped.
            mShortPath = dataBundle.getString("image_path", "");
            ImageLoader.displayRoundedCorners(mShortImg, 5, mShortPath);
            mShortLayout.setVisibility(View.VISIBLE);
        }
        if (TextUtils.equals("com.auvilink.recording.success", event.get_string())) {
            // The saved clip's path is shown in a toast; it is empty when the event carries none.
            String path = dataBundle.getString("RECODE_MP4_PATH", "");
            showShortToast(getString(R.string.feeder_video_save_video_success) + ":" + path);
        }
    }

    /**
     * Share sheet for the current snapshot. Each of the five platform buttons maps to a Share
     * constant, and the first item opens the post editor.
     */
    private void initDynamicMoreOptDialog() {
        new DynamicMoreOptDialog.Builder(getActivity())
                .showShare(true, viewId -> {
                    switch (viewId) {
                        case R.id.iv_moments:
                            mPresenter.shareForType(Share.WEIXIN_CIRCLE);
                            break;
                        case R.id.iv_wechat:
                            mPresenter.shareForType(Share.WEIXIN);
                            break;
                        case R.id.iv_sina:
                            mPresenter.shareForType(Share.SINA);
                            break;
                        case R.id.iv_qq:
                            mPresenter.shareForType(Share.QQ);
                            break;
                        case R.id.iv_qzone:
                            mPresenter.shareForType(Share.QZONE);
                            break;
                    }
                })
                .setItemStr1(getString(R.string.feeder_video_share_to_community), () -> {
                    // Nothing happens when the stored path is empty. Otherwise a one-image picture
                    // post of type 0 is prefilled and the editor is opened.
                    if (mShortPath.isEmpty()) {
                        return;
                    }
                    SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
                    sendDynamicDataBean.setDynamicBelong(0);
                    List<ImageBean> images = new ArrayList<>();
                    ImageBean imageBean = new ImageBean();
                    imageBean.setImgUrl(mShortPath);
                    images.add(imageBean);
                    sendDynamicDataBean.setDynamicPrePhotos(images);
                    //0发布图文动态
                    sendDynamicDataBean.setDynamicType(0);
                    SendDynamicActivity.startToSendDynamicActivity(getContext(),sendDynamicDataBean);
                    FeederVideoFragment.this.hideCenterLoading();

                })
                .build().show();
    }
}
