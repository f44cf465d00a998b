// Stand-in for net.lucode.hackware.magicindicator (not served by any registry): a SimplePagerTitleView (colours switch without a transition).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

public class ColorTransitionPagerTitleView extends SimplePagerTitleView {

    public ColorTransitionPagerTitleView(Context context) {
        super(context);
    }
}
