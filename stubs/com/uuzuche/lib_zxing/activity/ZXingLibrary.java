// Stand-in for the QR-capture library's ZXingLibrary (not served by any registry).
package com.uuzuche.lib_zxing.activity;

import android.content.Context;

public class ZXingLibrary {
    static Context context;

    /** Keeps the application context for the torch. */
    public static void initDisplayOpinion(Context context) {
        // This only keeps the context, unlike the library's version, which reads the display
        // metrics.
        ZXingLibrary.context = context.getApplicationContext();
    }
}
