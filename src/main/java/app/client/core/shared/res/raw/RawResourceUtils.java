/*
 * Reads a raw resource's whole content into one string through the utility library's resource
 * reader.
 */
package app.client.core.shared.res.raw;

import com.blankj.utilcode.util.ResourceUtils;

public final class RawResourceUtils {

    /** The raw resource's text, read as UTF-8. */
    public static String readRaw(int rawResId) {
        return ResourceUtils.readRaw2String(rawResId, "UTF-8");
    }
}
