/*
 * Walks the forgotten-password flow from the login screen: a user is registered, logged out, and
 * the login screen's forgot-password link opens the reset screen, kept in the screen field. type
 * fills a field of that screen by id, and resetWithCode enters a code plus "secret9" twice before
 * tapping confirm. The success test takes the code the test server recorded for the phone and then
 * proves the new password logs in. The failure test submits a code that was never requested and
 * waits for the error tip.
 */
package com.torraren.smart.modules.password.findpassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.modules.login.LoginActivity;
import com.torraren.smart.net.UserService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Reset a forgotten password with the code the server sent, reached from the login screen. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest extends AppTestBase {

    private FindPasswordActivity screen;

    private static UserService users() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService();
    }

    /** A registered account, logged out; the screen reached from the login screen's "forgot password". */
    private void openFromLogin(String phone) {
        logInNewUser(phone, "secret1");
        // logInNewUser left this account logged in; clearing the current login makes the login
        // screen behave as for a logged-out user.
        AppApplication.setCurrentLoginAuth(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget_password).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(FindPasswordActivity.class.getName(), next.getComponent().getClassName());
        screen = Robolectric.buildActivity(FindPasswordActivity.class, next).setup().get();
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private void resetWithCode(String code) {
        type(R.id.et_vertify_code, code);
        type(R.id.edit_password, "secret9");
        type(R.id.edit_password_confirm, "secret9");
        screen.findViewById(R.id.btn_confirm).performClick();
    }

    @Test
    public void resetsThePasswordWithTheCodeAndTheNewOneLogsIn() {
        openFromLogin("13900010009");
        type(R.id.et_phone, "13900010009");
        screen.findViewById(R.id.btn_send_verify_code).performClick();
        // The code is sent after the tap without blocking; server.lastCode stays null until a code
        // for that phone is recorded, so the wait keeps resetWithCode from typing a null code.
        waitUntil(() -> server.lastCode("13900010009") != null);
        resetWithCode(server.lastCode("13900010009"));

        waitUntil(() -> screen.isFinishing());
        // This login with the MD5 string of "secret9" only returns data if the reset reached the
        // server; a positive user id is the proof.
        AuthBean auth = users().login("13900010009", EncryptUtils.encryptMD5ToString("secret9")).toBlocking().first()
                .getData();
        assertTrue(auth.getUser_id() > 0);
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        openFromLogin("13900010014");
        type(R.id.et_phone, "13900010014");
        // No code was requested for this phone in this test, so this value is always wrong.
        resetWithCode("t7t7t7");

        TextView tip = screen.findViewById(R.id.tv_error_tip);
        // Matched against the exact message text, so any change to that message breaks this test.
        waitUntil(() -> "验证码错误".equals(tip.getText().toString()));
        assertFalse(screen.isFinishing());
    }
}
