/*
 * Covers the path where a QQ sign-in nobody has bound yet leads to ThirdBindActivity. There the
 * identity is tied to a phone number or e-mail through a code the server sends. The login screen's
 * QQ sign-in reads the token that UMShareAPI.authResult holds, so each test sets a distinct token.
 * Binding must open UserInfoActivity logged in as the new account, and a later sign-in with the
 * same identity must log in directly. A wrong code must show the server's message, and a too-short
 * code must be refused before any request.
 */
package com.torraren.smart.modules.register.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.modules.edit_userinfo.UserInfoActivity;
import com.torraren.smart.modules.login.LoginActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;

/** A third-party sign-in nobody has bound yet is bound to a phone or e-mail on ThirdBindActivity. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class ThirdBindTest extends AppTestBase {

    /**
     * Set by openBindFromQqSignIn, so every test calls that helper before it taps anything.
     */
    private ThirdBindActivity bind;

    /** The clock of the screen's tap throttle (a second tap within a second is ignored). */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void grantPhoneStateAndTakeTheClock() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The computation scheduler hook returns the test clock, so the tap throttle advances only
        // when tap() moves the clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
    }

    @After
    public void noSignInResult() {
        // The sign-in result is a static value, and clearing it keeps a later test from signing in
        // with this one's token.
        UMShareAPI.authResult = null;
        RxJavaHooks.setOnComputationScheduler(null);
    }

    /** A tap, a second after the last one, on a view the user can tap. */
    private void tap(int id) {
        // The clock moves forward one second before each tap so that the throttle does not drop
        // it.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        assertTrue(bind.findViewById(id).isEnabled());
        bind.findViewById(id).performClick();
    }

    /** Signs in with QQ on the login screen and opens the bind screen it leads to. */
    private void openBindFromQqSignIn(String token) {
        // The login screen's QQ sign-in will report this access token, and a distinct token per
        // test gives each one an identity nobody has bound yet.
        UMShareAPI.authResult = Collections.singletonMap("access_token", token);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_by_qq).performClick();
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        // An unbound identity must lead to the bind screen rather than straight into the app.
        assertEquals(ThirdBindActivity.class.getName(), next[0].getComponent().getClassName());
        bind = Robolectric.buildActivity(ThirdBindActivity.class, next[0]).setup().get();
    }

    /** Step 1: the account; step 2: a code sent to it. */
    private void enterAccountAndSendCode(String account) {
        ((EditText) bind.findViewById(R.id.edit_account)).setText(account);
        // Pressing bind on the account step moves on to the code step, where the code can be sent.
        tap(R.id.btn_bind);
        tap(R.id.tv_send_verify_code);
        waitUntil(() -> server.lastCode(account) != null);
    }

    private void submitCode(String code) {
        ((EditText) bind.findViewById(R.id.et_verify_code)).setText(code);
        tap(R.id.btn_bind);
    }

    private String errorTip() {
        return ((TextView) bind.findViewById(R.id.tv_error_tip)).getText().toString();
    }

    private Intent waitForNextScreen() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(bind).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void bindsToAPhoneThenCompletesTheProfileAndTheNextSignInLogsIn() {
        openBindFromQqSignIn("t8a-qq-1");
        enterAccountAndSendCode("13900020001");
        submitCode(server.lastCode("13900020001"));

        Intent next = waitForNextScreen();
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("first_login", false));
        // After binding, the logged-in user carries the phone number that was bound.
        assertEquals("13900020001", AppApplication.getmCurrentLoginAuth().getUser().getPhone());
        long uid = AppApplication.getMyUserIdWithdefault();

        // the identity is now tied to that account: the same sign-in logs straight in
        AppApplication.setCurrentLoginAuth(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_by_qq).performClick();
        waitUntil(() -> shadowOf(login).getNextStartedActivity() != null);
        // The same token must now log in as the user id created by the bind.
        assertEquals(uid, AppApplication.getMyUserIdWithdefault());
    }

    @Test
    public void bindsToAnEmail() {
        openBindFromQqSignIn("t8a-qq-2");
        enterAccountAndSendCode("t8a-2@test.example");
        submitCode(server.lastCode("t8a-2@test.example"));

        assertEquals(UserInfoActivity.class.getName(), waitForNextScreen().getComponent().getClassName());
        assertEquals("t8a-2@test.example", AppApplication.getmCurrentLoginAuth().getUser().getEmail());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndLeavesTheButtonForAnotherTry() {
        openBindFromQqSignIn("t8a-qq-3");
        enterAccountAndSendCode("13900020003");
        String right = server.lastCode("13900020003");
        // The code picked is always different from the real one: "000000" unless the real code is
        // "000000", in which case "111111".
        submitCode(right.equals("000000") ? "111111" : "000000");

        // The tip shows the server's own message, which arrives asynchronously, so the test waits
        // for it.
        waitUntil(() -> "验证码错误".equals(errorTip()));
        assertTrue(bind.findViewById(R.id.btn_bind).isEnabled());
        assertNull(shadowOf(bind).getNextStartedActivity());
        // No user is logged in after the failure: the id is still the default of -1.
        assertEquals(-1, AppApplication.getMyUserIdWithdefault());
    }

    @Test
    public void aTooShortCodeIsRefusedBeforeAnyRequest() {
        openBindFromQqSignIn("t8a-qq-4");
        enterAccountAndSendCode("13900020004");
        // A single digit is shorter than a code, so the screen refuses it with the input hint.
        submitCode("1");

        assertEquals(bind.getString(R.string.account_verify_code_input_hint), errorTip());
        // a request under way would have turned the button off until the answer
        assertTrue(bind.findViewById(R.id.btn_bind).isEnabled());
    }
}
