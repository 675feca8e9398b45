/*
 * Offers one static bind method, whose empty body ignores both arguments.
 */
package app.dialog;

import com.hjq.base.BaseDialog;

/**
 * dialog辅助类
 */
public final class DialogHelper {

    public static void bind(DialogListener callback, BaseDialog dialog) {
    }
}
