/*
 * Builds a user agent that keeps the web view's own string and appends the app version to it.
 */
package app.page.web.util;

import com.tencent.smtt.sdk.WebView;

import app.util.AppConstants;

public final class UserAgentProvider {

    /** The view's default user agent followed by the app's version. */
    public static String getUserAgent(WebView webView) {
        return webView.getSettings().getUserAgentString() + " ElevatorApp/" + AppConstants.getVersionName();
    }
}
