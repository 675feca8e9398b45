// Stand-in for the hjq widget library's PasswordEditText (not served by any registry): a password EditText with an eye icon at its end that shows or hides the text.
package com.hjq.widget.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

public class PasswordEditText extends AppCompatEditText {

    private final Drawable eyeIcon;

    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTransformationMethod(PasswordTransformationMethod.getInstance());
        eyeIcon = ContextCompat.getDrawable(context, android.R.drawable.ic_menu_view);
        int size = (int) getTextSize();
        eyeIcon.setBounds(0, 0, size, size);
        Drawable[] d = getCompoundDrawables();
        // One fixed eye icon is set here and never changes, unlike the widget library, which swaps
        // between two eye icons as the text is shown or hidden.
        setCompoundDrawables(d[0], d[1], eyeIcon, d[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - eyeIcon.getBounds().width()) {
            boolean hidden = getTransformationMethod() instanceof PasswordTransformationMethod;
            setTransformationMethod(hidden ? null : PasswordTransformationMethod.getInstance());
            setSelection(length());
            return true;
        }
        return super.onTouchEvent(event);
    }
}
