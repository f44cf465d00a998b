/*
 * Checks the settings screen with a logged-in user: the cache size is shown and cleaned, the
 * version check opens an update dialog, the walk permission entry is reachable, and an allowed
 * update install reaches the installer. Logout must tell the server, drop the login and open the
 * login screen with the task cleared. While the server answers with HTTP 503, a request opens the
 * maintenance screen, which back closes. Each test logs in its own new user through openSettings,
 * which must come before the screen is built.
 */
package com.torraren.smart.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.text.format.Formatter;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.modules.develop.maintenance.TSSystemMantenanceActivity;
import com.torraren.smart.modules.device.leash.permission.WalkPermissionActivity;
import com.torraren.smart.modules.login.LoginActivity;
import com.torraren.smart.utils.SettingUtils;
import com.zhiyicx.baseproject.widget.button.CombinationButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Settings (cache, version, walk permission, logout) and the maintenance screen on HTTP 503. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest extends AppTestBase {

    private SettingsActivity openSettings(String phone) {
        logInNewUser(phone, "secret1");
        return Robolectric.buildActivity(SettingsActivity.class).setup().get();
    }

    /**
     * The value shown on the right of a settings row, such as the cache size.
     */
    private static String rightText(SettingsActivity settings, int id) {
        return ((CombinationButton) settings.findViewById(id)).getRightText();
    }

    @Test
    public void cacheSizeIsShownAndCleaned() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A 4096-byte file makes the cache non-empty, so the size shown cannot be the formatted
        // zero.
        File cached = new File(app.getCacheDir(), "t8b-cache.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingsActivity settings = openSettings("13900030001");
        // The formatted zero size is what the row must show once the cache is cleaned.
        String empty = Formatter.formatFileSize(app, 0);
        // The size is counted in the background, so the test waits until the row shows any text at
        // all.
        waitUntil(() -> !rightText(settings, R.id.bt_clean_cache).isEmpty()); // the size, once counted
        assertFalse(empty.equals(rightText(settings, R.id.bt_clean_cache)));

        settings.findViewById(R.id.bt_clean_cache).performClick();
        // Cleaning happens only after the confirm button in the dialog is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> empty.equals(rightText(settings, R.id.bt_clean_cache)));
        assertFalse(cached.exists());
    }

    @Test
    public void versionCheckAndWalkPermissionEntry() {
        SettingsActivity settings = openSettings("13900030002");
        // The dialog already showing is noted, so the wait below can tell when a new one appears.
        Dialog before = ShadowDialog.getLatestDialog();
        settings.findViewById(R.id.bt_check_version).performClick();
        // The stand-in server offers version 1: newer than this build, so the update dialog opens.
        waitUntil(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() != null);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        settings.findViewById(R.id.btn_walk_permission).performClick();
        assertEquals(WalkPermissionActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anUpdateAllowedToInstallReachesTheInstallerAsAContentUri() {
        SettingsActivity settings = openSettings("13900030005");
        // As on a device, the public folders lie inside the external storage.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        // The package manager is set to allow installs, so the allowed-install path runs.
        shadowOf(settings.getPackageManager()).setCanRequestPackageInstalls(true);
        // The result of the install-permission request goes straight to SettingsFragment, as if
        // the permission screen had returned OK.
        for (android.support.v4.app.Fragment page : settings.getSupportFragmentManager().getFragments()) {
            if (page instanceof SettingsFragment) {
                page.onActivityResult(SettingUtils.REQUEST_CODE_INSTALL_PERMISSION, Activity.RESULT_OK, null);
            }
        }
        Intent install = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The update is handed to the installer as a content URI, not a file URI.
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void logoutTellsTheServerForgetsTheLoginAndOpensLogin() throws Exception {
        SettingsActivity settings = openSettings("13900030003");
        // The token is kept before logout, so that the server can be asked about it afterwards.
        String token = AppApplication.getmCurrentLoginAuth().getToken();
        settings.findViewById(R.id.bt_login_out).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LinearLayout items = (LinearLayout) popup.getContentView();
        items.getChildAt(1).performClick(); // "login_out_sure"

        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The login screen starts with the task cleared, so back cannot return to the logged-in
        // screens.
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // The local login is cleared asynchronously, so the test waits for it.
        waitUntil(() -> AppApplication.getmCurrentLoginAuth() == null);
        // The server no longer knows the old token.
        assertTrue(get("api/1/user/get_follower_count?token=" + token).contains("40060"));
    }

    @Test
    public void http503OpensTheMaintenanceScreenAndBackLeavesIt() {
        SettingsActivity settings = openSettings("13900030004");
        Application app = RuntimeEnvironment.getApplication();
        server.setMaintenance(true);
        Intent[] started = new Intent[1];
        // The finally block turns maintenance off even if the wait fails, so the 503 does not leak
        // into later tests.
        try {
            settings.findViewById(R.id.bt_check_version).performClick();
            // The maintenance screen is started through the application rather than the activity,
            // so the application's started activities are checked.
            waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        } finally {
            server.setMaintenance(false);
        }
        assertEquals(TSSystemMantenanceActivity.class.getName(), started[0].getComponent().getClassName());
        TSSystemMantenanceActivity notice = Robolectric.buildActivity(TSSystemMantenanceActivity.class, started[0])
                .setup().get();
        // The screen's toolbar title must be the system maintenance text.
        assertEquals(app.getString(R.string.system_maintenance),
                ((android.widget.TextView) notice.findViewById(R.id.tv_toolbar_center)).getText().toString());
        // Back closes the maintenance screen.
        notice.onBackPressed();
        assertTrue(notice.isFinishing());
    }

    /**
     * A plain HTTP GET against the server's base URL, returning the body decoded as UTF-8.
     */
    private static String get(String path) throws Exception {
        try (InputStream in = new URL(server.baseUrl() + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
