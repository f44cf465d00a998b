/*
 * Checks the login screen's paths against the test server. Covered are password login, a wrong
 * password, an empty password, an unknown account, code login, saved accounts, and QQ and WeChat
 * sign-in. Accounts are registered through logInNewUser and then logged out, so each test starts
 * with no current user. QQ sign-in follows UMShareAPI.authResult, which a test may set and which
 * is cleared after every test. Each next screen is polled from the activity's started-intent
 * queue, since server answers arrive asynchronously.
 */
package com.torraren.smart.modules.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.ThirdInfoBean;
import com.torraren.smart.modules.edit_userinfo.UserInfoActivity;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.modules.register.RegisterActivity;
import com.torraren.smart.modules.register.RegisterFragment;
import com.torraren.smart.modules.register.bind.ThirdBindActivity;
import com.torraren.smart.net.UserService;
import com.torraren.smart.wxapi.WXEntryActivity;
import com.umeng.socialize.UMShareAPI;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Log in with a password, with a code, from a saved account, and through a third-party sign-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest extends AppTestBase {

    /**
     * The screen the helpers type into and read from; openLogin replaces it, so every helper acts
     * on the newest screen.
     */
    private LoginActivity login;

    @After
    public void noSignInResult() {
        // Cleared after each test so a sign-in result set by one test does not reach the next.
        UMShareAPI.authResult = null;
    }

    private static UserService users() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService();
    }

    /** An account registered (and named, when name is given) on the server, then logged out in the app (the login screen reads no saved login). */
    private static AuthBean existingAccount(String phone, String password, String name) {
        // Registers the account on the server and logs in, which makes the name update below run
        // as it.
        AuthBean auth = logInNewUser(phone, password);
        if (name != null) {
            users().updateUserInfo(name, null, null, null, null, null, null).toBlocking().first();
        }
        // The account stays on the server, but the app has no current user, so
        // getMyUserIdWithdefault gives -1 until the next login.
        AppApplication.setCurrentLoginAuth(null);
        return auth;
    }

    private LoginActivity openLogin() {
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        return login;
    }

    private void type(int id, String text) {
        ((EditText) login.findViewById(id)).setText(text);
    }

    private String errorTip() {
        return ((TextView) login.findViewById(R.id.tv_error_tip)).getText().toString();
    }

    /**
     * Polls until the login screen starts any activity and returns that intent; the array carries
     * the value out of the lambda.
     */
    private Intent waitForNextScreen() {
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(login).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void registeredUserLogsInWithThePasswordAndLandsOnHome() {
        AuthBean auth = existingAccount("13900010001", "secret1", "t7-one");
        openLogin();
        type(R.id.et_complete_input, "13900010001");
        type(R.id.et_login_password, "secret1");
        login.findViewById(R.id.bt_login_login).performClick();

        // A named account lands on Home, the login screen finishes, and the app's current user
        // becomes that account.
        assertEquals(HomeActivity.class.getName(), waitForNextScreen().getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(auth.getUser_id(), AppApplication.getMyUserIdWithdefault());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        existingAccount("13900010002", "secret1", null);
        openLogin();
        type(R.id.et_complete_input, "13900010002");
        type(R.id.et_login_password, "secret2");
        login.findViewById(R.id.bt_login_login).performClick();

        // The tip shows the server's message text as it came back.
        waitUntil(() -> "密码错误".equals(errorTip()));
        assertNull(shadowOf(login).getNextStartedActivity());
        // -1 means no user is logged in after the failed attempt.
        assertEquals(-1, AppApplication.getMyUserIdWithdefault());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        openLogin();
        type(R.id.et_complete_input, "13900010003");
        login.findViewById(R.id.bt_login_login).performClick();

        // The local check shows the hint at once, with no wait.
        assertEquals(login.getString(R.string.account_password_toast_hint), errorTip());
        // a request under way would have disabled the button until the answer
        assertTrue(login.findViewById(R.id.bt_login_login).isEnabled());
    }

    @Test
    public void unknownAccountGoesToRegisterWithTheAccount() {
        openLogin();
        // This number was never registered, so the login leads to registration with the number
        // passed along.
        type(R.id.et_complete_input, "13900010013");
        type(R.id.et_login_password, "secret1");
        login.findViewById(R.id.bt_login_login).performClick();

        Intent next = waitForNextScreen();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("13900010013", next.getStringExtra(RegisterFragment.ACCOUNT_MAIL_OR_PHONE));
    }

    @Test
    public void logsInWithTheCodeTheServerSent() {
        AuthBean auth = existingAccount("13900010004", "secret1", null);
        openLogin();
        // Switches the form to code mode, which shows the code panel.
        login.findViewById(R.id.layout_login_for_verify_or_account).performClick();
        assertEquals(View.VISIBLE, login.findViewById(R.id.rl_login_by_vertify).getVisibility());
        type(R.id.et_complete_input, "13900010004");
        login.findViewById(R.id.bt_send_verify_code).performClick();
        // The test server records the last code sent to each number; waiting for it ensures the
        // send has finished.
        waitUntil(() -> server.lastCode("13900010004") != null);
        type(R.id.et_login_vertify_code, server.lastCode("13900010004"));
        login.findViewById(R.id.bt_login_login).performClick();

        // a user without a name completes the profile first
        Intent next = waitForNextScreen();
        // An account without a name goes to UserInfoActivity with first_login true, not to Home.
        assertEquals(UserInfoActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("first_login", false));
        assertEquals(auth.getUser_id(), AppApplication.getMyUserIdWithdefault());
    }

    @Test
    public void aSavedAccountIsOfferedOnTheNextLogin() {
        // Named, so this first login completes and leads to Home.
        existingAccount("13900010005", "secret1", "t7-five");
        openLogin();
        type(R.id.et_complete_input, "13900010005");
        type(R.id.et_login_password, "secret1");
        login.findViewById(R.id.bt_login_login).performClick();
        // After a successful login the account is remembered for the next login screen.
        waitForNextScreen();

        openLogin();
        // A prefix of the saved number is enough to show the saved-account list.
        type(R.id.et_complete_input, "1390001000");
        RecyclerView list = login.findViewById(R.id.rv_account_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        assertEquals("13900010005", ((TextView) row.itemView.findViewById(R.id.tv_account_name)).getText().toString());
        // Tapping the row fills the account field with the full number.
        row.itemView.performClick();
        assertEquals("13900010005", ((EditText) login.findViewById(R.id.et_complete_input)).getText().toString());
    }

    @Test
    public void qqSignInOfAnUnknownAccountGoesToBindThenLogsIn() {
        // The faked QQ sign-in answers with this token.
        UMShareAPI.authResult = Collections.singletonMap("access_token", "t7-qq-token");
        openLogin();
        login.findViewById(R.id.tv_login_by_qq).performClick();

        Intent next = waitForNextScreen();
        assertEquals(ThirdBindActivity.class.getName(), next.getComponent().getClassName());
        ThirdInfoBean third = next.getParcelableExtra(IntentExtra.DATA);
        // An unknown QQ identity goes to the bind screen with a ThirdInfoBean whose provider is
        // qq.
        assertEquals("qq", third.getProvider());

        // the bind screen's call ties the identity to an account; the next sign-in logs in with it
        users().getVerificationCode("op_login", "sms", "13900010006").toBlocking().first();
        AuthBean bound = users().thirdPartyBind("qq", "sms", server.lastCode("13900010006"), "13900010006",
                "t7-qq-token", third.getOid()).toBlocking().first().getData();
        openLogin();
        // The same token now finds the bound account, which has no name and so lands on
        // UserInfoActivity.
        login.findViewById(R.id.tv_login_by_qq).performClick();
        assertEquals(UserInfoActivity.class.getName(), waitForNextScreen().getComponent().getClassName());
        assertEquals(bound.getUser_id(), AppApplication.getMyUserIdWithdefault());
    }

    @Test
    public void qqSignInWithTheSettingsIdentityGoesToBind() {
        // No authResult is set here, yet the flow must still reach the bind screen.
        openLogin();
        login.findViewById(R.id.tv_login_by_qq).performClick();

        Intent next = waitForNextScreen();
        assertEquals(ThirdBindActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("qq", next.<ThirdInfoBean>getParcelableExtra(IntentExtra.DATA).getProvider());
    }

    @Test
    public void weChatAnswersThroughWxEntryActivityAndGoesToBind() {
        openLogin();
        login.findViewById(R.id.tv_login_by_wechat).performClick();

        Intent callback = waitForNextScreen();
        // WeChat answers by starting WXEntryActivity; the test starts it with that very intent,
        // and the bind screen's start is then read through the same helper.
        assertEquals(WXEntryActivity.class.getName(), callback.getComponent().getClassName());
        Robolectric.buildActivity(WXEntryActivity.class, callback).setup();
        Intent next = waitForNextScreen();
        assertEquals(ThirdBindActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("wx", next.<ThirdInfoBean>getParcelableExtra(IntentExtra.DATA).getProvider());
    }
}
