/*
 * Gives the request library its host, and the rest of the app the same value as a base URL. The
 * property is read on every call, so a changed setting takes effect at once.
 */
package app.config.server;

import com.hjq.http.config.IRequestServer;

/**
 * The API server: the system property "elevator.server" (a base URL) when set, else the production address.
 */
public abstract class ServerConfig implements IRequestServer {
    @Override
    public String getHost() {
        String url = System.getProperty("elevator.server", "https://app.example/");
        // The slash is added when missing so callers can append paths such as "h5/" directly.
        return url.endsWith("/") ? url : url + "/";
    }

    public String getBaseUrl() {
        return getHost();
    }
}
