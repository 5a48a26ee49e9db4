// Stand-in for SmartRefreshLayout's RefreshLayout interface (the library is not served in the
// version the app uses): the layout handed to the refresh / load-more callbacks.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean autoRefresh();

    boolean autoLoadMore();

    /**
     * Returns nothing here, unlike SmartRefreshLayout, which returns the RefreshLayout.
     */
    void finishRefresh();

    void finishLoadMore();
}
