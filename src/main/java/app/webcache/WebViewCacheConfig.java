/*
 * Configures the shared web cache interceptor. Responses are cached in a cachewebview folder under
 * the external cache directory, limited to 300 MB, with 30-second connect and read timeouts and
 * the FORCE cache type.
 */
package app.webcache;

import android.content.Context;

import java.io.File;

import ren.yale.android.cachewebviewlib.CacheType;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptor;
import ren.yale.android.cachewebviewlib.WebViewCacheInterceptorInst;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebViewCacheConfig {

    public static void initWebViewCache(Context context) {
        int cacheSizeMb = 300;    //设置缓存大小MB，默认300M
        int connectTimeout = 30; //设置链接超时时间S，默认30S
        int readTimeout = 30;   //设置读取超时时间S，默认30S
        WebViewCacheInterceptor.Builder builder = new WebViewCacheInterceptor.Builder(context);
        CacheExtensionConfig cacheExtensionConfig = new CacheExtensionConfig();
        // 300 * 1024 * 1024 = 314,572,800 bytes. The int product overflows from 2048 MB upward, so
        // cacheSizeMb must stay below that.
        builder.setCachePath(new File(context.getExternalCacheDir(), "cachewebview"))
                .setCacheSize(cacheSizeMb * 1024 * 1024)
                .setConnectTimeoutSecond(connectTimeout)
                .setReadTimeoutSecond(readTimeout)
                .setCacheExtensionConfig(cacheExtensionConfig) //缓存扩展
                .setCacheType(CacheType.FORCE)
        ;

        WebViewCacheInterceptorInst.getInstance().init(builder);
    }
}
