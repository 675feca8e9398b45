/*
 * Reads settings that belong to the installed build: the version name and the debuggable flag from
 * the package manager, three keys from the manifest's application meta-data, and the H5 base
 * derived from the server configuration. Every getter goes through the application singleton, so
 * it must exist before any call.
 */
package app.util;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.ralnetix.elevator.cn.common.MyApplication;

/**
 * Build-level settings, read from the installed package and its manifest.
 */
public final class AppConstants {

    /** Base address of the H5 pages, "h5/" on the API server; UrlUtils appends the page path to it. */
    public static String getH5BaseUrl() {
        // Relies on the base URL ending with a slash, so the result is the base followed by "h5/".
        return MyApplication.serverConfig.getBaseUrl() + "h5/";
    }

    public static String getVersionName() {
        MyApplication app = MyApplication.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup gives an empty string, never null.
            return "";
        }
    }

    /** Umeng app key, manifest meta-data UMENG_APPKEY. */
    public static String getAppKey() {
        return metaData("UMENG_APPKEY");
    }

    /** Umeng channel, manifest meta-data UMENG_CHANNEL. */
    public static String getChannel() {
        return metaData("UMENG_CHANNEL");
    }

    /** Bugly app id, manifest meta-data BUGLY_APPID. */
    public static String getAppId() {
        return metaData("BUGLY_APPID");
    }

    /** True for a debuggable build. */
    public static boolean isDebugMode() {
        return (MyApplication.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    public static boolean isDebug() {
        return isDebugMode();
    }

    private static String metaData(String key) {
        MyApplication app = MyApplication.getInstance();
        try {
            Bundle data = app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
            // Null when the manifest has no meta-data at all or lacks the key.
            return data == null ? null : data.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
