/*
 * Tests the profile editor: a test logs in a fresh user, opens the screen and waits for the server
 * profile to fill it. It then edits fields, answers dialogs and for-result launches through
 * Robolectric shadows, and saves. Outcomes are checked by reading the profile back from the
 * server, by toasts and by the confirm button's enabled state. The field screen is set by open and
 * read by later lambdas, so open must run first in each test.
 */
package com.torraren.smart.modules.edit_userinfo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.LocationBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.edit_userinfo.location.LocationRecommentActivity;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.widget.UserInfoInroduceInputView;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSelectorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Edit my profile (name, bio, sex, birthday, city, avatar) and save; right after sign-up it leads on to Home. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest extends AppTestBase {

    /**
     * Set by open(); the waitUntil lambdas read it, which is why it is a field and not a local.
     */
    private UserInfoActivity screen;

    private UserInfoActivity open(boolean firstLogin) {
        // The "first_login" extra decides whether saving leads on to Home.
        screen = Robolectric.buildActivity(UserInfoActivity.class,
                new Intent().putExtra("first_login", firstLogin)).setup().get();
        // the server's profile has arrived (it fills the fields, sex included)
        waitUntil(() -> ((TextView) screen.findViewById(R.id.tv_sex)).length() > 0);
        return screen;
    }

    private static UserInfoBean serverUser() {
        // Fetches the current user's profile from the server, the source of truth for what a save
        // stored.
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .getUserInfo(AppApplication.getMyUserIdWithdefault()).toBlocking().first().getData();
    }

    /** A tap on a ButterKnife-bound view, whose click guard is released by a post to the main looper. */
    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstLoginCompletesTheProfileAndGoesHome() throws Exception {
        logInNewUser("13900020020", "secret1");
        open(true);
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("t8a-twenty");
        ((UserInfoInroduceInputView) screen.findViewById(R.id.et_user_introduce)).setText("likes long walks");

        click(screen.findViewById(R.id.ll_sex_container));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        assertEquals(screen.getString(R.string.female), ((TextView) screen.findViewById(R.id.tv_sex)).getText().toString());

        click(screen.findViewById(R.id.ll_birthday_container));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month is zero-based, so 1990, 4, 17 becomes the birthday "1990-05-17".
        date.updateDate(1990, 4, 17);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        click(screen.findViewById(R.id.ll_city_container));
        Intent city = shadowOf(screen).getNextStartedActivityForResult().intent;
        // Also drains the same launch from the plain started-activity record, so the later check
        // for Home finds Home and not this screen.
        shadowOf(screen).getNextStartedActivity();
        assertEquals(LocationRecommentActivity.class.getName(), city.getComponent().getClassName());
        LocationBean province = new LocationBean();
        province.setName("浙江");
        LocationBean hangzhou = new LocationBean();
        hangzhou.setName("杭州");
        // The city carries its province as parent; the stored location joins parent and child with
        // a space, "浙江 杭州".
        hangzhou.setParent(province);
        shadowOf(screen).receiveResult(city, Activity.RESULT_OK, new Intent().putExtra(IntentExtra.DATA, (Serializable) hangzhou));

        byte[] picture = "t8a avatar".getBytes();
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        // The avatar file holds known bytes, so the stored avatar can be compared byte for byte.
        Files.write(file.toPath(), picture);
        click(screen.findViewById(R.id.ll_head_icon_container));
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        // Answers the photo picker with the file's path in the result extra the screen reads.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoSelectorImpl.EXTRA_RESULT_PHOTOS, new ArrayList<>(Collections.singletonList(file.getPath()))));
        // Waits until the confirm button is enabled before saving.
        waitUntil(() -> screen.findViewById(R.id.btn_confirm).isEnabled());

        screen.findViewById(R.id.btn_confirm).performClick();
        waitUntil(screen::isFinishing);
        assertEquals(HomeActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());

        UserInfoBean saved = serverUser();
        assertEquals("t8a-twenty", saved.getName());
        assertEquals("likes long walks", saved.getBio());
        assertEquals(2, saved.getSex());
        assertEquals("1990-05-17", saved.getBirthday());
        assertEquals("浙江 杭州", saved.getLocation());
        // Downloads the stored avatar and expects exactly the bytes written.
        try (InputStream in = new URL(saved.getAvatar_url()).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
        // The cached login's user name is updated along with the server.
        assertEquals("t8a-twenty", AppApplication.getmCurrentLoginAuth().getUser().getName());
    }

    @Test
    public void anEmptyNameIsRefusedBeforeAnyRequest() {
        logInNewUser("13900020021", "secret1");
        open(false);
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("  ");
        screen.findViewById(R.id.btn_confirm).performClick();

        assertEquals(screen.getString(R.string.username_toast_hint), ShadowToast.getTextOfLatestToast());
        // The button stays enabled after a refused save, so the user can try again.
        assertTrue(screen.findViewById(R.id.btn_confirm).isEnabled());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aFailedSaveKeepsTheScreenAndTheServersProfile() {
        logInNewUser("13900020022", "secret1");
        open(false);
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("t8a-twentytwo");
        // Only the profile update request fails.
        server.failNextCall("api/1/user/update_user_info");
        screen.findViewById(R.id.btn_confirm).performClick();

        // The button is enabled again once the failed save returns.
        waitUntil(() -> screen.findViewById(R.id.btn_confirm).isEnabled());
        assertFalse(screen.isFinishing());
        // A fresh user has no name, so a null name shows nothing was saved.
        assertNull(serverUser().getName());
    }

    @Test
    public void aTakenNameShowsTheServersMessageAndIsNotSaved() {
        logInNewUser("13900020023", "secret1");
        // The first user takes the name; the second user then tries to save the same one.
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .updateUserInfo("t17-taken", null, null, null, null, null, null).toBlocking().first();
        logInNewUser("13900020024", "secret1");
        open(false);
        ((EditText) screen.findViewById(R.id.et_user_name)).setText("t17-taken");
        screen.findViewById(R.id.btn_confirm).performClick();

        // The server's message text is shown as the toast.
        waitUntil(() -> "用户名已被占用".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen.findViewById(R.id.btn_confirm).isEnabled());
        // The typed name stays in the field for correction.
        assertEquals("t17-taken", ((EditText) screen.findViewById(R.id.et_user_name)).getText().toString());
        assertNull(serverUser().getName());
    }
}
