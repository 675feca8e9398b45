// Stand-in for JPush's JPushInterface (not served by any registry): there is no push server, so it keeps the
// alias and tags that pushes would be addressed to, answers the notification questions from Android, and
// reports each result to the app's JPushMessageReceiver by broadcast, as the SDK does.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    /** Empty until a registration id is set: there is no push server to hand one out. */
    public static String registrationId = "";
    public static String alias;
    public static final Set<String> tags = new HashSet<>();

    public static void init(Context context) {
        report(context, "settings", 0);
    }

    /**
     * Ignores the flag; the SDK toggles its debug logging.
     */
    public static void setDebugMode(boolean debug) {
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    /**
     * Empty here and in onPause, where the SDK records page statistics.
     */
    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }

    /** 1 when the app may post notifications, else 0. */
    public static int isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled() ? 1 : 0;
    }

    public static void goToAppNotificationSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void deleteAlias(Context context, int sequence) {
        report(context, "alias", sequence);
        alias = null;
    }

    public static void cleanTags(Context context, int sequence) {
        report(context, "tags", sequence);
        tags.clear();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
        report(context, "alias", sequence);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        JPushInterface.tags.clear();
        JPushInterface.tags.addAll(tags);
        report(context, "tags", sequence);
    }

    /**
     * Every alias and tag call succeeds here at once; the SDK answers after a server round trip,
     * possibly with a nonzero errorCode.
     */
    private static void report(Context context, String kind, int sequence) {
        context.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(context.getPackageName())
                .putExtra("kind", kind).putExtra("sequence", sequence).putExtra("enabled", isNotificationEnabled(context) == 1));
    }
}
