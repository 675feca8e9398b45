// Stand-in for DSBridge's DWebView, X5 flavour (not served by any registry): the page calls
// window._dsbridge.call(method, '{"data":arg}') and native calls the page through
// window._handleMessageFromNative({method, data}).
package wendu.dsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        super.addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String method, String argStr) {
                return DWebView.this.call(method, argStr);
            }
        }, "_dsbridge");
    }

    /** Makes the object's @JavascriptInterface methods callable as "namespace.method" (or "method"). */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    /** The app passes no handler for return values: the page's replies are not read. */
    public void callHandler(String method, Object[] args, Object handler) {
        try {
            JSONObject info = new JSONObject().put("method", method)
                    .put("data", new JSONArray(args == null ? Arrays.asList() : Arrays.asList(args)).toString());
            // The call is sent at once with no queue, unlike DSBridge, which holds calls made
            // before the page's bridge has initialised.
            evaluateJavascript("window._handleMessageFromNative(" + info + ")", null);
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    String call(String method, String argStr) {
        JSONObject ret = new JSONObject();
        try {
            Object data = new JSONObject(argStr).opt("data");
            int dot = method.lastIndexOf('.');
            Object target = objects.get(dot < 0 ? "" : method.substring(0, dot));
            // Only synchronous one-argument methods are found; DSBridge also runs asynchronous
            // methods that take a CompletionHandler, which here fail with code -1.
            Method m = target.getClass().getMethod(method.substring(dot + 1), Object.class);
            if (!m.isAnnotationPresent(JavascriptInterface.class)) {
                throw new NoSuchMethodException(method);
            }
            ret.put("code", 0).put("data", m.invoke(target, data));
        } catch (Exception e) {
            try {
                ret.put("code", -1).put("data", String.valueOf(e));
            } catch (Exception ignored) {
            }
        }
        return ret.toString();
    }
}
