/*
 * Adds to ActivityHost a method that returns a TitleBar for a parent view; BaseFragment implements
 * it through TitleBarHelper.findTitleBar.
 */
package app.ui.base;

import android.view.ViewGroup;

import com.ralnetix.elevator.cn.widget.titlebar.TitleBar;

import app.ui.action.ActivityHost;

public interface TitleBarProvider extends ActivityHost {
    TitleBar createTitleBar(ViewGroup parent);
}
