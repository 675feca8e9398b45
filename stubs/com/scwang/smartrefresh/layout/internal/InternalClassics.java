// Stand-in for SmartRefreshLayout 1.x internal.InternalClassics (the served 2.x fails here): a centred row of a spinner and a status text.
package com.scwang.smartrefresh.layout.internal;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

@SuppressWarnings("unchecked")
public abstract class InternalClassics<T extends InternalClassics> extends LinearLayout {

    protected final ProgressBar progressView;

    protected InternalClassics(Context context, CharSequence text) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        setPadding(padding, padding, padding, padding);
        progressView = new ProgressBar(context);
        addView(progressView);
        TextView titleView = new TextView(context);
        titleView.setText(text);
        titleView.setPadding(padding, 0, 0, 0);
        addView(titleView);
        setDrawableSize(20);
    }

    /** The spinner's size in dp. */
    public T setDrawableSize(float dp) {
        int size = (int) (dp * getResources().getDisplayMetrics().density);
        progressView.setLayoutParams(new LayoutParams(size, size));
        return (T) this;
    }
}
