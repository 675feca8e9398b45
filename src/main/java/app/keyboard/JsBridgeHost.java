/*
 * Implemented by the screen hosting the web content. JsBridgeInterface forwards JavaScript calls
 * here, mostly as event names or string values.
 */
package app.keyboard;

import android.app.Activity;

public interface JsBridgeHost {

    Activity getActivity();

    void closePage(String event);

    void toggleSearch(String event);

    void hideToolBar(String value);

    void startScan(String event);


    void removeOrder(String orderId);

    void checkScan();

    void reactToH5(String value);

    void takeWatermark(String value);

    void saveFinishOrderData(Object data);

}
