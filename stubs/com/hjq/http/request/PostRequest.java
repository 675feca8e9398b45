// Stand-in for hjq EasyHttp's PostRequest (not served by any registry).
package com.hjq.http.request;

import androidx.lifecycle.LifecycleOwner;

public class PostRequest extends BaseRequest {
    public PostRequest(LifecycleOwner owner) {
        super(owner, "POST");
    }
}
