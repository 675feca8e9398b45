/*
 * Listens to global layout passes of the activity's content view and calls the listener only when
 * the keyboard state flips between shown and hidden. The constructor registers the watcher with
 * the view tree, so watching starts at once in with(). setListener can be called later.
 */
package module.app.base.core.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Reports the soft keyboard opening and closing, measured on the activity's content view.
 */
public final class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    private final View contentView;
    private SoftKeyboardStateListener listener;
    private boolean keyboardShown;

    private KeyboardWatcher(Activity activity) {
        contentView = activity.findViewById(android.R.id.content);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardWatcher with(Activity activity) {
        return new KeyboardWatcher(activity);
    }

    public void setListener(SoftKeyboardStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        contentView.getWindowVisibleDisplayFrame(visible);
        int rootHeight = contentView.getRootView().getHeight();
        // The space below the visible frame is taken as the keyboard's height.
        int keyboardHeight = rootHeight - visible.bottom;
        // Example: with a root of 2000 px, a bottom of 1200 gives 800, which is above 500, so the
        // keyboard is shown. A bottom of 1900 gives 100, which counts as hidden.
        boolean shown = keyboardHeight > rootHeight / 4;
        // With no listener set, keyboardShown is not updated. The first layout pass after
        // setListener reports the state if it differs from the last one reported.
        if (shown == keyboardShown || listener == null) {
            return;
        }
        keyboardShown = shown;
        if (shown) {
            listener.hideBottomNavigation(keyboardHeight);
        } else {
            listener.showBottomNavigation();
        }
    }

    public interface SoftKeyboardStateListener {
        void showBottomNavigation();

        void hideBottomNavigation(int keyboardHeight);
    }
}
