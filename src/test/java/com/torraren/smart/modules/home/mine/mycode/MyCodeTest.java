/*
 * Checks the personal code screen for a freshly named account. The screen must show the name, a
 * domain line built from the user id, and an image whose QR content, decoded with ZXing, equals
 * the server's user-info URL for that id. Native graphics mode makes the bitmap hold real pixels
 * that the decoder can read.
 */
package com.torraren.smart.modules.home.mine.mycode;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.torraren.smart.R;
import com.torraren.smart.base.AppApplication;
import com.torraren.smart.base.AppTestBase;
import com.torraren.smart.data.beans.AuthBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** My card, with my ID, and a QR code that holds the server's link to me. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyCodeTest extends AppTestBase {

    @Test
    public void showsMyNameAndACodeThatLeadsToMe() throws Exception {
        AuthBean me = logInNewUser("13900020050", "secret1");
        // The name is set before the screen opens, so the screen's first load already sees it.
        AppApplication.AppComponentHolder.getAppComponent().serviceManager().getUserService()
                .updateUserInfo("t8a-fifty", null, null, null, null, null, null).toBlocking().first();
        MyCodeActivity screen = Robolectric.buildActivity(MyCodeActivity.class).setup().get();

        ImageView code = screen.findViewById(R.id.iv_user_code);
        // The code image and the name load asynchronously, and both must be present before
        // anything is checked.
        waitUntil(() -> code.getDrawable() instanceof BitmapDrawable
                && "t8a-fifty".contentEquals(((TextView) screen.findViewById(R.id.tv_user_name)).getText()));
        // The domain line is the user_domain format string filled with the id as text.
        assertEquals(screen.getString(R.string.user_domain, String.valueOf(me.getUser_id())),
                ((TextView) screen.findViewById(R.id.tv_user_domain)).getText().toString());
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        // Copies the image into an ARGB int array with a row stride of w, the input
        // RGBLuminanceSource takes.
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // HybridBinarizer turns luminance into black and white; decode throws NotFoundException if
        // no code is found, which fails the test.
        String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(w, h, pixels)))).getText();
        // The content is the mock server's base URL plus the user-info path with the id as uid.
        assertEquals(server.baseUrl() + "api/1/user/getting_user_info?uid=" + me.getUser_id(), text);
    }
}
