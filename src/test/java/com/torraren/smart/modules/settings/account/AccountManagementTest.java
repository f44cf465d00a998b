/*
 * Drives the account management and bind screens against the test server, each test logging in a
 * fresh user with its own phone number. Screens are reached by clicking the real buttons and
 * building the next activity from the intent the shadow recorded. Results are read from the
 * right-hand text of CombinationButton rows and polled with waitUntil, since the presenters answer
 * asynchronously. WeChat binding is driven by handing a SendAuth response to WXEntryActivity,
 * while QQ goes through the UMShareAPI.authResult hook.
 */
package com.torraren.smart.modules.settings.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.modules.settings.SettingsActivity;
import com.torraren.smart.modules.settings.bind.AccountBindActivity;
import com.torraren.smart.wxapi.WXEntryActivity;
import com.umeng.socialize.UMShareAPI;
import com.zhiyicx.baseproject.widget.button.CombinationButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account management, binding an e-mail, the WeChat sign-in callback joined to the bind. */
@RunWith(RobolectricTestRunner.class)
public class AccountManagementTest extends AppTestBase {

    /**
     * Logs in a new user, taps the Settings row and builds AccountManagementActivity from the
     * recorded intent, failing fast if the row started any other screen.
     */
    private AccountManagementActivity openFromSettings(String phone) {
        logInNewUser(phone, "secret1");
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.findViewById(R.id.bt_account_manager).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountManagementActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(AccountManagementActivity.class, next).setup().get();
    }

    /**
     * Right-hand text of a CombinationButton row, where the screen shows the bound phone number or
     * the has_bind / not_bind label.
     */
    private static String right(android.app.Activity a, int id) {
        return ((CombinationButton) a.findViewById(id)).getRightText();
    }

    @Test
    public void weChatIsBoundThroughItsCallbackThenUnbound() {
        UMShareAPI.authResult = null; // WeChat answers through WXEntryActivity, not through the sign-in call
        AccountManagementActivity screen = openFromSettings("13900030010");
        String bound = screen.getString(R.string.has_bind), unbound = screen.getString(R.string.not_bind);
        // Waits until the server's answer has filled the rows: the phone row shows the login
        // number and WeChat still reads not_bind.
        waitUntil(() -> "13900030010".equals(right(screen, R.id.bt_bind_phone)) && unbound.equals(right(screen, R.id.bt_bind_wechat)));

        screen.findViewById(R.id.bt_bind_wechat).performClick();
        // The response is serialised with toBundle into the extras of the intent that launches
        // WXEntryActivity, which reads it back from there.
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_OK;
        resp.code = "t8b-wx-code-10";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        WXEntryActivity callback = Robolectric.buildActivity(WXEntryActivity.class, new Intent().putExtras(extras))
                .setup().get();
        // The callback activity finishes at once; the bound state shows up later on the still-open
        // account screen, so the wait is on that row.
        assertTrue(callback.isFinishing());
        waitUntil(() -> bound.equals(right(screen, R.id.bt_bind_wechat)));

        screen.findViewById(R.id.bt_bind_wechat).performClick();
        // Tapping a bound row asks for confirmation first; the latest dialog's confirm button
        // triggers the unbind.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        waitUntil(() -> unbound.equals(right(screen, R.id.bt_bind_wechat)));
    }

    @Test
    public void aQqIdentityOfAnotherUserIsRefusedWithTheServersMessage() {
        logInNewUser("13900030014", "secret1");
        // The first user binds the QQ token directly through UserService, so the same token
        // offered later by the second user belongs to someone else.
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .bindWithLogin("qq", "t17-qq-token", null).toBlocking().first();
        AccountManagementActivity screen = openFromSettings("13900030015");
        String unbound = screen.getString(R.string.not_bind);
        waitUntil(() -> unbound.equals(right(screen, R.id.bt_bind_qq)));

        // authResult is set only around the click so the QQ sign-in yields this token, and cleared
        // right after.
        UMShareAPI.authResult = java.util.Collections.singletonMap("access_token", "t17-qq-token");
        screen.findViewById(R.id.bt_bind_qq).performClick();
        UMShareAPI.authResult = null;
        // The toast must carry the server's message word for word, and the QQ row must still read
        // not_bind.
        waitUntil(() -> "该第三方账号已绑定其他用户".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(unbound, right(screen, R.id.bt_bind_qq));
    }

    @Test
    public void anEmailIsBoundWithTheSentCodeAndThenLogsIn() {
        AccountManagementActivity screen = openFromSettings("13900030011");
        waitUntil(() -> "13900030011".equals(right(screen, R.id.bt_bind_phone)));
        screen.findViewById(R.id.bt_bind_email).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(AccountBindActivity.class.getName(), next.getComponent().getClassName());
        AccountBindActivity bind = Robolectric.buildActivity(AccountBindActivity.class, next).setup().get();

        String email = "t8b-11@test.example";
        ((TextView) bind.findViewById(R.id.et_email)).setText(email);
        bind.findViewById(R.id.bt_send_verify_code).performClick();
        // The test reads the code the server issued for this address instead of receiving a mail.
        waitUntil(() -> server.lastCode(email) != null);
        ((TextView) bind.findViewById(R.id.et_verify_code)).setText(server.lastCode(email));
        ((TextView) bind.findViewById(R.id.et_password)).setText("secret1");
        bind.findViewById(R.id.bt_sure).performClick();
        // The bind screen closing is the sign the bind succeeded.
        waitUntil(bind::isFinishing);

        // Logging in with the e-mail and the MD5 of the password shows the server stored the new
        // address; the test expects non-null data only for a successful login.
        assertNotNull(AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .login(email, EncryptUtils.encryptMD5ToString("secret1")).toBlocking().first().getData());
    }

    @Test
    public void aWrongCodeShowsTheServersMessageAndKeepsTheScreen() {
        logInNewUser("13900030012", "secret1");
        // Opened directly through AccountBindActivity.intent; the screen opened with true is
        // filled through its et_phone field below.
        AccountBindActivity bind = Robolectric.buildActivity(AccountBindActivity.class,
                AccountBindActivity.intent(org.robolectric.RuntimeEnvironment.getApplication(), true, null)).setup().get();
        ((TextView) bind.findViewById(R.id.et_phone)).setText("13900030013");
        bind.findViewById(R.id.bt_send_verify_code).performClick();
        waitUntil(() -> server.lastCode("13900030013") != null);
        // Picks a code sure to differ from the real one: if the server sent 000000 the test enters
        // 111111, otherwise 000000.
        String wrong = server.lastCode("13900030013").equals("000000") ? "111111" : "000000";
        ((TextView) bind.findViewById(R.id.et_verify_code)).setText(wrong);
        ((TextView) bind.findViewById(R.id.et_password)).setText("secret1");
        bind.findViewById(R.id.bt_sure).performClick();
        TextView tip = bind.findViewById(R.id.tv_error_tip);
        // Polls until the error tip is filled, then expects the server's wording for a wrong code
        // and the screen still open.
        waitUntil(() -> tip.getText().length() > 0);
        assertEquals("验证码错误", tip.getText().toString());
        assertFalse(bind.isFinishing());
    }
}
