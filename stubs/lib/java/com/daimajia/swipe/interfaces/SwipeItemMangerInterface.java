// Stand-in for com.daimajia.swipe (not served by any registry): what an adapter with swipe rows offers about its open rows.
package com.daimajia.swipe.interfaces;

import java.util.List;

public interface SwipeItemMangerInterface {
    void closeAllItems();

    List<Integer> getOpenItems();
}
