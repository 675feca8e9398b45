// Stand-in for CacheWebView's WebViewCacheInterceptor (not served by any registry): only its Builder is used;
// WebViewCacheInterceptorInst does the caching.
package ren.yale.android.cachewebviewlib;

import android.content.Context;

import java.io.File;

import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebViewCacheInterceptor {

    public static class Builder {
        File cachePath;
        long cacheSize = 100 * 1024 * 1024;
        long connectTimeout = 20;
        long readTimeout = 20;
        CacheExtensionConfig extensionConfig = new CacheExtensionConfig();
        CacheType cacheType = CacheType.NORMAL;

        public Builder(Context context) {
            cachePath = new File(context.getCacheDir(), "CacheWebViewCache");
        }

        public Builder setCachePath(File file) {
            cachePath = file;
            return this;
        }

        public Builder setCacheSize(long size) {
            cacheSize = size;
            return this;
        }

        public Builder setConnectTimeoutSecond(long seconds) {
            connectTimeout = seconds;
            return this;
        }

        public Builder setReadTimeoutSecond(long seconds) {
            readTimeout = seconds;
            return this;
        }

        public Builder setCacheExtensionConfig(CacheExtensionConfig config) {
            extensionConfig = config;
            return this;
        }

        public Builder setCacheType(CacheType type) {
            cacheType = type;
            return this;
        }
    }
}
