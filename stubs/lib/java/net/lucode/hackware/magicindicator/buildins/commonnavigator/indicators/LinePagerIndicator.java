// Stand-in for net.lucode.hackware.magicindicator (not served by any registry): a line under the selected tab's title.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    /** The line spans its title, less the x offset at each end. */
    public static final int MODE_WRAP_CONTENT = 1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<Rect> mBounds = new ArrayList<>();
    private int mPosition;
    private int mMode = MODE_WRAP_CONTENT;
    private float mXOffset;
    private float mLineHeight;

    public LinePagerIndicator(Context context) {
        super(context);
        mLineHeight = 3 * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Stored but never read by onDraw, unlike the library, where the mode sets how wide the line
     * is.
     */
    public void setMode(int mode) {
        mMode = mode;
    }

    /** Shortens the line by this much at each end. */
    public void setXOffset(float xOffset) {
        mXOffset = xOffset;
        invalidate();
    }

    public void setLineHeight(float lineHeight) {
        mLineHeight = lineHeight;
        invalidate();
    }

    /**
     * Only the first colour is used; the library blends between the colours as pages scroll.
     */
    public void setColors(Integer... colors) {
        if (colors.length > 0) mPaint.setColor(colors[0]);
        invalidate();
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        mBounds = titleBounds;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        mPosition = position;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPosition < 0 || mPosition >= mBounds.size()) return;
        Rect r = mBounds.get(mPosition);
        float inset = r.width() > 2 * mXOffset ? mXOffset : 0;
        canvas.drawRect(r.left + inset, getHeight() - mLineHeight, r.right - inset, getHeight(), mPaint);
    }
}
