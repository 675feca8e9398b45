/*
 * Configures a DSBridge web view in either constructor. initWebView installs a client that keeps
 * every navigation inside this view, turns off web contents debugging and applies initWebSettings.
 * A host registers its JavaScript bridge through setBridgeHandler, and destroy releases that
 * bridge before tearing down the view itself.
 */
package com.ralnetix.elevator.cn.pages.h5;

import android.os.Build;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import com.tencent.smtt.sdk.WebViewClient;

import app.jsbridge.JsBridgeInterface;
import app.page.web.util.UserAgentProvider;

import wendu.dsbridge.DWebView;

public class X5WebView extends wendu.dsbridge.DWebView {
    /**
     * Holds the bridge from the latest setBridgeHandler call. It is null before any call and after
     * destroy.
     */
    public app.jsbridge.JsBridgeInterface jsBridgeInterface;
    /**
     * Every URL passed to shouldOverrideUrlLoading is loaded into this same view, and true is returned for all of them.
     */
    public WebViewClient webClient = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            view.loadUrl(url);
            return true;
        }
    };

    public X5WebView(android.content.Context context) {
        super(context);
        initWebView(context);
    }

    @android.annotation.SuppressLint({"SetJavaScriptEnabled"})
    public X5WebView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    /**
     * Replaces the current bridge object. The previous one is not released here, only in destroy.
     */
    public void setBridgeHandler(app.keyboard.JsBridgeHost jsBridgeHandler) {
        jsBridgeInterface = new JsBridgeInterface(jsBridgeHandler);
        addJavascriptObject(jsBridgeInterface, null);
    }

    /**
     * Releases the bridge and clears the field, so a second call releases nothing more.
     */
    @Override
    public void destroy() {
        JsBridgeInterface bridge = jsBridgeInterface;
        if (bridge != null) {
            bridge.release();
            jsBridgeInterface = null;
        }
        // The bridge is released before super.destroy, while the view still exists.
        super.destroy();
    }

    public final void initWebView(android.content.Context context) {
        setWebViewClient(webClient);
        getView().setClickable(true);
        // The version check keeps the debugging call off devices below API 19.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            DWebView.setWebContentsDebuggingEnabled(false);
        }
        initWebSettings(context);
    }

    @android.annotation.SuppressLint({"SetJavaScriptEnabled"})
    public final void initWebSettings(android.content.Context context) {
        WebSettings settings = getSettings();
        // Replaces the engine's default user agent with the one UserAgentProvider builds for this
        // view.
        settings.setUserAgentString(UserAgentProvider.getUserAgent(this));
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // A wide viewport together with overview mode lets pages that declare a viewport use its
        // width, while other pages load zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        // Long.MAX_VALUE sets no practical cap on the application cache size.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setPluginState(WebSettings.PluginState.ON_DEMAND);
        // LOAD_DEFAULT lets the cache be used as the pages' HTTP caching headers allow.
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        // The cache, database and geolocation paths are private app directories, and
        // getDir creates them if they are missing.
        settings.setAppCachePath(context.getDir("appcache", android.content.Context.MODE_PRIVATE).getPath());
        settings.setDatabasePath(context.getDir("databases", android.content.Context.MODE_PRIVATE).getPath());
        settings.setGeolocationDatabasePath(context.getDir("geolocation", android.content.Context.MODE_PRIVATE).getPath());
        // Mixed content mode exists only from API 21. Compatibility mode lets secure pages load
        // some plain-HTTP subresources, as the platform decides.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }
}
