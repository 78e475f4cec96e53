/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves in the
 * version the app calls: the layout handed to the refresh and load-more listeners.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadmore(int delayed);

    RefreshLayout finishLoadmore();

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableRefresh(boolean enabled);

    boolean isRefreshing();

    boolean isLoading();
}
