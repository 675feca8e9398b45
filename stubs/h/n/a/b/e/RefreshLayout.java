// Stand-in for SmartRefreshLayout 1.x api.RefreshLayout under an obfuscated package (the served 2.x fails here).
package h.n.a.b.e;

public interface RefreshLayout extends com.scwang.smartrefresh.layout.api.RefreshLayout {
}
