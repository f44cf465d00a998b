/*
 * Provides the shared screen for one walk record of a pet on a leash device. Fragment arguments
 * supply the pet, the device and the walk; initData turns them into header, time, duration and
 * distance views and asks the presenter to load the territory list and the walk details. Once a
 * map snapshot has been saved, the saved image opens the post screen. The share dialog sends the
 * chosen target to shareForType, which each subclass implements.
 */
package com.torraren.smart.modules.device.leash.history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.LeashWalkHistoryBean;
import com.torraren.smart.data.beans.PetDeviceBean;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.data.beans.SendDynamicDataBean;
import com.torraren.smart.modules.dynamic.send.SendDynamicActivity;
import com.torraren.smart.utils.UnitUtils;
import com.torraren.smart.widget.dialog.DynamicMoreOptDialog;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.impl.photoselector.ImageBean;
import com.zhiyicx.baseproject.share.Share;
import com.zhiyicx.common.utils.TimeUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseWalkHistoryFragment extends TSFragment<LeashWalkHistoryContract.Presenter>
        implements LeashWalkHistoryContract.View {

    /**
     * Argument keys that callers use when they build this fragment's bundle. initData reads the
     * values back under the same keys.
     */
    public static final String LEASH_DEVICE = "leash_device";
    public static final String LEASH_WALK_HISTORY = "leash_walk_history";
    public static final String UPLOAD_WALK_HISTORY_IMG = "upload_walk_history_img";


    @BindView(R.id.iv_header)
    ImageView mHeaderImg;
    @BindView(R.id.iv_map_screenshot)
    ImageView mScreenshotImg;
    @BindView(R.id.layout_history)
    View mHistoryLayout;
    @BindView(R.id.tv_duration)
    TextView mDurationTv;
    @BindView(R.id.tv_walk_time)
    TextView mWalkTimeTv;
    @BindView(R.id.tv_distance)
    TextView mDistanceTv;

    @BindView(R.id.tv_marker)
    TextView mMarkerTv;

    @BindView(R.id.layout_share)
    View mShareLayout;
    @BindView(R.id.tv_share)
    TextView mShareTv;

    protected PetInfoBean mPetInfoBean;
    protected LeashWalkHistoryBean mLeashWalkHistoryBean;
    protected PetDeviceBean mLeashDevice;

    /**
     * Shared with subclasses along with the flags below. mIsUploadImg comes from the arguments and
     * defaults to false when the key is missing.
     */
    protected float LOCATION_ZOOM = 18f;

    protected boolean mIsShowMark = true;
    protected boolean mIsUploadImg = false;


    @Override
    protected int setRightImg() {
        return R.drawable.ic_show_marker;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_leash_walk_history;
    }

    @Override
    protected int getToolBarLayoutId() {
        return R.layout.toolbar_walk_the_pet;
    }

    /**
     * With no arguments at all, the left toolbar action runs and nothing else is set up. A bundle
     * without a pet closes the host activity instead.
     */
    @Override
    protected void initData() {
        if (getArguments() == null) {
            setLeftClick();
            return;
        }
        mPetInfoBean = getArguments().getParcelable(IntentExtra.PET_INFO_DATA);
        mLeashDevice = getArguments().getParcelable(LEASH_DEVICE);
        mLeashWalkHistoryBean = getArguments().getParcelable(LEASH_WALK_HISTORY);
        mIsUploadImg = getArguments().getBoolean(UPLOAD_WALK_HISTORY_IMG, false);


        if (mPetInfoBean != null) {
            setCenterText(mPetInfoBean.getName());

            Glide.with(mHeaderImg.getContext())
                    .load(mPetInfoBean.getAvatar())
                    .into(mHeaderImg);

            // The null checks on mPresenter let the header and text fields still be filled when no
            // presenter is attached.
            if (mPresenter != null) {
                mPresenter.getTerritoryList(mPetInfoBean.getId());
            }

            if (mLeashWalkHistoryBean != null) {
                if (mPresenter != null) {
                    mPresenter.getWalkHistory(mLeashWalkHistoryBean.getId());
                }
                // Start and end times are scaled by 1000, which treats them as seconds and
                // converts them to milliseconds. For example, a walk from 1000 to 4661 gives a
                // duration of 3661 × 1000 = 3,661,000 ms.
                try {
                    String date = TimeUtils.getYeayMonthDay(mLeashWalkHistoryBean.getStartTime() * 1000);
                    String start = TimeUtils.getStandardTimeWithHour(mLeashWalkHistoryBean.getStartTime() * 1000);
                    String end = TimeUtils.getStandardTimeWithHour(mLeashWalkHistoryBean.getEndTime() * 1000);
                    mWalkTimeTv.setText(getString(R.string.leash_walk_history_date, String.valueOf(date), String.valueOf(start), String.valueOf(end)));

                    long duration = (mLeashWalkHistoryBean.getEndTime() - mLeashWalkHistoryBean.getStartTime()) * 1000;
                    mDurationTv.setText(TimeUtils.getFormatHMS(duration, "%02d'%02d'%02d"));
                } catch (Exception e) {

                }
                mDistanceTv.setText(UnitUtils.getDistanceUnit(mLeashWalkHistoryBean.getTotalDistance()));
            }

        } else {
            getActivity().finish();
        }

    }

    /**
     * Wraps the single saved snapshot path in an image list and opens the post screen with it. The
     * number of images is always exactly one.
     */
    @Override
    public void saveMapShotSuccess(String img) {
        SendDynamicDataBean sendDynamicDataBean = new SendDynamicDataBean();
        sendDynamicDataBean.setDynamicBelong(0);

        List<ImageBean> imageBeanList = new ArrayList<>();
        ImageBean imageBean = new ImageBean();
        imageBean.setImgUrl(img);
        imageBeanList.add(imageBean);

        sendDynamicDataBean.setDynamicPrePhotos(imageBeanList);
        sendDynamicDataBean.setDynamicType(0);

        SendDynamicActivity.startToSendDynamicActivity(getActivity(), sendDynamicDataBean);
    }

    /**
     * 选择分享标签
     */
    protected void initDynamicMoreOptDialog() {
        new DynamicMoreOptDialog.Builder(getActivity())
                .setItemStr1(getString(R.string.feeder_video_share_to_community), () -> {shareForType(Share.COMMUNITY); })
                .showShare(true, id -> {
                    switch (id) {
                        case R.id.iv_wechat:
                            shareForType(Share.WEIXIN);
                            break;
                        case R.id.iv_moments:
                            shareForType(Share.WEIXIN_CIRCLE);
                            break;
                        case R.id.iv_qq:
                            shareForType(Share.QQ);
                            break;
                        case R.id.iv_qzone:
                            shareForType(Share.QZONE);
                            break;
                        case R.id.iv_sina:
                            shareForType(Share.SINA);
                            break;
                    }
                })
                .build()
                .show();
    }

    /**
     * Subclasses decide how a walk is shared for each target; this class only chooses the target.
     */
    public abstract void shareForType(Share share);
}
