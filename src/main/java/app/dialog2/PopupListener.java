package app.dialog2;

/**
 * Popup回调
 */
public interface PopupListener {
    /**
     * Called for either the close or the next click, after any dismissal.
     */
    void onDialogAction(h.k.a.c_2 dialog);
}
