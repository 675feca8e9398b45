// Stand-in for hjq EasyHttp's EasyConfig (not served by any registry): client, server, reply handler,
// retry count and global headers shared by all requests.
package com.hjq.http;

import com.hjq.http.config.IRequestHandler;
import com.hjq.http.config.IRequestServer;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.OkHttpClient;

public class EasyConfig {
    private static EasyConfig config;

    public final OkHttpClient client;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public IRequestServer server;
    public IRequestHandler handler;
    public boolean logEnabled;
    public int retryCount;

    private EasyConfig(OkHttpClient client) {
        this.client = client;
    }

    public static EasyConfig with(OkHttpClient client) {
        return new EasyConfig(client);
    }

    public static EasyConfig getInstance() {
        // Returns null before into(); EasyHttp's own getInstance throws IllegalStateException
        // instead.
        return config;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public EasyConfig setLogEnabled(boolean enabled) {
        logEnabled = enabled;
        return this;
    }

    public EasyConfig setServer(IRequestServer server) {
        this.server = server;
        return this;
    }

    public EasyConfig setHandler(IRequestHandler handler) {
        this.handler = handler;
        return this;
    }

    public EasyConfig setRetryCount(int count) {
        retryCount = count;
        return this;
    }

    public EasyConfig addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public void into() {
        // No check that server and handler are set, which EasyHttp's into() requires.
        config = this;
    }
}
