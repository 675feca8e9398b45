// Stand-in for hjq EasyHttp's IRequestType (not served by any registry): the body type of a request.
package com.hjq.http.config;

import com.hjq.http.model.BodyType;

public interface IRequestType {
    BodyType getType();
}
