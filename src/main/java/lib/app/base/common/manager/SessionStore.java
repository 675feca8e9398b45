/*
 * Deletes the contents of the internal and external cache directories, leaving the directories in
 * place. Preferences and other files outside these directories are untouched.
 */
package lib.app.base.common.manager;

import android.content.Context;

import com.blankj.utilcode.util.FileUtils;

/**
 * Clears the app's cache directories; the login stays.
 */
public final class SessionStore {

    public static void clearCacheDirs(Context context) {
        FileUtils.deleteAllInDir(context.getCacheDir());
        FileUtils.deleteAllInDir(context.getExternalCacheDir());
    }
}
