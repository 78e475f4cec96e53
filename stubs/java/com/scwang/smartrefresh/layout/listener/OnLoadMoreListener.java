/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves in the
 * version the app calls: the load-more listener of the 1.1 line.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnLoadMoreListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
