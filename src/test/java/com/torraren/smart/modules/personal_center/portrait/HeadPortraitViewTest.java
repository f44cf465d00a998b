/*
 * Covers the full-screen avatar screen: reaching it from the Mine tab of the home screen,
 * replacing the avatar with a picked file, and a failed upload. pickPicture writes bytes to a file
 * in the app cache, taps change, and answers the photo-album request with that file's path as if
 * the picker had returned it. serverUser reads the logged-in user back through the user service.
 * Success is judged by downloading the avatar URL the server now reports and comparing bytes;
 * failure by the change button being disabled during the upload and enabled again afterwards.
 */
package com.torraren.smart.modules.personal_center.portrait;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.home.HomeActivity;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSelectorImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** My avatar full-screen, opened from the Mine page; "change" uploads a picked picture and sets it on my profile. */
@RunWith(RobolectricTestRunner.class)
public class HeadPortraitViewTest extends AppTestBase {

    private HeadPortraitViewActivity screen;

    private static UserInfoBean serverUser() {
        return AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .getUserInfo(AppApplication.getMyUserIdWithdefault()).toBlocking().first().getData();
    }

    private void pickPicture(byte[] content) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "portrait.jpg");
        Files.write(file.toPath(), content);
        screen.findViewById(R.id.btn_change_portrait).performClick();
        // The album is started for a result; its intent is kept so the reply below is matched to
        // that request.
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        // The reply carries a one-element path list under the photo selector's EXTRA_RESULT_PHOTOS
        // key, pointing at the file just written.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoSelectorImpl.EXTRA_RESULT_PHOTOS, new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    @Test
    public void myAvatarOnTheMinePageOpensIt() {
        logInNewUser("13900020042", "secret1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_me).performClick();
        home.findViewById(R.id.iv_mine_avatar).performClick();
        assertEquals(HeadPortraitViewActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPickedPictureBecomesMyAvatar() throws Exception {
        logInNewUser("13900020040", "secret1");
        screen = Robolectric.buildActivity(HeadPortraitViewActivity.class).setup().get();
        // Not a real image: the content only has to come back byte for byte from the avatar URL.
        byte[] picture = "t8a portrait".getBytes();
        pickPicture(picture);

        waitUntil(() -> screen.getString(R.string.change_success).equals(ShadowToast.getTextOfLatestToast()));
        // Downloading from the URL on the server's profile proves both the upload and the profile
        // update happened, not just the toast.
        try (InputStream in = new URL(serverUser().getAvatar_url()).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }

    @Test
    public void aFailedUploadLeavesTheAvatarAndAllowsAnotherTry() throws Exception {
        logInNewUser("13900020041", "secret1");
        screen = Robolectric.buildActivity(HeadPortraitViewActivity.class).setup().get();
        // Only the upload endpoint fails, and only once, so the next attempt could succeed.
        server.failNextCall("api/1/common/upload_file");
        pickPicture("t8a portrait".getBytes());
        // Checked straight after the pick: the button is off while the upload runs, so a second
        // pick cannot start meanwhile.
        assertFalse(screen.findViewById(R.id.btn_change_portrait).isEnabled());

        waitUntil(() -> screen.findViewById(R.id.btn_change_portrait).isEnabled());
        // A new user has no avatar, so null means the failed attempt set nothing.
        assertNull(serverUser().getAvatar_url());
    }
}
