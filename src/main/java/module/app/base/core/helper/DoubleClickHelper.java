/*
 * Debounces clicks with one timestamp shared by every caller in the process.
 */
package module.app.base.core.helper;

import android.os.SystemClock;

public final class DoubleClickHelper {

    private static long lastClickTime;

    /** True when called again within 1.5 s of the previous call. */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        // Zero means no earlier call. Example: calls at 1000 ms and 2200 ms give true for the
        // second. The time is updated even when the result is true.
        boolean isDouble = lastClickTime != 0 && now - lastClickTime < 1500;
        lastClickTime = now;
        return isDouble;
    }
}
