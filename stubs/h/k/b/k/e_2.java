// Stand-in for hjq EasyHttp's PostRequest (not served by any registry).
package h.k.b.k;

import androidx.lifecycle.LifecycleOwner;

public class e_2 extends a {
    public e_2(LifecycleOwner owner) {
        super(owner, "POST");
    }
}
