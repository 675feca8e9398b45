// Stand-in for the hjq toast library's ToastUtils (not served by any registry): shows android.widget.Toast on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class ToastUtils {

    private static Application application;
    private static ToastInterceptor interceptor = new ToastInterceptor();
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void init(Application app) {
        application = app;
    }

    public static void setToastInterceptor(ToastInterceptor toastInterceptor) {
        interceptor = toastInterceptor;
    }

    public static void show(int id) {
        // An unknown resource id throws here, unlike ToastUtils, which shows the number itself as
        // the text.
        show(application.getText(id));
    }

    public static void show(CharSequence text) {
        HANDLER.post(() -> {
            Toast toast = Toast.makeText(application, text, Toast.LENGTH_SHORT);
            if (!interceptor.intercept(toast, text)) {
                toast.show();
            }
        });
    }
}
