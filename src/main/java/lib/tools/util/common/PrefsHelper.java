/*
 * Stores a boolean under the given key in SPUtils' default preferences file.
 */
package lib.tools.util.common;

import com.blankj.utilcode.util.SPUtils;

/**
 * Writes to the app's default SPUtils preferences.
 */
public final class PrefsHelper {

    public static void put(String key, boolean value) {
        SPUtils.getInstance().put(key, value);
    }
}
