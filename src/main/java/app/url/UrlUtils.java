package app.url;

import android.text.TextUtils;

import app.util.AppConstants;

import java.util.Map;
import java.util.regex.Pattern;

public class UrlUtils {

    /**
     * Same as buildUrl(path, null): the H5 base address followed by path, with no query string.
     */
    public static String buildUrl(String path) {
        return buildUrl(path, null);
    }

    public static String buildUrl(String path, Map<String, String> map) {
        String url = TextUtils.concat(AppConstants.getH5BaseUrl(), path).toString();
        // Pairs go in the map's own iteration order, unencoded, and a null value gives "key=null".
        // Example: path "/a" with x=1, y=2 yields the base + "/a?x=1&y=2". An empty map returns the url
        // unchanged.
        if (map !=null && !map.isEmpty()){
            StringBuilder stringBuilder = new StringBuilder();
            for (String key : map.keySet()) {
                String value = map.get(key);
                if (stringBuilder.length() == 0) {
                    stringBuilder.append(url);
                    stringBuilder.append("?");
                } else {
                    stringBuilder.append("&");
                }
                stringBuilder.append(key);
                stringBuilder.append("=");
                stringBuilder.append(value);
            }

            url = stringBuilder.toString();
        }

        return url;
    }


    /**
     * The whole string must match: scheme http, https, ftp or file, then "://", and it may not end
     * in ? ! : , . or ;. A null url throws.
     */
    public static boolean isValidUrl(String url) {
        String regex = "^(https?|ftp|file)://[-a-zA-Z0-9+&@#/%?=~_|!:,.;]*[-a-zA-Z0-9+&@#/%=~_|]";
        return Pattern.compile(regex).matcher(url).matches();
    }
}
