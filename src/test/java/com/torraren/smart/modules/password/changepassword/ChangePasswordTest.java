/*
 * Drives the change-password screen the way a user reaches it, from a logged-in user's settings
 * screen, and checks the outcome against the server through the app's own user service.
 * openFromSettings registers and logs in a user with "secret1", taps the settings button and
 * builds the activity from the intent that tap started. fill types the old, new and repeated
 * passwords and taps confirm, and logsIn reports whether a login with a given password succeeds.
 * Each test uses its own phone number, then checks which password works and whether the screen
 * closed.
 */
package com.torraren.smart.modules.password.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.modules.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Change password from the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends AppTestBase {

    private ChangePasswordActivity openFromSettings(String phone) {
        logInNewUser(phone, "secret1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.bt_change_password).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        // Fails right here if the settings button starts anything other than the change-password
        // screen, rather than later on a wrong activity.
        assertEquals(ChangePasswordActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(ChangePasswordActivity.class, next).setup().get();
    }

    private static void fill(ChangePasswordActivity screen, String old, String neu, String sure) {
        ((TextView) screen.findViewById(R.id.et_old_password)).setText(old);
        ((TextView) screen.findViewById(R.id.et_new_password)).setText(neu);
        ((TextView) screen.findViewById(R.id.et_sure_new_password)).setText(sure);
        screen.findViewById(R.id.btn_confirm).performClick();
    }

    private static boolean logsIn(String account, String password) {
        try {
            // login is sent the MD5 string of the plain password; toBlocking().first() waits for
            // the reply and throws a RuntimeException when the call errors, which logsIn reads as
            // a refused password.
            AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                    .login(account, EncryptUtils.encryptMD5ToString(password)).toBlocking().first();
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }

    @Test
    public void theNewPasswordIsSavedAndTheScreenCloses() {
        ChangePasswordActivity screen = openFromSettings("13900030020");
        fill(screen, "secret1", "secret22", "secret22");
        // The change goes through a request, so the test waits for the screen to finish instead of
        // checking at once.
        waitUntil(screen::isFinishing);
        assertEquals(true, logsIn("13900030020", "secret22"));
        assertFalse(logsIn("13900030020", "secret1"));
    }

    @Test
    public void mismatchedNewPasswordsAreRefusedBeforeAnyRequest() {
        ChangePasswordActivity screen = openFromSettings("13900030021");
        fill(screen, "secret1", "secret22", "secret23");
        // No wait: the mismatch tip is already set right after the click, and the old password
        // still logging in shows nothing was changed.
        assertEquals(screen.getString(R.string.account_password_different),
                ((TextView) screen.findViewById(R.id.tv_error_tip)).getText().toString());
        assertFalse(screen.isFinishing());
        assertEquals(true, logsIn("13900030021", "secret1"));
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheOldOneStays() {
        ChangePasswordActivity screen = openFromSettings("13900030022");
        fill(screen, "wrong11", "secret22", "secret22");
        TextView tip = screen.findViewById(R.id.tv_error_tip);
        // The tip is filled only later here, so the test waits for any text rather than a fixed
        // message, then checks that neither the screen nor the password changed.
        waitUntil(() -> tip.getText().length() > 0);
        assertFalse(screen.isFinishing());
        assertEquals(true, logsIn("13900030022", "secret1"));
        assertFalse(logsIn("13900030022", "secret22"));
    }
}
