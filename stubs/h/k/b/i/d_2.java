// Stand-in for hjq EasyHttp's OnHttpListener (not served by any registry): request events, on the main thread.
package h.k.b.i;

import okhttp3.Call;

public interface d_2<T> {
    void onStart(Call call);

    void onSucceed(T result);

    void onFail(Exception e);

    void onEnd(Call call);
}
