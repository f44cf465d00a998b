/*
 * Drives RegisterActivity through its three steps: the account, then the code the server sent to
 * it, then the password twice. A successful run must open UserInfoActivity as a first login. Both
 * the server and the app must then know the new account. The buttons ignore a second tap within a
 * second, so every tap first moves a test clock forward. Other tests check the terms link, that
 * the code step stays disabled until a code is typed, and that mismatched passwords are refused
 * locally.
 */
package com.torraren.smart.modules.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.modules.edit_userinfo.UserInfoActivity;
import com.torraren.smart.modules.settings.aboutus.CustomWEBActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** Register by phone or e-mail with the code the server sent (3 steps), then logged in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN") // phone numbers are offered only in Chinese (RegisterFragment.mOnlyEMail)
public class RegisterTest extends AppTestBase {

    /** The clock of the buttons' 1 s double-tap guard (throttleFirst), so that steps can follow at once. */
    private final TestScheduler clicks = new TestScheduler();
    /**
     * A fresh activity is built before each test, so no test sees the state another one left
     * behind.
     */
    private RegisterActivity register;

    @Before
    public void openRegister() {
        // Every computation scheduler is replaced with the test clock, so the tap throttle only
        // moves when the test advances it.
        RxJavaHooks.setOnComputationScheduler(s -> clicks);
        // The permission is granted before the activity is built, so the screen starts without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
    }

    @After
    public void realClock() {
        // Restores the real schedulers so that later tests in the same JVM are not stuck on the
        // test clock.
        RxJavaHooks.reset();
    }

    private void type(int id, String text) {
        ((EditText) register.findViewById(id)).setText(text);
    }

    /** A tap: only on an enabled view. */
    private void click(int id) {
        // Two seconds is more than the one-second guard, so the previous tap never swallows this
        // one.
        clicks.advanceTimeBy(2, TimeUnit.SECONDS);
        assertTrue(register.findViewById(id).isEnabled());
        register.findViewById(id).performClick();
    }

    private String errorTip() {
        return ((TextView) register.findViewById(R.id.tv_error_tip)).getText().toString();
    }

    /** Steps 1 and 2: the account, then the code the server sent to it; ends on the password step. */
    private void accountAndCode(String account) {
        type(R.id.edit_account, account);
        // On the account step the register button moves on to the code step; after a code is typed
        // the same button moves on to the password step.
        click(R.id.btn_register);
        click(R.id.tv_send_verify_code);
        // The code is sent asynchronously, so the test waits until the server has recorded one for
        // this account.
        waitUntil(() -> server.lastCode(account) != null);
        type(R.id.et_verify_code, server.lastCode(account));
        click(R.id.btn_register);
    }

    private void registersAndIsLoggedIn(String account) {
        accountAndCode(account);
        type(R.id.et_regist_password, "secret7");
        type(R.id.et_confirm_pwd, "secret7");
        click(R.id.btn_register);

        // A one-element array lets the lambda keep the intent it found for the checks that follow.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(register).getNextStartedActivity()) != null);
        assertEquals(UserInfoActivity.class.getName(), next[0].getComponent().getClassName());
        // first_login must be true on the profile screen that follows a new registration.
        assertTrue(next[0].getBooleanExtra("first_login", false));
        // the server keeps the account with that password, and the app is logged in as it
        AuthBean auth = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .login(account, EncryptUtils.encryptMD5ToString("secret7")).toBlocking().first().getData();
        // Logging in again with the MD5 of the same password must yield the user id the app
        // already holds, so both sides agree on the account.
        assertEquals(auth.getUser_id(), AppApplication.getMyUserIdWithdefault());
    }

    @Test
    public void registersByPhoneWithTheCodeAndIsLoggedIn() {
        registersAndIsLoggedIn("13900010007");
    }

    @Test
    public void registersByEmailWithTheCodeAndIsLoggedIn() {
        registersAndIsLoggedIn("t7-1@test.example");
    }

    @Test
    public void theTermsLinkShowsAndOpensTheTermsPage() {
        assertEquals(View.VISIBLE, register.findViewById(R.id.tv_app_rule).getVisibility());
        // The tap must open CustomWEBActivity, and building it from that intent shows the register
        // terms as its title.
        click(R.id.tv_app_rule);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(CustomWEBActivity.class.getName(), next.getComponent().getClassName());
        CustomWEBActivity web = Robolectric.buildActivity(CustomWEBActivity.class, next).setup().get();
        assertEquals(register.getString(R.string.user_rule_register), web.getTitle().toString());
    }

    @Test
    public void theCodeStepWaitsForTheCodeAfterItWasSent() {
        type(R.id.edit_account, "13900010009");
        click(R.id.btn_register);
        click(R.id.tv_send_verify_code);
        // The wait also covers the send-code view becoming visible again, so the check below runs
        // after the send has fully finished.
        waitUntil(() -> server.lastCode("13900010009") != null
                && register.findViewById(R.id.tv_send_verify_code).getVisibility() == View.VISIBLE);
        // With an empty code field the register button must stay disabled.
        assertFalse("no code typed yet", register.findViewById(R.id.btn_register).isEnabled());
    }

    @Test
    public void differentPasswordsAreRefusedBeforeAnyRequest() {
        accountAndCode("13900010008");
        type(R.id.et_regist_password, "secret7");
        type(R.id.et_confirm_pwd, "secret8");
        click(R.id.btn_register);

        // The mismatch is reported in the error tip straight away, with no request sent.
        assertEquals(register.getString(R.string.account_password_different), errorTip());
        // a request under way would have disabled the button until the answer
        assertTrue(register.findViewById(R.id.btn_register).isEnabled());
    }
}
