/*
 * Receives the dialog after a PopupDialog next or close click.
 */
package app.dialog;

import com.hjq.base.BaseDialog;

/**
 * Popup回调
 */
public interface PopupListener {
    void onDialogAction(BaseDialog dialog);
}
