/*
 * Shows a prebuilt BaseDialog through a DialogFragment so that the fragment manager owns its
 * lifecycle. DialogBuilder.show builds the dialog, wraps it in a fragment and shows it under a tag
 * equal to the builder's class name. AppDialogFragment.show drops the request if the same tag was
 * shown under 500 ms ago, or if the manager has already saved its state. The static lastTag and
 * lastShowTime are shared by every instance, so the throttle spans all dialogs.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import androidx.fragment.app.FragmentManager;

import com.hjq.base.BaseDialog;

public class AppDialogFragment extends androidx.fragment.app.DialogFragment {
    public BaseDialog dialog;
    public static String lastTag;
    public static long lastShowTime;

    @SuppressLint("ValidFragment")
    public AppDialogFragment(BaseDialog dialog) {
        this.dialog = dialog;
        if (dialog == null) {
            throw new IllegalArgumentException("The dialog box cannot be empty");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        //防止出现多个Fragment
        if (isRepeatShow(tag)) {
            return;
        }
        // super.show commits a fragment transaction, which throws once the state is saved, so such
        // requests are dropped quietly.
        if (manager.isStateSaved()) {
            return;
        }
        super.show(manager, tag);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // With no dialog, the fragment stops acting as a dialog before super runs, and then
        // removes itself afterwards.
        if (dialog == null) {
            setShowsDialog(false);
        }
        super.onActivityCreated(savedInstanceState);
        if (dialog == null) {
            dismiss();
        }
    }

    /**
     * 判断是否重复显示
     *
     * @param tag 当前DialogFragment标识
     * @return true:重复显示，false:不重复显示
     */
    public boolean isRepeatShow(String tag) {
        // The tag must be non-null. Example: tag A is shown at 1000 ms and again at 1300 ms,
        // giving 300 < 500, so the second call is skipped. The time is still updated to 1300, so a
        // third call at 1700 is skipped too.
        boolean result = tag.equals(lastTag) && (SystemClock.uptimeMillis() - lastShowTime) < 500;
        lastTag = tag;
        lastShowTime = SystemClock.uptimeMillis();
        return result;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The fragment never builds its own dialog; it and getDialog both hand back the supplied
        // one.
        return dialog;
    }

    @Override
    public Dialog getDialog() {
        return dialog;
    }

    public static class DialogBuilder<T extends DialogBuilder> extends BaseDialog.Builder<T> {
        public final FragmentActivity activity;
        public AppDialogFragment dialog;

        public DialogBuilder(FragmentActivity activity) {
            super(activity);
            this.activity = activity;
        }

        public AppDialogFragment createDialog(BaseDialog dialog) {
            return new AppDialogFragment(dialog);
        }

        @Override
        public void dismiss() {
            super.dismiss();
            // This relies on show() having set the fragment field first.
            dialog.dismiss();
        }

        @Override
        public BaseDialog show() {
            BaseDialog dialog = create();
            this.dialog = createDialog(dialog);
            this.dialog.setCancelable(true);
            this.dialog.show(activity.getSupportFragmentManager(), getDialogTag());
            return dialog;
        }

        /**
         * Using the class name as the tag means different builder subclasses never throttle each
         * other, while repeated shows of one subclass do.
         */
        public String getDialogTag() {
            return getClass().getName();
        }
    }
}
