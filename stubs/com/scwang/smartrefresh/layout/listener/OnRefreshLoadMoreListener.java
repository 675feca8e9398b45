// Stand-in for SmartRefreshLayout 1.x listener.OnRefreshLoadMoreListener (the served 2.x fails here).
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadMoreListener extends OnRefreshListener {
    void onLoadMore(RefreshLayout refreshLayout);
}
