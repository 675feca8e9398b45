// Stand-in for the hjq toast library's ToastUtils under the package the code names (not served by any registry).
package common.toast;

import h.k.d.k_2;

public final class ToastUtils {
    public static void show(CharSequence text) {
        k_2.a(text);
    }
}
