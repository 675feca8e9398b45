// Stand-in for hjq EasyHttp's PutRequest (not served by any registry).
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public class PutRequest extends BaseRequest {
    public PutRequest(LifecycleOwner owner) {
        super(owner, "PUT");
    }
}
