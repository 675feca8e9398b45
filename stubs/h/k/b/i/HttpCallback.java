// Stand-in for hjq EasyHttp's HttpCallback (not served by any registry): passes each event on to a listener;
// its type argument is the type the reply is parsed into.
package h.k.b.i;

import okhttp3.Call;

public class HttpCallback<T> implements d_2<T> {
    private final d_2 listener;

    public HttpCallback(d_2 listener) {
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
