package com.torraren.smart.modules.settings.init_password;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.blankj.utilcode.util.EncryptUtils;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J23 set an initial password: the presenter sends it and reports the result; bad input is refused first. */
@RunWith(RobolectricTestRunner.class)
public class InitPasswordTest extends AppTestBase {

    private static String submit(InitPasswordActivity screen, String password, String sure) {
        ((TextView) screen.findViewById(R.id.et_password)).setText(password);
        ((TextView) screen.findViewById(R.id.et_sure_password)).setText(sure);
        screen.findViewById(R.id.bt_sure).performClick();
        return ((TextView) screen.findViewById(R.id.tv_error_tip)).getText().toString();
    }

    @Test
    public void thePasswordIsSentAndTheScreenCloses() {
        logInNewUser("13900030025", "secret1");
        InitPasswordActivity screen = Robolectric.buildActivity(InitPasswordActivity.class).setup().get();
        submit(screen, "initial9", "initial9");
        waitUntil(screen::isFinishing);
        assertNotNull(AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .login("13900030025", EncryptUtils.encryptMD5ToString("initial9")).toBlocking().first().getData());
    }

    @Test
    public void shortOrMismatchedPasswordsAreRefusedBeforeAnyRequest() {
        logInNewUser("13900030026", "secret1");
        InitPasswordActivity screen = Robolectric.buildActivity(InitPasswordActivity.class).setup().get();
        assertEquals(screen.getString(R.string.new_password_toast_hint), submit(screen, "abc", "abc"));
        assertEquals(screen.getString(R.string.sure_new_password_toast_hint), submit(screen, "initial9", "abc"));
        assertEquals(screen.getString(R.string.account_password_different), submit(screen, "initial9", "initial8"));
        assertFalse(screen.isFinishing());
    }
}
