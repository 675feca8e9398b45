// Stand-in for hjq EasyHttp's HttpCallback under its obfuscated name (not served by any registry).
package h.k.b.i;

public class a<T> extends HttpCallback<T> {
    public a(d_2 listener) {
        super(listener);
    }
}
