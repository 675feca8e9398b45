// Stand-in for hjq EasyHttp's GetRequest (not served by any registry).
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public class GetRequest extends BaseRequest {
    public GetRequest(LifecycleOwner owner) {
        super(owner, "GET");
    }
}
