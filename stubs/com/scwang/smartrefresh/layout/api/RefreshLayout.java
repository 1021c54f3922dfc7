// Stand-in for SmartRefreshLayout 1.x RefreshLayout: the refreshing container type passed to refresh listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
