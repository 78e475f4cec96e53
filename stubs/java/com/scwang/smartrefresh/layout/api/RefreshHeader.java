/*
 * Stand-in for SmartRefreshLayout (com.scwang.smartrefresh), which no registry serves in the
 * version the app calls: the header shown while refreshing.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader {
}
