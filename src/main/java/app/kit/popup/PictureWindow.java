/*
 * Sets up a PopupWindow that fills the window's width and height on a black background; the caller
 * supplies the content view and shows it.
 */
package app.kit.popup;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-screen picture preview; a tap outside the content closes it.
 */
public class PictureWindow extends PopupWindow {

    public PictureWindow(Activity activity) {
        super(activity);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        setOutsideTouchable(true);
    }
}
