package com.ralnetix.elevator.cn.pages.h5;

import android.os.Build;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;

import h.o.a.b.o;

import app.jsbridge.JsBridgeInterface;
import app.page.web.util.UserAgentProvider;

import wendu.dsbridge.DWebView;

public class X5WebView extends wendu.dsbridge.DWebView {
    public app.jsbridge.JsBridgeInterface jsBridgeInterface;
    /**
     * Every URL passed to d is loaded into this same view, and true is returned for all of them.
     */
    public o webClient = new o() {
        @Override
        public boolean d(WebView view, String url) {
            view.a(url);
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
     * Replaces the current bridge object. The previous one is not released here, only in f.
     */
    public void setBridgeHandler(app.keyboard.JsBridgeHost jsBridgeHandler) {
        jsBridgeInterface = new JsBridgeInterface(jsBridgeHandler);
        b(jsBridgeInterface, null);
    }

    /**
     * Releases the bridge and clears the field, so a second call does nothing.
     */
    @java.lang.Override
    public void f() {
        JsBridgeInterface bridge = jsBridgeInterface;
        if (bridge != null) {
            bridge.release();
            jsBridgeInterface = null;
        }
    }

    public final void initWebView(android.content.Context context) {
        setWebViewClient(webClient);
        getView().setClickable(true);
        // The static setter exists only from API 19, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            DWebView.setWebContentsDebuggingEnabled(false);
        }
        initWebSettings(context);
    }

    @android.annotation.SuppressLint({"SetJavaScriptEnabled"})
    public final void initWebSettings(android.content.Context context) {
        WebSettings settings = getSettings();
        settings.d(UserAgentProvider.getUserAgent(this));
        settings.h(true);
        settings.g(true);
        settings.a(true);
        settings.a(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.k(true);
        settings.c(true);
        settings.l(true);
        settings.j(true);
        settings.b(true);
        settings.d(true);
        settings.e(true);
        settings.f(true);
        settings.a(Long.MAX_VALUE);
        settings.a(WebSettings.PluginState.ON_DEMAND);
        settings.a(-1);
        // The cache, database and geolocation paths are private app directories (mode 0), and
        // getDir creates them if they are missing.
        settings.a(context.getDir("appcache", 0).getPath());
        settings.b(context.getDir("databases", 0).getPath());
        settings.c(context.getDir("geolocation", 0).getPath());
        if (Build.VERSION.SDK_INT >= 21) {
            settings.b(2);
        }
    }
}
