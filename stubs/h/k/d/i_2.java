// Stand-in for the hjq toast library's ToastInterceptor (not served by any registry).
package h.k.d;

import android.text.TextUtils;
import android.widget.Toast;

public class i_2 {
    /** intercept: returns true to drop the toast; empty texts are dropped. */
    public boolean a(Toast toast, CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
