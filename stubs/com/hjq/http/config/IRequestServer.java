// Stand-in for hjq EasyHttp's IRequestServer (not served by any registry): the base URL requests go to.
package com.hjq.http.config;

public interface IRequestServer {
    String getHost();
}
