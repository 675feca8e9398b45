package com.ralnetix.elevator.cn.pages.h5.activity;

import com.ralnetix.elevator.cn.R;
import com.ralnetix.elevator.cn.widget.titlebar.TitleBar;

import f.b.c_2;

public class H5WebView_ViewBinding implements butterknife.Unbinder {

    /**
     * Binds only toolbarContainer. bigLinearLayout and the fragment are set up in initView.
     */
    public H5WebView_ViewBinding(com.ralnetix.elevator.cn.pages.h5.activity.H5WebView target, android.view.View source) {
        target.toolbarContainer = c_2.b(source, R.id.toolbarContainer, "field 'toolbarContainer'", TitleBar.class);
    }

    @java.lang.Override
    public void unbind() {
    }
}
