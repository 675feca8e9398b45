/*
 * Hashes bytes with MD5 and returns the digest as lower-case hexadecimal text.
 */
package app.common;

import com.blankj.utilcode.util.EncryptUtils;

public final class HashUtils {

    /** Lower-case hex MD5 of the bytes. */
    public static String digest(byte[] bytes) {
        return EncryptUtils.encryptMD5ToString(bytes).toLowerCase();
    }
}
