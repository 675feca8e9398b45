// Stand-in for hjq EasyHttp's IRequestApi (not served by any registry): the path after the server base URL.
package h.k.b.h;

public interface c_2 {
    String getApi();
}
