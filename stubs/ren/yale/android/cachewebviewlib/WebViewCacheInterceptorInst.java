// Stand-in for CacheWebView's WebViewCacheInterceptorInst (not served by any registry): static resources
// (by extension) are fetched with OkHttp through a disk cache; anything else, or a failed fetch, gives null
// so the WebView loads it itself.
package ren.yale.android.cachewebviewlib;

import android.webkit.MimeTypeMap;
import android.webkit.WebResourceResponse;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebViewCacheInterceptorInst {
    private static final WebViewCacheInterceptorInst INSTANCE = new WebViewCacheInterceptorInst();
    private OkHttpClient client;
    private CacheExtensionConfig extensionConfig;
    private volatile String referer;
    private volatile String userAgent;

    public static WebViewCacheInterceptorInst getInstance() {
        return INSTANCE;
    }

    public void init(WebViewCacheInterceptor.Builder builder) {
        extensionConfig = builder.extensionConfig;
        OkHttpClient.Builder b = new OkHttpClient.Builder().cache(new Cache(builder.cachePath, builder.cacheSize))
                .connectTimeout(builder.connectTimeout, TimeUnit.SECONDS).readTimeout(builder.readTimeout, TimeUnit.SECONDS);
        if (builder.cacheType == CacheType.FORCE) {
            b.addNetworkInterceptor(chain -> chain.proceed(chain.request()).newBuilder()
                    .removeHeader("Pragma").header("Cache-Control", "max-age=31536000").build());
        }
        client = b.build();
    }

    /** Remembers the page url and user agent that later resource requests are sent with. */
    public void loadUrl(String url, String userAgent) {
        this.referer = url;
        this.userAgent = userAgent;
    }

    public WebResourceResponse interceptRequest(String url) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(url).toLowerCase(Locale.ROOT);
        if (client == null || !url.startsWith("http") || !extensionConfig.extensions.contains(ext)) {
            return null;
        }
        Request.Builder request = new Request.Builder().url(url);
        if (referer != null) {
            request.header("Referer", referer);
        }
        if (userAgent != null) {
            request.header("User-Agent", userAgent);
        }
        try {
            Response response = client.newCall(request.build()).execute();
            if (!response.isSuccessful()) {
                response.close();
                return null;
            }
            MediaType type = response.body().contentType();
            return new WebResourceResponse(type == null ? null : type.type() + "/" + type.subtype(),
                    type == null || type.charset() == null ? null : type.charset().name(), response.body().byteStream());
        } catch (IOException e) {
            return null;
        }
    }
}
