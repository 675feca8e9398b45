// Stand-in for the hjq widget library's CountdownView (not served by any registry): a TextView that, once started,
// is disabled and counts down the seconds, then shows its own text again.
package com.hjq.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CountdownView extends AppCompatTextView implements Runnable {

    private static final int TOTAL_SECONDS = 60;
    private CharSequence originalText;
    private int seconds;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        originalText = getText();
        setEnabled(false);
        seconds = TOTAL_SECONDS;
        run();
    }

    private void stop() {
        removeCallbacks(this);
        setText(originalText);
        setEnabled(true);
    }

    @Override
    public void run() {
        if (seconds == 0) {
            stop();
        } else {
            setText(seconds-- + " s");
            postDelayed(this, 1000);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }
}
