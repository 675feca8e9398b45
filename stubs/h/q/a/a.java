// Stand-in for the QR-capture library's DisplayUtil (not served by any registry), under the name the code calls.
package h.q.a;

import android.content.Context;

public class a {
    /** dip2px */
    public static int a(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
