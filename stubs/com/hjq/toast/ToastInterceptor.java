// Stand-in for the hjq toast library's ToastInterceptor (not served by any registry).
package com.hjq.toast;

import android.text.TextUtils;
import android.widget.Toast;

public class ToastInterceptor {
    /** Returns true to drop the toast; empty texts are dropped. */
    public boolean intercept(Toast toast, CharSequence text) {
        return TextUtils.isEmpty(text);
    }
}
