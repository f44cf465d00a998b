/*
 * Exercises the code scanner three ways: reaching it from the Mine tab, decoding another user's
 * code, and decoding a blank picture. Pictures reach the scanner through the album route, not the
 * camera. decodePicture writes a bitmap to the cache as PNG, clicks the toolbar's right button,
 * and answers the picker's request with that file's path. The camera permission is granted before
 * every test.
 */
package com.torraren.smart.modules.home.mine.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.ImageView;

import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;
import com.torraren.smart.data.beans.AuthBean;
import com.torraren.smart.data.beans.UserInfoBean;
import com.torraren.smart.modules.home.HomeActivity;
import com.torraren.smart.modules.homepage.HomepageActivity;
import com.zhiyicx.baseproject.impl.photoselector.PhotoSelectorImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

/** A user's code, decoded from a picture on the scanner that the Mine page opens, opens that user's homepage. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCodeTest extends AppTestBase {

    /**
     * Built by each decoding test before decodePicture, which reads it.
     */
    private ScanCodeActivity screen;

    @Before
    public void grantCamera() {
        // Robolectric's application shadow grants the permission before any test builds the
        // scanner screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Picks a picture showing bitmap from the album (the toolbar's right button). */
    private void decodePicture(Bitmap bitmap) throws Exception {
        // One fixed cache file name, overwritten on each call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "code.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless and ignores the quality value, so the code's pixel pattern survives
            // the round trip.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        screen.findViewById(R.id.tv_toolbar_right).performClick();
        // The click starts the album picker for a result; that request is kept so it can be
        // answered.
        Intent album = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The same start also sits in the plain started-activity queue; popping it here means a
        // later getNextStartedActivity sees only what the decode leads to.
        shadowOf(screen).getNextStartedActivity();
        // Answers as if one photo at the file's path was chosen, under the photo selector's result
        // key.
        shadowOf(screen).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(
                PhotoSelectorImpl.EXTRA_RESULT_PHOTOS, new ArrayList<>(Collections.singletonList(file.getPath()))));
    }

    @Test
    public void theMinePagesScanEntryOpensIt() {
        logInNewUser("13900020063", "secret1");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Switches to the Mine tab first so its scan entry is on screen.
        home.findViewById(R.id.navigation_me).performClick();
        home.findViewById(R.id.tv_mine_scan).performClick();
        assertEquals(ScanCodeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPictureOfAUsersCodeOpensTheirHomepage() throws Exception {
        AuthBean other = logInNewUser("13900020060", "secret1");
        // Fetches the other user's code content while logged in as them; the response data is a
        // map whose "data" key holds the text.
        String otherCode = (String) ((Map<?, ?>) AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService().getUserQRCode(600, other.getUser_id())
                .toBlocking().first().getData()).get("data");
        // The scanning account is a different, later login.
        logInNewUser("13900020061", "secret1");
        screen = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        // my own code is shown below the scanner
        waitUntil(() -> ((ImageView) screen.findViewById(R.id.iv_code)).getDrawable() != null);
        // Encodes the fetched text as a 400-pixel black QR image and feeds it in through the
        // album.
        decodePicture(QRCodeEncoder.syncEncodeQRCode(otherCode, 400, Color.BLACK));

        // A one-element array lets the lambda keep the intent it found, since locals captured by a
        // lambda must be effectively final.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(HomepageActivity.class.getName(), next[0].getComponent().getClassName());
        // The homepage receives the scanned user's UserInfoBean under IntentExtra.DATA.
        assertEquals((long) other.getUser_id(), (long) ((UserInfoBean) next[0].getSerializableExtra(IntentExtra.DATA)).getUser_id());
        // The scanner finishes itself after opening the homepage.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aPictureWithoutACodeSaysSoAndStays() throws Exception {
        logInNewUser("13900020062", "secret1");
        screen = Robolectric.buildActivity(ScanCodeActivity.class).setup().get();
        // An all-white 200x200 bitmap holds no code.
        Bitmap blank = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        blank.eraseColor(Color.WHITE);
        decodePicture(blank);

        // Failure shows up as a toast with the scan-failed text.
        waitUntil(() -> screen.getString(R.string.qr_scan_failed_alert).equals(ShadowToast.getTextOfLatestToast()));
        // decodePicture already popped the album start, so null means the failed decode started
        // nothing.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
