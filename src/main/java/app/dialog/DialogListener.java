package app.dialog;

import com.hjq.base.BaseDialog;

/**
 * Called by MessageDialog after its dismissal step, with the value of getDialog().
 */
public interface DialogListener {
    //此处的Dialog不是android的Dialog
    default void onCancel(BaseDialog dialog) {
    }
    void onConfirm(BaseDialog dialog);
}
