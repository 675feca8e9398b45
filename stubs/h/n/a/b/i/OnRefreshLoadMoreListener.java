// Stand-in for SmartRefreshLayout 1.x OnRefreshLoadMoreListener under an obfuscated package (the served 2.x fails here).
package h.n.a.b.i;

import h.n.a.b.e.RefreshLayout;

public interface OnRefreshLoadMoreListener {
    /** onRefresh */
    void a(RefreshLayout refreshLayout);

    /** onLoadMore */
    void b(RefreshLayout refreshLayout);
}
