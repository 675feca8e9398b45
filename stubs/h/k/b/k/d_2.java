// Stand-in for hjq EasyHttp's GetRequest (not served by any registry).
package h.k.b.k;

import androidx.lifecycle.LifecycleOwner;

public class d_2 extends a {
    public d_2(LifecycleOwner owner) {
        super(owner, "GET");
    }
}
