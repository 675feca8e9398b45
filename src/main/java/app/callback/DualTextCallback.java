package app.callback;

/**
 * Delivers two strings at once; the caller fixes what each one means.
 */
public interface DualTextCallback {
    void onResult(String  v1,String  v2);
}
