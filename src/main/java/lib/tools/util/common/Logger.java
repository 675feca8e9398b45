/*
 * Joins its arguments with spaces and writes them to the Android log at the priority of the method
 * called.
 */
package lib.tools.util.common;

import android.util.Log;

/**
 * Logs its arguments; a leading String followed by more arguments is the tag.
 */
public final class Logger {

    public static void i(Object... args) {
        log(Log.INFO, args);
    }

    public static void d(Object... args) {
        log(Log.DEBUG, args);
    }

    public static void w(Object... args) {
        log(Log.WARN, args);
    }

    public static void e(Object... args) {
        log(Log.ERROR, args);
    }

    private static void log(int priority, Object[] args) {
        String tag = "Logger";
        int start = 0;
        // A lone String is the message, not the tag. Example: i("Net", "ok", 3) logs "ok 3" under
        // tag Net. i("ok") logs "ok" under tag Logger.
        if (args.length > 1 && args[0] instanceof String) {
            tag = (String) args[0];
            start = 1;
        }
        StringBuilder message = new StringBuilder();
        for (int i = start; i < args.length; i++) {
            // A null argument is appended as the text "null".
            message.append(i > start ? " " : "").append(args[i]);
        }
        Log.println(priority, tag, message.toString());
    }
}
