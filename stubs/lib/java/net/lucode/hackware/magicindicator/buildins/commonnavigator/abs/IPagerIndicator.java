// Stand-in for net.lucode.hackware.magicindicator (not served by any registry): marks the selected tab.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    /** The bounds of every title view, in the indicator's x coordinates. */
    void onPositionDataProvide(List<Rect> titleBounds);

    void onPageSelected(int position);
}
