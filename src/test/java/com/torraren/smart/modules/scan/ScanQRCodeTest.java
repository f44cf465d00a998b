/*
 * Checks that ScanQRCodeActivity takes the tag id out of a pet-tag QR code and returns it as the
 * screen's result, and that it refuses any other code with a toast while staying open. Each test
 * draws a real QR image to a file and has the screen's ZXingView decode it, which reaches the
 * screen as though the camera had read it. Native graphics mode gives the bitmaps real pixels, so
 * encoding and decoding work.
 */
package com.torraren.smart.modules.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.torraren.smart.R;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.config.IntentExtra;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

/** Scanning a pet-tag QR code returns the tag id; any other code is refused and scanning goes on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQRCodeTest extends AppTestBase {

    /** The scanner "sees" a code: a picture of it is decoded and handed to the screen as its delegate. */
    private static ScanQRCodeActivity scan(String content) throws Exception {
        // The camera permission is granted before the activity is built, so the scanner screen can
        // start.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ScanQRCodeActivity screen = Robolectric.buildActivity(ScanQRCodeActivity.class).setup().get();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "t8b-code.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A 300-pixel black-on-white QR code is encoded and written out as PNG, a lossless
            // format, so the decoder reads back exactly that content.
            QRCodeEncoder.syncEncodeQRCode(content, 300, Color.BLACK).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ((ZXingView) screen.findViewById(R.id.zx_scan)).decodeQRCode(picture.getPath());
        return screen;
    }

    @Test
    public void aTagCodeReturnsTheTagId() throws Exception {
        // The id returned is the path segment after smart_tagid: ".../smart_tagid/T8B0042" gives
        // "T8B0042".
        ScanQRCodeActivity screen = scan("https://tag.example/smart_tagid/T8B0042");
        waitUntil(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("T8B0042", shadowOf(screen).getResultIntent().getStringExtra(IntentExtra.DATA));
    }

    @Test
    public void anotherCodeIsRefused() throws Exception {
        ScanQRCodeActivity screen = scan("https://example.com/not-a-tag");
        String failed = screen.getString(R.string.qr_scan_failed_alert);
        // Decoding is asynchronous, so the test waits for the failure toast and only then checks
        // that the screen is still open.
        waitUntil(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(screen.isFinishing());
    }
}
