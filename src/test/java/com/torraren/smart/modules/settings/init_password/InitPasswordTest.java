/*
 * Exercises InitPasswordActivity both as reached from account management and on its own. The QQ
 * test builds an account without a password: a QQ sign-in with an unknown token leads to a bind
 * screen, then the test binds a phone over UserService with a real SMS code and makes the result
 * the current login. It then checks that the password row opens this screen, and after a password
 * is set and the account screen resumes, opens ChangePasswordActivity instead. The other tests
 * check that a valid pair reaches the server and that bad pairs are refused locally.
 */
package com.torraren.smart.modules.settings.init_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.ThirdInfoBean;
import com.torraren.smart.modules.login.LoginActivity;
import com.torraren.smart.modules.password.changepassword.ChangePasswordActivity;
import com.torraren.smart.modules.settings.account.AccountManagementActivity;
import com.torraren.smart.net.UserService;
import com.umeng.socialize.UMShareAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

/**
 * Set an initial password, opened from account management for an account without one: the presenter sends it
 * and reports the result; bad input is refused first.
 */
@RunWith(RobolectricTestRunner.class)
public class InitPasswordTest extends AppTestBase {

    /**
     * Fills both fields, taps confirm and returns the error tip's text at once, so it sees only
     * messages the click sets synchronously, as the local checks do.
     */
    private static String submit(InitPasswordActivity screen, String password, String sure) {
        ((TextView) screen.findViewById(R.id.et_password)).setText(password);
        ((TextView) screen.findViewById(R.id.et_sure_password)).setText(sure);
        screen.findViewById(R.id.bt_sure).performClick();
        return ((TextView) screen.findViewById(R.id.tv_error_tip)).getText().toString();
    }

    /** Taps the password row until it opens screen: the row goes by the server's answer, which comes after the cache. */
    private static void waitForPasswordRowToOpen(AccountManagementActivity account, Class<?> screen) {
        // The tap is repeated each round until the recorded intent names the expected screen.
        waitUntil(() -> {
            account.findViewById(R.id.bt_change_password).performClick();
            return screen.getName().equals(shadowOf(account).getNextStartedActivity().getComponent().getClassName());
        });
    }

    @Test
    public void anAccountMadeByQqSignInOpensThisScreenUntilItHasAPassword() {
        UMShareAPI.authResult = Collections.singletonMap("access_token", "t16-qq-token");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_login_by_qq).performClick();
        Intent[] bind = new Intent[1];
        // The assignment inside the poll keeps the started intent, whose ThirdInfoBean extra
        // carries the oid that thirdPartyBind needs below.
        waitUntil(() -> (bind[0] = shadowOf(login).getNextStartedActivity()) != null);
        UMShareAPI.authResult = null;
        UserService users = AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService();
        // An op_login SMS code is requested first so server.lastCode has one for the phone;
        // thirdPartyBind then creates the QQ-linked account and its data becomes the app's login.
        users.getVerificationCode("op_login", "sms", "13900030027").toBlocking().first();
        AppApplication.setCurrentLoginAuth(users.thirdPartyBind("qq", "sms", server.lastCode("13900030027"), "13900030027",
                "t16-qq-token", ((ThirdInfoBean) bind[0].getParcelableExtra(IntentExtra.DATA)).getOid()).toBlocking().first().getData());

        ActivityController<AccountManagementActivity> account = Robolectric.buildActivity(AccountManagementActivity.class).setup();
        waitForPasswordRowToOpen(account.get(), InitPasswordActivity.class);
        InitPasswordActivity screen = Robolectric.buildActivity(InitPasswordActivity.class).setup().get();
        submit(screen, "initial9", "initial9");
        waitUntil(screen::isFinishing);
        // Pausing and resuming gives the account screen the chance to refresh, after which the row
        // must lead to the change screen.
        account.pause().resume();
        waitForPasswordRowToOpen(account.get(), ChangePasswordActivity.class);
    }

    @Test
    public void thePasswordIsSentAndTheScreenCloses() {
        logInNewUser("13900030025", "secret1");
        InitPasswordActivity screen = Robolectric.buildActivity(InitPasswordActivity.class).setup().get();
        submit(screen, "initial9", "initial9");
        waitUntil(screen::isFinishing);
        // A login with the MD5 of the new password succeeds only if the server stored it.
        assertNotNull(AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .login("13900030025", EncryptUtils.encryptMD5ToString("initial9")).toBlocking().first().getData());
    }

    @Test
    public void shortOrMismatchedPasswordsAreRefusedBeforeAnyRequest() {
        logInNewUser("13900030026", "secret1");
        InitPasswordActivity screen = Robolectric.buildActivity(InitPasswordActivity.class).setup().get();
        // Each case hits a different local rule: a too-short password, then a short confirmation,
        // then two passwords that differ; the screen stays open throughout.
        assertEquals(screen.getString(R.string.new_password_toast_hint), submit(screen, "abc", "abc"));
        assertEquals(screen.getString(R.string.sure_new_password_toast_hint), submit(screen, "initial9", "abc"));
        assertEquals(screen.getString(R.string.account_password_different), submit(screen, "initial9", "initial8"));
        assertFalse(screen.isFinishing());
    }
}
