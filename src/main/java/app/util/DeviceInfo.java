/*
 * Returns the device brand and the Android release version straight from android.os.Build.
 */
package app.util;

import android.os.Build;

public final class DeviceInfo {

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }
}
