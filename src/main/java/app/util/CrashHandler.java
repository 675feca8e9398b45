/*
 * Installs a process-wide uncaught-exception handler that first asks CrashActivity to show the
 * throwable, then passes it to the default handler that was set before.
 */
package app.util;

import android.app.Application;

import com.ralnetix.elevator.cn.ui.activity.CrashActivity;

/**
 * Shows CrashActivity for an uncaught exception, then hands it to the previous handler.
 */
public final class CrashHandler {

    public static void install(Application application) {
        Thread.UncaughtExceptionHandler next = Thread.getDefaultUncaughtExceptionHandler();
        // Calling install again wraps this handler as well, so each call adds one more
        // CrashActivity start.
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            CrashActivity.start(application, throwable);
            if (next != null) {
                next.uncaughtException(thread, throwable);
            }
        });
    }
}
