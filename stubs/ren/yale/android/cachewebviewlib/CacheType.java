// Stand-in for CacheWebView's CacheType (not served by any registry): NORMAL follows the server's cache headers, FORCE keeps cacheable resources regardless.
package ren.yale.android.cachewebviewlib;

public enum CacheType {
    NORMAL, FORCE
}
