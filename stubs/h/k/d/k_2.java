// Stand-in for the hjq toast library's ToastUtils (not served by any registry): shows android.widget.Toast on the main thread.
package h.k.d;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class k_2 {

    private static Application application;
    private static i_2 interceptor = new i_2();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** init */
    public static void a(Application app) {
        application = app;
    }

    /** setToastInterceptor */
    public static void a(i_2 toastInterceptor) {
        interceptor = toastInterceptor;
    }

    /** show(resId) */
    public static void a(int id) {
        a(application.getText(id));
    }

    /** show(text) */
    public static void a(CharSequence text) {
        HANDLER.post(() -> {
            Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
            if (!interceptor.a(toast, text)) {
                toast.show();
            }
        });
    }
}
