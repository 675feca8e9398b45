// Stand-in for hjq EasyHttp's IRequestApi (not served by any registry): the path after the server base URL.
package com.hjq.http.config;

public interface IRequestApi {
    String getApi();
}
