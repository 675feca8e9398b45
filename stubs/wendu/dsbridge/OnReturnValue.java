// Stand-in for DSBridge's OnReturnValue (not served by any registry): receives a JS handler's return value.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
