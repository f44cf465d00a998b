/*
 * Hosts the main screen: a view pager that cannot be swiped, with two pages (device home and a
 * dynamic feed pager) when logged out and four (plus messages and mine) when logged in, switched
 * from a bottom navigation bar. The bottom item listener, the pager's current item and
 * mCurrentPage are kept in step by hand, and onResume rebuilds the pages after a login and
 * restores mCurrentPage. initView builds the pager and listeners first. initData then connects
 * MQTT, uses any push payload in the arguments to pick the starting page, and asks the presenter
 * for an update check and background tasks. A global layout listener hides the bottom bar while
 * the soft keyboard is up, and the update dialog installs the downloaded APK, asking for the
 * install-unknown-apps permission first on API 26 and later.
 */
package com.torraren.smart.modules.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayerManager;

import com.jakewharton.rxbinding.view.RxView;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.ble.FastBleManager;
import com.torraren.smart.data.beans.AppVersion;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.JpushMessageBean;
import com.torraren.smart.modules.dynamic.list.DynamicFragment;
import com.torraren.smart.modules.home.device.DeviceHomeFragment;
import com.torraren.smart.modules.home.dynamic.DynamicViewPagerFragment;
import com.torraren.smart.modules.home.message.container.MessageContainerFragment;
import com.torraren.smart.modules.home.mine.MineFragment;
import com.torraren.smart.modules.shortvideo.helper.ZhiyiVideoView;
import com.torraren.smart.mqtt.MqttManager;
import com.torraren.smart.tool.FilePathManager;
import com.torraren.smart.utils.AppUtils;
import com.torraren.smart.utils.SettingUtils;
import com.torraren.smart.widget.BottomNavigationViewEx;
import com.torraren.smart.widget.dialog.CheckVersionDialog;
import com.torraren.smart.widget.dialog.ConfirmDialog;
import com.zhiyicx.baseproject.base.TSFragment;
import com.zhiyicx.baseproject.base.TSViewPagerAdapter;
import com.zhiyicx.common.widget.NoPullViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * @describe 首页容器
 */
public class HomeFragment extends TSFragment<HomeContract.Presenter> implements DynamicFragment.OnCommentClickListener, HomeContract.View {

    /**
     * Page indexes match the order in which initViewPager adds fragments to mFragmentList;
     * PAGE_MESSAGE and PAGE_MINE exist only when logged in.
     */
    public static final int PAGE_HOME = 0;
    public static final int PAGE_COMMON = 1;
    public static final int PAGE_MESSAGE = 2;
    public static final int PAGE_MINE = 3;
    /**
     * Delay in milliseconds before onButtonMenuShow makes the bottom bar visible again.
     */
    private static final int BOTTOM_MENU_SHOW_DELAY_TIME = 100;


    /**
     * Page count when logged in; onResume compares mFragmentList's size against it to tell whether
     * the two-page logged-out set still needs rebuilding.
     */
    public static final int PAGE_NUMS = 4;
    @BindView(R.id.navigation_bottom)
    BottomNavigationViewEx mNavigation;
    @BindView(R.id.vp_home)
    NoPullViewPager mVpHome;
    @Inject
    HomePresenter mHomePresenter;
    /**
     * The pager's pages in tab order; initViewPager clears and refills it, and
     * needShowChatNotofication reads it by index.
     */
    private ArrayList<Fragment> mFragmentList = new ArrayList<>();
    /**
     * 消息来着圆点
     */
    private Badge mMessageBadge;
    /**
     * Last page picked from the bottom bar or a push payload; onResume reapplies it because the
     * pager may have been rebuilt. It starts at 0, PAGE_HOME.
     */
    private int mCurrentPage;

    /**
     * The arguments may carry a push message under the "jpush_message" key, which setCurrentPage
     * reads in initData.
     */
    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment homeFragment = new HomeFragment();
        homeFragment.setArguments(bundle);
        return homeFragment;
    }

    /**
     * Maps each bottom item id to its page, switches without animation and records the page in
     * mCurrentPage; returning false for an unknown id tells the bar not to select that item.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener=
            item -> {
                switch (item.getItemId()) {
                    case R.id.navigation_home:
                        mVpHome.setCurrentItem(PAGE_HOME, false);
                        mCurrentPage = PAGE_HOME;
                        return true;
                    case R.id.navigation_common:
                        mVpHome.setCurrentItem(PAGE_COMMON, false);
                        mCurrentPage = PAGE_COMMON;
                        return true;
                    case R.id.navigation_message:
                        mVpHome.setCurrentItem(PAGE_MESSAGE, false);
                        mCurrentPage = PAGE_MESSAGE;
                        return true;
                    case R.id.navigation_me:
                        mVpHome.setCurrentItem(PAGE_MINE, false);
                        mCurrentPage = PAGE_MINE;
                        return true;

                    default:
                        return false;
                }
            };

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected int setToolBarBackgroud() {
        return R.color.white;
    }

    @Override
    protected boolean showToolBarDivider() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected boolean usePermisson() {
        return true;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_home;
    }

    /**
     * Builds the Dagger component with this fragment as the contract view and injects it; onCreate
     * runs before the view is created, so injection is done before initView and initData.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DaggerHomeComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .homePresenterModule(new HomePresenterModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A user who logs in after this fragment was built still has only two pages, so the list
        // is rebuilt to add messages and mine; when logged out it stays at two and nothing is
        // rebuilt.
        if(mPresenter.isLogin()&&mFragmentList.size()<PAGE_NUMS) {
            initViewPager();
        }
        // Reapplies the remembered page on every resume; ViewPager clamps an index past the last
        // page to the last one.
        mVpHome.setCurrentItem(mCurrentPage,false);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // 配置底部导航栏
        mNavigation.enableAnimation(false);
        // With shifting and animation off, every item keeps its label and an even width; a null
        // tint list keeps the icons' own colours.
        mNavigation.enableShiftingMode(false);
        mNavigation.enableItemShiftingMode(false);
        mNavigation.setItemIconTintList(null);
        mNavigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);
        // 初始化viewpager
        initViewPager();
        // 初始化界面监听
        initListener();
        // 初始化消息来着红点
        mMessageBadge = new QBadgeView(getContext()).bindTarget(mNavigation.findViewById(R.id.navigation_message)).setGravityOffset(50, 0, false);

    }

    @Override
    protected void initData() {
        // Starts MQTT with the current login before the other startup calls; the same method also
        // handles the "mqtt_connect" event.
        connect(true);
        mPresenter.registerPush();
        // Picks the first page from the push payload, if any, in the arguments.
        setCurrentPage();
        mPresenter.checkUpdate();
        mPresenter.initAdvert();
        mPresenter.initOfflineRes();
        // Starts Bluetooth LE reconnection through the shared manager.
        FastBleManager.getInstance().autoConnect();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returns here from the unknown-sources settings screen opened by openInstallPermission;
        // on OK the update APK in the app update directory is installed, otherwise a failure toast
        // is shown.
        if (requestCode == SettingUtils.REQUEST_CODE_INSTALL_PERMISSION) {
            if (resultCode == Activity.RESULT_OK) {

                SettingUtils.install(getContext(), new File(FilePathManager.getAppUpdateDir().getPath(), "TorraRen.apk").getPath());
            } else {
                showShortToast("安装失败");
            }
        }
    }

    @Override
    public void setMessageTip(int count) {
        // Updates the badge bound in initView to the message item's view, offset 50 px to the
        // right.
        mMessageBadge.setBadgeNumber(count);
    }

    @Override
    public void checkBottomItem(int i) {
        // Moves only the pager, not the bottom bar selection, and leaves mCurrentPage unchanged;
        // setCurrentPage sets that itself right after calling this.
        mVpHome.setCurrentItem(i,false);
    }

    @Override
    public boolean needShowChatNotofication() {
        // On any page other than messages this returns true; on the message page it returns true
        // only while that page's inner pager is at index 0.
        if(mVpHome.getCurrentItem()==PAGE_MESSAGE){
            MessageContainerFragment f = (MessageContainerFragment) mFragmentList.get(PAGE_MESSAGE);
            return f!=null&&f.getCurrentItem()==0;
        }else {
            return true;
        }
    }

    @Override
    public void onFloatButtonShow(boolean show) {

    }

    @Override
    public void setMineTipVisable(boolean visable) {
    }

    @Override
    public void getAppNewVersionSuccess(AppVersion newVersionData) {
        // The dialog appears only when the server's version code is higher than the installed one;
        // an equal or lower code shows nothing.
        if (AppUtils.getVersionCode(getContext()) < newVersionData.getVersionCode()) {
            CheckVersionDialog versionDialog = new CheckVersionDialog.Builder(getActivity())
                    .setVersionData(newVersionData)
                    .downloadListener(() -> {
                                // From API 26 on, installing needs the install-unknown-apps
                                // permission; without it the user is sent to settings and
                                // installation resumes in onActivityResult.
                                if (Build.VERSION.SDK_INT >= 26 && !mActivity.getPackageManager().canRequestPackageInstalls()) {
                                    openInstallPermission();
                                } else {
                                    SettingUtils.install(getContext(), new File(FilePathManager.getAppUpdateDir().getPath(), "TorraRen.apk").getPath());
                                }
                            }
                    )
                    .build();
            versionDialog.show();
        }

    }

    @Override
    public void onButtonMenuShow(boolean isForce) {
        // Showing waits 100 ms on the main thread and then checks mNavigation for null, because
        // unbinding may have cleared it by then; hiding takes effect at once.
        if (isForce) {
            Observable.timer(BOTTOM_MENU_SHOW_DELAY_TIME, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()) // 延迟 100ms 执行
                    .map(aLong -> {
                        if (mNavigation != null)
                            mNavigation.setVisibility(View.VISIBLE);
                        return null;
                    }).subscribe();
        } else {
            mNavigation.setVisibility(View.GONE);
        }
    }

    /**
     * init viewpager and fragment
     */
    private void initViewPager() {
        // ViewPager Adapter
        mVpHome.setOffscreenPageLimit(3);
        // A new adapter is built on each call and replaces the old one; the offscreen limit of 3
        // set just above keeps all four pages alive once they are created.
        TSViewPagerAdapter adapter = new TSViewPagerAdapter(getChildFragmentManager());
        // Clearing first means the list always has two pages when logged out and four when logged
        // in, so the PAGE_ constants keep matching positions.
        mFragmentList.clear();
        mFragmentList.add(DeviceHomeFragment.newInstance());
        mFragmentList.add(DynamicViewPagerFragment.newInstance(this));
        if(mPresenter.isLogin()) {
            mFragmentList.add(MessageContainerFragment.instance());
        }
        if(mPresenter.isLogin()) {
            mFragmentList.add(MineFragment.newInstance());
        }
        adapter.bindData(mFragmentList);
        mVpHome.setAdapter(adapter);
    }

    /**
     * Unlike checkBottomItem, this also moves the bottom bar selection, and the pager scrolls with
     * its default animation.
     */
    public void setPagerSelection(int position){
        mNavigation.setCurrentItem(position);
        mVpHome.setCurrentItem(position);

    }

    // 上次记录的软键盘显示状态
    private boolean isFirst = true;


    private void initListener() {
        mVpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // On each page change, all videos are released if the current player reports state 1
            // or 2, and goOnPlayOnPause is then called in every case.
            @Override
            public void onPageSelected(int position) {
                // 切换页面时释放当前视频
                if (JZVideoPlayerManager.getCurrentJzvd() != null && (JZVideoPlayerManager.getCurrentJzvd().currentState == 1 ||
                        JZVideoPlayerManager.getCurrentJzvd().currentState == 2)) {
                    ZhiyiVideoView.releaseAllVideos();
                }
                // 找到当前处于暂停的视频
                ZhiyiVideoView.goOnPlayOnPause();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Checks the keyboard on every global layout pass, with isFirst holding the last state
        // seen (true at first). The bar is hidden when the keyboard appears and shown again, after
        // the delay, when it goes away.
        RxView.globalLayouts(mActivity.getWindow().getDecorView())
                .subscribe(aVoid -> {
                    if(mActivity!=null) {
                        boolean isShown=isKeyboardShown(mActivity.getWindow().getDecorView());
                        // The same state as the last pass means nothing changed, so nothing is
                        // toggled; this keeps frequent layout passes from repeating the toggle.
                        if (isFirst == isShown) {
                            return;
                        }
                        if (mNavigation.getVisibility() == View.VISIBLE && isShown) {
                            onButtonMenuShow(false);
                        } else if (mNavigation.getVisibility() == View.GONE && !isShown) {
                            onButtonMenuShow(true);
                        }
                        isFirst = isShown;
                    }
                });

    }

    /**
     * The keyboard counts as shown when the decor view reaches more than 100 dp below the visible
     * frame; at density 3.0 the limit is 300 px, so a 700 px gap counts as shown and a 120 px gap
     * does not.
     */
    private boolean isKeyboardShown(View rootView) {
        final int softKeyboardHeight = 100;
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        return heightDiff > softKeyboardHeight * dm.density;
    }

    /**
     * 解析收到的推送通知
     */
    private void setCurrentPage() {
        // With no arguments or no push payload, the pager starts on home and mCurrentPage keeps
        // its value.
        if (getArguments() == null || getArguments().getParcelable("jpush_message") == null) {
            mVpHome.setCurrentItem(PAGE_HOME, false);
            return;
        }
        JpushMessageBean jpushMessageBean = getArguments().getParcelable("jpush_message");
        // The "system" type opens the mine page; every other type, unknown ones included, opens
        // messages.
        switch (jpushMessageBean.getType()) {
            case "system":
                checkBottomItem(PAGE_MINE);
                mCurrentPage = PAGE_MINE;
                break;
            default:
                checkBottomItem(PAGE_MESSAGE);
                mCurrentPage = PAGE_MESSAGE;
        }

    }

    /**
     * 打开安装应用权限
     */
    private void openInstallPermission() {
        // Offers the unknown-app-sources settings page for this package, and the result comes back
        // to onActivityResult under the same request code; below API 26 nothing is shown.
        if (Build.VERSION.SDK_INT >= 26) {
            ConfirmDialog confirmDialog = new ConfirmDialog.Builder(getActivity())
                    .setTitleStr(getString(R.string.permission_install_apk_hint))
                    .setConfirmStr(getString(R.string.go_to_settings), ((dialog) -> {
                                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mActivity.getPackageName())), SettingUtils.REQUEST_CODE_INSTALL_PERMISSION
                                );
                                dialog.dismiss();
                            }
                    ))
                    .setCancel(getString(R.string.cancel), (dialog -> {
                                dialog.dismiss();
                            }
                    ))
                    .build();
            confirmDialog.show();
        }
    }


    /**
     * Runs on the main thread for the "mqtt_connect" tag and is also called directly from
     * initData. True starts MQTT with the logged-in user id and token, false destroys the
     * connection, and any exception thrown by init is caught and dropped.
     */
    @Subscriber(mode = ThreadMode.MAIN, tag = "mqtt_connect")
    public void connect(final Boolean needconnect) {
        if (needconnect) {
            AuthBean authBean = AppApplication.getmCurrentLoginAuth();
            try {
                MqttManager.getInstance().init(String.valueOf(authBean.getUser_id()), authBean.getToken());
            } catch (Exception e){
            }
        } else {
            MqttManager.getInstance().destroy();
        }
    }
}
