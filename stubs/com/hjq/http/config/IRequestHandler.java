// Stand-in for hjq EasyHttp's IRequestHandler (not served by any registry): parses replies.
package com.hjq.http.config;

import java.lang.reflect.Type;

import okhttp3.Response;

public interface IRequestHandler {
    Object requestSucceed(Response response, Type type) throws Exception;
}
