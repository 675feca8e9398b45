package app.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.fragment.app.FragmentActivity;

import e.l.a.g_2;

import h.k.a.c_2;

public class AppDialogFragment extends e.l.a.b {
    public c_2 dialog;
    public static String lastTag;
    public static long lastShowTime;

    @SuppressLint("ValidFragment")
    public AppDialogFragment(c_2 dialog) {
        this.dialog = dialog;
        if (dialog == null) {
            throw new IllegalArgumentException("The dialog box cannot be empty");
        }
    }

    @Override
    public void a(g_2 manager, String tag) {
        //防止出现多个Fragment
        if (isRepeatShow(tag)) {
            return;
        }
        if (manager.e()) {
            return;
        }
        super.a(manager, tag);
    }

    @Override
    public void b(Bundle savedInstanceState) {
        if (dialog == null) {
            k(false);
        }
        super.b(savedInstanceState);
        if (dialog == null) {
            m0();
        }
    }

    /**
     * 判断是否重复显示
     *
     * @param tag 当前DialogFragment标识
     * @return true:重复显示，false:不重复显示
     */
    public boolean isRepeatShow(String tag) {
        boolean result = tag.equals(lastTag) && (SystemClock.uptimeMillis() - lastShowTime) < 500;
        lastTag = tag;
        lastShowTime = SystemClock.uptimeMillis();
        return result;
    }

    @Override
    public Dialog n(Bundle savedInstanceState) {
        return dialog;
    }

    @Override
    public Dialog n0() {
        return dialog;
    }

    public static class DialogBuilder<T extends DialogBuilder> extends c_2.b<T> {
        public final FragmentActivity activity;
        public AppDialogFragment dialog;

        public DialogBuilder(FragmentActivity activity) {
            super(activity);
            this.activity = activity;
        }

        public AppDialogFragment createDialog(c_2 dialog) {
            return new AppDialogFragment(dialog);
        }

        @Override
        public void c() {
            super.c();
            dialog.m0();
        }

        @Override
        public c_2 g() {
            c_2 dialog = b();
            this.dialog = createDialog(dialog);
            this.dialog.j(true);
            this.dialog.a(activity.getSupportFragmentManager(), getDialogTag());
            return dialog;
        }

        public String getDialogTag() {
            return getClass().getName();
        }
    }
}
