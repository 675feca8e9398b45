/*
 * Exposes the TitleBar attribute array so a view can read its styled attributes by index.
 */
package app.common.base.core;

import com.ralnetix.elevator.cn.R;

public final class Styleable {

    /** Attributes of TitleBar, read by index: back, close, right icon, right shown, title, title colour, title size. */
    public static final int[] TitleBar = R.styleable.TitleBar;
}
