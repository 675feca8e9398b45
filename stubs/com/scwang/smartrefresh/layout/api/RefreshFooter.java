// Stand-in for SmartRefreshLayout 1.x api.RefreshFooter (the served 2.x fails here).
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter {
}
