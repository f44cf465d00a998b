// Stand-in for cn.bingoogolapple.qrcode (BGAQRCode, not served by any registry): base of the scanner view and its callbacks.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** A camera scanner in the library; here a plain view (no camera) that hands the codes of pictures to its delegate. */
public class QRCodeView extends FrameLayout {
    protected Delegate mDelegate;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public void startSpotAndShowRect() {
    }

    public void stopSpotAndHiddenRect() {
    }

    public void stopCamera() {
    }

    public void openFlashlight() {
    }

    public void closeFlashlight() {
    }

    /** Decodes the code in a picture (with zxing core) and hands its text, or null, to the delegate on the main thread. */
    public void decodeQRCode(String picturePath) {
        String result = cn.bingoogolapple.qrcode.zxing.QRCodeDecoder.syncDecodeQRCode(picturePath);
        post(() -> {
            if (mDelegate != null) mDelegate.onScanQRCodeSuccess(result);
        });
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
