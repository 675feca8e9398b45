// Stand-in for Umeng's UMConfigure (not served by any registry), under the name the code calls: there is no
// analytics server to set up, so it does nothing.
package h.p.c;

import android.content.Context;

public class a {
    /** init */
    public static void a(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    /** setLogEnabled */
    public static void a(boolean enabled) {
    }
}
