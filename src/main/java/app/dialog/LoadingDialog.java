/*
 * Builds the loading dialog's view in code. A vertical, centred layout holds a spinner above a
 * text; it becomes the dialog's content and the dialog is centred on screen.
 */
package app.dialog;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.hjq.base.BaseDialog;

/**
 * A centred spinner with a short text, shown while requests run.
 */
public final class LoadingDialog extends BaseDialog.Builder<LoadingDialog> {

    public LoadingDialog(Context context) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels; at density 2.0 this is 48 px on each side.
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        layout.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText("加载中…");
        layout.addView(text);
        setContentView(layout);
        setGravity(Gravity.CENTER);
    }
}
