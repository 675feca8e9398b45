package app.dialog2;

/**
 * dialog辅助类
 */
public final class DialogHelper {

    public static void bind(DialogListener callback, h.k.a.c_2 dialog) {
    }
}
