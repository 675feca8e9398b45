package app.callback;

/**
 * Delivers the verified phone number and its SMS code.
 */
public interface DualTextCallback {
    void onResult(String  phone,String  code);
}
