/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves in the
 * version the app calls: the load-more listener of the 1.0 line.
 */
package com.scwang.smartrefresh.layout.api;

public interface OnLoadmoreListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
