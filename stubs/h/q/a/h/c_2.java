// Stand-in for the QR-capture library's ZXingLibrary (not served by any registry), under the name the code calls.
package h.q.a.h;

import android.content.Context;

public class c_2 {
    static Context context;

    /** initDisplayOpinion: keeps the application context for the torch. */
    public static void a(Context context) {
        c_2.context = context.getApplicationContext();
    }
}
