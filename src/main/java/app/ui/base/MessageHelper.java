package app.ui.base;

import h.k.d.k_2;

public final class MessageHelper {
    /**
     * handler is not used. Both overloads pass only the message to k_2.a.
     */
    public static void showMessage(MessageView handler, int resId) {
        k_2.a(resId);
    }

    public static void showMessage(MessageView handler, CharSequence text) {
        k_2.a(text);
    }
}
