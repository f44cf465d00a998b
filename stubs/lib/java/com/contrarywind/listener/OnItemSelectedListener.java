// Stand-in for com.contrarywind wheelview (not served by any registry): told when a WheelView settles on an item.
package com.contrarywind.listener;

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
