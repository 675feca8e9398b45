// Stand-in for hjq EasyHttp's EasyHttp (not served by any registry): starts a request bound to a lifecycle.
package h.k.b;

import androidx.lifecycle.LifecycleOwner;

import h.k.b.k.d_2;
import h.k.b.k.e_2;
import h.k.b.k.f_2;

public class EasyHttp {
    /** get */
    public static d_2 c(LifecycleOwner owner) {
        return new d_2(owner);
    }

    /** post */
    public static e_2 d(LifecycleOwner owner) {
        return new e_2(owner);
    }

    /** put */
    public static f_2 e(LifecycleOwner owner) {
        return new f_2(owner);
    }
}
