// Stand-in for JPush's JPushInterface (not served by any registry): there is no push server, so it keeps what
// the app asks for in static fields that tests can read, answers the notification questions from Android, and
// reports each result to the app's JPushMessageReceiver by broadcast, as the SDK does.
package cn.jpush.android.api;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.core.app.NotificationManagerCompat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class JPushInterface {
    /** Every call, as "method" or "method:argument", in order. */
    public static final List<String> calls = new ArrayList<>();
    public static boolean debugMode;
    /** Empty until a registration id is set: there is no push server to hand one out. */
    public static String registrationId = "";
    public static String alias;
    public static final Set<String> tags = new HashSet<>();

    public static void init(Context context) {
        calls.add("init");
        report(context, "settings", 0);
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static String getRegistrationID(Context context) {
        return registrationId;
    }

    public static void onResume(Context context) {
        calls.add("onResume:" + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        calls.add("onPause:" + context.getClass().getSimpleName());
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
        calls.add("deleteAlias:" + sequence);
        report(context, "alias", sequence);
        alias = null;
    }

    public static void cleanTags(Context context, int sequence) {
        calls.add("cleanTags:" + sequence);
        report(context, "tags", sequence);
        tags.clear();
    }

    public static void setAlias(Context context, int sequence, String alias) {
        calls.add("setAlias:" + sequence);
        JPushInterface.alias = alias;
        report(context, "alias", sequence);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        calls.add("setTags:" + sequence);
        JPushInterface.tags.clear();
        JPushInterface.tags.addAll(tags);
        report(context, "tags", sequence);
    }

    private static void report(Context context, String kind, int sequence) {
        context.sendBroadcast(new Intent("cn.jpush.android.intent.RECEIVE_MESSAGE").setPackage(context.getPackageName())
                .putExtra("kind", kind).putExtra("sequence", sequence).putExtra("enabled", isNotificationEnabled(context) == 1));
    }
}
