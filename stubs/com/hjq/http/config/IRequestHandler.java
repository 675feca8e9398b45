// Stand-in for hjq EasyHttp's IRequestHandler (not served by any registry): adds request headers and parses replies.
package com.hjq.http.config;

import java.lang.reflect.Type;

import okhttp3.Request;
import okhttp3.Response;

public interface IRequestHandler {
    void requestStart(Request.Builder request);

    Object requestSucceed(Response response, Type type) throws Exception;
}
