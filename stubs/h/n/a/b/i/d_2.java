// Stand-in for SmartRefreshLayout 1.x OnRefreshListener under an obfuscated name (the served 2.x fails here).
package h.n.a.b.i;

import h.n.a.b.e.j_2;

public interface d_2 {
    /** onRefresh */
    void a(j_2 refreshLayout);
}
