// Stand-in for the hjq widget library's SettingBar (not served by any registry): a horizontal, vertically centred row holding the views the layout puts in it.
package com.hjq.widget.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

public class SettingBar extends LinearLayout {

    public SettingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
    }
}
