// Stand-in for hjq EasyHttp's EasyHttp under its obfuscated name (not served by any registry).
package h.k.b;

public class b extends EasyHttp {
}
