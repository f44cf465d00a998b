// Stand-in for com.scwang.smartrefresh (SmartRefreshLayout 1.x, not served by any registry): what listeners are handed.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore(int delayed);
}
