// Stand-in for SmartRefreshLayout 1.x OnRefreshLoadMoreListener under an obfuscated name (the served 2.x fails here).
package h.n.a.b.i;

import h.n.a.b.e.j_2;

public interface e_2 extends d_2 {
    /** onLoadMore */
    void b(j_2 refreshLayout);
}
