// Stand-in for hjq EasyHttp's HttpCallback (not served by any registry): passes each event on to a listener;
// its type argument is the type the reply is parsed into.
package com.hjq.http.listener;

import okhttp3.Call;

public class HttpCallback<T> implements OnHttpListener<T> {
    private final OnHttpListener listener;

    public HttpCallback(OnHttpListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart(Call call) {
        listener.onStart(call);
    }

    @Override
    public void onSucceed(T result) {
        listener.onSucceed(result);
    }

    @Override
    public void onFail(Exception e) {
        listener.onFail(e);
    }

    @Override
    public void onEnd(Call call) {
        listener.onEnd(call);
    }
}
