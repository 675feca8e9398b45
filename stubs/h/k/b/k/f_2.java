// Stand-in for hjq EasyHttp's PutRequest (not served by any registry).
package h.k.b.k;

import androidx.lifecycle.LifecycleOwner;

public class f_2 extends a {
    public f_2(LifecycleOwner owner) {
        super(owner, "PUT");
    }
}
