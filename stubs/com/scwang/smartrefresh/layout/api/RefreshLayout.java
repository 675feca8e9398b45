// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout (the served 2.x fails here): the type a refresh listener receives.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
}
