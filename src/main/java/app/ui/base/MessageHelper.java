package app.ui.base;

import com.hjq.toast.ToastUtils;

public final class MessageHelper {
    /**
     * handler is not used. Both overloads pass only the message to ToastUtils.show.
     */
    public static void showMessage(MessageView handler, int resId) {
        ToastUtils.show(resId);
    }

    public static void showMessage(MessageView handler, CharSequence text) {
        ToastUtils.show(text);
    }
}
