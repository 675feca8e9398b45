// Stand-in for hjq EasyHttp's EasyConfig (not served by any registry): client, server, reply handler,
// retry count and global headers shared by all requests.
package h.k.b;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class a {
    private static a config;

    public final OkHttpClient client;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public IRequestServer server;
    public IRequestHandler handler;
    public boolean logEnabled;
    public int retryCount;

    private a(OkHttpClient client) {
        this.client = client;
    }

    /** with */
    public static a a(OkHttpClient client) {
        return new a(client);
    }

    /** getInstance */
    public static a m() {
        return config;
    }

    /** getClient */
    public OkHttpClient a() {
        return client;
    }

    /** setLogEnabled */
    public a a(boolean enabled) {
        logEnabled = enabled;
        return this;
    }

    /** setServer */
    public a a(IRequestServer server) {
        this.server = server;
        return this;
    }

    /** setHandler */
    public a a(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    /** setRetryCount */
    public a a(int count) {
        retryCount = count;
        return this;
    }

    public a addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /** into */
    public void k() {
        config = this;
    }
}
