/*
 * Callbacks a screen implements to react to the three title bar buttons.
 */
package app.ui.action;

import android.view.View;

/**
 * Receives the title bar's clicks: back, the right icon or text, and close.
 */
public interface ActivityHost {

    void onLeftClick(View view);

    void onRightClick(View view);

    void onCloseClick(View view);
}
