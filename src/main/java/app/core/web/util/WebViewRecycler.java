/*
 * Tears a web view down in a fixed order: it is taken off the screen, loading stops, the page is
 * blanked, history and child views are cleared, and then it is destroyed.
 */
package app.core.web.util;

import android.view.ViewGroup;

import com.tencent.smtt.sdk.WebView;

public final class WebViewRecycler {

    /** Detaches, empties and destroys the web view; null is ignored. */
    public static void release(WebView webView) {
        if (webView == null) {
            return;
        }
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.stopLoading();
        webView.loadUrl("about:blank");
        webView.clearHistory();
        webView.removeAllViews();
        webView.destroy();
    }
}
