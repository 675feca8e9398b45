/*
 * Assigns H5WebView's title bar from the source view. findRequiredViewAsType fails when
 * toolbarContainer is missing or is not a TitleBar.
 */
package com.ralnetix.elevator.cn.pages.h5.activity;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.widget.titlebar.TitleBar;

import butterknife.internal.Utils;

public class H5WebView_ViewBinding implements butterknife.Unbinder {

    public H5WebView_ViewBinding(com.ralnetix.elevator.cn.pages.h5.activity.H5WebView target, android.view.View source) {
        target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbarContainer, "field 'toolbarContainer'", TitleBar.class);
    }

    @Override
    public void unbind() {
    }
}
