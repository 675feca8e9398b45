/*
 * Static defaults shared by screens: a recursive search for the title bar in a view tree, and
 * empty click handlers. createTitleBar only finds an existing bar and never builds one.
 * handleRightClick forwards to the empty onRightClick.
 */
package app.ui.base;

import android.view.View;
import android.view.ViewGroup;

import com.ralnetix.elevator.cn.widget.titlebar.TitleBar;

/**
 * Title bar lookups and the default title bar clicks for activities and fragments.
 */
public final class TitleBarHelper {

    /** The first TitleBar in the view tree under parent, depth first; null if none or parent is null. */
    public static TitleBar findTitleBar(TitleBarProvider host, ViewGroup parent) {
        if (parent == null) {
            return null;
        }
        // Children are checked in order, and each group is searched fully before its next sibling.
        // If a group comes before a direct TitleBar child, a TitleBar inside that group wins.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof TitleBar) {
                return (TitleBar) child;
            }
            if (child instanceof ViewGroup) {
                TitleBar titleBar = findTitleBar(host, (ViewGroup) child);
                if (titleBar != null) {
                    return titleBar;
                }
            }
        }
        return null;
    }

    public static TitleBar createTitleBar(TitleBarProvider host, ViewGroup parent) {
        return findTitleBar(host, parent);
    }

    /** Default right click: nothing; screens that use it override onRightClick. */
    public static void onRightClick(TitleBarProvider host, View view) {
    }

    public static void handleRightClick(TitleBarProvider host, View view) {
        onRightClick(host, view);
    }

    /** Default close click: nothing; screens that use it override onCloseClick. */
    public static void onCloseClick(TitleBarProvider host, View view) {
    }
}
