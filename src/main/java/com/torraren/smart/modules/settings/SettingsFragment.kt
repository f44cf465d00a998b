/*
 * Settings screen with a column of buttons, each of which opens another screen, shows a confirm
 * dialog or calls the presenter, and which also shows results handed back through the View
 * callbacks. Clicks are wired in initView through throttled, lifecycle-bound click streams, while
 * initData asks the presenter for the cache size and shows the installed version name. The update
 * path runs from checkUpdate through getAppNewVersionSuccess to a download dialog. On API 26 and
 * later without install permission, it detours through the system settings screen and resumes in
 * onActivityResult. Logout uses one popup, built on first use and reused afterwards.
 */
package com.torraren.smart.modules.settings

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View

import butterknife.BindView
import butterknife.OnClick

import com.jakewharton.rxbinding.view.RxView
import com.torraren.smart.R
import com.torraren.smart.base.AppApplication
import com.torraren.smart.data.beans.AppVersion
import com.torraren.smart.data.beans.WebsiteInfoBean
import com.torraren.smart.modules.device.leash.permission.WalkPermissionActivity
import com.torraren.smart.modules.feedback.FeedBackActivity
import com.torraren.smart.modules.login.LoginActivity
import com.torraren.smart.modules.password.changepassword.ChangePasswordActivity
import com.torraren.smart.modules.settings.aboutus.CustomWEBActivity
import com.torraren.smart.modules.settings.account.AccountManagementActivity
import com.torraren.smart.modules.settings.blacklist.BlackListActivity
import com.torraren.smart.tool.FilePathManager
import com.torraren.smart.utils.AppUtils
import com.torraren.smart.utils.NotificationUtil
import com.torraren.smart.utils.SettingUtils
import com.torraren.smart.widget.dialog.CheckVersionDialog
import com.torraren.smart.widget.dialog.ConfirmDialog
import com.zhiyicx.baseproject.base.TSFragment
import com.zhiyicx.baseproject.widget.button.CombinationButton
import com.zhiyicx.baseproject.widget.popwindow.ActionPopupWindow
import com.zhiyicx.common.utils.DeviceUtils
import com.zhiyicx.common.utils.SharePreferenceUtils

import java.io.File
import java.util.concurrent.TimeUnit

class SettingsFragment : TSFragment<SettingsContract.Presenter>(), SettingsContract.View {

    @BindView(R.id.bt_feedbak)
    @JvmField
    var mBtFeedBack:CombinationButton? = null
    @BindView(R.id.bt_account_manager)
    @JvmField
    var mBtAccountManager:CombinationButton? = null
    @BindView(R.id.bt_clean_cache)
    @JvmField
    var mBtCleanCache:CombinationButton? = null
    @BindView(R.id.bt_check_version)
    @JvmField
    var mBtCheckVersion:CombinationButton? = null
    @BindView(R.id.bt_blacklis)
    @JvmField
    var mBtBlackList:CombinationButton? = null
    @BindView(R.id.bt_change_password)
    @JvmField
    var mBtChangePassword:CombinationButton? = null
    @BindView(R.id.bt_about_us)
    @JvmField
    var mBtAboutUs:CombinationButton? = null

    @BindView(R.id.bt_app_privacy_policy)
    @JvmField
    var mAppPlolicyBtn:CombinationButton? = null

    @BindView(R.id.bt_login_out)
    @JvmField
    var mBtLoginOut:CombinationButton? = null
    /**
     * Built lazily on the first logout click and kept for the fragment's lifetime, so later clicks
     * reuse the same popup.
     */
    private var mLoginoutPopupWindow: ActionPopupWindow? = null
    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_settings

    }

    override fun setCenterTitle(): String {
        return getString(R.string.title_setting)
    }

    override fun initView(rootView: View) {
        initListener()
    }

    override fun initData() {
        mPresenter!!.getDirCacheSize()
        // The installed version name is shown here, while the right text of the clean-cache button
        // arrives later through setCacheDirSize.
        mBtCheckVersion!!.setRightText("V" + DeviceUtils.getVersionName(context))
    }

    override fun setCacheDirSize(size: String) {
        // Whatever string is set here is also quoted in the clean-cache confirm dialog, which
        // reads it back from the button.
        mBtCleanCache!!.setRightText(size)
    }

    override fun getAppNewVersionSuccess(appVersion: AppVersion) {
        // A dialog appears only when the server's versionCode is strictly higher: local 12 against
        // server 13 shows it, while 13 against 13 only shows the no-new-version message.
        if (AppUtils.getVersionCode(context) < appVersion.versionCode) {
            CheckVersionDialog.Builder(activity)
                    .setVersionData(appVersion)
                    .downloadListener(CheckVersionDialog.IDownloadListener {
                        // canRequestPackageInstalls exists only from API 26, hence the guard.
                        // Returning here skips the install, which resumes in onActivityResult once
                        // the user answers the permission screen.
                        if (Build.VERSION.SDK_INT >= 26 && !mActivity.packageManager.canRequestPackageInstalls()) {
                            openInstallPermission()
                            return@IDownloadListener
                        }
                        // The file is looked up in the app update directory under a fixed name;
                        // onActivityResult builds the same path, so both places must change
                        // together.
                        SettingUtils.install(context, File(FilePathManager.getAppUpdateDir()!!.path,
                                "TorraRen.apk").path)
                    }).build().show()
        } else {
            showSnackSuccessMessage(getString(R.string.no_new_version))
        }
    }

    override fun usePermisson(): Boolean {
        return true
    }

    override fun showToolBarDivider(): Boolean {
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the request started by openInstallPermission is handled. RESULT_OK retries the
        // install, and any other result shows a failure toast.
        if (requestCode == SettingUtils.REQUEST_CODE_INSTALL_PERMISSION) { //点击了安装应用的提示
            if (resultCode == Activity.RESULT_OK) {
                SettingUtils.install(context, File(FilePathManager.getAppUpdateDir()!!.path,
                        "TorraRen.apk").path)
            } else {
                showShortToast("安装失败")
            }
        }

    }

    private fun initListener() {

        // throttleFirst lets the first click in each one-second window through and drops the rest,
        // so double taps open only one screen. bindToLifecycle ends the subscription with the
        // fragment's lifecycle.
        RxView.clicks(mBtBlackList!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle<Void>())
                .subscribe { startActivity(Intent(activity, BlackListActivity::class.java)) }

        RxView.clicks(mBtFeedBack!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle<Void>())
                .subscribe {
                    // Feedback opens when no helper is configured or the current user is the helper
                    val tsHlepers = mPresenter!!.imHelper
                    // It starts false, so if reading the first helper throws, the exception is
                    // only printed and the click opens nothing.
                    var isHelper = false
                    if (tsHlepers == null) {
                        isHelper = true
                    } else {
                        try {
                            // isEmpty is checked first, so index 0 is read only from a non-empty
                            // list, and only that first entry's uid is compared with the current
                            // user id.
                            isHelper = tsHlepers.isEmpty() ||
                                    AppApplication.getMyUserIdWithdefault() == tsHlepers[0].uid.toLong()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                    if (isHelper) {
                        startActivity(Intent(mActivity, FeedBackActivity::class.java))
                    }
                }
        RxView.clicks(mBtAccountManager!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle<Void>())
                .subscribe { startActivity(Intent(activity, AccountManagementActivity::class.java)) }
        RxView.clicks(mBtChangePassword!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle<Void>())
                .subscribe { startActivity(Intent(activity, ChangePasswordActivity::class.java)) }
        RxView.clicks(mBtCleanCache!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle<Void>())
                .subscribe { initCleanCachePopupWindow() }

        RxView.clicks(mAppPlolicyBtn!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle<Void>())
                .subscribe {
                    // The object is read from shared preferences under the key "website"; when
                    // none is stored, a built-in default address is used instead.
                    val websiteInfoBean = SharePreferenceUtils.getObject(context, "website") as WebsiteInfoBean?
                    var url: String
                    if (websiteInfoBean == null) {
                        url = "http://devtest.app-host.example/html/userService.html"
                    } else {
                        url = websiteInfoBean.userServiceUrl

                    }
                    CustomWEBActivity.startToWEBActivity(context, url, getString(R.string.app_privacy_policy))
                }

        RxView.clicks(mBtAboutUs!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle<Void>())
                .subscribe {
                    // Same lookup as the privacy-policy button, but this one reads aboutUrl and
                    // falls back to its own default page.
                    val websiteInfoBean = SharePreferenceUtils.getObject(context, "website") as WebsiteInfoBean?
                    var url: String
                    if (websiteInfoBean == null) {
                        url = "http://devtest.app-host.example/html/about.html"
                    } else {
                        url = websiteInfoBean.aboutUrl

                    }
                    CustomWEBActivity.startToWEBActivity(context, url, getString(R.string.about_us))
                }

        RxView.clicks(mBtLoginOut!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle<Void>())
                .subscribe {
                    // The popup is built only if it does not exist yet, so the non-null assertion
                    // on the next line holds.
                    initLoginOutPopupWindow()
                    mLoginoutPopupWindow!!.show()
                }
        RxView.clicks(mBtCheckVersion!!)
                .throttleFirst(1, TimeUnit.SECONDS)
                .compose(this.bindToLifecycle<Void>())
                .subscribe { mPresenter!!.checkUpdate() }
    }

    /**
     * The presenter's cleanCache runs only when the user confirms; cancel just dismisses the
     * dialog.
     */
    private fun initCleanCachePopupWindow() {
        ConfirmDialog.Builder(mActivity)
                .setTitleStr(getString(R.string.setting_is_clean_cache))
                .setContentStr(String.format(getString(R.string.is_sure_clean_cache), mBtCleanCache!!.rightText))
                .setCancel(getString(R.string.cancel), ConfirmDialog.ItemClickListener { dialog -> dialog.dismiss() })
                .setConfirmStr(getString(R.string.confirm), ConfirmDialog.ItemClickListener { dialog ->
                    mPresenter!!.cleanCache()
                    dialog.dismiss()
                }).build()
                .show()
    }

    private fun initLoginOutPopupWindow() {
        // An existing popup is kept, so listeners and strings are set up only once.
        if (mLoginoutPopupWindow != null) {
            return
        }
        mLoginoutPopupWindow = ActionPopupWindow.builder()
                .item1Str(getString(R.string.is_sure_login_out))
                .item2Str(getString(R.string.login_out_sure))
                .item2Color(getColor(android.R.color.holo_red_light))
                .bottomStr(getString(R.string.cancel))
                .isOutsideTouch(true)
                .isFocus(true)
                .backgroundAlpha(0.8f)
                .with(activity)
                .item2ClickListener { if (mPresenter!!.loginOut()) {
                    // Runs only when loginOut reports success: pending notifications are cleared
                    // before the login screen opens.
                    NotificationUtil.cancelAllNotification(context)
                    // NEW_TASK together with CLEAR_TASK starts the login screen in a fresh task,
                    // removing the settings screen and everything below it from the back stack.
                    startActivity(Intent(activity, LoginActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                }
                    // The popup is hidden whether or not loginOut succeeded.
                    mLoginoutPopupWindow!!.hide() }
                .bottomClickListener { mLoginoutPopupWindow!!.hide() }
                .build()
    }

    @OnClick(R.id.btn_walk_permission)
    fun onWalkPermissionClick() {
        startActivity(Intent(activity,WalkPermissionActivity::class.java))
    }

    private fun openInstallPermission() {
        if (Build.VERSION.SDK_INT >= 26) {
            // On API 26 and later, confirming opens the system screen for this package's
            // unknown-sources permission for a result, so the answer comes back to
            // onActivityResult with REQUEST_CODE_INSTALL_PERMISSION. On older versions nothing is
            // shown.
            ConfirmDialog.Builder(activity)
                    .setTitleStr("安装应用需要打开未知来源权限，请去设置中开启权限")
                    .setConfirmStr(getString(R.string.go_to_settings), ConfirmDialog.ItemClickListener { dialog ->
                        startActivityForResult(
                                Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + mActivity.packageName)), SettingUtils.REQUEST_CODE_INSTALL_PERMISSION
                        )
                        dialog.dismiss()
                    })
                    .setCancel(getString(R.string.cancel), ConfirmDialog.ItemClickListener { dialog -> dialog.dismiss() }).build()
                    .show()
        }
    }

    companion object {
        /**
         * Factory for the fragment; no arguments are attached, so all state comes from the
         * presenter and preferences.
         */
        fun newInstance(): SettingsFragment {
            return SettingsFragment()
        }

    }


}
