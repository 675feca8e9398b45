// Stand-in for SmartRefreshLayout 1.x api.RefreshFooter under an obfuscated name (the served 2.x fails here).
package h.n.a.b.e;

public interface f_2 {
}
