/*
 * Keeps the activity's content above the soft keyboard by resizing it on every global layout pass.
 * attach() creates a helper that stays reachable through its registered listener. Each callback
 * measures the window's visible height; when that height has changed, it sets the content height
 * to the visible height or back to the full root height.
 */
package app.keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 自动调整内容区域解决键盘挡住输入框的问题
 */
public class SoftKeyboardHelper {
    public int previousHeight;
    public View contentView;
    public FrameLayout.LayoutParams layoutParams;

    public static void attach(Activity activity) {
        new SoftKeyboardHelper(activity);
    }

    public SoftKeyboardHelper(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        // The first child of android.R.id.content is the layout set by setContentView, and it is
        // the view that gets resized.
        contentView = content.getChildAt(0);
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                handleLayoutChange(SoftKeyboardHelper.this);
            }
        });
        // The cast holds because the parent is the FrameLayout content container.
        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }

    public static void handleLayoutChange(SoftKeyboardHelper helper) {
        helper.adjustContentHeight();
    }

    public final int getVisibleHeight() {
        Rect rect = new Rect();
        contentView.getWindowVisibleDisplayFrame(rect);
        return (rect.bottom - rect.top);
    }

    public final void adjustContentHeight() {
        int visibleHeight = getVisibleHeight();
        // previousHeight starts at 0, so the first callback always applies a height; later
        // callbacks act only when the visible area changes.
        if (visibleHeight != previousHeight) {
            int rootHeight = contentView.getRootView().getHeight();

            int heightDiff = rootHeight - visibleHeight;
            // Example: a root of 2000 px with 1200 px visible gives a difference of 800 > 500, so
            // the height becomes 1200. With 1900 px visible the difference is 100, so the height
            // returns to 2000.
            if (heightDiff > (rootHeight / 4)) {
                // 键盘弹出，或者已经弹出
                layoutParams.height = rootHeight - heightDiff;
            } else {
                // 键盘关闭
                layoutParams.height = rootHeight;
            }
            contentView.requestLayout();
            previousHeight = visibleHeight;
        }
    }
}
