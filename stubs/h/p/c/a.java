// Stand-in for Umeng's UMConfigure (not served by any registry), under the name the code calls: keeps the
// init arguments in static fields that tests can read.
package h.p.c;

import android.content.Context;

public class a {
    public static String appKey;
    public static String channel;
    public static int deviceType;
    public static boolean logEnabled;

    /** init */
    public static void a(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        a.appKey = appKey;
        a.channel = channel;
        a.deviceType = deviceType;
    }

    /** setLogEnabled */
    public static void a(boolean enabled) {
        logEnabled = enabled;
    }
}
