// Stand-in for the AMap location SDK's internal error reporter (not served by any registry), under the name the code calls.
package h.l;

import android.util.Log;

public class z3 {
    public static void a(Throwable error, String className, String method) {
        Log.e("AMapLocation", className + "." + method, error);
    }
}
