/*
 * Shows a full-screen window above the lock screen during a walk, with the pet's name and avatar
 * and live walk time and distance. In onCreate the window flags are set, the views are bound and
 * the activity registers with EventBus. In onPostCreate the slider listener is attached and the
 * pet data from WalkManager is filled in once. After that, updateWalkData refreshes time and
 * distance whenever a tagged event arrives, until onDestroy unregisters. Releasing the slider far
 * enough opens LeashWalkActivity and closes this screen.
 */
package com.torraren.smart.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatSeekBar;
import android.util.Pair;
import android.view.WindowManager;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;
import com.torraren.smart.R;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.PetInfoBean;
import com.torraren.smart.modules.device.leash.walk.LeashWalkActivity;
import com.torraren.smart.modules.device.leash.walk.WalkManager;
import com.torraren.smart.utils.UnitUtils;
import com.zhiyicx.common.utils.TimeUtils;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class LockScreenActivity extends Activity {


    @BindView(R.id.img_pet)
    RoundedImageView mPetImg;
    @BindView(R.id.tv_name)
    TextView mNameTv;
    @BindView(R.id.tv_time)
    TextView mTimeTv;
    @BindView(R.id.tv_distance)
    TextView mDistanceTv;
    @BindView(R.id.seek_bar)
    AppCompatSeekBar mLockSeekBar;

    /**
     * Only the release callback acts, so the slider is judged only when the finger lifts and not
     * while it is dragged.
     */
    private SeekBar.OnSeekBarChangeListener mOnSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // The threshold is 85 in seek-bar progress units. For example, a release at 60 snaps
            // back to 0 and the screen stays, while a release at 90 takes the else branch.
            if (seekBar.getProgress() < 85) {
                seekBar.setProgress(0);
            } else {
                //跳转至溜狗页面
                PetInfoBean petInfoBean = WalkManager.getInstance().getPetInfo();
                // If no pet info is held, no activity is started, but finish still runs, so the
                // lock screen closes either way.
                if (petInfoBean != null) {
                    // Both extras are cast to Parcelable, so the bean and the leash device must
                    // implement it. A null device still passes the cast and is put as a null
                    // extra.
                    startActivity(new Intent(LockScreenActivity.this, LeashWalkActivity.class)
                            .putExtra(IntentExtra.PET_INFO_DATA, (Parcelable) petInfoBean)
                            .putExtra("leash_device", (Parcelable) WalkManager.getInstance().getLeashDevice()));
                }
                finish();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // SHOW_WHEN_LOCKED lets this window appear above the keyguard, and DISMISS_KEYGUARD lets
        // it dismiss a keyguard that has no secure lock.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);// 表示该窗口可以在锁屏界面上显示
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);// 窗口全屏显示
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_lock_screen);
        ButterKnife.bind(this);
        // Registering happens after ButterKnife.bind, so any event delivered to updateWalkData
        // finds the text views already set.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        mLockSeekBar.setOnSeekBarChangeListener(mOnSeekBarChangeListener);

        // Pet data is read only this once. If it is null, the name and avatar keep whatever the
        // layout defines, and the border colour is still applied.
        PetInfoBean petInfoBean = WalkManager.getInstance().getPetInfo();
        if (petInfoBean != null) {
            mNameTv.setText(petInfoBean.getName());
            // If the avatar fails to load, Glide shows ic_my_pet instead.
            Glide.with(mPetImg.getContext())
                    .load(petInfoBean.getAvatar())
                    .error(R.mipmap.ic_my_pet)
                    .into(mPetImg);
        }
        mPetImg.setBorderColor(getResources().getColor(R.color.secondaryColor));
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy means no later walk event reaches views of a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Events with this tag are delivered on the main thread, so the text views can be touched
     * directly.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "event_walk_lock_screen_data")
    private void updateWalkData(Pair<Long, Long> walkDatas) {
        // < 遛狗时长 s，遛狗距离 m >
        long walktime = walkDatas.first;
        // Both pair elements are auto-unboxed, so a null element throws a NullPointerException
        // here.
        long walkDistance = walkDatas.second;

        mDistanceTv.setText(UnitUtils.getDistanceUnit(walkDistance));
        // The time is multiplied by 1000 before formatting: 125 seconds becomes 125000.
        mTimeTv.setText(TimeUtils.getFormatHMS(walktime*1000));

    }


}
