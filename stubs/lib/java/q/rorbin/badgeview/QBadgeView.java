// Stand-in for q.rorbin.badgeview (not served by any registry): draws a red number badge over a target view (through the target's overlay).
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

public class QBadgeView extends View implements Badge {
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private View mTarget;
    private int mNumber;
    private float mOffsetX;
    private float mOffsetY;

    public QBadgeView(Context context) {
        super(context);
        mDensity = context.getResources().getDisplayMetrics().density;
        mBgPaint.setColor(0xFFE84E40);
        mTextPaint.setColor(0xFFFFFFFF);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(10 * mDensity);
    }

    public Badge bindTarget(final View target) {
        mTarget = target;
        final Drawable badge = new Drawable() {
            @Override
            public void draw(Canvas canvas) {
                drawBadge(canvas);
            }

            @Override
            public void setAlpha(int alpha) {
            }

            @Override
            public void setColorFilter(ColorFilter colorFilter) {
            }

            @Override
            public int getOpacity() {
                return PixelFormat.TRANSLUCENT;
            }
        };
        badge.setBounds(0, 0, target.getWidth(), target.getHeight());
        target.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> badge.setBounds(0, 0, r - l, b - t));
        target.getOverlay().add(badge);
        return this;
    }

    @Override
    public Badge setGravityOffset(float offsetX, float offsetY, boolean isDpValue) {
        mOffsetX = isDpValue ? offsetX * mDensity : offsetX;
        mOffsetY = isDpValue ? offsetY * mDensity : offsetY;
        if (mTarget != null) mTarget.invalidate();
        return this;
    }

    @Override
    public Badge setBadgeNumber(int badgeNumber) {
        mNumber = badgeNumber;
        if (mTarget != null) mTarget.invalidate();
        return this;
    }

    private void drawBadge(Canvas canvas) {
        if (mNumber == 0 || mTarget == null) return;
        // A negative number is drawn here as its digits with a minus sign, whereas the library's
        // QBadgeView shows a plain dot with no text for any negative number.
        String text = mNumber > 99 ? "99+" : String.valueOf(mNumber);
        float h = 16 * mDensity;
        float w = Math.max(h, mTextPaint.measureText(text) + 8 * mDensity);
        float right = mTarget.getWidth() - mOffsetX, top = mOffsetY;
        canvas.drawRoundRect(right - w, top, right, top + h, h / 2, h / 2, mBgPaint);
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        canvas.drawText(text, right - w / 2, top + h / 2 - (fm.ascent + fm.descent) / 2, mTextPaint);
    }
}
