package app.dialog2;

/**
 * Called by MessageDialog after its dismissal step, with the value of d().
 */
public interface DialogListener {
    //此处的Dialog不是android的Dialog
    default void onCancel(h.k.a.c_2 dialog) {
    }
    void onConfirm(h.k.a.c_2 dialog);
}
