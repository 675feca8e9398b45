// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under an obfuscated name (the served 2.x fails here).
package h.n.a.b.e;

public interface j_2 extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
